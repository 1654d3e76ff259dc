/*
 * Wraps the fragment_podcast layout so callers get its sixteen named child views as typed,
 * non-null fields instead of looking them up by id. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up every required child in a fixed order and constructs the
 * object only when all are found. The first absent child stops binding with a NullPointerException
 * naming that child's resource, so holders of this object can use every field without null checks.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetro.newradio.R;
import com.quatetro.newradio.presentation.components.TouchLinearLayout;

public final class FragmentPodcastBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root it receives to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final AppCompatTextView chartsTitleView;

  @NonNull
  public final AppCompatTextView currentEpisodeDateView;

  @NonNull
  public final AppCompatTextView currentEpisodeDescriptionView;

  @NonNull
  public final AppCompatTextView currentEpisodeDescriptionViewFull;

  @NonNull
  public final RecyclerView episodesView;

  @NonNull
  public final AppCompatImageView loginToAccount;

  @NonNull
  public final AppCompatImageView logout;

  @NonNull
  public final LinearLayout playContainer;

  @NonNull
  public final AppCompatImageView playImageView;

  @NonNull
  public final TextView podcastNameView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TouchLinearLayout progressLayout;

  @NonNull
  public final AppCompatImageView timeBackImageView;

  @NonNull
  public final AppCompatImageView timeForwardImageView;

  @NonNull
  public final TextView userName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentPodcastBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonsContainer, @NonNull AppCompatTextView chartsTitleView,
      @NonNull AppCompatTextView currentEpisodeDateView,
      @NonNull AppCompatTextView currentEpisodeDescriptionView,
      @NonNull AppCompatTextView currentEpisodeDescriptionViewFull,
      @NonNull RecyclerView episodesView, @NonNull AppCompatImageView loginToAccount,
      @NonNull AppCompatImageView logout, @NonNull LinearLayout playContainer,
      @NonNull AppCompatImageView playImageView, @NonNull TextView podcastNameView,
      @NonNull ProgressBar progressBar, @NonNull TouchLinearLayout progressLayout,
      @NonNull AppCompatImageView timeBackImageView,
      @NonNull AppCompatImageView timeForwardImageView, @NonNull TextView userName) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.chartsTitleView = chartsTitleView;
    this.currentEpisodeDateView = currentEpisodeDateView;
    this.currentEpisodeDescriptionView = currentEpisodeDescriptionView;
    this.currentEpisodeDescriptionViewFull = currentEpisodeDescriptionViewFull;
    this.episodesView = episodesView;
    this.loginToAccount = loginToAccount;
    this.logout = logout;
    this.playContainer = playContainer;
    this.playImageView = playImageView;
    this.podcastNameView = podcastNameView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.timeBackImageView = timeBackImageView;
    this.timeForwardImageView = timeForwardImageView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_podcast and binds it; when attachToParent is true the new root is also added
   * as the parent's last child.
   */
  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so it returns the inflated root rather than parent;
    // parent only supplies layout params, and attaching is done by the check below.
    View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that was already inflated, resolving each child by id and failing on the first
   * one that is absent.
   */
  @NonNull
  public static FragmentPodcastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first is reported;
      // with both logout and userName absent, the message names logout.
      id = R.id.buttons_container;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.chartsTitleView;
      AppCompatTextView chartsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (chartsTitleView == null) {
        break missingId;
      }

      id = R.id.currentEpisodeDateView;
      AppCompatTextView currentEpisodeDateView = ViewBindings.findChildViewById(rootView, id);
      if (currentEpisodeDateView == null) {
        break missingId;
      }

      id = R.id.currentEpisodeDescriptionView;
      AppCompatTextView currentEpisodeDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (currentEpisodeDescriptionView == null) {
        break missingId;
      }

      id = R.id.currentEpisodeDescriptionViewFull;
      AppCompatTextView currentEpisodeDescriptionViewFull = ViewBindings.findChildViewById(rootView, id);
      if (currentEpisodeDescriptionViewFull == null) {
        break missingId;
      }

      id = R.id.episodesView;
      RecyclerView episodesView = ViewBindings.findChildViewById(rootView, id);
      if (episodesView == null) {
        break missingId;
      }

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

      id = R.id.play_container;
      LinearLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.playImageView;
      AppCompatImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.podcastNameView;
      TextView podcastNameView = ViewBindings.findChildViewById(rootView, id);
      if (podcastNameView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // The generic lookup's result is cast on assignment, so an element of a different class
      // under this id throws ClassCastException rather than returning null.
      TouchLinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.timeBackImageView;
      AppCompatImageView timeBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (timeBackImageView == null) {
        break missingId;
      }

      id = R.id.timeForwardImageView;
      AppCompatImageView timeForwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (timeForwardImageView == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentPodcastBinding((LinearLayout) rootView, buttonsContainer, chartsTitleView,
          currentEpisodeDateView, currentEpisodeDescriptionView,
          currentEpisodeDescriptionViewFull, episodesView, loginToAccount, logout, playContainer,
          playImageView, podcastNameView, progressBar, progressLayout, timeBackImageView,
          timeForwardImageView, userName);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
