/*
 * Connects the six view fields of MyScheduleAgentsAdapter.ViewHolder to the views with matching
 * ids inside one inflated agent row, and later releases them. The constructor fills every field at
 * once; unbind then clears the stored holder and nulls each field, so the two must run in that
 * order and unbind only once.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public class MyScheduleAgentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyScheduleAgentsAdapter.ViewHolder target;

  @UiThread
  public MyScheduleAgentsAdapter$ViewHolder_ViewBinding(MyScheduleAgentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.layout = Utils.findRequiredViewAsType(source, R.id.my_listings_agent_layout, "field 'layout'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.my_listings_agent_name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.my_listings_agent_email, "field 'email'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.my_listings_agent_company_name, "field 'companyName'", TextView.class);
    target.associationName = Utils.findRequiredViewAsType(source, R.id.my_listings_agent_association_name, "field 'associationName'", TextView.class);
    target.agentImage = Utils.findRequiredViewAsType(source, R.id.my_listings_agent_image, "field 'agentImage'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScheduleAgentsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.name = null;
    target.email = null;
    target.companyName = null;
    target.associationName = null;
    target.agentImage = null;
  }
}
