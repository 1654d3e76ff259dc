package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

/**
 * A view binding for the {@code layout_no_internet.xml} layout file.
 * <p>
 * This class contains a reference to the root view of the layout file and direct references
 * to all the views that have IDs.
 */
public final class LayoutNoInternetBinding implements ViewBinding {
  /**
   * The layout declares no child IDs, so the root is the only reference kept.
   */
  @NonNull
  private final RelativeLayout rootView;

  private LayoutNoInternetBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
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
  public static LayoutNoInternetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNoInternetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView first, and casting null succeeds in Java. Without this
    // check, a null would reach the @NonNull field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException.
    return new LayoutNoInternetBinding((RelativeLayout) rootView);
  }
}
