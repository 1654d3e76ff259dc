package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

/**
 * A view binding for the {@code layout_video.xml} layout file.
 * <p>
 * This class contains a reference to the root view of the layout file and direct references
 * to all the views that have IDs.
 */
public final class LayoutVideoBinding implements ViewBinding {
  /**
   * Root of layout_video, cast in bind from the inflated view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view for the {@code ivLiveArrow} ID.
   */
  @NonNull
  public final ImageView ivLiveArrow;

  private LayoutVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLiveArrow) {
    this.rootView = rootView;
    this.ivLiveArrow = ivLiveArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   *
   * @param inflater The layout inflater used to inflate the view. */
  @NonNull
  public static LayoutVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, or addView throws NullPointerException.
   */
  public static LayoutVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup below reads id itself, so this assignment must come first. It also leaves id
      // set for the message if the arrow is missing.
      id = com.quatetro.newradio.R.id.ivLiveArrow;
      ImageView ivLiveArrow = rootView.findViewById(id);
      if (ivLiveArrow == null) {
        break missingId;
      }

      // Reached only when ivLiveArrow exists. A root other than a FrameLayout throws
      // ClassCastException.
      return new LayoutVideoBinding((FrameLayout) rootView, ivLiveArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
