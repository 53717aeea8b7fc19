/*
 * Connects a MyAccessesController to its inflated view and disconnects it again. The constructor
 * looks up six views by resource id and stores each one, cast to its expected type, in a field of
 * the controller. The binding keeps the controller reference so that unbind can null those same
 * fields later. unbind clears that reference before anything else, so each binding can be unbound
 * only once.
 */
package com.pelvatro.sentrismartv2.controllers.MyAccesses;

import android.view.View;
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

public class MyAccessesController_ViewBinding implements Unbinder {
  private MyAccessesController target;

  @UiThread
  public MyAccessesController_ViewBinding(MyAccessesController target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent or the view has another type, Utils throws with
    // the quoted field description, so a layout change that drops or retypes one of these views
    // fails here at bind time rather than later.
    target.LockboxLayout = Utils.findRequiredViewAsType(source, R.id.LockboxLayout, "field 'LockboxLayout'", TextInputLayout.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", KeyboardEditText.class);
    target.searchingTextView = Utils.findRequiredViewAsType(source, R.id.searchingTextView, "field 'searchingTextView'", TextView.class);
    target.recyclerMyAccesses = Utils.findRequiredViewAsType(source, R.id.recyclerMyAccesses, "field 'recyclerMyAccesses'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccessesController target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LockboxLayout = null;
    target.editTextSearch = null;
    target.searchingTextView = null;
    target.recyclerMyAccesses = null;
    target.swipeLayout = null;
    target.spinner = null;
  }
}
