/*
 * Gives typed, final references to the views of the fragment_info_radio layout, so callers need no
 * lookups of their own. inflate builds the view tree and passes its root to bind. bind looks up
 * the fifteen required children by id, in field order, and hands the included no-internet view to
 * LayoutNoInternetBinding. The first lookup that returns null ends the process with a
 * NullPointerException naming that id. Only when every lookup succeeds does the private
 * constructor run, so a returned binding never holds a null field.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class FragmentInfoRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnAdver;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final RelativeLayout btnPolitic;

  @NonNull
  public final ImageView btnTelegram;

  @NonNull
  public final ImageView btnVk;

  @NonNull
  public final ImageView btnYoutube;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightArrow2;

  /**
   * Holds the binding of the included layout, not the raw view. bind builds it from the view it
   * finds under layoutNoInternet.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPochta;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance. It stores the references without checking
   * them and relies on bind to have found every view.
   */
  private FragmentInfoRadioBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAdver, @NonNull ImageView btnOk,
      @NonNull RelativeLayout btnPolitic, @NonNull ImageView btnTelegram,
      @NonNull ImageView btnVk, @NonNull ImageView btnYoutube, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivRightArrow2, @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvDescription,
      @NonNull TextView tvPhone, @NonNull TextView tvPochta, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdver = btnAdver;
    this.btnOk = btnOk;
    this.btnPolitic = btnPolitic;
    this.btnTelegram = btnTelegram;
    this.btnVk = btnVk;
    this.btnYoutube = btnYoutube;
    this.ivRightArrow = ivRightArrow;
    this.ivRightArrow2 = ivRightArrow2;
    this.layoutNoInternet = layoutNoInternet;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvPhone = tvPhone;
    this.tvPochta = tvPochta;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object bind was given, so changes made through it appear in the tree
    // that the fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentInfoRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the parent only supplies layout
    // params. With attach set to true, LayoutInflater would return the parent instead of the
    // layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_info_radio, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoRadioBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Most ids come from com.quatetro.newradio.R, while the layout and the ivRightArrow ids
      // come from this package's R. Each id must match the one used in fragment_info_radio, or the
      // lookup returns null.
      id = com.quatetro.newradio.R.id.btnAdver;
      // findViewById searches rootView and all its descendants and returns null when nothing
      // matches. The result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      RelativeLayout btnAdver = rootView.findViewById(id);
      if (btnAdver == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.btnOk;
      ImageView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.btnPolitic;
      RelativeLayout btnPolitic = rootView.findViewById(id);
      if (btnPolitic == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.btnTelegram;
      ImageView btnTelegram = rootView.findViewById(id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.btnVk;
      ImageView btnVk = rootView.findViewById(id);
      if (btnVk == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.btnYoutube;
      ImageView btnYoutube = rootView.findViewById(id);
      if (btnYoutube == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivRightArrow2;
      ImageView ivRightArrow2 = rootView.findViewById(id);
      if (ivRightArrow2 == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.layoutNoInternet;
      View layoutNoInternet = rootView.findViewById(id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested binding always receives a real view.
      // Anything LayoutNoInternetBinding.bind throws propagates from here, and the lookups after
      // it never run.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = com.quatetro.newradio.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvPochta;
      TextView tvPochta = rootView.findViewById(id);
      if (tvPochta == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The arguments must follow the
      // constructor's order exactly. Swapping two of the same type, such as two TextViews, would
      // still compile and bind the wrong view to a field.
      return new FragmentInfoRadioBinding((LinearLayout) rootView, btnAdver, btnOk, btnPolitic,
          btnTelegram, btnVk, btnYoutube, ivRightArrow, ivRightArrow2, binding_layoutNoInternet,
          toolbar, tvAddress, tvDescription, tvPhone, tvPochta, tvTitle);
    }
    // Turns the failed id into its resource name for the message. For example, a missing title
    // view gives a message ending in ":id/tvTitle". Because lookups stop at the first null, only
    // the first missing view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
