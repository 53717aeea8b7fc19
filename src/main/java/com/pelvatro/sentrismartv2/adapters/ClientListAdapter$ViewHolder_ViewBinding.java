/*
 * Binds the six views of a ClientListAdapter.ViewHolder row to the holder's fields by resource id,
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor creates this
 * binding. findRequiredViewAsType throws if a view is missing or has another type, and names the
 * field in the message.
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

public class ClientListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClientListAdapter.ViewHolder target;

  @UiThread
  public ClientListAdapter$ViewHolder_ViewBinding(ClientListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.foreground = Utils.findRequiredViewAsType(source, R.id.myclients_foreground_rl, "field 'foreground'", RelativeLayout.class);
    target.clientNameText = Utils.findRequiredViewAsType(source, R.id.client_name_tv, "field 'clientNameText'", TextView.class);
    target.clientEmailText = Utils.findRequiredViewAsType(source, R.id.client_email_tv, "field 'clientEmailText'", TextView.class);
    target.clientPhoto = Utils.findRequiredViewAsType(source, R.id.my_clients_client_photo_iv, "field 'clientPhoto'", ImageView.class);
    target.linkedClientPhoto = Utils.findRequiredViewAsType(source, R.id.my_clients_linked_client_photo_iv, "field 'linkedClientPhoto'", ImageView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.row_my_clients_chain_link_iv, "field 'link'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientListAdapter.ViewHolder target = this.target;
    // unbind works only once: the first call nulls target, so a second call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.foreground = null;
    target.clientNameText = null;
    target.clientEmailText = null;
    target.clientPhoto = null;
    target.linkedClientPhoto = null;
    target.link = null;
  }
}
