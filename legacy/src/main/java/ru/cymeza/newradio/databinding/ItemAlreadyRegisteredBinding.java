/*
 * Binds the two text views of the already-registered item layout, tvExit and tvFirstName, to typed
 * fields on a RelativeLayout root. The inflate methods inflate without attaching and pass the root
 * to bind. bind looks up both views in order and throws with the resource name of the first one
 * missing, so a built instance never holds a null view.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class ItemAlreadyRegisteredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvFirstName;

  private ItemAlreadyRegisteredBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvExit, @NonNull TextView tvFirstName) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvFirstName = tvFirstName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlreadyRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlreadyRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating, so bind receives the item's root rather than the parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_already_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlreadyRegisteredBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out here with id naming it; if both views are found, the block
    // returns.
    missingId: {
      id = com.quatetro.newradio.R.id.tvExit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvFirstName;
      TextView tvFirstName = rootView.findViewById(id);
      if (tvFirstName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ItemAlreadyRegisteredBinding((RelativeLayout) rootView, tvExit, tvFirstName);
    }
    // If only tvFirstName is absent, id holds its id here, because tvExit was checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
