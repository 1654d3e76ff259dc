/*
 * Binds the item_playlist layout, a ConstraintLayout row with artist and song texts, a delimiter,
 * a cover image and a play icon. Both inflate overloads end in bind, which looks up the five
 * children in a fixed order. Only when all five exist does it build the binding. The first absent
 * child stops binding with a NullPointerException naming its resource.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.vkatz.katzext.widgets.ExtendTextView;

import com.quatetro.newradio.R;

public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ExtendTextView comes from the imported katzext widget library; the lookup result is cast to
   * it, so the layout element must be that class or a subclass.
   */
  @NonNull
  public final ExtendTextView artistView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View delimiterView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView playImageView;

  @NonNull
  public final ExtendTextView songView;

  private ItemPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendTextView artistView, @NonNull View delimiterView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView playImageView,
      @NonNull ExtendTextView songView) {
    this.rootView = rootView;
    this.artistView = artistView;
    this.delimiterView = delimiterView;
    this.imageView = imageView;
    this.playImageView = playImageView;
    this.songView = songView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so it returns the row root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The order is artist, delimiter, image, play icon, song, so with both delimiter and song
      // absent, the message names delimiterView.
      id = R.id.artistView;
      ExtendTextView artistView = ViewBindings.findChildViewById(rootView, id);
      if (artistView == null) {
        break missingId;
      }

      id = R.id.delimiterView;
      View delimiterView = ViewBindings.findChildViewById(rootView, id);
      if (delimiterView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playImageView;
      AppCompatImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.songView;
      ExtendTextView songView = ViewBindings.findChildViewById(rootView, id);
      if (songView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemPlaylistBinding((ConstraintLayout) rootView, artistView, delimiterView,
          imageView, playImageView, songView);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
