package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

/**
 * A view binding for the {@code radio_with_fragment.xml} layout file.
 * <p>
 * This class contains a reference to the root view of the layout file and direct references
 * to all the views that have IDs.
 */
public final class RadioWithFragmentBinding implements ViewBinding {
  /**
   * Only the root is kept, because the layout exposes no ID'd views.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  private RadioWithFragmentBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   *
   * @param inflater The layout inflater used to inflate the view. */
  @NonNull
  public static RadioWithFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RadioWithFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_with_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioWithFragmentBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and no lookup runs first. Without this check, a null root
    // would reach the @NonNull field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CoordinatorLayout throws ClassCastException.
    return new RadioWithFragmentBinding((CoordinatorLayout) rootView);
  }
}
