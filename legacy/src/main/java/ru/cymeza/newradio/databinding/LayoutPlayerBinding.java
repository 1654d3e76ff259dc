package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

/**
 * A view binding for the {@code layout_player.xml} layout file.
 * <p>
 * This class contains a reference to the root view of the layout file and direct references
 * to all the views that have IDs.
 */
public final class LayoutPlayerBinding implements ViewBinding {
  /**
   * Root of layout_player. The same object is also exposed as sheetMovingView, so getRoot() and
   * sheetMovingView are one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view for the {@code ivPeek} ID.
   */
  @NonNull
  public final ImageView ivPeek;

  /**
   * The view for the {@code ivPlayPeek} ID.
   */
  @NonNull
  public final ImageView ivPlayPeek;

  /**
   * The view for the {@code pbPeek} ID.
   */
  @NonNull
  public final ProgressBar pbPeek;

  /**
   * The view for the {@code peekView} ID.
   */
  @NonNull
  public final ConstraintLayout peekView;

  /**
   * The view for the {@code sheetMovingView} ID.
   */
  @NonNull
  public final ConstraintLayout sheetMovingView;

  /**
   * The view for the {@code tvArtistPeek} ID.
   */
  @NonNull
  public final TextView tvArtistPeek;

  /**
   * The view for the {@code tvSongNamePeek} ID.
   */
  @NonNull
  public final TextView tvSongNamePeek;

  private LayoutPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPeek,
      @NonNull ImageView ivPlayPeek, @NonNull ProgressBar pbPeek,
      @NonNull ConstraintLayout peekView, @NonNull ConstraintLayout sheetMovingView,
      @NonNull TextView tvArtistPeek, @NonNull TextView tvSongNamePeek) {
    this.rootView = rootView;
    this.ivPeek = ivPeek;
    this.ivPlayPeek = ivPlayPeek;
    this.pbPeek = pbPeek;
    this.peekView = peekView;
    this.sheetMovingView = sheetMovingView;
    this.tvArtistPeek = tvArtistPeek;
    this.tvSongNamePeek = tvSongNamePeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   *
   * @param inflater The layout inflater used to inflate the view. */
  @NonNull
  public static LayoutPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six children are looked up in field order, and the first one missing ends the block and is
   * named in the exception. sheetMovingView is not looked up, because the root is reused for it.
   */
  @NonNull
  public static LayoutPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.quatetro.newradio.R.id.ivPeek;
      ImageView ivPeek = rootView.findViewById(com.quatetro.newradio.R.id.ivPeek);
      if (ivPeek == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivPlayPeek;
      ImageView ivPlayPeek = rootView.findViewById(com.quatetro.newradio.R.id.ivPlayPeek);
      if (ivPlayPeek == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.pbPeek;
      ProgressBar pbPeek = rootView.findViewById(com.quatetro.newradio.R.id.pbPeek);
      if (pbPeek == null) {
        break missingId;
      }

      id = R.id.peekView;
      ConstraintLayout peekView = rootView.findViewById(R.id.peekView);
      if (peekView == null) {
        break missingId;
      }

      // No lookup and no null check, and id is left unchanged here. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the two text views are searched.
      ConstraintLayout sheetMovingView = (ConstraintLayout) rootView;

      id = com.quatetro.newradio.R.id.tvArtistPeek;
      TextView tvArtistPeek = rootView.findViewById(com.quatetro.newradio.R.id.tvArtistPeek);
      if (tvArtistPeek == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, all seven non-root fields are set and none are null.
      id = com.quatetro.newradio.R.id.tvSongNamePeek;
      TextView tvSongNamePeek = rootView.findViewById(com.quatetro.newradio.R.id.tvSongNamePeek);
      if (tvSongNamePeek == null) {
        break missingId;
      }

      // The constructor's argument order must match the field order. Several arguments share a
      // type, so a swapped pair would still compile.
      return new LayoutPlayerBinding((ConstraintLayout) rootView, ivPeek, ivPlayPeek, pbPeek,
          peekView, sheetMovingView, tvArtistPeek, tvSongNamePeek);
    }
    // Converts the int left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
