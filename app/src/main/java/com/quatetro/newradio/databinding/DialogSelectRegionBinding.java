/*
 * Binds the region-selection dialog: a root ConstraintLayout with a close image, a RecyclerView of
 * regions, and an included frequency layout exposed as a nested LayoutFrequencyBinding. inflate
 * builds the layout and passes it to bind, which finds each view by ID in order. For the included
 * layout it wraps the found container in its own binding before moving on, and constructs this
 * binding only when all three lookups succeed.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetro.newradio.R;

public final class DialogSelectRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * A nested binding object rather than a View; its root is the view found under
   * R.id.frequencyLayout.
   */
  @NonNull
  public final LayoutFrequencyBinding frequencyLayout;

  @NonNull
  public final RecyclerView regionsView;

  private DialogSelectRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull LayoutFrequencyBinding frequencyLayout,
      @NonNull RecyclerView regionsView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.frequencyLayout = frequencyLayout;
    this.regionsView = regionsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below, so the returned root is this
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_select_region, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRegionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the ID of the first view that could not be found; the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.frequencyLayout;
      View frequencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLayout == null) {
        break missingId;
      }
      // Exceptions from LayoutFrequencyBinding.bind pass through unchanged. A failure inside the
      // included layout therefore surfaces with that layout's message, not through the missing-ID
      // path below.
      LayoutFrequencyBinding binding_frequencyLayout = LayoutFrequencyBinding.bind(frequencyLayout);

      id = R.id.regionsView;
      RecyclerView regionsView = ViewBindings.findChildViewById(rootView, id);
      if (regionsView == null) {
        break missingId;
      }

      // Reached only when all three lookups and the nested bind succeed; the cast requires a
      // ConstraintLayout root.
      return new DialogSelectRegionBinding((ConstraintLayout) rootView, closeButton,
          binding_frequencyLayout, regionsView);
    }
    // Reports the first missing ID by its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
