package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

/**
 * A view binding for the {@code line_gray.xml} layout file.
 * <p>
 * This class contains a reference to the root view of the layout file and direct references
 * to all the views that have IDs.
 */
public final class LineGrayBinding implements ViewBinding {
  /**
   * A plain View root: bind performs no cast, so any root type is accepted.
   */
  @NonNull
  private final View rootView;

  private LineGrayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   *
   * @param inflater The layout inflater used to inflate the view. */
  @NonNull
  public static LineGrayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LineGrayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineGrayBinding bind(@NonNull View rootView) {
    // Nothing else dereferences rootView before construction. A null root is rejected here, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no ID'd children, so nothing can be reported missing.
    return new LineGrayBinding(rootView);
  }
}
