/*
 * Binds the item_episode layout, a LinearLayout row with a date text and a name text. Both inflate
 * overloads end in bind, which looks up the date view and then the name view. Only when both exist
 * does it build the binding; otherwise it throws a NullPointerException naming the first absent
 * view.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetro.newradio.R;

public final class ItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by the private constructor after a successful lookup, so it is never null.
   */
  @NonNull
  public final AppCompatTextView episodeDateView;

  @NonNull
  public final AppCompatTextView episodeNameView;

  private ItemEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView episodeDateView, @NonNull AppCompatTextView episodeNameView) {
    this.rootView = rootView;
    this.episodeDateView = episodeDateView;
    this.episodeNameView = episodeNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the inflater returns the row itself; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Date is resolved before name, so when both are absent the message names episodeDateView.
      id = R.id.episodeDateView;
      AppCompatTextView episodeDateView = ViewBindings.findChildViewById(rootView, id);
      if (episodeDateView == null) {
        break missingId;
      }

      id = R.id.episodeNameView;
      AppCompatTextView episodeNameView = ViewBindings.findChildViewById(rootView, id);
      if (episodeNameView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemEpisodeBinding((LinearLayout) rootView, episodeDateView, episodeNameView);
    }
    // Reached only through a break; id names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
