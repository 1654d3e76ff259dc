/*
 * Binds the fragment_player layout: inflate builds the tree with a FrameLayout root and passes it
 * to bind. bind looks up sixteen children by id in a fixed order and hands them to the private
 * constructor. One of them, frequencyLayout, is found as a plain View and wrapped with
 * LayoutFrequencyBinding.bind, so callers reach its contents through that nested binding. A
 * binding is returned only when every lookup succeeds; the first missing id ends the search and is
 * reported in a NullPointerException.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetro.newradio.R;

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final TextView artistView;

  @NonNull
  public final FrameLayout buttonsContainer;

  /**
   * Holds the nested binding that bind creates from the view with id frequencyLayout, not that
   * view itself.
   */
  @NonNull
  public final LayoutFrequencyBinding frequencyLayout;

  @NonNull
  public final AppCompatImageView loginToAccount;

  @NonNull
  public final AppCompatImageView logout;

  @NonNull
  public final AppCompatImageView playImageView;

  @NonNull
  public final ConstraintLayout playLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatImageView playlistImageView;

  @NonNull
  public final AppCompatImageView songImageView;

  @NonNull
  public final TextView songView;

  @NonNull
  public final TextView stationTitleView;

  @NonNull
  public final RecyclerView stationsView;

  @NonNull
  public final TextView userName;

  /**
   * bind assigns whatever view has the videoPlayer id to a TextView, so the layout must declare a
   * TextView or one of its subclasses there.
   */
  @NonNull
  public final TextView videoPlayer;

  /**
   * Only bind calls this constructor, after each of its lookups has returned a non-null view, so
   * every field is set on any instance.
   */
  private FragmentPlayerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull TextView artistView, @NonNull FrameLayout buttonsContainer,
      @NonNull LayoutFrequencyBinding frequencyLayout, @NonNull AppCompatImageView loginToAccount,
      @NonNull AppCompatImageView logout, @NonNull AppCompatImageView playImageView,
      @NonNull ConstraintLayout playLayout, @NonNull PlayerView playerView,
      @NonNull AppCompatImageView playlistImageView, @NonNull AppCompatImageView songImageView,
      @NonNull TextView songView, @NonNull TextView stationTitleView,
      @NonNull RecyclerView stationsView, @NonNull TextView userName,
      @NonNull TextView videoPlayer) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.artistView = artistView;
    this.buttonsContainer = buttonsContainer;
    this.frequencyLayout = frequencyLayout;
    this.loginToAccount = loginToAccount;
    this.logout = logout;
    this.playImageView = playImageView;
    this.playLayout = playLayout;
    this.playerView = playerView;
    this.playlistImageView = playlistImageView;
    this.songImageView = songImageView;
    this.songView = songView;
    this.stationTitleView = stationTitleView;
    this.stationsView = stationsView;
    this.userName = userName;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated FrameLayout comes back even when a parent is given;
    // attaching is done by hand next.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.artistView;
      TextView artistView = ViewBindings.findChildViewById(rootView, id);
      if (artistView == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.frequencyLayout;
      // Looked up as a plain View because it is only passed on to LayoutFrequencyBinding.bind,
      // which produces the typed object stored in the field.
      View frequencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLayout == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so anything it throws surfaces even
      // when a later view in this layout is also missing.
      LayoutFrequencyBinding binding_frequencyLayout = LayoutFrequencyBinding.bind(frequencyLayout);

      id = R.id.loginToAccount;
      AppCompatImageView loginToAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginToAccount == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatImageView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.playImageView;
      AppCompatImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.playLayout;
      ConstraintLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.playerView;
      // As with every lookup here, a view of another class under this id throws ClassCastException
      // on assignment instead of counting as missing.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playlistImageView;
      AppCompatImageView playlistImageView = ViewBindings.findChildViewById(rootView, id);
      if (playlistImageView == null) {
        break missingId;
      }

      id = R.id.songImageView;
      AppCompatImageView songImageView = ViewBindings.findChildViewById(rootView, id);
      if (songImageView == null) {
        break missingId;
      }

      id = R.id.songView;
      TextView songView = ViewBindings.findChildViewById(rootView, id);
      if (songView == null) {
        break missingId;
      }

      id = R.id.stationTitleView;
      TextView stationTitleView = ViewBindings.findChildViewById(rootView, id);
      if (stationTitleView == null) {
        break missingId;
      }

      id = R.id.stationsView;
      RecyclerView stationsView = ViewBindings.findChildViewById(rootView, id);
      if (stationsView == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      TextView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; each argument is non-null here because every null case
      // already broke out of the block.
      return new FragmentPlayerBinding((FrameLayout) rootView, adsLayout, artistView,
          buttonsContainer, binding_frequencyLayout, loginToAccount, logout, playImageView,
          playLayout, playerView, playlistImageView, songImageView, songView, stationTitleView,
          stationsView, userName, videoPlayer);
    }
    // getResourceName turns the id into "package:type/entry", e.g.
    // "com.quatetro.newradio:id/videoPlayer", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with stationsView absent, id holds R.id.stationsView, the lookups for userName and
    // videoPlayer never run, and the message names stationsView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
