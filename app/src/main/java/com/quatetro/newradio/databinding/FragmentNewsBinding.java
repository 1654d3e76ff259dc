/*
 * Binds the fragment_news layout: inflate creates the view tree from that layout and hands it to
 * bind. bind finds six child views by id in a fixed order and passes them, with the root cast to
 * LinearLayout, to the private constructor. An instance exists only when all six are found;
 * otherwise bind throws a NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetro.newradio.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final AppCompatImageView loginToAccount;

  @NonNull
  public final AppCompatImageView logout;

  @NonNull
  public final RecyclerView newsItemsView;

  @NonNull
  public final AppCompatTextView newsTitleView;

  @NonNull
  public final TextView userName;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout buttonsContainer,
      @NonNull AppCompatImageView loginToAccount, @NonNull AppCompatImageView logout,
      @NonNull RecyclerView newsItemsView, @NonNull AppCompatTextView newsTitleView,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.loginToAccount = loginToAccount;
    this.logout = logout;
    this.newsItemsView = newsItemsView;
    this.newsTitleView = newsTitleView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the view that was not found, and every later
    // lookup is skipped.
    missingId: {
      id = R.id.buttons_container;
      // The generic lookup casts on assignment, so a view with this id of another class throws
      // ClassCastException rather than counting as missing.
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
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

      id = R.id.newsItemsView;
      RecyclerView newsItemsView = ViewBindings.findChildViewById(rootView, id);
      if (newsItemsView == null) {
        break missingId;
      }

      id = R.id.newsTitleView;
      AppCompatTextView newsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleView == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentNewsBinding((LinearLayout) rootView, buttonsContainer, loginToAccount,
          logout, newsItemsView, newsTitleView, userName);
    }
    // Example: if the layout lacks logout, id holds R.id.logout here, newsItemsView and the later
    // ids are never looked up, and only logout is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
