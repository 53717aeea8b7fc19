/*
 * Binds the three views of one advanced-notice option row, a container, a text and a check box, to
 * the adapter's ViewHolder fields. unbind later nulls them and may run only once.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyListingsSettingsSelectAdvancedNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyListingsSettingsSelectAdvancedNoticeAdapter.ViewHolder target;

  @UiThread
  public MyListingsSettingsSelectAdvancedNoticeAdapter$ViewHolder_ViewBinding(
      MyListingsSettingsSelectAdvancedNoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the ID or the view has a different type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsSettingsSelectAdvancedNoticeAdapter.ViewHolder target = this.target;
    // A repeat unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.text = null;
    target.check = null;
  }
}
