/*
 * Inflates or wraps R.layout.bottom_sheet_presenter and gives typed access to its back and banner
 * images, the llDis layout, the rvPresentersShows list and three text views. bind checks each ID
 * under the root in a fixed order and leaves the labeled block on the first null. The exception
 * then reports that ID by name. The root doubles as sheetViewFragment, so it has to be a
 * FrameLayout.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class BottomSheetPresenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackPresenter;

  @NonNull
  public final ImageView ivPresenterBanner;

  @NonNull
  public final LinearLayout llDis;

  @NonNull
  public final RecyclerView rvPresentersShows;

  /**
   * Holds the root view, not a separate child.
   */
  @NonNull
  public final FrameLayout sheetViewFragment;

  @NonNull
  public final TextView tvDiscriptionPresentor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPresenterProfession;

  private BottomSheetPresenterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackPresenter, @NonNull ImageView ivPresenterBanner,
      @NonNull LinearLayout llDis, @NonNull RecyclerView rvPresentersShows,
      @NonNull FrameLayout sheetViewFragment, @NonNull TextView tvDiscriptionPresentor,
      @NonNull TextView tvName, @NonNull TextView tvPresenterProfession) {
    this.rootView = rootView;
    this.ivBackPresenter = ivBackPresenter;
    this.ivPresenterBanner = ivPresenterBanner;
    this.llDis = llDis;
    this.rvPresentersShows = rvPresentersShows;
    this.sheetViewFragment = sheetViewFragment;
    this.tvDiscriptionPresentor = tvDiscriptionPresentor;
    this.tvName = tvName;
    this.tvPresenterProfession = tvPresenterProfession;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the result still needs
    // adding to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops LayoutInflater from attaching. Attaching then depends only on
    // attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_presenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPresenterBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so the value after a break identifies the failed
    // view. For example, a missing ivPresenterBanner skips all later lookups and the message names
    // ivPresenterBanner.
    missingId: {
      id = com.quatetro.newradio.R.id.ivBackPresenter;
      ImageView ivBackPresenter = rootView.findViewById(id);
      if (ivBackPresenter == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivPresenterBanner;
      ImageView ivPresenterBanner = rootView.findViewById(id);
      if (ivPresenterBanner == null) {
        break missingId;
      }

      // This ID is read from the imported R class, the others from com.quatetro.newradio.R. Both
      // must resolve to the ID used in the inflated layout, or the lookup returns null and bind
      // throws.
      id = R.id.llDis;
      LinearLayout llDis = rootView.findViewById(id);
      if (llDis == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.rvPresentersShows;
      RecyclerView rvPresentersShows = rootView.findViewById(id);
      if (rvPresentersShows == null) {
        break missingId;
      }

      // Cast without a type check: a root of another type throws ClassCastException here, even
      // when every earlier lookup succeeded.
      FrameLayout sheetViewFragment = (FrameLayout) rootView;

      id = com.quatetro.newradio.R.id.tvDiscriptionPresentor;
      TextView tvDiscriptionPresentor = rootView.findViewById(id);
      if (tvDiscriptionPresentor == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvPresenterProfession;
      TextView tvPresenterProfession = rootView.findViewById(id);
      if (tvPresenterProfession == null) {
        break missingId;
      }

      // Every required reference is non-null at this point, which matches the @NonNull contract of
      // the fields.
      return new BottomSheetPresenterBinding((FrameLayout) rootView, ivBackPresenter,
          ivPresenterBanner, llDis, rvPresentersShows, sheetViewFragment, tvDiscriptionPresentor,
          tvName, tvPresenterProfession);
    }
    // missingId here is a local string, separate from the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
