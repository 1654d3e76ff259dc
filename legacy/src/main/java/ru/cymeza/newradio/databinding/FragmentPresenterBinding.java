/*
 * Binds the views of the presenter screen layout, whose root is a FrameLayout, into final typed
 * fields. inflate builds the layout and forwards its root to bind. bind looks up seven views by id
 * in field order, stops at the first one that is absent, and otherwise passes them all to the
 * private constructor. It holds no nested binding: every field is a plain widget.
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

public final class FragmentPresenterBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvDiscriptionPresentor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPresenterProfession;

  /**
   * Private; bind is the only caller, and it reaches this point only when every argument is
   * non-null.
   */
  private FragmentPresenterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackPresenter, @NonNull ImageView ivPresenterBanner,
      @NonNull LinearLayout llDis, @NonNull RecyclerView rvPresentersShows,
      @NonNull TextView tvDiscriptionPresentor, @NonNull TextView tvName,
      @NonNull TextView tvPresenterProfession) {
    this.rootView = rootView;
    this.ivBackPresenter = ivBackPresenter;
    this.ivPresenterBanner = ivPresenterBanner;
    this.llDis = llDis;
    this.rvPresentersShows = rvPresentersShows;
    this.tvDiscriptionPresentor = tvDiscriptionPresentor;
    this.tvName = tvName;
    this.tvPresenterProfession = tvPresenterProfession;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater does not apply the root's layout_ attributes; the container
   * that later adds the view supplies its layout params.
   */
  @NonNull
  public static FragmentPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; parent, if given,
    // only shapes its LayoutParams, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_presenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresenterBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it identifies the view that could not be
    // found.
    int id;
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

      // Reached only if all seven views exist; the root must really be a FrameLayout, or the cast
      // throws ClassCastException.
      return new FragmentPresenterBinding((FrameLayout) rootView, ivBackPresenter, ivPresenterBanner,
          llDis, rvPresentersShows, tvDiscriptionPresentor, tvName, tvPresenterProfession);
    }
    // Example: if tvName is absent, id keeps tvName's id and the message ends with its
    // package:id/tvName resource name; the tvPresenterProfession lookup after it never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
