/*
 * Gives typed access to the views of the activity_info_point layout. inflate expands the layout,
 * optionally attaches it to a parent, then hands the root to bind. bind looks up five required
 * children by id and stops at the first one that is missing. Once a binding exists, all six view
 * references are final and non-null, so callers can use the fields without further lookups.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class ActivityInfoPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView figure2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvListen;

  private ActivityInfoPointBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView figure2, @NonNull ImageView ivLogo, @NonNull TextView tvDescription,
      @NonNull TextView tvListen) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.figure2 = figure2;
    this.ivLogo = ivLogo;
    this.tvDescription = tvDescription;
    this.tvListen = tvListen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoPointBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attaching, so the root's layout params
    // are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root itself. Attaching
    // happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_info_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoPointBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // This is a labeled block. A failed lookup breaks out with id still set to that view's id, so
    // the code after the block can name it. Reaching the return means all five views were found.
    missingId: {
      // Three of these ids come from a different R class than the layout and the other two ids.
      // Each one must equal the id the view carries in the inflated layout, or the lookup returns
      // null.
      id = com.quatetro.newradio.R.id.btnClose;
      ImageView btnClose = rootView.findViewById(com.quatetro.newradio.R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.figure2;
      ImageView figure2 = rootView.findViewById(R.id.figure2);
      if (figure2 == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(com.quatetro.newradio.R.id.ivLogo);
      if (ivLogo == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(com.quatetro.newradio.R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvListen;
      TextView tvListen = rootView.findViewById(R.id.tvListen);
      if (tvListen == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. Binding any other kind of view
      // throws ClassCastException.
      return new ActivityInfoPointBinding((RelativeLayout) rootView, btnClose, figure2, ivLogo,
          tvDescription, tvListen);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tvListen
    // gives a message ending in id/tvListen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
