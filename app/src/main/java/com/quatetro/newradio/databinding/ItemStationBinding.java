/*
 * Binds the item_station layout, whose whole tree is a single AppCompatImageView. That view serves
 * both as the root and as the imageView field, so bind needs no child lookup.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quatetro.newradio.R;

public final class ItemStationBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * The same object as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final AppCompatImageView imageView;

  private ItemStationBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationBinding bind(@NonNull View rootView) {
    // Checked at runtime despite the NonNull annotation, because Java callers can still pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image view, so this cast throws ClassCastException if the layout's
    // root is any other type.
    AppCompatImageView imageView = (AppCompatImageView) rootView;

    return new ItemStationBinding((AppCompatImageView) rootView, imageView);
  }
}
