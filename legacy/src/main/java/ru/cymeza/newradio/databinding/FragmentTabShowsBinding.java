/*
 * Binds the views of the shows tab layout to typed fields: an included no-internet layout wrapped
 * in its own binding, a tab container, a TabLayout and a NonScrollViewPager. The inflate methods
 * inflate without attaching, optionally add the root to a parent, and pass the root to bind. bind
 * checks four views in order, throws with the resource name of the first one missing, and
 * otherwise builds the binding around the FrameLayout root.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import ru.cymeza.newradio.R;
import ru.cymeza.newradio.ui.fragment.shows.view.NonScrollViewPager;

public final class FragmentTabShowsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final TabLayout tabScrollLayout;

  /**
   * Typed as the app's own NonScrollViewPager, so the layout must declare that class for this id.
   * A different class fails the lookup's assignment with ClassCastException.
   */
  @NonNull
  public final NonScrollViewPager vpShows;

  private FragmentTabShowsBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull LinearLayout llTabLayout,
      @NonNull TabLayout tabScrollLayout, @NonNull NonScrollViewPager vpShows) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.llTabLayout = llTabLayout;
    this.tabScrollLayout = tabScrollLayout;
    this.vpShows = vpShows;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabShowsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so root is the layout root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_tab_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabShowsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves id pointing at the missing view; a full pass returns from inside the block.
    missingId: {
      id = com.quatetro.newradio.R.id.layoutNoInternet;
      View layoutNoInternet = rootView.findViewById(id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included layout is bound right after its null check, before the remaining three
      // lookups.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = com.quatetro.newradio.R.id.llTabLayout;
      LinearLayout llTabLayout = rootView.findViewById(id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tabScrollLayout;
      TabLayout tabScrollLayout = rootView.findViewById(id);
      if (tabScrollLayout == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.vpShows;
      NonScrollViewPager vpShows = rootView.findViewById(id);
      if (vpShows == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new FragmentTabShowsBinding((FrameLayout) rootView, binding_layoutNoInternet,
          llTabLayout, tabScrollLayout, vpShows);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
