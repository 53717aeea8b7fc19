/*
 * Butter Knife view binding for the feedback question row: the constructor looks up the title and
 * answer views by id and fails if either is missing or not a TextView, and unbind clears both
 * fields so the holder stops referencing those views.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyFeedbackDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFeedbackDetailsAdapter.ViewHolder target;

  @UiThread
  public MyFeedbackDetailsAdapter$ViewHolder_ViewBinding(MyFeedbackDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.questionsTitle = Utils.findRequiredViewAsType(source, R.id.additional_questions_title_TV, "field 'questionsTitle'", TextView.class);
    target.editTextQuestion = Utils.findRequiredViewAsType(source, R.id.additional_questions_ET, "field 'editTextQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedbackDetailsAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionsTitle = null;
    target.editTextQuestion = null;
  }
}
