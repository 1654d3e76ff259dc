/*
 * Gives typed access to the three children of the fragment_list_artist layout: a Toolbar, the
 * RecyclerView rvGridArtists, and an included no-internet view wrapped in its own binding. inflate
 * builds the tree and calls bind. bind checks the ids in order and throws NullPointerException
 * naming the first one it cannot find. Otherwise it wraps the CoordinatorLayout root together with
 * the three references.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class FragmentListArtistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView rvGridArtists;

  @NonNull
  public final Toolbar toolbar;

  private FragmentListArtistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull RecyclerView rvGridArtists,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.rvGridArtists = rvGridArtists;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, so the view handed to
    // bind is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_list_artist, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListArtistBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The layout is resolved through this package's R, but the ids come from
      // com.quatetro.newradio.R. Both must agree with the inflated layout.
      id = com.quatetro.newradio.R.id.layoutNoInternet;
      View layoutNoInternet = rootView.findViewById(id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Wraps the included view only after it was found. Any exception from
      // LayoutNoInternetBinding.bind leaves this method before rvGridArtists and toolbar are
      // looked up.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = com.quatetro.newradio.R.id.rvGridArtists;
      RecyclerView rvGridArtists = rootView.findViewById(id);
      if (rvGridArtists == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. Any other root type throws ClassCastException here,
      // even though every id was found.
      return new FragmentListArtistBinding((CoordinatorLayout) rootView, binding_layoutNoInternet,
          rvGridArtists, toolbar);
    }
    // Only the first missing id reaches the message. For instance, with both the list and the
    // toolbar absent, only ":id/rvGridArtists" is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
