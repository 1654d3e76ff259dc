/*
 * Gives typed access to the eight views of the dialog_fragment_login layout: three text views, a
 * close button, and two EditText fields, each paired with its own TextInputLayout. bind checks
 * them in a fixed order and throws with the first missing id, so a returned binding never holds a
 * null field. Inflation either leaves the root detached or adds it to the given parent, always
 * before binding.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.quatetro.newradio.R;

public final class DialogFragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView createAccount;

  /**
   * The field and its TextInputLayout are found under two separate ids, so both must exist; bind
   * does not derive one from the other.
   */
  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInput;

  /**
   * Parameters are positional and several share a type, such as the three TextViews and the two
   * EditTexts, so reordering them here or at the call in bind would compile yet wire the wrong
   * views.
   */
  private DialogFragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
      @NonNull AppCompatImageView closeButton, @NonNull TextView createAccount,
      @NonNull EditText emailEditText, @NonNull TextInputLayout emailTextInput,
      @NonNull TextView forgotPassword, @NonNull EditText passwordEditText,
      @NonNull TextInputLayout passwordTextInput) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.closeButton = closeButton;
    this.createAccount = createAccount;
    this.emailEditText = emailEditText;
    this.emailTextInput = emailTextInput;
    this.forgotPassword = forgotPassword;
    this.passwordEditText = passwordEditText;
    this.passwordTextInput = passwordTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This returns the layout's own root because attachToRoot is false; parent, if given, is used
    // only to create the root's layout params during inflation.
    View root = inflater.inflate(R.layout.dialog_fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in this order. For example, with btnLogin and closeButton present but
    // createAccount missing, the block is left with id equal to R.id.createAccount, and none of
    // the later ids are looked up.
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.createAccount;
      TextView createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      // Each found view is cast to the declared type on assignment, so a view with this id that is
      // not an EditText throws ClassCastException rather than being treated as missing.
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      TextInputLayout emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInput;
      TextInputLayout passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here after all eight lookups have passed.
      return new DialogFragmentLoginBinding((ConstraintLayout) rootView, btnLogin, closeButton,
          createAccount, emailEditText, emailTextInput, forgotPassword, passwordEditText,
          passwordTextInput);
    }
    // The thrown NullPointerException carries the full resource name of the missing id, not its
    // number, so the failing view can be traced to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
