/*
 * Butter Knife-style binder for the access-details screen. The constructor copies ten views into
 * the controller's fields and routes taps on the phone label and the done button to controller
 * methods. unbind reverses all of this. It may be called once, after construction, and a second
 * call throws.
 */
package com.pelvatro.sentrismartv2.controllers.MyAccesses;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyAccessesAccessDetailsController_ViewBinding implements Unbinder {
  private MyAccessesAccessDetailsController target;

  private View phoneClickView;

  private View doneClickView;

  @UiThread
  public MyAccessesAccessDetailsController_ViewBinding(final MyAccessesAccessDetailsController target,
      View source) {
    this.target = target;

    View view;
    target.accessDetails = Utils.findRequiredViewAsType(source, R.id.access_details, "field 'accessDetails'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.lbsn = Utils.findRequiredViewAsType(source, R.id.lbsn, "field 'lbsn'", TextView.class);
    // Field names and IDs differ in three places: date reads lbl_date, by reads lbl_by, and email
    // reads the view with ID by.
    target.date = Utils.findRequiredViewAsType(source, R.id.lbl_date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.by = Utils.findRequiredViewAsType(source, R.id.lbl_by, "field 'by'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.by, "field 'email'", TextView.class);
    // The phone label carries a field, a click handler and a long-click handler. It is found once
    // and kept so both listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.lbl_phone, "field 'phone', method 'phoneClick', and method 'phoneLongClick'");
    target.phone = Utils.castView(view, R.id.lbl_phone, "field 'phone'", TextView.class);
    phoneClickView = view;
    // Debouncing drops rapid repeat taps, so a burst of taps opens one sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.phoneLongClick();
        // Returning true consumes the long press, so the click handler does not also fire.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'done'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", Button.class);
    doneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccessesAccessDetailsController target = this.target;
    // The first unbind nulls target, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accessDetails = null;
    target.location = null;
    target.lbsn = null;
    target.date = null;
    target.time = null;
    target.type = null;
    target.by = null;
    target.email = null;
    target.phone = null;
    target.done = null;

    // Both listeners on the phone label reference the target, so both are removed.
    phoneClickView.setOnClickListener(null);
    phoneClickView.setOnLongClickListener(null);
    phoneClickView = null;
    doneClickView.setOnClickListener(null);
    doneClickView = null;
  }
}
