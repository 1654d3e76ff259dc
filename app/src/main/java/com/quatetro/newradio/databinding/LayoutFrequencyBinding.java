/*
 * Wraps the inflated frequency layout, holding its root ConstraintLayout and three child views: a
 * city label, a frequency label and a tower image. Both inflate overloads inflate the layout and
 * pass the result to bind. bind looks up each child by id and returns a binding only when all
 * three are found.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetro.newradio.R;

public final class LayoutFrequencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityView;

  @NonNull
  public final TextView frequencyView;

  @NonNull
  public final AppCompatImageView towerImageView;

  private LayoutFrequencyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityView,
      @NonNull TextView frequencyView, @NonNull AppCompatImageView towerImageView) {
    this.rootView = rootView;
    this.cityView = cityView;
    this.frequencyView = frequencyView;
    this.towerImageView = towerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching happens only through addView below; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFrequencyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // skipping the return at the end.
    missingId: {
      id = R.id.cityView;
      TextView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.frequencyView;
      TextView frequencyView = ViewBindings.findChildViewById(rootView, id);
      if (frequencyView == null) {
        break missingId;
      }

      id = R.id.towerImageView;
      AppCompatImageView towerImageView = ViewBindings.findChildViewById(rootView, id);
      if (towerImageView == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new LayoutFrequencyBinding((ConstraintLayout) rootView, cityView, frequencyView,
          towerImageView);
    }
    // Only reached after a break; the failed id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
