/*
 * Binds the five views of an auto-confirm rule row to its holder by ID, and clears them again on
 * unbind. The constructor must run before the holder's view fields are read, and unbind may run
 * only once for each binding.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MyListingsAutoConfirmRulesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyListingsAutoConfirmRulesListAdapter.ViewHolder target;

  @UiThread
  public MyListingsAutoConfirmRulesListAdapter$ViewHolder_ViewBinding(MyListingsAutoConfirmRulesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the row view or the view is not of the stated
    // class, so a layout that drops or retypes one of these IDs breaks row creation.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.ruleText, "field 'ruleText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", ImageView.class);
    target.foreground = Utils.findRequiredViewAsType(source, R.id.foreground, "field 'foreground'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsAutoConfirmRulesListAdapter.ViewHolder target = this.target;
    // A second call throws because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.ruleText = null;
    target.dateText = null;
    target.remove = null;
    target.foreground = null;
  }
}
