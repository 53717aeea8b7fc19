/*
 * Holds typed references to the views of the change_pin_dialog_view layout, whose root is a
 * ScrollView. The layout has three KeyboardTextInputEditText inputs, three TextInputLayouts, three
 * buttons, two LinearLayout containers and four text views. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up all fifteen child views by id in a fixed order and
 * builds an instance only when every one is found. A missing view ends binding with a
 * NullPointerException naming that id, so no instance ever has a null field.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

/**
 * Instances come only from bind or inflate, because the constructor is private; each one wraps a
 * single inflated tree, and its fields never change afterwards.
 */
public final class ChangePinDialogViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to ScrollView, so
   * the root must be that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The three input fields are typed as the app's KeyboardTextInputEditText, so callers can use
   * that class's members without casting.
   */
  @NonNull
  public final KeyboardTextInputEditText dialogAnswerEdit;

  @NonNull
  public final TextInputLayout dialogAnswerLayout;

  @NonNull
  public final LinearLayout dialogChangePinContainer;

  @NonNull
  public final KeyboardTextInputEditText dialogConfirmPinEdit;

  @NonNull
  public final TextInputLayout dialogConfirmPinLayout;

  @NonNull
  public final LinearLayout dialogErrorContainer;

  @NonNull
  public final Button dialogNegativeButton;

  @NonNull
  public final Button dialogNeutralButton;

  @NonNull
  public final KeyboardTextInputEditText dialogNewPinEdit;

  @NonNull
  public final TextInputLayout dialogNewPinLayout;

  @NonNull
  public final Button dialogPositiveButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView secondQuestionText;

  @NonNull
  public final TextView securityQuestion;

  @NonNull
  public final TextView securityQuestionLabel;

  /**
   * Stores the views exactly as bind passes them; bind is the only caller and passes a non-null
   * view for every argument.
   */
  private ChangePinDialogViewBinding(@NonNull ScrollView rootView,
      @NonNull KeyboardTextInputEditText dialogAnswerEdit,
      @NonNull TextInputLayout dialogAnswerLayout, @NonNull LinearLayout dialogChangePinContainer,
      @NonNull KeyboardTextInputEditText dialogConfirmPinEdit,
      @NonNull TextInputLayout dialogConfirmPinLayout, @NonNull LinearLayout dialogErrorContainer,
      @NonNull Button dialogNegativeButton, @NonNull Button dialogNeutralButton,
      @NonNull KeyboardTextInputEditText dialogNewPinEdit,
      @NonNull TextInputLayout dialogNewPinLayout, @NonNull Button dialogPositiveButton,
      @NonNull TextView errorText, @NonNull TextView secondQuestionText,
      @NonNull TextView securityQuestion, @NonNull TextView securityQuestionLabel) {
    this.rootView = rootView;
    this.dialogAnswerEdit = dialogAnswerEdit;
    this.dialogAnswerLayout = dialogAnswerLayout;
    this.dialogChangePinContainer = dialogChangePinContainer;
    this.dialogConfirmPinEdit = dialogConfirmPinEdit;
    this.dialogConfirmPinLayout = dialogConfirmPinLayout;
    this.dialogErrorContainer = dialogErrorContainer;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogNeutralButton = dialogNeutralButton;
    this.dialogNewPinEdit = dialogNewPinEdit;
    this.dialogNewPinLayout = dialogNewPinLayout;
    this.dialogPositiveButton = dialogPositiveButton;
    this.errorText = errorText;
    this.secondQuestionText = secondQuestionText;
    this.securityQuestion = securityQuestion;
    this.securityQuestionLabel = securityQuestionLabel;
  }

  /**
   * Returns the same ScrollView that bind received, with the return type narrowed from View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the inflater has no parent to
   * build the root's layout params from.
   */
  @NonNull
  public static ChangePinDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToRoot false, and the root is added by hand afterwards when
   * attachToParent is true; passing parent still lets the inflater create layout params for the
   * root. A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ChangePinDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_pin_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup, so after a break id still holds the view that failed.
   * Example: if dialogAnswerEdit is found but dialogAnswerLayout is not, id is left at
   * R.id.dialogAnswerLayout and the message carries that resource name. Only the first missing
   * view is reported, even when later ones are missing too.
   */
  @NonNull
  public static ChangePinDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The success path returns from inside this block, so control reaches the code after it only
    // through a break; that code is the failure path.
    missingId: {
      id = R.id.dialogAnswerEdit;
      KeyboardTextInputEditText dialogAnswerEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogAnswerEdit == null) {
        break missingId;
      }

      id = R.id.dialogAnswerLayout;
      TextInputLayout dialogAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogAnswerLayout == null) {
        break missingId;
      }

      id = R.id.dialogChangePinContainer;
      LinearLayout dialogChangePinContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangePinContainer == null) {
        break missingId;
      }

      id = R.id.dialogConfirmPinEdit;
      KeyboardTextInputEditText dialogConfirmPinEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmPinEdit == null) {
        break missingId;
      }

      id = R.id.dialogConfirmPinLayout;
      TextInputLayout dialogConfirmPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmPinLayout == null) {
        break missingId;
      }

      id = R.id.dialogErrorContainer;
      LinearLayout dialogErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogErrorContainer == null) {
        break missingId;
      }

      id = R.id.dialogNegativeButton;
      Button dialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialogNeutralButton;
      Button dialogNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNeutralButton == null) {
        break missingId;
      }

      id = R.id.dialogNewPinEdit;
      KeyboardTextInputEditText dialogNewPinEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewPinEdit == null) {
        break missingId;
      }

      id = R.id.dialogNewPinLayout;
      TextInputLayout dialogNewPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewPinLayout == null) {
        break missingId;
      }

      id = R.id.dialogPositiveButton;
      Button dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.secondQuestionText;
      TextView secondQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (secondQuestionText == null) {
        break missingId;
      }

      id = R.id.securityQuestion;
      TextView securityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestion == null) {
        break missingId;
      }

      id = R.id.securityQuestionLabel;
      TextView securityQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionLabel == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ScrollView raises
      // ClassCastException only once all fifteen children have been found.
      return new ChangePinDialogViewBinding((ScrollView) rootView, dialogAnswerEdit,
          dialogAnswerLayout, dialogChangePinContainer, dialogConfirmPinEdit, dialogConfirmPinLayout,
          dialogErrorContainer, dialogNegativeButton, dialogNeutralButton, dialogNewPinEdit,
          dialogNewPinLayout, dialogPositiveButton, errorText, secondQuestionText, securityQuestion,
          securityQuestionLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
