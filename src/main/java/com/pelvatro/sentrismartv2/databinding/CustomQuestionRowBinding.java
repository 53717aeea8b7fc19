/*
 * Binds the custom question row layout: a ConstraintLayout root with an answer EditText, a title
 * TextView and a RelativeLayout container found somewhere beneath it. Either inflate overload
 * creates the row and passes it to bind. bind fetches the three views in a fixed order and stops
 * with a NullPointerException at the first one it cannot find. The resulting object only holds
 * references, so callers fill in the title and read the answer through the public fields.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class CustomQuestionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextAnswer;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final RelativeLayout questionsContainer;

  private CustomQuestionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextAnswer, @NonNull TextView questionTitle,
      @NonNull RelativeLayout questionsContainer) {
    this.rootView = rootView;
    this.editTextAnswer = editTextAnswer;
    this.questionTitle = questionTitle;
    this.questionsContainer = questionsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomQuestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomQuestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the row root, not the parent. Attaching,
    // when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.custom_question_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomQuestionRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go editText_answer, question_title, questions_container. With both the title and the
    // container missing, only question_title appears in the message, because the block is left at
    // the first failure.
    missingId: {
      id = R.id.editText_answer;
      EditText editTextAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editTextAnswer == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.questions_container;
      // questionsContainer is a descendant of the root, not the root itself; the root is taken
      // from the cast below.
      RelativeLayout questionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionsContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      return new CustomQuestionRowBinding((ConstraintLayout) rootView, editTextAnswer,
          questionTitle, questionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
