/*
 * Binds the security question layout: two Spinner dropdowns, two KeyboardEditText answer fields,
 * save and dismiss buttons, an attention icon and texts, and a ScrollView, all under a
 * ConstraintLayout root. inflate creates the layout and passes it to bind. bind finds each of the
 * eleven children by id in field order and throws a NullPointerException naming the first missing
 * one. Only when all are found does it build the binding, which just keeps references, so reading
 * answers or selections goes through the views themselves.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class SecurityQuestionBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout, returned by getRoot. bind casts it to
   * ConstraintLayout only after all eleven lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attention;

  @NonNull
  public final TextView attentiontext;

  @NonNull
  public final Button dismiss;

  @NonNull
  public final ImageView exclamation;

  @NonNull
  public final Button saveSecurityQuestions;

  /**
   * The field is typed as KeyboardEditText, so the view with id security_answer_one must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final KeyboardEditText securityAnswerOne;

  @NonNull
  public final KeyboardEditText securityAnswerTwo;

  @NonNull
  public final Spinner securityQuestionOneDropdown;

  @NonNull
  public final ScrollView securityQuestionScroll;

  @NonNull
  public final TextView securityQuestionText;

  @NonNull
  public final Spinner securityQuestionTwoDropdown;

  /**
   * Only bind calls this, after every lookup has returned non-null. The constructor just stores
   * the references.
   */
  private SecurityQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView attention,
      @NonNull TextView attentiontext, @NonNull Button dismiss, @NonNull ImageView exclamation,
      @NonNull Button saveSecurityQuestions, @NonNull KeyboardEditText securityAnswerOne,
      @NonNull KeyboardEditText securityAnswerTwo, @NonNull Spinner securityQuestionOneDropdown,
      @NonNull ScrollView securityQuestionScroll, @NonNull TextView securityQuestionText,
      @NonNull Spinner securityQuestionTwoDropdown) {
    this.rootView = rootView;
    this.attention = attention;
    this.attentiontext = attentiontext;
    this.dismiss = dismiss;
    this.exclamation = exclamation;
    this.saveSecurityQuestions = saveSecurityQuestions;
    this.securityAnswerOne = securityAnswerOne;
    this.securityAnswerTwo = securityAnswerTwo;
    this.securityQuestionOneDropdown = securityQuestionOneDropdown;
    this.securityQuestionScroll = securityQuestionScroll;
    this.securityQuestionText = securityQuestionText;
    this.securityQuestionTwoDropdown = securityQuestionTwoDropdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no parent-derived layout params; the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater shape layout params for parent while deferring
    // the attach to addView.
    View root = inflater.inflate(R.layout.security_question, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws even though root is already in parent.
    return bind(root);
  }

  @NonNull
  public static SecurityQuestionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Lookups run in the order below, and the first absent one ends the search. If both dismiss
    // and security_question_text were missing, the error would name dismiss.
    missingId: {
      id = R.id.attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.attentiontext;
      TextView attentiontext = ViewBindings.findChildViewById(rootView, id);
      if (attentiontext == null) {
        break missingId;
      }

      id = R.id.dismiss;
      Button dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.exclamation;
      ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
      if (exclamation == null) {
        break missingId;
      }

      id = R.id.save_security_questions;
      Button saveSecurityQuestions = ViewBindings.findChildViewById(rootView, id);
      if (saveSecurityQuestions == null) {
        break missingId;
      }

      id = R.id.security_answer_one;
      // findChildViewById returns null when no descendant of rootView has the id. A view of a
      // different class with this id would fail the assignment with ClassCastException rather than
      // reach the null check.
      KeyboardEditText securityAnswerOne = ViewBindings.findChildViewById(rootView, id);
      if (securityAnswerOne == null) {
        break missingId;
      }

      id = R.id.security_answer_two;
      KeyboardEditText securityAnswerTwo = ViewBindings.findChildViewById(rootView, id);
      if (securityAnswerTwo == null) {
        break missingId;
      }

      id = R.id.security_question_one_dropdown;
      Spinner securityQuestionOneDropdown = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionOneDropdown == null) {
        break missingId;
      }

      id = R.id.security_question_scroll;
      ScrollView securityQuestionScroll = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionScroll == null) {
        break missingId;
      }

      id = R.id.security_question_text;
      TextView securityQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionText == null) {
        break missingId;
      }

      id = R.id.security_question_two_dropdown;
      Spinner securityQuestionTwoDropdown = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionTwoDropdown == null) {
        break missingId;
      }

      // This return is reached only when all eleven views were found. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new SecurityQuestionBinding((ConstraintLayout) rootView, attention, attentiontext,
          dismiss, exclamation, saveSecurityQuestions, securityAnswerOne, securityAnswerTwo,
          securityQuestionOneDropdown, securityQuestionScroll, securityQuestionText,
          securityQuestionTwoDropdown);
    }
    // This is reached only through a break, so id is the first lookup that failed. getResourceName
    // expands it to the full package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
