/*
 * Binds six required views from the source view by id into the matching fields of a Properties
 * controller, and clears those fields again on unbind. The constructor must run before the
 * controller reads the fields, and unbind may be called only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.Properties;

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

public class Properties_ViewBinding implements Unbinder {
  private Properties target;

  @UiThread
  public Properties_ViewBinding(Properties target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is not of
    // the given class. A layout change therefore shows up at bind time rather than as a null field
    // later.
    target.LockboxLayout = Utils.findRequiredViewAsType(source, R.id.LockboxLayout, "field 'LockboxLayout'", TextInputLayout.class);
    target.editTextLBSN = Utils.findRequiredViewAsType(source, R.id.editTextLBSN, "field 'editTextLBSN'", KeyboardEditText.class);
    target.SearchingTextView = Utils.findRequiredViewAsType(source, R.id.SearchingTextView, "field 'SearchingTextView'", TextView.class);
    target.recyclerProperties = Utils.findRequiredViewAsType(source, R.id.recyclerproperties, "field 'recyclerProperties'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.SearchingSpinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // repeated unbind then finds null and throws instead of clearing an already cleared
    // controller.
    Properties target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LockboxLayout = null;
    target.editTextLBSN = null;
    target.SearchingTextView = null;
    target.recyclerProperties = null;
    target.swipeLayout = null;
    target.spinner = null;
  }
}
