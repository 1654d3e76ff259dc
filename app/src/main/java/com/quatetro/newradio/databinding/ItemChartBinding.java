/*
 * Binds the item_chart layout, a ConstraintLayout row whose artist, name, position and like-button
 * children become typed fields. inflate creates the row, optionally adds it to a parent, and
 * passes the root to bind. bind resolves the four children in the order artist, name, position,
 * like button and builds the binding only when all four are present. The first absent child aborts
 * binding with a NullPointerException naming its resource.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetro.newradio.R;

public final class ItemChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chartArtist;

  @NonNull
  public final AppCompatTextView chartName;

  /**
   * A plain TextView, unlike the AppCompatTextView name and artist fields; the lookup result is
   * cast to this declared type, so the layout element must be compatible.
   */
  @NonNull
  public final TextView chartPosition;

  @NonNull
  public final ImageView likeBtn;

  private ItemChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chartArtist, @NonNull AppCompatTextView chartName,
      @NonNull TextView chartPosition, @NonNull ImageView likeBtn) {
    this.rootView = rootView;
    this.chartArtist = chartArtist;
    this.chartName = chartName;
    this.chartPosition = chartPosition;
    this.likeBtn = likeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the row root, and the row is added to parent
    // below only on request.
    View root = inflater.inflate(R.layout.item_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Looked up first, so if it is absent the message names chartArtist even when later children
      // are absent too.
      id = R.id.chartArtist;
      AppCompatTextView chartArtist = ViewBindings.findChildViewById(rootView, id);
      if (chartArtist == null) {
        break missingId;
      }

      id = R.id.chartName;
      AppCompatTextView chartName = ViewBindings.findChildViewById(rootView, id);
      if (chartName == null) {
        break missingId;
      }

      id = R.id.chartPosition;
      TextView chartPosition = ViewBindings.findChildViewById(rootView, id);
      if (chartPosition == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      // Declared as ImageView, so an AppCompatImageView or any other ImageView subclass under this
      // id is also accepted.
      ImageView likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemChartBinding((ConstraintLayout) rootView, chartArtist, chartName,
          chartPosition, likeBtn);
    }
    // id keeps the value set just before the failed lookup, for example R.id.chartPosition when
    // artist and name exist but the position view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
