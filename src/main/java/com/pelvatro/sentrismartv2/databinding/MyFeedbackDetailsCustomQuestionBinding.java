/*
 * Binds the views of the my_feedback_details_custom_question layout, whose root is a
 * ConstraintLayout, to final fields. inflate builds the tree and calls bind, which finds the three
 * children by id in order and throws NullPointerException naming the first one that is missing.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyFeedbackDetailsCustomQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ScrollView here, though MyFeedbackDetailsBinding binds R.id.comments_container as a
   * RelativeLayout; each binding checks the type against its own layout only.
   */
  @NonNull
  public final ScrollView commentsContainer;

  /**
   * Declared as TextView, so the lookup accepts a TextView or any subclass of it, such as
   * EditText.
   */
  @NonNull
  public final TextView editTextQuestion;

  @NonNull
  public final TextView questionsTitle;

  private MyFeedbackDetailsCustomQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView commentsContainer, @NonNull TextView editTextQuestion,
      @NonNull TextView questionsTitle) {
    this.rootView = rootView;
    this.commentsContainer = commentsContainer;
    this.editTextQuestion = editTextQuestion;
    this.questionsTitle = questionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedbackDetailsCustomQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedbackDetailsCustomQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView so bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.my_feedback_details_custom_question, parent, false);
    // A true attachToParent needs a non-null parent; a null one throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFeedbackDetailsCustomQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.comments_container;
      ScrollView commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.editTextQuestion;
      TextView editTextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuestion == null) {
        break missingId;
      }

      id = R.id.questions_title;
      TextView questionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionsTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed; another root
      // type throws ClassCastException here.
      return new MyFeedbackDetailsCustomQuestionBinding((ConstraintLayout) rootView,
          commentsContainer, editTextQuestion, questionsTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
