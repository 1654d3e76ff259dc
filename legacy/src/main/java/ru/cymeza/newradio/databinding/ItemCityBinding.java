/*
 * Binds the two text views of the city item layout, tvCityFrequency and tvCityName, to typed
 * fields on a ConstraintLayout root. The inflate methods inflate without attaching and pass the
 * root to bind. bind finds both views in order, throws with the resource name of the first one
 * missing, and otherwise returns a binding whose fields are all non-null.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCityFrequency;

  @NonNull
  public final TextView tvCityName;

  private ItemCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCityFrequency,
      @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.tvCityFrequency = tvCityFrequency;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment happens below rather than through inflate, so root is the item view that bind
    // casts. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break here leaves id set to the view that was not found; success returns from inside the
    // block.
    missingId: {
      id = R.id.tvCityFrequency;
      TextView tvCityFrequency = rootView.findViewById(id);
      if (tvCityFrequency == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      // The cast requires the item's root element to be a ConstraintLayout.
      return new ItemCityBinding((ConstraintLayout) rootView, tvCityFrequency, tvCityName);
    }
    // Builds the exception message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
