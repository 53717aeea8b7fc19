/*
 * Connects the four view fields of MyScheduleClientAdapter.ViewHolder to the views with matching
 * ids in one client row and releases them again; the constructor fills them and a single later
 * unbind call nulls the holder and each field.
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

public class MyScheduleClientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyScheduleClientAdapter.ViewHolder target;

  @UiThread
  public MyScheduleClientAdapter$ViewHolder_ViewBinding(MyScheduleClientAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has another class.
    target.foreground = Utils.findRequiredViewAsType(source, R.id.client_foreground, "field 'foreground'", RelativeLayout.class);
    target.clientNameText = Utils.findRequiredViewAsType(source, R.id.clientName, "field 'clientNameText'", TextView.class);
    target.clientEmailText = Utils.findRequiredViewAsType(source, R.id.emailName, "field 'clientEmailText'", TextView.class);
    target.clientPhoto = Utils.findRequiredViewAsType(source, R.id.clientPhoto, "field 'clientPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScheduleClientAdapter.ViewHolder target = this.target;
    // Reached only on a repeat unbind, after target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foreground = null;
    target.clientNameText = null;
    target.clientEmailText = null;
    target.clientPhoto = null;
  }
}
