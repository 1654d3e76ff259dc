/*
 * Holds typed references to the views of the player screen layout so callers look each view up
 * only once. A caller either inflates the layout through one of the inflate methods or passes an
 * existing root to bind. Both paths end in bind, which finds every required view by id in a fixed
 * order and hands them all to the private constructor. Once built, an instance does not change:
 * every field is final and is set only there.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final CheckBox ibDislike;

  @NonNull
  public final ImageView ivElevationDislike;

  @NonNull
  public final ImageView ivElevationLike;

  @NonNull
  public final CheckBox ivLike;

  /**
   * Not a raw view: bind wraps the view found under this id in its own binding, so that view's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutVideoBinding ivLogo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSong;

  /**
   * Also a nested binding, built from the view found under its id in the same way as ivLogo.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llPlaylist;

  @NonNull
  public final ProgressBar pbPlay;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvSongName;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull CheckBox ibDislike, @NonNull ImageView ivElevationDislike,
      @NonNull ImageView ivElevationLike, @NonNull CheckBox ivLike,
      @NonNull LayoutVideoBinding ivLogo, @NonNull ImageView ivPlay, @NonNull ImageView ivSong,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull LinearLayout llPlaylist,
      @NonNull ProgressBar pbPlay, @NonNull TextView tvArtistName, @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.ibDislike = ibDislike;
    this.ivElevationDislike = ivElevationDislike;
    this.ivElevationLike = ivElevationLike;
    this.ivLike = ivLike;
    this.ivLogo = ivLogo;
    this.ivPlay = ivPlay;
    this.ivSong = ivSong;
    this.layoutNoInternet = layoutNoInternet;
    this.llPlaylist = llPlaylist;
    this.pbPlay = pbPlay;
    this.tvArtistName = tvArtistName;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the layout_ attributes on the layout's root
   * element until a container adds the view.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies LayoutParams and the
    // call returns the layout root rather than the parent; attaching is done by hand below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when a check breaks out of the labelled
    // block, id still names the view that was missing.
    int id;
    // The block ends in a return on success; any break jumps past it to the exception, so checks
    // run in order and only the first missing id is reported.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ibDislike;
      CheckBox ibDislike = rootView.findViewById(id);
      if (ibDislike == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivElevationDislike;
      ImageView ivElevationDislike = rootView.findViewById(id);
      if (ivElevationDislike == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivElevationLike;
      ImageView ivElevationLike = rootView.findViewById(id);
      if (ivElevationLike == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivLike;
      CheckBox ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivLogo;
      View ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the found view, never
      // null.
      LayoutVideoBinding binding_ivLogo = LayoutVideoBinding.bind(ivLogo);

      id = com.quatetro.newradio.R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivSong;
      ImageView ivSong = rootView.findViewById(id);
      if (ivSong == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.layoutNoInternet;
      View layoutNoInternet = rootView.findViewById(id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = com.quatetro.newradio.R.id.llPlaylist;
      LinearLayout llPlaylist = rootView.findViewById(id);
      if (llPlaylist == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.pbPlay;
      ProgressBar pbPlay = rootView.findViewById(id);
      if (pbPlay == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvArtistName;
      TextView tvArtistName = rootView.findViewById(id);
      if (tvArtistName == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvSongName;
      TextView tvSongName = rootView.findViewById(id);
      if (tvSongName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, guideline3, ibDislike,
          ivElevationDislike, ivElevationLike, ivLike, binding_ivLogo, ivPlay, ivSong,
          binding_layoutNoInternet, llPlaylist, pbPlay, tvArtistName, tvSongName);
    }
    // Example: if ivPlay were absent, id holds its id and getResourceName gives its full
    // package:id/ivPlay name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
