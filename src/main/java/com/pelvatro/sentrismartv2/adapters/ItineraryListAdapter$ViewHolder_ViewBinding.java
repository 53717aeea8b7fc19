/*
 * Connects an ItineraryListAdapter.ViewHolder to the views in its row. The constructor looks up
 * six views by resource ID and stores them in the holder's fields, and unbind clears those fields
 * again.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ItineraryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItineraryListAdapter.ViewHolder target;

  @UiThread
  public ItineraryListAdapter$ViewHolder_ViewBinding(ItineraryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so ButterKnife throws IllegalStateException if the row layout lacks
    // the ID or the view has a different type.
    target.foreground = Utils.findRequiredViewAsType(source, R.id.foreground, "field 'foreground'", RelativeLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.textLbsn = Utils.findRequiredViewAsType(source, R.id.textLbsn, "field 'textLbsn'", TextView.class);
    target.propertyImage = Utils.findRequiredViewAsType(source, R.id.propertyImage, "field 'propertyImage'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The field named background is bound to the backgroundReveal ID, not to an ID of the same
    // name.
    target.background = Utils.findRequiredViewAsType(source, R.id.backgroundReveal, "field 'background'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryListAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foreground = null;
    target.address = null;
    target.textLbsn = null;
    target.propertyImage = null;
    target.progress = null;
    target.background = null;
  }
}
