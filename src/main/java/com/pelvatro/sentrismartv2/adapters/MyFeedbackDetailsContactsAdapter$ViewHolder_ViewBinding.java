/*
 * Butter Knife view binding for the feedback contact row: the constructor fills the holder's type,
 * name, phone and email TextViews and its RoundedImageView by id, failing with an exception if a
 * view is missing or of another type. unbind drops the target first and then nulls all five
 * fields, so a second unbind throws.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public class MyFeedbackDetailsContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFeedbackDetailsContactsAdapter.ViewHolder target;

  @UiThread
  public MyFeedbackDetailsContactsAdapter$ViewHolder_ViewBinding(
      MyFeedbackDetailsContactsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewType = Utils.findRequiredViewAsType(source, R.id.type, "field 'textViewType'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.name, "field 'textViewName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'textViewPhone'", TextView.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'textViewEmail'", TextView.class);
    // The photo view must be a RoundedImageView, matching the declared type of the holder's
    // clientImage field.
    target.clientImage = Utils.findRequiredViewAsType(source, R.id.clientImage, "field 'clientImage'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedbackDetailsContactsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewType = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.textViewEmail = null;
    target.clientImage = null;
  }
}
