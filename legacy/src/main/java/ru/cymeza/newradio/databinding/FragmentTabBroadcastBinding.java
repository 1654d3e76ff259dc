/*
 * Binds the views of the broadcast tab layout to typed fields, including a nested
 * LayoutNoInternetBinding for an included layout. Each inflate method inflates without attaching,
 * optionally adds the root to the parent itself, and then calls bind. bind finds six views in a
 * fixed order and throws with the resource name of the first one missing. It builds the binding
 * only when all six exist, and getRoot hands back the RelativeLayout it was given.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.cymeza.newradio.R;

public final class FragmentTabBroadcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View greyLine;

  /**
   * Holds a binding object rather than a View, so the included layout's children are reached
   * through this field.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTabBroadcastBinding(@NonNull RelativeLayout rootView, @NonNull View greyLine,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull LinearLayout llTabLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.greyLine = greyLine;
    this.layoutNoInternet = layoutNoInternet;
    this.llTabLayout = llTabLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually below, so root stays the layout's own root for bind. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_tab_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBroadcastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failing lookup breaks out with id set to the missing view's id; success returns from
    // inside the block.
    missingId: {
      id = R.id.greyLine;
      View greyLine = rootView.findViewById(id);
      if (greyLine == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.layoutNoInternet;
      // Kept as a plain View because it is only handed to LayoutNoInternetBinding.bind below.
      View layoutNoInternet = rootView.findViewById(id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the remaining lookups in
      // this method run.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = com.quatetro.newradio.R.id.llTabLayout;
      LinearLayout llTabLayout = rootView.findViewById(id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new FragmentTabBroadcastBinding((RelativeLayout) rootView, greyLine,
          binding_layoutNoInternet, llTabLayout, tabLayout, toolbar, viewPager);
    }
    // Names the missing id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
