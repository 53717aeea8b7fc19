/*
 * Binds MessageCenterMessage's view fields to views in its inflated layout by id, then clears them
 * again. The constructor looks up each id in the source view and casts the view to the field's
 * type. unbind sets every field to null so the controller stops holding views. One instance serves
 * one target: unbind detaches the target, and a second unbind throws.
 */
package com.pelvatro.sentrismartv2.controllers.MessageCenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class MessageCenterMessage_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as cleared.
   */
  private MessageCenterMessage target;

  /**
   * Runs on the UI thread. findRequiredViewAsType throws when an id is missing from the layout or
   * the view has a different type, and the field name appears in the error, so every id here must
   * exist in the bound layout.
   */
  @UiThread
  public MessageCenterMessage_ViewBinding(MessageCenterMessage target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'doneButton'", Button.class);
    target.approveButton = Utils.findRequiredViewAsType(source, R.id.approve_button, "field 'approveButton'", Button.class);
    target.denyButton = Utils.findRequiredViewAsType(source, R.id.deny_button, "field 'denyButton'", Button.class);
    target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.denysentriconnectaccess = Utils.findRequiredViewAsType(source, R.id.denysentriconnectaccess, "field 'denysentriconnectaccess'", TextView.class);
    target.gotosentriconnect = Utils.findRequiredViewAsType(source, R.id.gotosentriconnect, "field 'gotosentriconnect'", TextView.class);
    // Field names and ids do not line up here: recalibrateLB is a TextView, while btnRecalibrate
    // is bound to apply_all_button. Changes must follow the ids.
    target.recalibrateLB = Utils.findRequiredViewAsType(source, R.id.recalibrate_location_button_TV, "field 'recalibrateLB'", TextView.class);
    target.checkABA = Utils.findRequiredViewAsType(source, R.id.check_aba, "field 'checkABA'", ImageView.class);
    target.textABAMessage = Utils.findRequiredViewAsType(source, R.id.text_aba_message, "field 'textABAMessage'", TextView.class);
    target.btnAcceptAppointment = Utils.findRequiredViewAsType(source, R.id.button_apt_accept, "field 'btnAcceptAppointment'", Button.class);
    target.btnDeclineAppointment = Utils.findRequiredViewAsType(source, R.id.button_apt_decline, "field 'btnDeclineAppointment'", Button.class);
    target.btnRecalibrate = Utils.findRequiredViewAsType(source, R.id.apply_all_button, "field 'btnRecalibrate'", Button.class);
    target.btnRevokeSCAccess = Utils.findRequiredViewAsType(source, R.id.button_revoke_sc_access, "field 'btnRevokeSCAccess'", Button.class);
  }

  /**
   * Overriding code must call this. The target is detached before its fields are cleared, so a
   * repeated call fails fast with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageCenterMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.ivShare = null;
    target.doneButton = null;
    target.approveButton = null;
    target.denyButton = null;
    target.tvMoreInfo = null;
    target.ivDelete = null;
    target.denysentriconnectaccess = null;
    target.gotosentriconnect = null;
    target.recalibrateLB = null;
    target.checkABA = null;
    target.textABAMessage = null;
    target.btnAcceptAppointment = null;
    target.btnDeclineAppointment = null;
    target.btnRecalibrate = null;
    target.btnRevokeSCAccess = null;
  }
}
