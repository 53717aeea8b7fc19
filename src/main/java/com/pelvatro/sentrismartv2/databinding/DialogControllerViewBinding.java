/*
 * Holds typed references to the views of the dialog_controller_view layout, whose root is a
 * ScrollView. Both inflate overloads lead into bind. bind looks up ten required child views by ID,
 * in alphabetical order of ID name, and builds the holder only when all ten are found. The first
 * absent ID stops the search and is reported by resource name in a NullPointerException. Callers
 * read the public final view fields directly and place the tree through getRoot.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class DialogControllerViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which meets the ViewBinding contract while returning
   * the narrower ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dialogMessageText;

  @NonNull
  public final Button dialogNegativeButton;

  @NonNull
  public final Button dialogNeutralButton;

  @NonNull
  public final Button dialogPositiveButton;

  @NonNull
  public final TextView dialogSubtitleText;

  @NonNull
  public final TextView dialogTitleText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView securityQuestionNextQuestion;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final ImageView warningImage;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every argument
   * after finding it under rootView.
   */
  private DialogControllerViewBinding(@NonNull ScrollView rootView,
      @NonNull TextView dialogMessageText, @NonNull Button dialogNegativeButton,
      @NonNull Button dialogNeutralButton, @NonNull Button dialogPositiveButton,
      @NonNull TextView dialogSubtitleText, @NonNull TextView dialogTitleText,
      @NonNull LinearLayout inputLayout, @NonNull TextView securityQuestionNextQuestion,
      @NonNull ImageView successImage, @NonNull ImageView warningImage) {
    this.rootView = rootView;
    this.dialogMessageText = dialogMessageText;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogNeutralButton = dialogNeutralButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogSubtitleText = dialogSubtitleText;
    this.dialogTitleText = dialogTitleText;
    this.inputLayout = inputLayout;
    this.securityQuestionNextQuestion = securityQuestionNextQuestion;
    this.successImage = successImage;
    this.warningImage = warningImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root stays detached and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. Attaching happens by hand below, so bind still receives the ScrollView.
    View root = inflater.inflate(R.layout.dialog_controller_view, parent, false);
    // parent.addView is called directly, so passing attachToParent as true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogControllerViewBinding bind(@NonNull View rootView) {
    // Set before each lookup. When a lookup fails, the break leaves it holding the ID of the
    // absent view, so the error path can name it.
    int id;
    missingId: {
      id = R.id.dialog_message_text;
      // findChildViewById is generic, so the local variable's type sets the expected class. A view
      // of an incompatible class under this ID throws ClassCastException here instead of reaching
      // the missing-ID path.
      TextView dialogMessageText = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageText == null) {
        break missingId;
      }

      id = R.id.dialog_negative_button;
      Button dialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_neutral_button;
      Button dialogNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNeutralButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive_button;
      Button dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_subtitle_text;
      TextView dialogSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubtitleText == null) {
        break missingId;
      }

      id = R.id.dialog_title_text;
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.security_question_next_question;
      TextView securityQuestionNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestionNextQuestion == null) {
        break missingId;
      }

      id = R.id.success_image;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.warning_image;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the layout's top element to
      // be a ScrollView.
      return new DialogControllerViewBinding((ScrollView) rootView, dialogMessageText,
          dialogNegativeButton, dialogNeutralButton, dialogPositiveButton, dialogSubtitleText,
          dialogTitleText, inputLayout, securityQuestionNextQuestion, successImage, warningImage);
    }
    // Example: if dialog_message_text is found but dialog_negative_button is not, id still equals
    // R.id.dialog_negative_button. The message then ends with that ID's full resource name in
    // package:type/entry form, and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
