/*
 * Looks up the four views of a feedback row's ViewHolder by id and stores them on its fields, then
 * clears those fields again on unbind, so the holder keeps no view references after release. Each
 * lookup fails if a view is absent or of a different type.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ListingFeedbackListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListingFeedbackListAdapter.ViewHolder target;

  @UiThread
  public ListingFeedbackListAdapter$ViewHolder_ViewBinding(ListingFeedbackListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListingFeedbackListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.textName = null;
    target.textTime = null;
    target.arrow = null;
  }
}
