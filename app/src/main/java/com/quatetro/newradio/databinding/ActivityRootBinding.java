/*
 * Holds typed references to the views of the activity_root layout, so callers need no id lookups.
 * Either inflate method builds the layout and hands its root to bind. bind looks up each required
 * child by id and either returns a binding holding all of them or throws, naming the first id it
 * could not find. The root itself must be a ConstraintLayout, and it is exposed both through
 * getRoot and as rootActivityLayout.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetro.newradio.R;

public final class ActivityRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout eventLayout;

  @NonNull
  public final AppCompatImageView eventView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ConstraintLayout rootActivityLayout;

  private ActivityRootBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout eventLayout,
      @NonNull AppCompatImageView eventView, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ConstraintLayout rootActivityLayout) {
    this.rootView = rootView;
    this.eventLayout = eventLayout;
    this.eventView = eventView;
    this.fragmentContainerView = fragmentContainerView;
    this.rootActivityLayout = rootActivityLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which bind needs; attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.activity_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If eventLayout is found but eventView is not, the break leaves id set to R.id.eventView, so
    // the exception message names that view's resource.
    missingId: {
      id = R.id.eventLayout;
      FrameLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.eventView;
      AppCompatImageView eventView = ViewBindings.findChildViewById(rootView, id);
      if (eventView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The root is reused rather than looked up, because the child search only covers views below
      // the root. This field and rootView end up as the same object, and a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout rootActivityLayout = (ConstraintLayout) rootView;

      return new ActivityRootBinding((ConstraintLayout) rootView, eventLayout, eventView,
          fragmentContainerView, rootActivityLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
