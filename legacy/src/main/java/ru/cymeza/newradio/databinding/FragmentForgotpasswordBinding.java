/*
 * Wraps the inflated forgot-password layout with typed references to its LinearLayout root, a back
 * button, a card that acts as the recovery button, an email field and a label. The inflate
 * overloads create the tree and call bind. bind resolves the children in order and either builds
 * the binding or throws for the first missing id. One field, llForgotPassword, is the root view
 * itself rather than a child.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.cymeza.newradio.R;

public final class FragmentForgotpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackSignIn;

  @NonNull
  public final CardView btnRecoveryPassword;

  @NonNull
  public final EditText etEmailForgot;

  @NonNull
  public final LinearLayout llForgotPassword;

  @NonNull
  public final TextView tvRecovery;

  private FragmentForgotpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBackSignIn, @NonNull CardView btnRecoveryPassword,
      @NonNull EditText etEmailForgot, @NonNull LinearLayout llForgotPassword,
      @NonNull TextView tvRecovery) {
    this.rootView = rootView;
    this.btnBackSignIn = btnBackSignIn;
    this.btnRecoveryPassword = btnRecoveryPassword;
    this.etEmailForgot = etEmailForgot;
    this.llForgotPassword = llForgotPassword;
    this.tvRecovery = tvRecovery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params, so its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a parent only supplies layout params, attaching is done below,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgotpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotpasswordBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this block, and id then names the view that was missing.
    missingId: {
      id = com.quatetro.newradio.R.id.btnBackSignIn;
      ImageView btnBackSignIn = rootView.findViewById(id);
      if (btnBackSignIn == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.btnRecoveryPassword;
      CardView btnRecoveryPassword = rootView.findViewById(id);
      if (btnRecoveryPassword == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.etEmailForgot;
      EditText etEmailForgot = rootView.findViewById(id);
      if (etEmailForgot == null) {
        break missingId;
      }

      // This field is the root view itself, so no lookup or null check is needed; it and getRoot
      // return the same object, and a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout llForgotPassword = (LinearLayout) rootView;

      // tvRecovery is looked up after the root cast, so a wrong root type is reported before a
      // missing label.
      id = com.quatetro.newradio.R.id.tvRecovery;
      TextView tvRecovery = rootView.findViewById(id);
      if (tvRecovery == null) {
        break missingId;
      }

      // The root is cast again for the rootView field.
      return new FragmentForgotpasswordBinding((LinearLayout) rootView, btnBackSignIn,
          btnRecoveryPassword, etEmailForgot, llForgotPassword, tvRecovery);
    }
    // The id is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
