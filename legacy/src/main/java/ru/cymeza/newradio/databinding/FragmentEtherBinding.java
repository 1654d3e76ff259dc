/*
 * Wraps the inflated ether layout with typed references to its LinearLayout root, a nested binding
 * for the no-internet block and a ViewPager. The inflate overloads create the tree and hand it to
 * bind. bind resolves both children by id and either returns the binding or throws for the first
 * missing one.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ru.cymeza.newradio.R;

public final class FragmentEtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final ViewPager vpEther;

  private FragmentEtherBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull ViewPager vpEther) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.vpEther = vpEther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEtherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and attaching is
    // done by hand below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ether, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEtherBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the return and reaches the error path with id still
    // set to the view being looked up.
    missingId: {
      id = com.quatetro.newradio.R.id.layoutNoInternet;
      View layoutNoInternet = rootView.findViewById(id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The no-internet view comes from an included layout, so its subtree is wrapped in its own
      // binding.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = com.quatetro.newradio.R.id.vpEther;
      ViewPager vpEther = rootView.findViewById(id);
      if (vpEther == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentEtherBinding((LinearLayout) rootView, binding_layoutNoInternet, vpEther);
    }
    // The numeric id is turned into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
