package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds all ten row views by id; each is required, so a layout missing any of them fails when the
 * holder is created.
 */
public class OfferListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OfferListAdapter.ViewHolder target;

  @UiThread
  public OfferListAdapter$ViewHolder_ViewBinding(OfferListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(source, 2131363642, "field 'parentView'", ConstraintLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, 2131363504, "field 'nameTv'", TextView.class);
    target.statusLabel = Utils.findRequiredViewAsType(source, 2131364117, "field 'statusLabel'", TextView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, 2131364653, "field 'typeLabel'", TextView.class);
    target.priceLabel = Utils.findRequiredViewAsType(source, 2131363690, "field 'priceLabel'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, 2131364119, "field 'statusTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, 2131364654, "field 'typeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, 2131363693, "field 'priceTv'", TextView.class);
    target.profileIv = Utils.findRequiredViewAsType(source, 2131363698, "field 'profileIv'", RoundedImageView.class);
    target.statusColorIv = Utils.findRequiredViewAsType(source, 2131364113, "field 'statusColorIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferListAdapter.ViewHolder target = this.target;
    // Throws if bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views held by the holder.
    target.parentView = null;
    target.nameTv = null;
    target.statusLabel = null;
    target.typeLabel = null;
    target.priceLabel = null;
    target.statusTv = null;
    target.typeTv = null;
    target.priceTv = null;
    target.profileIv = null;
    target.statusColorIv = null;
  }
}
