/*
 * Binds the playlist dialog layout: a root ConstraintLayout with a close image, a
 * NestedScrollView, a label, two RecyclerViews, and an included frequency layout exposed as its
 * own LayoutFrequencyBinding. inflate builds the layout and passes it to bind, which finds each
 * view by ID in order. For the included layout it first finds the container view, then builds a
 * nested binding from it. Construction happens only when every lookup succeeds.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetro.newradio.R;

public final class DialogPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final NestedScrollView contentView;

  /**
   * This is a nested binding object, not a View; its views are reached through it, and its root is
   * the view found under R.id.frequencyLayout.
   */
  @NonNull
  public final LayoutFrequencyBinding frequencyLayout;

  @NonNull
  public final TextView nextSongLabelView;

  /**
   * nextSongListView and playListView are both RecyclerViews found by different IDs, so swapping
   * their IDs in the layout would not be caught here.
   */
  @NonNull
  public final RecyclerView nextSongListView;

  @NonNull
  public final RecyclerView playListView;

  private DialogPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull NestedScrollView contentView,
      @NonNull LayoutFrequencyBinding frequencyLayout, @NonNull TextView nextSongLabelView,
      @NonNull RecyclerView nextSongListView, @NonNull RecyclerView playListView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.frequencyLayout = frequencyLayout;
    this.nextSongLabelView = nextSongLabelView;
    this.nextSongListView = nextSongListView;
    this.playListView = playListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so the layout's own root is
    // returned.
    View root = inflater.inflate(R.layout.dialog_playlist, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id equal to the ID whose search failed, and only then does the code after
    // this block run.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.frequencyLayout;
      // Looked up as a plain View because the included layout is wrapped by its own binding on the
      // next line rather than stored directly.
      View frequencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLayout == null) {
        break missingId;
      }
      // Any exception from LayoutFrequencyBinding.bind propagates unchanged. Its message then
      // refers to the included layout, not to this dialog. id is not changed by this call, so it
      // still equals R.id.frequencyLayout.
      LayoutFrequencyBinding binding_frequencyLayout = LayoutFrequencyBinding.bind(frequencyLayout);

      id = R.id.nextSongLabelView;
      TextView nextSongLabelView = ViewBindings.findChildViewById(rootView, id);
      if (nextSongLabelView == null) {
        break missingId;
      }

      id = R.id.nextSongListView;
      RecyclerView nextSongListView = ViewBindings.findChildViewById(rootView, id);
      if (nextSongListView == null) {
        break missingId;
      }

      id = R.id.playListView;
      RecyclerView playListView = ViewBindings.findChildViewById(rootView, id);
      if (playListView == null) {
        break missingId;
      }

      // Reached only when all six lookups and the nested bind succeed; the root must be a
      // ConstraintLayout for the cast.
      return new DialogPlaylistBinding((ConstraintLayout) rootView, closeButton, contentView,
          binding_frequencyLayout, nextSongLabelView, nextSongListView, playListView);
    }
    // The message names the first missing ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
