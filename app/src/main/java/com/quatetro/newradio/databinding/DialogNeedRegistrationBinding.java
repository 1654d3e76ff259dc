/*
 * Binds the dialog that asks the user to register, holding the root ConstraintLayout, two images,
 * an OK text and a title. inflate builds the layout and defers to bind, which finds each of the
 * four views by ID in order and throws NullPointerException naming the first one it cannot find.
 */
package com.quatetro.newradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatetro.newradio.R;

/**
 * The constructor is private, so every instance comes from bind with all four child fields
 * non-null.
 */
public final class DialogNeedRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView icAuth;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  private DialogNeedRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView icAuth, @NonNull TextView ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.icAuth = icAuth;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNeedRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNeedRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches, so the returned root is the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_need_registration, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNeedRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before the search, so when a break leaves the block id still names the
    // view that was missing.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The layout ID is ic_auth while the field is icAuth, so renaming the ID in the layout
      // changes the R.id constant used on this line.
      id = R.id.ic_auth;
      ImageView icAuth = ViewBindings.findChildViewById(rootView, id);
      if (icAuth == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout for this
      // cast to pass.
      return new DialogNeedRegistrationBinding((ConstraintLayout) rootView, btnClose, icAuth, ok,
          title);
    }
    // Turns the integer ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
