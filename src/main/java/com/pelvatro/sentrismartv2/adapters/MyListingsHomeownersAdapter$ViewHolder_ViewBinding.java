/*
 * Looks up the container, delete icon, name and phone views of a homeowner row by ID and stores
 * them in the holder, then sets them all to null on unbind.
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

public class MyListingsHomeownersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyListingsHomeownersAdapter.ViewHolder target;

  @UiThread
  public MyListingsHomeownersAdapter$ViewHolder_ViewBinding(MyListingsHomeownersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has a different class, so the row layout
    // must keep these four IDs with these types.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsHomeownersAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.delete = null;
    target.name = null;
    target.phone = null;
  }
}
