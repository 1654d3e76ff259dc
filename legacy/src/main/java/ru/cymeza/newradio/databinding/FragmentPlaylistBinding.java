/*
 * Gives typed access to the views of the playlist screen layout. Both inflate methods end in bind,
 * which finds a plain divider view, the nested no-internet binding, a LinearLayout, a ProgressBar
 * and the RecyclerView in that order, then passes them to the private constructor. The first id
 * that is not found aborts binding with an exception naming it.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class FragmentPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget under this id.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPlaylist;

  private FragmentPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull LinearLayout llPlayer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPlaylist) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.layoutNoInternet = layoutNoInternet;
    this.llPlayer = llPlayer;
    this.progressBar = progressBar;
    this.rvPlaylist = rvPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not parent, is returned and parent only sets its
    // LayoutParams; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view, which the code
    // after the block turns into a resource name.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.layoutNoInternet;
      View layoutNoInternet = rootView.findViewById(id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding only once its presence is confirmed.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = com.quatetro.newradio.R.id.llPlayer;
      LinearLayout llPlayer = rootView.findViewById(id);
      if (llPlayer == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.rvPlaylist;
      RecyclerView rvPlaylist = rootView.findViewById(id);
      if (rvPlaylist == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentPlaylistBinding((ConstraintLayout) rootView, bottomDivider,
          binding_layoutNoInternet, llPlayer, progressBar, rvPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
