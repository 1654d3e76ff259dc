/*
 * Inflates or wraps R.layout.bottom_sheet_artist and keeps typed references to its bhMain layout,
 * banner and back images, the rvPopTrack list and three text views. Both inflate overloads lead
 * into bind. bind looks up each child by ID under the root, in declared order, and throws a
 * NullPointerException naming the first ID that matches no view. The root must be a FrameLayout,
 * because it backs both getRoot and the sheetViewFragment field.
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

public final class BottomSheetArtistBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so callers of getRoot need no cast.
   */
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
   * Not a child lookup: bind stores the root here, so this field and getRoot return one object.
   */
  @NonNull
  public final FrameLayout sheetViewFragment;

  @NonNull
  public final TextView tvDescriptionArtist;

  @NonNull
  public final TextView tvNameArtist;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetArtistBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bhMain,
      @NonNull ImageView ivArtistBanner, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvPopTrack, @NonNull FrameLayout sheetViewFragment,
      @NonNull TextView tvDescriptionArtist, @NonNull TextView tvNameArtist,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bhMain = bhMain;
    this.ivArtistBanner = ivArtistBanner;
    this.ivBack = ivBack;
    this.rvPopTrack = rvPopTrack;
    this.sheetViewFragment = sheetViewFragment;
    this.tvDescriptionArtist = tvDescriptionArtist;
    this.tvNameArtist = tvNameArtist;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. addView below
    // attaches only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetArtistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // No lookup or null check here. A root that is not a FrameLayout throws ClassCastException
      // on this cast, before the remaining text views are searched.
      FrameLayout sheetViewFragment = (FrameLayout) rootView;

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

      id = com.quatetro.newradio.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetArtistBinding((FrameLayout) rootView, bhMain, ivArtistBanner, ivBack,
          rvPopTrack, sheetViewFragment, tvDescriptionArtist, tvNameArtist, tvTitle);
    }
    // Reached only through a break. getResourceName gives the full resource name of the ID left in
    // id, or throws Resources.NotFoundException if these resources do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
