/*
 * Gives typed access to the activity_login layout, which has one required child, the FrameLayout
 * containerLogin. inflate expands the layout and may attach it to a parent, and bind resolves the
 * child by id. If the child is missing, bind throws a NullPointerException that names its id
 * instead of returning a partial binding.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLogin;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLogin) {
    this.rootView = rootView;
    this.containerLogin = containerLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. Attaching is done
    // below when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // The labeled block lets the failed lookup skip the return while id still holds the missing
    // view's id for the message.
    missingId: {
      id = R.id.containerLogin;
      FrameLayout containerLogin = rootView.findViewById(R.id.containerLogin);
      if (containerLogin == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind only works on this layout's root or another
      // FrameLayout holding containerLogin.
      return new ActivityLoginBinding((FrameLayout) rootView, containerLogin);
    }
    // The numeric id becomes a readable resource name such as one ending in id/containerLogin,
    // which makes a layout mismatch easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
