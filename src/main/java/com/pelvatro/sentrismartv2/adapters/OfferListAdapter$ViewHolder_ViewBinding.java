/*
 * Looks up the offer row's container, name, label and value text views, profile image and status
 * colour image by id in the inflated item view and stores them on the holder, then nulls all ten
 * fields on unbind. Binding happens in the constructor and unbind is valid only once afterwards.
 */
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
import com.pelvatro.sentrismartv2.R;

public class OfferListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OfferListAdapter.ViewHolder target;

  @UiThread
  public OfferListAdapter$ViewHolder_ViewBinding(OfferListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another class,
    // so the layout must match every type named here.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", ConstraintLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.statusLabel = Utils.findRequiredViewAsType(source, R.id.statusLabel, "field 'statusLabel'", TextView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.typeLabel, "field 'typeLabel'", TextView.class);
    target.priceLabel = Utils.findRequiredViewAsType(source, R.id.priceLabel, "field 'priceLabel'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    // The profile image must be a RoundedImageView, not just any ImageView, for this lookup to
    // succeed.
    target.profileIv = Utils.findRequiredViewAsType(source, R.id.profileIv, "field 'profileIv'", RoundedImageView.class);
    target.statusColorIv = Utils.findRequiredViewAsType(source, R.id.statusColorIv, "field 'statusColorIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferListAdapter.ViewHolder target = this.target;
    // A null target marks an earlier unbind; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
