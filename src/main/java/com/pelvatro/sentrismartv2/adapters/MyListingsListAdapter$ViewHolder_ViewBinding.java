/*
 * Finds the nine views of a listing row by ID, including a rounded image view and a progress bar,
 * and assigns them to the holder. unbind clears them along with the holder reference.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public class MyListingsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyListingsListAdapter.ViewHolder target;

  @UiThread
  public MyListingsListAdapter$ViewHolder_ViewBinding(MyListingsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups throw if an ID is absent or the view has another class, so the row layout must keep
    // all nine IDs with these types.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextView.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", TextView.class);
    target.mls = Utils.findRequiredViewAsType(source, R.id.mls, "field 'mls'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.appointmentMode = Utils.findRequiredViewAsType(source, R.id.appointmentMode, "field 'appointmentMode'", TextView.class);
    // This field needs the library's RoundedImageView class, not a plain ImageView.
    target.propertyImage = Utils.findRequiredViewAsType(source, R.id.propertyImage, "field 'propertyImage'", RoundedImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsListAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.address1 = null;
    target.address2 = null;
    target.mls = null;
    target.price = null;
    target.status = null;
    target.appointmentMode = null;
    target.propertyImage = null;
    target.progress = null;
  }
}
