/*
 * Binds the fragment_web layout: a ScrollView root holding one TouchyWebView. bind looks that
 * child up by id and stores it in the single public field. Both inflate overloads end in bind,
 * which throws a NullPointerException naming the webView resource if the child is absent.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetro.newradio.R;
import com.quatetro.newradio.presentation.components.TouchyWebView;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Non-null once constructed, because bind builds the object only after this lookup succeeds.
   */
  @NonNull
  public final TouchyWebView webView;

  private FragmentWebBinding(@NonNull ScrollView rootView, @NonNull TouchyWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the inflater returns the ScrollView itself, not parent;
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.webView;
      TouchyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentWebBinding((ScrollView) rootView, webView);
    }
    // Reached only through the break above, so id is always R.id.webView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
