/*
 * Fills the fields of MyItineraryListV2Adapter.ViewHolder from an inflated itinerary row and
 * clears them on unbind. Every lookup is required, so the row layout must contain all six ids.
 * Unbind works once.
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

import com.pelvatro.sentrismartv2.R;

public class MyItineraryListV2Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder receiving the views. It is null after unbind, which marks the binding as cleared.
   */
  private MyItineraryListV2Adapter.ViewHolder target;

  @UiThread
  public MyItineraryListV2Adapter$ViewHolder_ViewBinding(MyItineraryListV2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or the view has another class.
    target.itineraryDateText = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'itineraryDateText'", TextView.class);
    target.itineraryWithText = Utils.findRequiredViewAsType(source, R.id.itineraryWithText, "field 'itineraryWithText'", TextView.class);
    target.itineraryTime = Utils.findRequiredViewAsType(source, R.id.itineraryTime, "field 'itineraryTime'", TextView.class);
    target.itineraryBreakdown = Utils.findRequiredViewAsType(source, R.id.itineraryBreakdown, "field 'itineraryBreakdown'", TextView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'statusImage'", ImageView.class);
    target.rowContainer = Utils.findRequiredViewAsType(source, R.id.itineraryBackgroundContainer, "field 'rowContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyItineraryListV2Adapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's hold on the row's views.
    target.itineraryDateText = null;
    target.itineraryWithText = null;
    target.itineraryTime = null;
    target.itineraryBreakdown = null;
    target.statusImage = null;
    target.rowContainer = null;
  }
}
