/*
 * Binds the reset-password dialog layout, holding its root ConstraintLayout, a reset button, a
 * close image, and an email field with its TextInputLayout. The inflate overloads build the layout
 * and pass it to bind, which finds the four child views by ID in order and constructs the binding
 * only when all are present.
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
 * Instances come only from bind because the constructor is private.
 */
public final class DialogFragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInput;

  private DialogFragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReset, @NonNull AppCompatImageView closeButton,
      @NonNull EditText emailEditText, @NonNull TextInputLayout emailTextInput) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.closeButton = closeButton;
    this.emailEditText = emailEditText;
    this.emailTextInput = emailTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here, so the returned root is
    // always the layout's own root. Attaching is a separate step below.
    View root = inflater.inflate(R.layout.dialog_fragment_reset_password, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the ID being searched when the search failed. For example, a
    // missing emailEditText ends the block with id equal to R.id.emailEditText, after btnReset and
    // closeButton were found.
    missingId: {
      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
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

      // Runs only after all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogFragmentResetPasswordBinding((ConstraintLayout) rootView, btnReset,
          closeButton, emailEditText, emailTextInput);
    }
    // The message carries the package:type/entry name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
