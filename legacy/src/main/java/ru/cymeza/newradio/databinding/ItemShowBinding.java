package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

/**
 * A view binding for the {@code item_show.xml} layout file.
 * <p>
 * This class contains a reference to the root view of the layout file and direct references
 * to all the views that have IDs.
 */
public final class ItemShowBinding implements ViewBinding {
  /**
   * Root of item_show. bind casts the inflated view to this type, so the layout's top element must
   * be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view for the {@code ivShow} ID.
   */
  @NonNull
  public final ImageView ivShow;

  /**
   * The view for the {@code rvScheduleShow} ID.
   */
  @NonNull
  public final RecyclerView rvScheduleShow;

  private ItemShowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivShow,
      @NonNull RecyclerView rvScheduleShow) {
    this.rootView = rootView;
    this.ivShow = ivShow;
    this.rvScheduleShow = rvScheduleShow;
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
  public static ItemShowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, and attaching happens only through addView. With
   * attachToParent true, parent must be non-null, or addView throws NullPointerException.
   */
  public static ItemShowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, and that
    // view is reported in the exception.
    missingId: {
      id = com.quatetro.newradio.R.id.ivShow;
      ImageView ivShow = rootView.findViewById(com.quatetro.newradio.R.id.ivShow);
      if (ivShow == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.rvScheduleShow;
      RecyclerView rvScheduleShow = rootView.findViewById(com.quatetro.newradio.R.id.rvScheduleShow);
      if (rvScheduleShow == null) {
        break missingId;
      }

      // Reached only when both children exist. A root of any other type throws ClassCastException
      // here.
      return new ItemShowBinding((FrameLayout) rootView, ivShow, rvScheduleShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
