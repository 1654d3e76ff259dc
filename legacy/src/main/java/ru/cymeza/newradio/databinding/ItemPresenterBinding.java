package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

/**
 * Holds the card root and the presenter's image, name and description views from the
 * item_presenter layout. bind sets every field once, and none is ever null.
 */
public final class ItemPresenterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPresenter;

  @NonNull
  public final TextView tvPresenterDescription;

  @NonNull
  public final TextView tvPresenterName;

  private ItemPresenterBinding(@NonNull CardView rootView, @NonNull ImageView ivPresenter,
      @NonNull TextView tvPresenterDescription, @NonNull TextView tvPresenterName) {
    this.rootView = rootView;
    this.ivPresenter = ivPresenter;
    this.tvPresenterDescription = tvPresenterDescription;
    this.tvPresenterName = tvPresenterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.item_presenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresenterBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with id set to the first view not found.
    int id;
    // Lookups run in field order. With several views missing, only the first is reported.
    missingId: {
      id = com.quatetro.newradio.R.id.ivPresenter;
      ImageView ivPresenter = rootView.findViewById(id);
      if (ivPresenter == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvPresenterDescription;
      TextView tvPresenterDescription = rootView.findViewById(id);
      if (tvPresenterDescription == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvPresenterName;
      TextView tvPresenterName = rootView.findViewById(id);
      if (tvPresenterName == null) {
        break missingId;
      }

      // The root itself must be a CardView, or the cast throws ClassCastException.
      return new ItemPresenterBinding((CardView) rootView, ivPresenter, tvPresenterDescription,
          tvPresenterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
