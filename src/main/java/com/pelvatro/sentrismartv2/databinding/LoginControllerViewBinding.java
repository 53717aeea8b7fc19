/*
 * Binds the login_controller_view layout, with its username and password inputs and their layouts,
 * the login button, the forgot-password and change-server texts and two images, to typed fields.
 * Snake_case ids become camelCase fields, so login_button becomes loginButton. The inflate
 * overloads build the tree and defer to bind. bind checks all twelve ids in order and returns a
 * full instance, or throws for the first one absent. The private constructor only stores
 * references, so bind is the one place that decides whether the layout is usable.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

/**
 * Every public field is final and non-null once constructed; getRoot returns the ConstraintLayout
 * that holds them all.
 */
public final class LoginControllerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeserver;

  @NonNull
  public final LinearLayout changeserverLayout;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView logo;

  /**
   * The lookup in bind infers this type, so a view with this id that is not a
   * KeyboardTextInputEditText fails with ClassCastException rather than being returned as null.
   */
  @NonNull
  public final KeyboardTextInputEditText passwordEdittext;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ImageView pelvatro;

  @NonNull
  public final KeyboardTextInputEditText userNameEdittext;

  @NonNull
  public final TextInputLayout userNameLayout;

  private LoginControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeserver, @NonNull LinearLayout changeserverLayout,
      @NonNull TextView forgotPasswordText, @NonNull LinearLayout linearLayout,
      @NonNull Button loginButton, @NonNull LinearLayout loginLayout, @NonNull ImageView logo,
      @NonNull KeyboardTextInputEditText passwordEdittext, @NonNull TextInputLayout passwordLayout,
      @NonNull ImageView pelvatro, @NonNull KeyboardTextInputEditText userNameEdittext,
      @NonNull TextInputLayout userNameLayout) {
    this.rootView = rootView;
    this.changeserver = changeserver;
    this.changeserverLayout = changeserverLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.linearLayout = linearLayout;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.logo = logo;
    this.passwordEdittext = passwordEdittext;
    this.passwordLayout = passwordLayout;
    this.pelvatro = pelvatro;
    this.userNameEdittext = userNameEdittext;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that attaching happens only through the explicit addView
    // below, after the root exists.
    View root = inflater.inflate(R.layout.login_controller_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginControllerViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // On any break, control skips the constructor call and falls to the exception below, with id
    // set to the last id attempted.
    missingId: {
      // Ids are checked alphabetically, so if both login_button and password_layout are absent,
      // login_button is reported.
      id = R.id.changeserver;
      TextView changeserver = ViewBindings.findChildViewById(rootView, id);
      if (changeserver == null) {
        break missingId;
      }

      id = R.id.changeserver_layout;
      LinearLayout changeserverLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeserverLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      KeyboardTextInputEditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.pelvatro;
      ImageView pelvatro = ViewBindings.findChildViewById(rootView, id);
      if (pelvatro == null) {
        break missingId;
      }

      id = R.id.user_name_edittext;
      KeyboardTextInputEditText userNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdittext == null) {
        break missingId;
      }

      id = R.id.user_name_layout;
      TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // All twelve lookups succeeded; casting the root fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LoginControllerViewBinding((ConstraintLayout) rootView, changeserver,
          changeserverLayout, forgotPasswordText, linearLayout, loginButton, loginLayout, logo,
          passwordEdittext, passwordLayout, pelvatro, userNameEdittext, userNameLayout);
    }
    // getResourceName yields the package:type/entry form of the id and is only called on this
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is thrown, so a layout lacking any required
    // view never yields a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
