/*
 * Holds typed references to the views of the securityquestions_controller_view layout, so callers
 * can reach its texts, buttons, input field and images without doing their own id lookups. The
 * constructor is private, so an instance can only come from bind, and both inflate overloads end
 * in bind. bind looks up each required view under the given root. If a view is absent, it throws
 * an exception naming the first id it cannot find. Each field is final and points into the view
 * tree whose root getRoot returns.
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

public final class SecurityquestionsControllerViewBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the tree. bind casts the root it receives to this type, so
   * a root of any other class throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerAnotherQuestionText;

  /**
   * The cancel button
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The login button
   */
  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final KeyboardTextInputEditText securityQuestionAnswerEdittext;

  /**
   * The wrapper for the edit text
   */
  @NonNull
  public final TextInputLayout securityQuestionAnswerLayout;

  @NonNull
  public final TextView securityQuestionExplanationText;

  /**
   * The actual question
   */
  @NonNull
  public final TextView securityQuestionQuestionText;

  @NonNull
  public final ImageView pelvatro;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling this. It only stores the references.
   */
  private SecurityquestionsControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerAnotherQuestionText, @NonNull Button cancelButton,
      @NonNull LinearLayout linearLayout, @NonNull Button loginButton,
      @NonNull LinearLayout loginLayout, @NonNull ImageView logo,
      @NonNull KeyboardTextInputEditText securityQuestionAnswerEdittext,
      @NonNull TextInputLayout securityQuestionAnswerLayout,
      @NonNull TextView securityQuestionExplanationText,
      @NonNull TextView securityQuestionQuestionText, @NonNull ImageView pelvatro) {
    this.rootView = rootView;
    this.answerAnotherQuestionText = answerAnotherQuestionText;
    this.cancelButton = cancelButton;
    this.linearLayout = linearLayout;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.logo = logo;
    this.securityQuestionAnswerEdittext = securityQuestionAnswerEdittext;
    this.securityQuestionAnswerLayout = securityQuestionAnswerLayout;
    this.securityQuestionExplanationText = securityQuestionExplanationText;
    this.securityQuestionQuestionText = securityQuestionQuestionText;
    this.pelvatro = pelvatro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until the caller adds it to one.
   */
  @NonNull
  public static SecurityquestionsControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityquestionsControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is forced off here so that the root is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.securityquestions_controller_view, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityquestionsControllerViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, which the error message then reports.
    int id;
    // Each step sets id first and then searches rootView's descendants for it. The first null
    // result breaks out of the block, so later views are not searched and only that one missing id
    // is reported.
    missingId: {
      id = R.id.answerAnotherQuestionText;
      TextView answerAnotherQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (answerAnotherQuestionText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.securityQuestionAnswerEdittext;
      // The lookup's result type is inferred from this variable. If a view with this id exists but
      // has another class, the assignment throws ClassCastException instead of reporting a missing
      // id.
      KeyboardTextInputEditText securityQuestionAnswerEdittext = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionAnswerEdittext == null) {
        break missingId;
      }

      id = R.id.securityQuestionAnswerLayout;
      TextInputLayout securityQuestionAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionAnswerLayout == null) {
        break missingId;
      }

      id = R.id.securityQuestionExplanationText;
      TextView securityQuestionExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionExplanationText == null) {
        break missingId;
      }

      id = R.id.securityQuestionQuestionText;
      TextView securityQuestionQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionQuestionText == null) {
        break missingId;
      }

      id = R.id.pelvatro;
      ImageView pelvatro = ViewBindings.findChildViewById(rootView, id);
      if (pelvatro == null) {
        break missingId;
      }

      // Reached only when all eleven lookups above found a view.
      return new SecurityquestionsControllerViewBinding((ConstraintLayout) rootView,
          answerAnotherQuestionText, cancelButton, linearLayout, loginButton, loginLayout, logo,
          securityQuestionAnswerEdittext, securityQuestionAnswerLayout,
          securityQuestionExplanationText, securityQuestionQuestionText, pelvatro);
    }
    // Converts the numeric id into its resource name in package:type/entry form. For example, if
    // cancelButton is absent, the message names that entry instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
