/*
 * Binds the news-detail dialog layout, whose root is a LinearLayout holding a close image, an
 * image, publication-date and title texts, and a WebView. The inflate overloads inflate the layout
 * and hand it to bind, which finds the five child views by ID in order and builds the binding only
 * when every one is present. Otherwise it throws with the name of the first missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetro.newradio.R;

public final class DialogNewsDetailBinding implements ViewBinding {
  /**
   * Unlike most other dialog bindings here, the root is a LinearLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView pubDateView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final WebView webView;

  private DialogNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView pubDateView, @NonNull AppCompatTextView titleView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.imageView = imageView;
    this.pubDateView = pubDateView;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done separately below so the layout's
    // own root is returned.
    View root = inflater.inflate(R.layout.dialog_news_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching, so a break exits with id naming the first
    // missing view. For example, if pubDateView is absent, closeView and imageView are found and
    // the block exits with id equal to R.id.pubDateView.
    missingId: {
      id = R.id.closeView;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pubDateView;
      AppCompatTextView pubDateView = ViewBindings.findChildViewById(rootView, id);
      if (pubDateView == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webView;
      // The view under this ID must be a WebView; a view of another class fails with
      // ClassCastException at this assignment.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the bound root must be a LinearLayout, or
      // this cast throws.
      return new DialogNewsDetailBinding((LinearLayout) rootView, closeView, imageView, pubDateView,
          titleView, webView);
    }
    // Builds the message from the package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
