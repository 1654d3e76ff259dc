/*
 * Gives typed access to the close button and web view of the dialog_event layout, whose root must
 * be a LinearLayout. The inflate methods create the layout and pass its root to bind. bind finds
 * both children by id and, if either is absent, throws, naming the first one missing.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetro.newradio.R;

public final class DialogEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final WebView webView;

  private DialogEventBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and the caller decides where it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The close button is checked first, so when both views are missing the message names
      // closeButton, not webView.
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a layout whose root is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new DialogEventBinding((LinearLayout) rootView, closeButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
