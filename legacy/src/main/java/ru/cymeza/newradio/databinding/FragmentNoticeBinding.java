/*
 * Binds the fragment_notice layout: a ConstraintLayout root holding the RecyclerView rvNotices and
 * an included no-internet view. inflate inflates the layout and calls bind. bind finds both ids in
 * order and wraps the included view in LayoutNoInternetBinding. A missing id produces a
 * NullPointerException that names it, and a root of another type produces a ClassCastException.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView rvNotices;

  private FragmentNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull RecyclerView rvNotices) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.rvNotices = rvNotices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params. Attaching is done below so that bind always receives
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The ids come from com.quatetro.newradio.R, while the layout comes from this package's R.
      // Both must match fragment_notice.
      id = com.quatetro.newradio.R.id.layoutNoInternet;
      View layoutNoInternet = rootView.findViewById(id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Only a found view reaches the nested bind. If that bind throws, rvNotices is never looked
      // up.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = com.quatetro.newradio.R.id.rvNotices;
      RecyclerView rvNotices = rootView.findViewById(id);
      if (rvNotices == null) {
        break missingId;
      }

      // Reached once both lookups passed. The cast to ConstraintLayout is the last check before
      // the binding is returned.
      return new FragmentNoticeBinding((ConstraintLayout) rootView, binding_layoutNoInternet,
          rvNotices);
    }
    // Reports just the first id that failed. For example, a layout without rvNotices gives a
    // message ending in ":id/rvNotices".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
