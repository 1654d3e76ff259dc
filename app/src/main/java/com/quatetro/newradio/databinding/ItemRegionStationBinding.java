/*
 * Binds the item_region_station layout, a LinearLayout row showing a city and a frequency. Both
 * inflate overloads end in bind, which finds the city view and then the frequency view. It builds
 * the binding only when both exist, and otherwise throws a NullPointerException naming the first
 * absent one.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetro.newradio.R;

public final class ItemRegionStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor after a successful lookup, so it is never null.
   */
  @NonNull
  public final TextView cityView;

  @NonNull
  public final TextView frequencyView;

  private ItemRegionStationBinding(@NonNull LinearLayout rootView, @NonNull TextView cityView,
      @NonNull TextView frequencyView) {
    this.rootView = rootView;
    this.cityView = cityView;
    this.frequencyView = frequencyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the row root is returned; attaching happens below only when
    // requested.
    View root = inflater.inflate(R.layout.item_region_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // City is checked before frequency, so when both are absent the message names cityView.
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

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemRegionStationBinding((LinearLayout) rootView, cityView, frequencyView);
    }
    // Reached only through a break; id is whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
