/*
 * Wraps the rating_question_item layout, whose binding holds only its LinearLayout root and no
 * child views; both inflate methods build the tree and bind wraps it after a null check.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvatro.sentrismartv2.R;

public final class RatingQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RatingQuestionItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rating_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingQuestionItemBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null test and the cast below: a null root
    // fails here with the message rootView, and a root that is not a LinearLayout throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RatingQuestionItemBinding((LinearLayout) rootView);
  }
}
