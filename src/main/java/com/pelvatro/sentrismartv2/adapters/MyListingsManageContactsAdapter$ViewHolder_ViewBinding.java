/*
 * Binds the views of one contact row to the fields of MyListingsManageContactsAdapter.ViewHolder,
 * and clears those fields again on unbind. The constructor looks up each view by ID in the row and
 * assigns it to the holder. unbind nulls the same fields and may run only once per binding.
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

public class MyListingsManageContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyListingsManageContactsAdapter.ViewHolder target;

  @UiThread
  public MyListingsManageContactsAdapter$ViewHolder_ViewBinding(
      MyListingsManageContactsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has a different type. The
    // quoted field name appears in that error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.contactImage, "field 'contactImage'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.confirmBy = Utils.findRequiredViewAsType(source, R.id.confirmBy, "field 'confirmBy'", TextView.class);
    target.notifyBy = Utils.findRequiredViewAsType(source, R.id.notifyBy, "field 'notifyBy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsManageContactsAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first, so a repeat call fails at the check above even
    // if clearing the fields were to throw.
    this.target = null;

    target.container = null;
    target.delete = null;
    target.contactImage = null;
    target.type = null;
    target.name = null;
    target.phone = null;
    target.email = null;
    target.confirmBy = null;
    target.notifyBy = null;
  }
}
