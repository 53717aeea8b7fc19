/*
 * Connects MyListingsSettingsSelectAdvancedNotice to its layout through ButterKnife. It stores the
 * title text view, the check box RecyclerView and both buttons in the controller, and routes
 * cancel and save clicks to the controller methods of the same names. unbind clears those four
 * fields and both listeners, and may be called only once.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyListingsSettingsSelectAdvancedNotice_ViewBinding implements Unbinder {
  private MyListingsSettingsSelectAdvancedNotice target;

  private View viewCancel;

  private View viewSave;

  @UiThread
  public MyListingsSettingsSelectAdvancedNotice_ViewBinding(final MyListingsSettingsSelectAdvancedNotice target, View source) {
    this.target = target;

    View view;
    target.selectAdvancedNotice = Utils.findRequiredViewAsType(source, R.id.selectAdvancedNotice, "field 'selectAdvancedNotice'", TextView.class);
    // checkBoxes is only looked up here; this binding sets no adapter or layout manager on it.
    target.checkBoxes = Utils.findRequiredViewAsType(source, R.id.checkBoxes, "field 'checkBoxes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    viewCancel = view;
    // Both buttons use the debouncing listener. Its shared flag lets only one of cancel or save
    // through when both are tapped in the same brief window, and blocks a second tap of the same
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsSettingsSelectAdvancedNotice target = this.target;
    // A second unbind finds target null and throws. target is cleared before the fields so that
    // the check holds even if clearing stops part way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectAdvancedNotice = null;
    target.checkBoxes = null;
    target.cancel = null;
    target.save = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
