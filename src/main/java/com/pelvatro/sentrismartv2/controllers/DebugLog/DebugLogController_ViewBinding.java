/*
 * Binds DebugLogController's debugLog field to the textviewLog view and nulls it on unbind. A
 * second unbind throws IllegalStateException because the first one clears the target.
 */
package com.pelvatro.sentrismartv2.controllers.DebugLog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class DebugLogController_ViewBinding implements Unbinder {
  private DebugLogController target;

  @UiThread
  public DebugLogController_ViewBinding(DebugLogController target, View source) {
    this.target = target;

    target.debugLog = Utils.findRequiredViewAsType(source, R.id.textviewLog, "field 'debugLog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugLogController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the null check above fail on any repeated call.
    this.target = null;

    target.debugLog = null;
  }
}
