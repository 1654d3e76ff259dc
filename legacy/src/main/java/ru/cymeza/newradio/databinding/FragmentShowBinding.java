/*
 * Binds the views of the show screen layout, rooted in a FrameLayout, to final typed fields.
 * Callers go through inflate, which hands the inflated root to bind, or call bind directly on an
 * existing root. bind checks eleven ids in field order and wraps the no-internet view in its own
 * binding. It builds the instance only when every lookup succeeds; otherwise it throws with the
 * resource name of the first absent id.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class FragmentShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShows;

  /**
   * A nested binding made from the view found under this id, so its children are reached through
   * it rather than through this class.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llForColor;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Declared as FrameLayout, so the view under this id in the layout must be a FrameLayout; any
   * other type makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final FrameLayout pbLoadShow;

  @NonNull
  public final RelativeLayout rlShows;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final RecyclerView rvPresenters;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final TextView tvDiscription;

  @NonNull
  public final TextView tvTitle;

  private FragmentShowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivShows,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull LinearLayout llForColor,
      @NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout pbLoadShow,
      @NonNull RelativeLayout rlShows, @NonNull RecyclerView rvNews,
      @NonNull RecyclerView rvPresenters, @NonNull RecyclerView rvSchedule,
      @NonNull TextView tvDiscription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShows = ivShows;
    this.layoutNoInternet = layoutNoInternet;
    this.llForColor = llForColor;
    this.nestedScrollView = nestedScrollView;
    this.pbLoadShow = pbLoadShow;
    this.rlShows = rlShows;
    this.rvNews = rvNews;
    this.rvPresenters = rvPresenters;
    this.rvSchedule = rvSchedule;
    this.tvDiscription = tvDiscription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes take effect only once a
    // container adds the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself; when attachToParent is
    // true the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after any break, it still holds the id of the view that
    // was not found.
    int id;
    // Every successful path ends in the return inside this block; a break skips straight to the
    // exception, so later ids are never looked up.
    missingId: {
      id = com.quatetro.newradio.R.id.ivShows;
      ImageView ivShows = rootView.findViewById(id);
      if (ivShows == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.layoutNoInternet;
      View layoutNoInternet = rootView.findViewById(id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Created only after the null check, so the nested bind receives the found view and not
      // null.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = com.quatetro.newradio.R.id.llForColor;
      LinearLayout llForColor = rootView.findViewById(id);
      if (llForColor == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.pbLoadShow;
      FrameLayout pbLoadShow = rootView.findViewById(id);
      if (pbLoadShow == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.rlShows;
      RelativeLayout rlShows = rootView.findViewById(id);
      if (rlShows == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.rvNews;
      RecyclerView rvNews = rootView.findViewById(id);
      if (rvNews == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.rvPresenters;
      RecyclerView rvPresenters = rootView.findViewById(id);
      if (rvPresenters == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.rvSchedule;
      RecyclerView rvSchedule = rootView.findViewById(id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvDiscription;
      TextView tvDiscription = rootView.findViewById(id);
      if (tvDiscription == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; the cast requires the root to be a FrameLayout.
      return new FragmentShowBinding((FrameLayout) rootView, ivShows, binding_layoutNoInternet,
          llForColor, nestedScrollView, pbLoadShow, rlShows, rvNews, rvPresenters, rvSchedule,
          tvDiscription, tvTitle);
    }
    // Example: if rvNews is missing, id still holds rvNews's id, so the message ends with its
    // package:id/rvNews name and rvPresenters onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
