/*
 * Connects the six view fields of MySchedulePropertiesAdapter.ViewHolder, including a progress
 * bar, to the views with matching ids in one property row, and releases them again. The
 * constructor fills every field; unbind must follow once, clearing the stored holder and then each
 * field.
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

public class MySchedulePropertiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MySchedulePropertiesAdapter.ViewHolder target;

  @UiThread
  public MySchedulePropertiesAdapter$ViewHolder_ViewBinding(
      MySchedulePropertiesAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row container uses the my_listings_agent_layout id, the same id the agent row binds, so
    // the property row must contain a RelativeLayout with it or this lookup throws.
    target.layout = Utils.findRequiredViewAsType(source, R.id.my_listings_agent_layout, "field 'layout'", RelativeLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.my_listings_property_address, "field 'address'", TextView.class);
    target.cityStateZip = Utils.findRequiredViewAsType(source, R.id.my_listings_city_state_zip_code, "field 'cityStateZip'", TextView.class);
    target.listingStatus = Utils.findRequiredViewAsType(source, R.id.my_listings_listing_status, "field 'listingStatus'", TextView.class);
    target.propertyImage = Utils.findRequiredViewAsType(source, R.id.my_listings_property_image, "field 'propertyImage'", RoundedImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.property_progress_bar, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySchedulePropertiesAdapter.ViewHolder target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.address = null;
    target.cityStateZip = null;
    target.listingStatus = null;
    target.propertyImage = null;
    target.progress = null;
  }
}
