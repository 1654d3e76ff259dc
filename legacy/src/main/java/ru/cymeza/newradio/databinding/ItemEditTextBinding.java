package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

/**
 * Holds the root and child views of the item_edit_text layout. bind sets every field once, and
 * none is ever null.
 */
public final class ItemEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCityInput;

  @NonNull
  public final ImageView ivClear;

  private ItemEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCityInput,
      @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.etCityInput = etCityInput;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTextBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with id set to the first view not found.
    int id;
    missingId: {
      id = com.quatetro.newradio.R.id.etCityInput;
      EditText etCityInput = rootView.findViewById(id);
      if (etCityInput == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemEditTextBinding((ConstraintLayout) rootView, etCityInput, ivClear);
    }
    // The message names the first id that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
