/*
 * Binds feedback_configuration_optional_question_item, whose root is a LinearLayout holding a
 * CheckBox and a nested LinearLayout. The inflate overloads produce the root and hand it to bind.
 * bind requires check and inner_content in that order and reports the first missing one by
 * resource name through a NullPointerException.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class FeedbackConfigurationOptionalQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  /**
   * A second LinearLayout, separate from the private rootView. getRoot returns the outer one,
   * never this.
   */
  @NonNull
  public final LinearLayout innerContent;

  private FeedbackConfigurationOptionalQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox check, @NonNull LinearLayout innerContent) {
    this.rootView = rootView;
    this.check = check;
    this.innerContent = innerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackConfigurationOptionalQuestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackConfigurationOptionalQuestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this item's LinearLayout root, which bind
    // casts. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.feedback_configuration_optional_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackConfigurationOptionalQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check;
      // A view under check that is not a CheckBox throws ClassCastException at this assignment,
      // not the missing-view error.
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.inner_content;
      LinearLayout innerContent = ViewBindings.findChildViewById(rootView, id);
      if (innerContent == null) {
        break missingId;
      }

      // Reached only after both lookups succeed.
      return new FeedbackConfigurationOptionalQuestionItemBinding((LinearLayout) rootView, check,
          innerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
