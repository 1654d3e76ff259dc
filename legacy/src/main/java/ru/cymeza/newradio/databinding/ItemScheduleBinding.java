package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

/**
 * Holds the root, time and week-days views of the item_schedule layout. bind sets every field
 * once, and none is ever null.
 */
public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeekDays;

  private ItemScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime,
      @NonNull TextView tvWeekDays) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvWeekDays = tvWeekDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with id set to the first view not found.
    int id;
    missingId: {
      id = com.quatetro.newradio.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvWeekDays;
      TextView tvWeekDays = rootView.findViewById(id);
      if (tvWeekDays == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw.
      return new ItemScheduleBinding((LinearLayout) rootView, tvTime, tvWeekDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
