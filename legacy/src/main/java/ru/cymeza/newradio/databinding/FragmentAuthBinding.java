/*
 * Inflates or wraps R.layout.fragment_auth and holds typed references to its ten required child
 * views, from btnBackAuth to tvSignIn. Both inflate overloads delegate to bind. bind looks up the
 * children by ID under the root in field order and throws a NullPointerException naming the first
 * ID that finds no view. Most IDs come from com.quatetro.newradio.R and a few from the imported R
 * class, and the root is cast to RelativeLayout.
 */
package ru.cymeza.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.cymeza.newradio.R;

public final class FragmentAuthBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it is not found by ID; it is the view that bind
   * was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBackAuth;

  /**
   * Declared as CardView, so the view with this ID must be a CardView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final CardView btnSignIn;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final EditText etEmailIn;

  /**
   * Must be a TextInputEditText, not just an EditText as etEmailIn may be, or the implicit cast in
   * bind fails.
   */
  @NonNull
  public final TextInputEditText etPasswordIn;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSignIn;

  private FragmentAuthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBackAuth,
      @NonNull CardView btnSignIn, @NonNull TextView btnSignUp, @NonNull EditText etEmailIn,
      @NonNull TextInputEditText etPasswordIn, @NonNull TextInputLayout etPasswordLayout,
      @NonNull ProgressBar pbLogin, @NonNull TextView tvForgotPassword, @NonNull TextView tvLogin,
      @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.btnBackAuth = btnBackAuth;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.etEmailIn = etEmailIn;
    this.etPasswordIn = etPasswordIn;
    this.etPasswordLayout = etPasswordLayout;
    this.pbLogin = pbLogin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLogin = tvLogin;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attach, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, without btnSignUp, etEmailIn and the views
    // after it are never searched and the message names btnSignUp.
    missingId: {
      id = com.quatetro.newradio.R.id.btnBackAuth;
      ImageView btnBackAuth = rootView.findViewById(id);
      if (btnBackAuth == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.btnSignIn;
      CardView btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.btnSignUp;
      TextView btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.etEmailIn;
      EditText etEmailIn = rootView.findViewById(id);
      if (etEmailIn == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.etPasswordIn;
      TextInputEditText etPasswordIn = rootView.findViewById(id);
      if (etPasswordIn == null) {
        break missingId;
      }

      // etPasswordLayout, pbLogin and tvLogin take their IDs from the imported R class, the rest
      // from com.quatetro.newradio.R. Each must equal the ID in the inflated layout or bind
      // throws.
      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = rootView.findViewById(id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.pbLogin;
      ProgressBar pbLogin = rootView.findViewById(id);
      if (pbLogin == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvSignIn;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      // The unchecked cast needs a RelativeLayout root; any other root throws ClassCastException
      // after all ten lookups pass.
      return new FragmentAuthBinding((RelativeLayout) rootView, btnBackAuth, btnSignIn, btnSignUp,
          etEmailIn, etPasswordIn, etPasswordLayout, pbLogin, tvForgotPassword, tvLogin, tvSignIn);
    }
    // Only a break reaches this point, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
