/*
 * Connects the controller's four ButterKnife fields to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor performs every lookup at once and fails when an
 * id is missing or the view has another type. Once unbind has run, the view fields are null, which
 * is why the controller null-checks listingsGridRefresh.
 */
package com.pelvatro.sentrismartv2.controllers.Installer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class InstallerSelectProperty_ViewBinding implements Unbinder {
  private InstallerSelectProperty target;

  @UiThread
  public InstallerSelectProperty_ViewBinding(InstallerSelectProperty target, View source) {
    this.target = target;

    target.resultCount = Utils.findRequiredViewAsType(source, R.id.resultCount, "field 'resultCount'", TextView.class);
    target.listingsGrid = Utils.findRequiredViewAsType(source, R.id.listingsGrid, "field 'listingsGrid'", RecyclerView.class);
    target.searchProperty = Utils.findRequiredViewAsType(source, R.id.searchProperty, "field 'searchProperty'", EditText.class);
    target.listingsGridRefresh = Utils.findRequiredViewAsType(source, R.id.listingsGridRefresh, "field 'listingsGridRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallerSelectProperty target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so a repeat call hits the check above.
    this.target = null;

    target.resultCount = null;
    target.listingsGrid = null;
    target.searchProperty = null;
    target.listingsGridRefresh = null;
  }
}
