package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

/**
 * A view binding for the {@code item_shows_post.xml} layout file.
 * <p>
 * This class contains a reference to the root view of the layout file and direct references
 * to all the views that have IDs.
 */
public final class ItemShowsPostBinding implements ViewBinding {
  /**
   * Root of item_shows_post. bind casts to this type, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view for the {@code ivPost} ID.
   */
  @NonNull
  public final ImageView ivPost;

  /**
   * The view for the {@code tvDateTime} ID.
   */
  @NonNull
  public final TextView tvDateTime;

  /**
   * The view for the {@code tvTitlePost} ID.
   */
  @NonNull
  public final TextView tvTitlePost;

  private ItemShowsPostBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPost,
      @NonNull TextView tvDateTime, @NonNull TextView tvTitlePost) {
    this.rootView = rootView;
    this.ivPost = ivPost;
    this.tvDateTime = tvDateTime;
    this.tvTitlePost = tvTitlePost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   *
   * @param inflater The layout inflater used to inflate the view. */
  @NonNull
  public static ItemShowsPostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when not attaching. attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  public static ItemShowsPostBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shows_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowsPostBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order. Only the first missing one is reported, because the block
    // is left on the first null.
    missingId: {
      id = R.id.ivPost;
      ImageView ivPost = rootView.findViewById(R.id.ivPost);
      if (ivPost == null) {
        break missingId;
      }

      // Each id assignment must name the same constant as the findViewById beneath it. Otherwise
      // the message names a different view than the one missing.
      id = com.quatetro.newradio.R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(com.quatetro.newradio.R.id.tvDateTime);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvTitlePost;
      TextView tvTitlePost = rootView.findViewById(R.id.tvTitlePost);
      if (tvTitlePost == null) {
        break missingId;
      }

      return new ItemShowsPostBinding((RelativeLayout) rootView, ivPost, tvDateTime, tvTitlePost);
    }
    // Turns the int ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
