/*
 * Looks up the agent row's container, name and email text views, agent image and delete button by
 * id in the inflated item view and stores them on the holder, then nulls all five fields on
 * unbind. Binding happens in the constructor and unbind may be called once afterwards.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public class OffersAgentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffersAgentAdapter.ViewHolder target;

  @UiThread
  public OffersAgentAdapter$ViewHolder_ViewBinding(OffersAgentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class; the container must
    // be a RelativeLayout and the delete button an ImageView.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.agentImage = Utils.findRequiredViewAsType(source, R.id.agentImage, "field 'agentImage'", RoundedImageView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersAgentAdapter.ViewHolder target = this.target;
    // A null target means bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.name = null;
    target.email = null;
    target.agentImage = null;
    target.deleteButton = null;
  }
}
