/*
 * Wraps the inflated chart-list layout with typed references to its FrameLayout root, a nested
 * binding for the no-internet block and a RecyclerView. The inflate overloads create the tree and
 * call bind. bind finds both children by id and either returns the binding or throws for the first
 * missing one.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class FragmentHitparadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView rvChart;

  private FragmentHitparadBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull RecyclerView rvChart) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.rvChart = rvChart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHitparadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHitparadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a given parent only shapes layout params, and the flag below
    // attaches by hand, throwing if parent is null.
    View root = inflater.inflate(R.layout.fragment_hitparad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHitparadBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Any break from this labeled block reaches the error path with id still set to the failed
    // lookup.
    missingId: {
      id = com.quatetro.newradio.R.id.layoutNoInternet;
      View layoutNoInternet = rootView.findViewById(id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The no-internet view is an included layout, so it is wrapped in its own binding, whose own
      // lookups can also throw.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = com.quatetro.newradio.R.id.rvChart;
      RecyclerView rvChart = rootView.findViewById(id);
      if (rvChart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentHitparadBinding((FrameLayout) rootView, binding_layoutNoInternet, rvChart);
    }
    // getResourceName gives the id's package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
