package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

/**
 * Holds the root and ten child views of the item_playlist_all_artist layout. bind sets every field
 * once, and none is ever null. The two nested FrameLayouts and both progress bars are separate
 * fields.
 */
public final class ItemPlaylistAllArtistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOpacity;

  @NonNull
  public final FrameLayout framelay;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CheckBox imageView;

  @NonNull
  public final CheckBox ivDislike;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ProgressBar pbPeek;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvSong;

  private ItemPlaylistAllArtistBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOpacity, @NonNull FrameLayout framelay, @NonNull ImageView image,
      @NonNull CheckBox imageView, @NonNull CheckBox ivDislike, @NonNull ImageView ivPlayState,
      @NonNull ProgressBar pbPeek, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TextView tvArtist, @NonNull TextView tvSong) {
    this.rootView = rootView;
    this.flOpacity = flOpacity;
    this.framelay = framelay;
    this.image = image;
    this.imageView = imageView;
    this.ivDislike = ivDislike;
    this.ivPlayState = ivPlayState;
    this.pbPeek = pbPeek;
    this.progressBar = progressBar;
    this.tvArtist = tvArtist;
    this.tvSong = tvSong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistAllArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistAllArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below. A null parent with
    // attachToParent true therefore fails at addView, not in the inflater.
    View root = inflater.inflate(R.layout.item_playlist_all_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistAllArtistBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with id set to the first view not found.
    int id;
    // Lookups search the whole subtree under rootView and run in field order. When several ids are
    // missing, only the first one in this order is reported.
    missingId: {
      id = R.id.flOpacity;
      FrameLayout flOpacity = rootView.findViewById(id);
      if (flOpacity == null) {
        break missingId;
      }

      id = R.id.framelay;
      FrameLayout framelay = rootView.findViewById(id);
      if (framelay == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.imageView;
      // The declared type sets the cast. A view with this id that is not a CheckBox throws
      // ClassCastException here rather than a missing-view error.
      CheckBox imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivDislike;
      CheckBox ivDislike = rootView.findViewById(id);
      if (ivDislike == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivPlayState;
      ImageView ivPlayState = rootView.findViewById(id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.pbPeek;
      ProgressBar pbPeek = rootView.findViewById(id);
      if (pbPeek == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.progressBar;
      // A plain ProgressBar under this id fails the cast to ContentLoadingProgressBar. This
      // differs from pbPeek, which accepts any ProgressBar.
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvArtist;
      TextView tvArtist = rootView.findViewById(id);
      if (tvArtist == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvSong;
      TextView tvSong = rootView.findViewById(id);
      if (tvSong == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemPlaylistAllArtistBinding((FrameLayout) rootView, flOpacity, framelay, image,
          imageView, ivDislike, ivPlayState, pbPeek, progressBar, tvArtist, tvSong);
    }
    // The id still holds the failed lookup, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
