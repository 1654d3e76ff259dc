/*
 * Inflates or wraps the R.layout.activity_video view tree and keeps typed references to its child
 * views, so callers skip repeated lookups. Both inflate overloads end in bind. bind looks up each
 * required ID from com.quatetro.newradio.R under the root and throws if any lookup returns null.
 * The root itself must be a FrameLayout, because getRoot returns it and it is also stored as
 * mainFrame.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View flPlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Same object as rootView: bind stores the cast root here instead of looking up a child.
   */
  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout settingsFrame;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull View flPlay,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlay, @NonNull FrameLayout mainFrame,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout settingsFrame,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.flPlay = flPlay;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.mainFrame = mainFrame;
    this.progressBar = progressBar;
    this.settingsFrame = settingsFrame;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's own layout params are ignored, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching happens
    // separately below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first missing view. For
    // example, if ivBack is absent, ivPlay and the later views are never searched and the message
    // names ivBack.
    missingId: {
      id = com.quatetro.newradio.R.id.flPlay;
      View flPlay = rootView.findViewById(id);
      if (flPlay == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      FrameLayout mainFrame = (FrameLayout) rootView;

      id = com.quatetro.newradio.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.settingsFrame;
      FrameLayout settingsFrame = rootView.findViewById(id);
      if (settingsFrame == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoBinding((FrameLayout) rootView, flPlay, ivBack, ivPlay, mainFrame,
          progressBar, settingsFrame, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
