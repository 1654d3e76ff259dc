/*
 * Inflates or wraps R.layout.fragment_artist and exposes the bhMain layout, the banner and back
 * images, the rvPopTrack list and two text views as typed fields. Both inflate paths end in bind.
 * bind finds each child by ID under the root and throws, naming the first one that is absent. The
 * root is cast to FrameLayout and kept both as rootView and as sheetView.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class FragmentArtistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bhMain;

  @NonNull
  public final ImageView ivArtistBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPopTrack;

  /**
   * Refers to the root view itself, not a looked-up child.
   */
  @NonNull
  public final FrameLayout sheetView;

  @NonNull
  public final TextView tvDescriptionArtist;

  @NonNull
  public final TextView tvNameArtist;

  private FragmentArtistBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bhMain,
      @NonNull ImageView ivArtistBanner, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvPopTrack, @NonNull FrameLayout sheetView,
      @NonNull TextView tvDescriptionArtist, @NonNull TextView tvNameArtist) {
    this.rootView = rootView;
    this.bhMain = bhMain;
    this.ivArtistBanner = ivArtistBanner;
    this.ivBack = ivBack;
    this.rvPopTrack = rvPopTrack;
    this.sheetView = sheetView;
    this.tvDescriptionArtist = tvDescriptionArtist;
    this.tvNameArtist = tvNameArtist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take that parent's layout params. The attach
    // happens below only if requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of the ordered lookups. Any null breaks out with id still set to that view's ID, so
      // the later IDs are not searched.
      id = com.quatetro.newradio.R.id.bhMain;
      LinearLayout bhMain = rootView.findViewById(id);
      if (bhMain == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivArtistBanner;
      ImageView ivArtistBanner = rootView.findViewById(id);
      if (ivArtistBanner == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.rvPopTrack;
      RecyclerView rvPopTrack = rootView.findViewById(id);
      if (rvPopTrack == null) {
        break missingId;
      }

      // Checked only by the cast, so a root of another type throws ClassCastException instead of
      // the missing-view exception.
      FrameLayout sheetView = (FrameLayout) rootView;

      id = com.quatetro.newradio.R.id.tvDescriptionArtist;
      TextView tvDescriptionArtist = rootView.findViewById(id);
      if (tvDescriptionArtist == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvNameArtist;
      TextView tvNameArtist = rootView.findViewById(id);
      if (tvNameArtist == null) {
        break missingId;
      }

      return new FragmentArtistBinding((FrameLayout) rootView, bhMain, ivArtistBanner, ivBack,
          rvPopTrack, sheetView, tvDescriptionArtist, tvNameArtist);
    }
    // For example, a missing tvNameArtist leaves id equal to its ID, and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
