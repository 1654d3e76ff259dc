/*
 * Wraps the inflated charts layout with typed references to its RelativeLayout root, a tab strip,
 * a pager and two nested bindings for included layouts (the no-internet block and the main
 * toolbar). The inflate overloads create the tree and call bind. bind resolves the four children
 * in a fixed order and fails fast on the first one that is absent. Callers use getRoot as the
 * fragment's content view and the public fields to reach the children.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.cymeza.newradio.R;

public final class FragmentChartsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final TabLayout tabLayoutCharts;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final ViewPager viewPagerCharts;

  private FragmentChartsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull TabLayout tabLayoutCharts,
      @NonNull ToolbarMainBinding toolbar, @NonNull ViewPager viewPagerCharts) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.tabLayoutCharts = tabLayoutCharts;
    this.toolbar = toolbar;
    this.viewPagerCharts = viewPagerCharts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; it is attached below when asked, and a
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // The lookups run in field order, and a break jumps past the return so id names the view that
    // was missing.
    missingId: {
      id = com.quatetro.newradio.R.id.layoutNoInternet;
      View layoutNoInternet = rootView.findViewById(id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Built from the found subtree, so the nested binding's own lookups also run now and can
      // throw for its own missing children.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.tabLayoutCharts;
      TabLayout tabLayoutCharts = rootView.findViewById(id);
      if (tabLayoutCharts == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout as well, so it is bound through its own binding class
      // rather than stored as a plain View.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = com.quatetro.newradio.R.id.viewPagerCharts;
      ViewPager viewPagerCharts = rootView.findViewById(id);
      if (viewPagerCharts == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all lookups
      // have passed.
      return new FragmentChartsBinding((RelativeLayout) rootView, binding_layoutNoInternet,
          tabLayoutCharts, binding_toolbar, viewPagerCharts);
    }
    // The id is shown by its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
