/*
 * ButterKnife view binding for CustomQuestionsAdapter.ViewHolder. The constructor finds the title
 * and answer views inside the source view and stores them in the holder's fields, and unbind sets
 * those fields back to null.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class CustomQuestionsAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private CustomQuestionsAdapter.ViewHolder target;

  @UiThread
  public CustomQuestionsAdapter$ViewHolder_ViewBinding(CustomQuestionsAdapter.ViewHolder target, View source)
  {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the view is missing or has
    // another type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.answerTextView = Utils.findRequiredViewAsType(source, R.id.answer_edit_text, "field 'answerTextView'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind()
  {
    CustomQuestionsAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.answerTextView = null;
  }
}
