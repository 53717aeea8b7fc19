/*
 * Connects a SelectLockboxController to its layout by finding nine views by id and storing each in
 * a field of the controller. The constructor does the whole binding, and unbind later clears those
 * fields. The controller's fields are usable only between these two calls.
 */
package com.pelvatro.sentrismartv2.controllers.SelectLockboxes;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class SelectLockboxController_ViewBinding implements Unbinder {
  private SelectLockboxController target;

  /**
   * Each lookup fails at once if the id is missing from source or the view is not of the requested
   * type, so the layout must contain all nine views.
   */
  @UiThread
  public SelectLockboxController_ViewBinding(SelectLockboxController target, View source) {
    this.target = target;

    target.LockboxLayout = Utils.findRequiredViewAsType(source, R.id.LockboxLayout, "field 'LockboxLayout'", TextInputLayout.class);
    target.editTextLBSN = Utils.findRequiredViewAsType(source, R.id.editTextLBSN, "field 'editTextLBSN'", KeyboardEditText.class);
    target.SearchingTextView = Utils.findRequiredViewAsType(source, R.id.SearchingTextView, "field 'SearchingTextView'", TextView.class);
    target.recyclerLockboxes = Utils.findRequiredViewAsType(source, R.id.recyclerLockboxes, "field 'recyclerLockboxes'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.toggleLayout = Utils.findRequiredViewAsType(source, R.id.toggleLayout, "field 'toggleLayout'", LinearLayout.class);
    target.companyBoxes = Utils.findRequiredViewAsType(source, R.id.companyBoxes, "field 'companyBoxes'", Button.class);
    target.ownBoxes = Utils.findRequiredViewAsType(source, R.id.ownBoxes, "field 'ownBoxes'", Button.class);
  }

  /**
   * Breaks the link to the controller's views so they can be released once the view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectLockboxController target = this.target;
    // A second unbind call lands here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call fails instead of touching the
    // controller again.
    this.target = null;

    target.LockboxLayout = null;
    target.editTextLBSN = null;
    target.SearchingTextView = null;
    target.recyclerLockboxes = null;
    target.swipeLayout = null;
    target.spinner = null;
    target.toggleLayout = null;
    target.companyBoxes = null;
    target.ownBoxes = null;
  }
}
