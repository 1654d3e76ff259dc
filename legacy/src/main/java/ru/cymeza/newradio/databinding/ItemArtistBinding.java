/*
 * Binds the image and text views of the artist item layout to typed fields on a FrameLayout root.
 * The inflate methods inflate without attaching and pass the root to bind. bind checks ivArtist
 * and then tvArtist and throws with the resource name of the first one missing. It constructs the
 * binding only when both are present.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class ItemArtistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArtist;

  @NonNull
  public final TextView tvArtist;

  private ItemArtistBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivArtist,
      @NonNull TextView tvArtist) {
    this.rootView = rootView;
    this.ivArtist = ivArtist;
    this.tvArtist = tvArtist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false produce a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the returned root is the item's own view, which bind casts.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // id keeps the last attempted lookup, so a break here reports exactly the view that was
    // absent.
    missingId: {
      id = com.quatetro.newradio.R.id.ivArtist;
      ImageView ivArtist = rootView.findViewById(id);
      if (ivArtist == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvArtist;
      TextView tvArtist = rootView.findViewById(id);
      if (tvArtist == null) {
        break missingId;
      }

      // The cast requires the item's root element to be a FrameLayout.
      return new ItemArtistBinding((FrameLayout) rootView, ivArtist, tvArtist);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
