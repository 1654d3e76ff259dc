/*
 * Binds the fragment_more layout: three RelativeLayout rows, six ImageViews, and four included
 * layouts. Each included layout gets its own binding class: ItemNeedRegisBinding,
 * ItemAlreadyRegisteredBinding, ToolbarMainBinding and LayoutNoInternetBinding. inflate builds the
 * tree and calls bind. bind looks up the thirteen ids in field order and wraps each included view
 * as soon as it is found. It throws NullPointerException naming the first id it cannot find. None
 * of the lookups is optional, so itemAuth and itemUserCard must both exist in the layout at the
 * same time.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnAllPerformers;

  @NonNull
  public final RelativeLayout btnBroadcasting;

  @NonNull
  public final RelativeLayout btnRadioStation;

  /**
   * Binding of the included view found under itemAuth. It is built in bind before itemUserCard is
   * looked up.
   */
  @NonNull
  public final ItemNeedRegisBinding itemAuth;

  /**
   * Binding of the view found under itemUserCard. Like itemAuth, it is required, so the layout
   * must contain both cards at once.
   */
  @NonNull
  public final ItemAlreadyRegisteredBinding itemUserCard;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ToolbarMainBinding layToolbar;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  /**
   * Despite the tv prefix, tv1 to tv3 are ImageViews. bind casts what it finds to ImageView, so a
   * TextView under these ids throws ClassCastException.
   */
  @NonNull
  public final ImageView tv1;

  @NonNull
  public final ImageView tv2;

  @NonNull
  public final ImageView tv3;

  /**
   * Private, so instances only come from bind. It assigns all thirteen children plus the root
   * without checks, relying on bind's lookups having succeeded.
   */
  private FragmentMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnAllPerformers, @NonNull RelativeLayout btnBroadcasting,
      @NonNull RelativeLayout btnRadioStation, @NonNull ItemNeedRegisBinding itemAuth,
      @NonNull ItemAlreadyRegisteredBinding itemUserCard, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ToolbarMainBinding layToolbar,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull ImageView tv1,
      @NonNull ImageView tv2, @NonNull ImageView tv3) {
    this.rootView = rootView;
    this.btnAllPerformers = btnAllPerformers;
    this.btnBroadcasting = btnBroadcasting;
    this.btnRadioStation = btnRadioStation;
    this.itemAuth = itemAuth;
    this.itemUserCard = itemUserCard;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.layToolbar = layToolbar;
    this.layoutNoInternet = layoutNoInternet;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the parent only supplies layout params and LayoutInflater returns the
    // layout root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = com.quatetro.newradio.R.id.btnAllPerformers;
      RelativeLayout btnAllPerformers = rootView.findViewById(id);
      if (btnAllPerformers == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.btnBroadcasting;
      RelativeLayout btnBroadcasting = rootView.findViewById(id);
      if (btnBroadcasting == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.btnRadioStation;
      RelativeLayout btnRadioStation = rootView.findViewById(id);
      if (btnRadioStation == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.itemAuth;
      View itemAuth = rootView.findViewById(id);
      if (itemAuth == null) {
        break missingId;
      }
      // Runs only after the null check. An exception from ItemNeedRegisBinding.bind propagates out
      // of this method, and the remaining lookups never run.
      ItemNeedRegisBinding binding_itemAuth = ItemNeedRegisBinding.bind(itemAuth);

      id = com.quatetro.newradio.R.id.itemUserCard;
      View itemUserCard = rootView.findViewById(id);
      if (itemUserCard == null) {
        break missingId;
      }
      // The same rule applies: the nested binding is built immediately, before iv1 and the later
      // ids are checked.
      ItemAlreadyRegisteredBinding binding_itemUserCard = ItemAlreadyRegisteredBinding.bind(itemUserCard);

      // This id and the other short ids below come from this package's R, unlike the
      // com.quatetro.newradio.R ids above. Each must match fragment_more.
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = rootView.findViewById(id);
      if (layToolbar == null) {
        break missingId;
      }
      // layToolbar is found through this package's R, like the short ids around it, and is then
      // wrapped in ToolbarMainBinding.
      ToolbarMainBinding binding_layToolbar = ToolbarMainBinding.bind(layToolbar);

      id = com.quatetro.newradio.R.id.layoutNoInternet;
      View layoutNoInternet = rootView.findViewById(id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.tv1;
      ImageView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      ImageView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      ImageView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups. The argument order must match the constructor.
      // iv1 to iv3 and tv1 to tv3 share the type ImageView, so a swap would compile and bind the
      // wrong views. The root is cast to RelativeLayout here.
      return new FragmentMoreBinding((RelativeLayout) rootView, btnAllPerformers, btnBroadcasting,
          btnRadioStation, binding_itemAuth, binding_itemUserCard, iv1, iv2, iv3,
          binding_layToolbar, binding_layoutNoInternet, tv1, tv2, tv3);
    }
    // Names only the first missing id. For example, if iv2 and tv3 are both absent, the message
    // ends in ":id/iv2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
