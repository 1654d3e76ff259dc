/*
 * Gives typed access to the activity_show layout, whose one required child is the FrameLayout
 * containerShow. inflate expands the layout and optionally attaches it, then passes the root to
 * bind. bind resolves containerShow by id, and if it is absent, bind throws a NullPointerException
 * naming the id instead of returning a binding.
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

public final class ActivityShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerShow;

  private ActivityShowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerShow) {
    this.rootView = rootView;
    this.containerShow = containerShow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and no attaching, so no layout params come
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root. The explicit
    // attach below applies only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.activity_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // The labeled block lets a failed lookup jump past the return with id still holding
    // containerShow's id for the message.
    missingId: {
      id = R.id.containerShow;
      FrameLayout containerShow = rootView.findViewById(R.id.containerShow);
      if (containerShow == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind needs this layout's root or another FrameLayout
      // that contains containerShow.
      return new ActivityShowBinding((FrameLayout) rootView, containerShow);
    }
    // The id is turned into its full resource name, ending in id/containerShow, so the error
    // points straight at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
