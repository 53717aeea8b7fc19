/*
 * Wires the six views of a calendar listing row into the matching fields of a
 * CalendarListingAdapter.ViewHolder and later releases them. The constructor resolves every view
 * by ID from the inflated row and stores the holder. unbind drops that reference first and then
 * nulls each view field, so the binding works once per holder and a repeated unbind throws.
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

public class CalendarListingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarListingAdapter.ViewHolder target;

  @UiThread
  public CalendarListingAdapter$ViewHolder_ViewBinding(CalendarListingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout has no view with this ID or the view has a
    // different type, so the row layout must contain all six IDs with these classes.
    target.panel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'panel'", RelativeLayout.class);
    target.textViewPanelHeader = Utils.findRequiredViewAsType(source, R.id.textViewPanelHeader, "field 'textViewPanelHeader'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textViewPanelGetDirections = Utils.findRequiredViewAsType(source, R.id.textViewPanelGetDirections, "field 'textViewPanelGetDirections'", TextView.class);
    target.pencil = Utils.findRequiredViewAsType(source, R.id.pencil, "field 'pencil'", ImageView.class);
    target.lineContainer = Utils.findRequiredViewAsType(source, R.id.lineContainer, "field 'lineContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarListingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panel = null;
    target.textViewPanelHeader = null;
    target.textAddress = null;
    target.textViewPanelGetDirections = null;
    target.pencil = null;
    target.lineContainer = null;
  }
}
