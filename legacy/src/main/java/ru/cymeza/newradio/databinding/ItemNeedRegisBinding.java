package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

/**
 * Holds the root, the sign-in card and its label from the item_need_regis layout. bind sets every
 * field once, and none is ever null.
 */
public final class ItemNeedRegisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnSignIn;

  @NonNull
  public final TextView tvSignIn;

  private ItemNeedRegisBinding(@NonNull LinearLayout rootView, @NonNull CardView btnSignIn,
      @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNeedRegisBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNeedRegisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.item_need_regis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNeedRegisBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with id set to the first view not found.
    int id;
    missingId: {
      id = com.quatetro.newradio.R.id.btnSignIn;
      // A view with this id that is not a CardView throws ClassCastException here.
      CardView btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvSignIn;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ItemNeedRegisBinding((LinearLayout) rootView, btnSignIn, tvSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
