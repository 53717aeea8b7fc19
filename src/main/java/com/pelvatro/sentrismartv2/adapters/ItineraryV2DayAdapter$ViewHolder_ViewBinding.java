/*
 * Connects an ItineraryV2DayAdapter.ViewHolder to its row views through ButterKnife's Unbinder:
 * the constructor fills textTime and slot from the inflated row, and unbind clears both fields and
 * drops the target.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ItineraryV2DayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItineraryV2DayAdapter.ViewHolder target;

  @UiThread
  public ItineraryV2DayAdapter$ViewHolder_ViewBinding(ItineraryV2DayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The optional lookup leaves textTime null instead of throwing when the row has no
    // slot_text_time; slot must exist.
    target.textTime = Utils.findOptionalViewAsType(source, R.id.slot_text_time, "field 'textTime'", TextView.class);
    target.slot = Utils.findRequiredViewAsType(source, R.id.slot, "field 'slot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryV2DayAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTime = null;
    target.slot = null;
  }
}
