/*
 * Connects the fragment_charts layout to typed fields: inflate builds the view tree from that
 * layout and passes it to bind. bind looks up thirteen child views by id in a fixed order and
 * hands them, with the root, to the private constructor. Only bind calls the constructor, so every
 * instance has all fields filled, and no instance is made when any view is absent. The root must
 * be a LinearLayoutCompat, since bind casts it. The fields are final and set once, so a binding
 * always refers to the views found at bind time.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.vkatz.katzext.widgets.ExtendTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.quatetro.newradio.R;

public final class FragmentChartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ExtendTextView artistView;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final TabLayout chartsTabLayout;

  @NonNull
  public final AppCompatTextView chartsTitleView;

  @NonNull
  public final RecyclerView chartsView;

  @NonNull
  public final AppCompatImageView loginToAccount;

  @NonNull
  public final AppCompatImageView logout;

  @NonNull
  public final ImageView nextChart;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final ImageView previousChart;

  @NonNull
  public final ShapeableImageView songImageView;

  @NonNull
  public final ExtendTextView songView;

  @NonNull
  public final TextView userName;

  private FragmentChartsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ExtendTextView artistView, @NonNull FrameLayout buttonsContainer,
      @NonNull TabLayout chartsTabLayout, @NonNull AppCompatTextView chartsTitleView,
      @NonNull RecyclerView chartsView, @NonNull AppCompatImageView loginToAccount,
      @NonNull AppCompatImageView logout, @NonNull ImageView nextChart,
      @NonNull ImageView playImageView, @NonNull ImageView previousChart,
      @NonNull ShapeableImageView songImageView, @NonNull ExtendTextView songView,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.artistView = artistView;
    this.buttonsContainer = buttonsContainer;
    this.chartsTabLayout = chartsTabLayout;
    this.chartsTitleView = chartsTitleView;
    this.chartsView = chartsView;
    this.loginToAccount = loginToAccount;
    this.logout = logout;
    this.nextChart = nextChart;
    this.playImageView = playImageView;
    this.previousChart = previousChart;
    this.songImageView = songImageView;
    this.songView = songView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no container to apply to and nothing
    // is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because false is hard-coded. With attachToRoot true,
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // root. The parent, when given, only supplies layout params, and attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_charts, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup jump straight to the throw below. The only
    // normal exit is the return at its end, so code after the block runs only for a missing view.
    missingId: {
      id = R.id.artistView;
      // findChildViewById is generic, so this assignment casts its result; a view with this id but
      // of another type fails with ClassCastException instead of being treated as missing.
      ExtendTextView artistView = ViewBindings.findChildViewById(rootView, id);
      if (artistView == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.chartsTabLayout;
      TabLayout chartsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartsTabLayout == null) {
        break missingId;
      }

      id = R.id.chartsTitleView;
      AppCompatTextView chartsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (chartsTitleView == null) {
        break missingId;
      }

      id = R.id.chartsView;
      RecyclerView chartsView = ViewBindings.findChildViewById(rootView, id);
      if (chartsView == null) {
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

      id = R.id.nextChart;
      ImageView nextChart = ViewBindings.findChildViewById(rootView, id);
      if (nextChart == null) {
        break missingId;
      }

      id = R.id.playImageView;
      ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.previousChart;
      ImageView previousChart = ViewBindings.findChildViewById(rootView, id);
      if (previousChart == null) {
        break missingId;
      }

      id = R.id.songImageView;
      ShapeableImageView songImageView = ViewBindings.findChildViewById(rootView, id);
      if (songImageView == null) {
        break missingId;
      }

      id = R.id.songView;
      ExtendTextView songView = ViewBindings.findChildViewById(rootView, id);
      if (songView == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; binding any other kind of view
      // that happens to contain these ids throws ClassCastException here.
      return new FragmentChartsBinding((LinearLayoutCompat) rootView, artistView, buttonsContainer,
          chartsTabLayout, chartsTitleView, chartsView, loginToAccount, logout, nextChart,
          playImageView, previousChart, songImageView, songView, userName);
    }
    // getResourceName returns "package:type/entry", e.g. "com.quatetro.newradio:id/logout", so
    // the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if chartsView is absent, id still holds R.id.chartsView, the lookups from
    // loginToAccount on never run, and the message ends in id/chartsView. Only the first missing
    // view is ever reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
