/*
 * Binds the fragment_pager layout, whose root is a FrameLayout, to its two children: a ViewPager2
 * and an image view. After inflate builds the tree, bind finds both by id. bind returns a binding
 * only when both are present. Otherwise it throws a NullPointerException naming the first missing
 * id, and mainPager is checked before splashImageView.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quatetro.newradio.R;

public final class FragmentPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 mainPager;

  @NonNull
  public final AppCompatImageView splashImageView;

  private FragmentPagerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 mainPager,
      @NonNull AppCompatImageView splashImageView) {
    this.rootView = rootView;
    this.mainPager = mainPager;
    this.splashImageView = splashImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, so bind always receives
    // the inflated FrameLayout, not the parent.
    View root = inflater.inflate(R.layout.fragment_pager, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mainPager;
      ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.splashImageView;
      AppCompatImageView splashImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type fails with ClassCastException.
      return new FragmentPagerBinding((FrameLayout) rootView, mainPager, splashImageView);
    }
    // Reached only by a break, so id names whichever of the two lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
