/*
 * Binds the ten child views of the chart item layout to typed fields on a FrameLayout root. These
 * include two CheckBox fields (imageView and ivDislike) and two progress views of different
 * classes. The inflate methods inflate without attaching, optionally add the root to a parent, and
 * pass the root to bind. bind checks the views in declaration order and throws with the resource
 * name of the first one missing. Only when all ten exist does it call the private constructor, so
 * callers can use every field without null checks.
 */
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

public final class ItemChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout framelay;

  @NonNull
  public final ImageView image;

  /**
   * The field named imageView is typed CheckBox, so callers use CheckBox methods on it, not
   * ImageView ones.
   */
  @NonNull
  public final CheckBox imageView;

  @NonNull
  public final CheckBox ivDislike;

  @NonNull
  public final ImageView ivPlayState;

  /**
   * Plain ProgressBar, unlike progressBar below, which is a ContentLoadingProgressBar.
   */
  @NonNull
  public final ProgressBar pbPeek;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSong;

  private ItemChartBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout framelay,
      @NonNull ImageView image, @NonNull CheckBox imageView, @NonNull CheckBox ivDislike,
      @NonNull ImageView ivPlayState, @NonNull ProgressBar pbPeek,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView tvArtist,
      @NonNull TextView tvPosition, @NonNull TextView tvSong) {
    this.rootView = rootView;
    this.framelay = framelay;
    this.image = image;
    this.imageView = imageView;
    this.ivDislike = ivDislike;
    this.ivPlayState = ivPlayState;
    this.pbPeek = pbPeek;
    this.progressBar = progressBar;
    this.tvArtist = tvArtist;
    this.tvPosition = tvPosition;
    this.tvSong = tvSong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false here and attachment is done below, so root stays the item view for bind.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out with id holding that view's id; passing all ten reaches the
    // return inside.
    missingId: {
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
      // A view with this id must be a CheckBox. Another class makes this assignment throw
      // ClassCastException rather than reaching the missing-view message.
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
      // The layout must declare a ContentLoadingProgressBar for this id; a plain ProgressBar here
      // would fail the assignment with ClassCastException.
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvArtist;
      TextView tvArtist = rootView.findViewById(id);
      if (tvArtist == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvPosition;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvSong;
      TextView tvSong = rootView.findViewById(id);
      if (tvSong == null) {
        break missingId;
      }

      // The cast requires the item's root element to be a FrameLayout.
      return new ItemChartBinding((FrameLayout) rootView, framelay, image, imageView, ivDislike,
          ivPlayState, pbPeek, progressBar, tvArtist, tvPosition, tvSong);
    }
    // For example, if pbPeek is missing, the five earlier lookups passed and id holds pbPeek's id,
    // whose name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
