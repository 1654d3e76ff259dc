/*
 * Wraps the registration dialog layout and keeps a direct reference to each of its twelve named
 * views plus the root ConstraintLayout. Callers either use an inflate overload, which inflates the
 * layout and passes the result to bind, or call bind on a view they already have. bind looks up
 * every view by ID in a fixed order and either returns a fully populated instance or throws, so an
 * instance never exists with a child field left null.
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

/**
 * The constructor is private, so bind is the only way to create an instance and every instance has
 * passed bind's null checks.
 */
public final class DialogFragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Each EditText and its surrounding TextInputLayout are found by separate IDs, so the layout
   * must give both their own ID; neither field is derived from the other.
   */
  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final EditText passwordAgainEditText;

  @NonNull
  public final TextInputLayout passwordAgainTextInput;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInput;

  @NonNull
  public final TextView personalInformation;

  @NonNull
  public final TextView signIn;

  /**
   * Only stores references; all validation happens in bind before this runs.
   */
  private DialogFragmentRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRegister, @NonNull AppCompatImageView closeButton,
      @NonNull EditText emailEditText, @NonNull TextInputLayout emailTextInput,
      @NonNull EditText nameEditText, @NonNull TextInputLayout nameTextInput,
      @NonNull EditText passwordAgainEditText, @NonNull TextInputLayout passwordAgainTextInput,
      @NonNull EditText passwordEditText, @NonNull TextInputLayout passwordTextInput,
      @NonNull TextView personalInformation, @NonNull TextView signIn) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.closeButton = closeButton;
    this.emailEditText = emailEditText;
    this.emailTextInput = emailTextInput;
    this.nameEditText = nameEditText;
    this.nameTextInput = nameTextInput;
    this.passwordAgainEditText = passwordAgainEditText;
    this.passwordAgainTextInput = passwordAgainTextInput;
    this.passwordEditText = passwordEditText;
    this.passwordTextInput = passwordTextInput;
    this.personalInformation = personalInformation;
    this.signIn = signIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes have no container to be resolved
    // against, so the caller's container decides the root's size and placement.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's own root view rather than parent.
    View root = inflater.inflate(R.layout.dialog_fragment_registration, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first
    // view that could not be found, and the code after the block runs only on failure. For
    // example, if nameEditText is absent, the four earlier lookups succeed, the block exits with
    // id equal to R.id.nameEditText, and the later views are never searched.
    missingId: {
      id = R.id.btnRegister;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to the
      // declared type, so a view of a different class under this ID fails with ClassCastException
      // rather than a null.
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      TextInputLayout emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTextInput;
      TextInputLayout nameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.passwordAgainEditText;
      EditText passwordAgainEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainEditText == null) {
        break missingId;
      }

      id = R.id.passwordAgainTextInput;
      TextInputLayout passwordAgainTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainTextInput == null) {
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

      id = R.id.personalInformation;
      TextView personalInformation = ViewBindings.findChildViewById(rootView, id);
      if (personalInformation == null) {
        break missingId;
      }

      id = R.id.signIn;
      TextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast requires the bound view
      // to be a ConstraintLayout.
      return new DialogFragmentRegistrationBinding((ConstraintLayout) rootView, btnRegister,
          closeButton, emailEditText, emailTextInput, nameEditText, nameTextInput,
          passwordAgainEditText, passwordAgainTextInput, passwordEditText, passwordTextInput,
          personalInformation, signIn);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.quatetro.newradio:id/signIn, so the message names the missing view instead of showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
