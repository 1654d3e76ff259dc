/*
 * Wraps the inflated city-list layout with typed references to its ConstraintLayout root and seven
 * children: a text input, a frame, two image buttons, a progress bar, the city RecyclerView and an
 * empty-list label. Both inflate overloads inflate the layout and delegate to bind. bind looks
 * each child up in a fixed order and either builds the binding or throws for the first missing id.
 * None of the children here are included layouts, so no nested bindings are created.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class FragmentCitylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCityInput;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final TextView tvEmptyList;

  private FragmentCitylistBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCityInput,
      @NonNull FrameLayout frame, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCities,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.etCityInput = etCityInput;
    this.frame = frame;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rvCities = rvCities;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, so its layout_ attributes
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call so that attaching is controlled by the flag
    // below; the parent still shapes the layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_citylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitylistBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Each null result breaks out of this block, leaving id set to the view that failed, which the
    // code after the block reports.
    missingId: {
      // Order matters for the error text: if both ivClear and progressBar were absent, only
      // ivClear would be named, because the lookup stops at the first miss.
      id = com.quatetro.newradio.R.id.etCityInput;
      EditText etCityInput = rootView.findViewById(id);
      if (etCityInput == null) {
        break missingId;
      }

      // frame is found the same way as the others; a null here ends the lookup before ivClear is
      // tried.
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.rvCities;
      RecyclerView rvCities = rootView.findViewById(id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = rootView.findViewById(id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentCitylistBinding((ConstraintLayout) rootView, etCityInput, frame, ivClear,
          ivClose, progressBar, rvCities, tvEmptyList);
    }
    // getResourceName gives the id's package:type/name string so the message can name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
