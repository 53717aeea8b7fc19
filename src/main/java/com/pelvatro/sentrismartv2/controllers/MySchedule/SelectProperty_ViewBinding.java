/*
 * Binds the six view fields of SelectProperty to children of a root view and clears them again on
 * unbind. Unlike the client screen's binding, it attaches no listeners, so unbind only nulls
 * fields.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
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

public class SelectProperty_ViewBinding implements Unbinder {
  private SelectProperty target;

  @UiThread
  public SelectProperty_ViewBinding(SelectProperty target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout lacking
    // any of these six ids fails here rather than at first use.
    target.propertyLayout = Utils.findRequiredViewAsType(source, R.id.propertyLayout, "field 'propertyLayout'", TextInputLayout.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", KeyboardEditText.class);
    target.searchingTextView = Utils.findRequiredViewAsType(source, R.id.searchingTextView, "field 'searchingTextView'", TextView.class);
    target.recyclerProperties = Utils.findRequiredViewAsType(source, R.id.recyclerProperties, "field 'recyclerProperties'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.resultMessage = Utils.findRequiredViewAsType(source, R.id.resultMessage, "field 'resultMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProperty target = this.target;
    // A second unbind throws, because this.target is nulled before the fields and this check
    // catches the repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propertyLayout = null;
    target.editTextAddress = null;
    target.searchingTextView = null;
    target.recyclerProperties = null;
    target.swipeLayout = null;
    target.resultMessage = null;
  }
}
