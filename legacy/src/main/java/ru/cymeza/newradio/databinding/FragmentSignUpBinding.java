/*
 * Binds the views of the sign-up layout to typed fields so callers skip repeated lookups. Callers
 * get an instance through either inflate method or through bind. Both inflate methods inflate the
 * layout without attaching it, optionally add the root to a parent, and then hand the root to
 * bind. bind looks up twelve child views in a fixed order and stops at the first one that is
 * absent, throwing with that view's resource name. Only when all twelve are found does it call the
 * private constructor, so every public field of a built instance is non-null, and getRoot returns
 * the view bind received.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.cymeza.newradio.R;

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Root view given to bind; bind casts it to LinearLayout only after all lookups pass, so a root
   * of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackSignUo;

  @NonNull
  public final CardView btnRegistration;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final TextInputLayout etRPasswordLayout;

  @NonNull
  public final TextInputEditText etRepeatPassword;

  @NonNull
  public final LinearLayout layPasswordNotEquals;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView tvUserAgreementF;

  @NonNull
  public final TextView tvUserAgreementS;

  /**
   * Private, so bind is the single way to build an instance, and it calls this only after checking
   * each view against null.
   */
  private FragmentSignUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBackSignUo,
      @NonNull CardView btnRegistration, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull TextInputEditText etPassword, @NonNull TextInputLayout etPasswordLayout,
      @NonNull TextInputLayout etRPasswordLayout, @NonNull TextInputEditText etRepeatPassword,
      @NonNull LinearLayout layPasswordNotEquals, @NonNull TextView tvRegistration,
      @NonNull TextView tvUserAgreementF, @NonNull TextView tvUserAgreementS) {
    this.rootView = rootView;
    this.btnBackSignUo = btnBackSignUo;
    this.btnRegistration = btnRegistration;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.etRPasswordLayout = etRPasswordLayout;
    this.etRepeatPassword = etRepeatPassword;
    this.layPasswordNotEquals = layPasswordNotEquals;
    this.tvRegistration = tvRegistration;
    this.tvUserAgreementF = tvUserAgreementF;
    this.tvUserAgreementS = tvUserAgreementS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true and adds the root itself below. That way the
    // value returned here is the layout's own root rather than the parent, which is the view bind
    // must search and cast.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the failing id. The
    // block ends in a return, so the code after it runs only on failure.
    missingId: {
      id = com.quatetro.newradio.R.id.btnBackSignUo;
      ImageView btnBackSignUo = rootView.findViewById(id);
      if (btnBackSignUo == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.btnRegistration;
      CardView btnRegistration = rootView.findViewById(id);
      if (btnRegistration == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      // Typed as TextInputEditText, like etRepeatPassword, while etEmail and etName are plain
      // EditText. If the layout declares another class for this id, the assignment throws
      // ClassCastException instead of the missing-view exception.
      id = com.quatetro.newradio.R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordLayout;
      TextInputLayout etPasswordLayout = rootView.findViewById(id);
      if (etPasswordLayout == null) {
        break missingId;
      }

      id = R.id.etRPasswordLayout;
      TextInputLayout etRPasswordLayout = rootView.findViewById(id);
      if (etRPasswordLayout == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.etRepeatPassword;
      TextInputEditText etRepeatPassword = rootView.findViewById(id);
      if (etRepeatPassword == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.layPasswordNotEquals;
      LinearLayout layPasswordNotEquals = rootView.findViewById(id);
      if (layPasswordNotEquals == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvRegistration;
      TextView tvRegistration = rootView.findViewById(id);
      if (tvRegistration == null) {
        break missingId;
      }

      id = R.id.tvUserAgreementF;
      TextView tvUserAgreementF = rootView.findViewById(id);
      if (tvUserAgreementF == null) {
        break missingId;
      }

      id = com.quatetro.newradio.R.id.tvUserAgreementS;
      TextView tvUserAgreementS = rootView.findViewById(id);
      if (tvUserAgreementS == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, in the order checked above.
      return new FragmentSignUpBinding((LinearLayout) rootView, btnBackSignUo, btnRegistration,
          etEmail, etName, etPassword, etPasswordLayout, etRPasswordLayout, etRepeatPassword,
          layPasswordNotEquals, tvRegistration, tvUserAgreementF, tvUserAgreementS);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // tvRegistration is absent, the message ends with that id's name, after the nine earlier
    // lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind surfaces a layout mismatch at creation time instead of as a null field
    // used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
