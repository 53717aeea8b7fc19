/*
 * Binds the three views of a calendar day row into the fields of a CalendarDaysAdapter.ViewHolder
 * and clears them again. The constructor looks up each view by ID in the given source view. After
 * unbind releases them, the binding cannot be used again.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class CalendarDaysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarDaysAdapter.ViewHolder target;

  @UiThread
  public CalendarDaysAdapter$ViewHolder_ViewBinding(CalendarDaysAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.square = Utils.findRequiredViewAsType(source, R.id.square, "field 'square'", RelativeLayout.class);
    target.textViewDay = Utils.findRequiredViewAsType(source, R.id.textViewDay, "field 'textViewDay'", TextView.class);
    target.textViewMonth = Utils.findRequiredViewAsType(source, R.id.textViewMonth, "field 'textViewMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDaysAdapter.ViewHolder target = this.target;
    // A second unbind call throws here instead of passing silently, because target was already
    // cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.square = null;
    target.textViewDay = null;
    target.textViewMonth = null;
  }
}
