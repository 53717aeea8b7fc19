/*
 * Wraps the credential explanation dialog layout, whose root is a ScrollView, in an object that
 * holds direct references to its two text views, its spinner, its PIN-change container and its
 * positive button. Both inflate overloads end in bind, which resolves every view by ID once. If an
 * ID is missing, bind throws a NullPointerException naming the first one it cannot find, so a
 * returned binding never has a null field. Callers use getRoot as the content view and the public
 * fields to change what it shows.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class CredentialExplanationDialogViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView credentialExpirationText;

  @NonNull
  public final TextView credentialExplanationText;

  @NonNull
  public final ProgressBar credentialSpinner;

  @NonNull
  public final LinearLayout dialogChangePinContainer;

  @NonNull
  public final Button dialogPositiveButton;

  /**
   * Private, so bind is the only way to build an instance; that is what lets every field carry
   * NonNull.
   */
  private CredentialExplanationDialogViewBinding(@NonNull ScrollView rootView,
      @NonNull TextView credentialExpirationText, @NonNull TextView credentialExplanationText,
      @NonNull ProgressBar credentialSpinner, @NonNull LinearLayout dialogChangePinContainer,
      @NonNull Button dialogPositiveButton) {
    this.rootView = rootView;
    this.credentialExpirationText = credentialExpirationText;
    this.credentialExplanationText = credentialExplanationText;
    this.credentialSpinner = credentialSpinner;
    this.dialogChangePinContainer = dialogChangePinContainer;
    this.dialogPositiveButton = dialogPositiveButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CredentialExplanationDialogViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams, so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CredentialExplanationDialogViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes are resolved against it.
    // attachToRoot stays false so that inflate returns the ScrollView itself rather than the
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.credential_explanation_dialog_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CredentialExplanationDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so breaking out of this labeled block leaves id
    // holding the ID that failed. The checks run in field order and stop at the first missing
    // view.
    missingId: {
      id = R.id.credential_expiration_text;
      TextView credentialExpirationText = ViewBindings.findChildViewById(rootView, id);
      if (credentialExpirationText == null) {
        break missingId;
      }

      id = R.id.credential_explanation_text;
      TextView credentialExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (credentialExplanationText == null) {
        break missingId;
      }

      id = R.id.credential_spinner;
      ProgressBar credentialSpinner = ViewBindings.findChildViewById(rootView, id);
      if (credentialSpinner == null) {
        break missingId;
      }

      id = R.id.dialog_change_pin_container;
      LinearLayout dialogChangePinContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangePinContainer == null) {
        break missingId;
      }

      id = R.id.dialog_positive_button;
      Button dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      return new CredentialExplanationDialogViewBinding((ScrollView) rootView,
          credentialExpirationText, credentialExplanationText, credentialSpinner,
          dialogChangePinContainer, dialogPositiveButton);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // layout entry, for example one ending in id/credential_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
