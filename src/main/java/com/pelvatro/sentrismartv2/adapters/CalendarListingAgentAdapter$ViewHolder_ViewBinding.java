/*
 * Fills the sixteen view fields of an appointment-row ViewHolder by looking up each id in the row
 * view, and sets them all back to null on unbind. ButterKnife.bind creates one of these when the
 * holder is constructed. After that, unbind may be called once, since it releases the holder and
 * throws if called again.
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

public class CalendarListingAgentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarListingAgentAdapter.ViewHolder target;

  @UiThread
  public CalendarListingAgentAdapter$ViewHolder_ViewBinding(CalendarListingAgentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if source lacks the id or holds a
    // view of a different class, so the appointment row layout must keep all sixteen ids with
    // these view classes.
    target.panel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'panel'", RelativeLayout.class);
    target.actionFooter = Utils.findRequiredViewAsType(source, R.id.actionFooter, "field 'actionFooter'", RelativeLayout.class);
    target.textViewPanelHeader = Utils.findRequiredViewAsType(source, R.id.text_view_panel_header, "field 'textViewPanelHeader'", TextView.class);
    target.textClient = Utils.findRequiredViewAsType(source, R.id.text_client, "field 'textClient'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.textViewPanelGetDirections = Utils.findRequiredViewAsType(source, R.id.text_view_panel_get_directions, "field 'textViewPanelGetDirections'", TextView.class);
    target.pencil = Utils.findRequiredViewAsType(source, R.id.pencil, "field 'pencil'", ImageView.class);
    target.samIcon = Utils.findRequiredViewAsType(source, R.id.samIcon, "field 'samIcon'", ImageView.class);
    target.clientImage = Utils.findRequiredViewAsType(source, R.id.clientImage, "field 'clientImage'", ImageView.class);
    target.lineContainer = Utils.findRequiredViewAsType(source, R.id.layout_line, "field 'lineContainer'", RelativeLayout.class);
    target.statusContainer = Utils.findRequiredViewAsType(source, R.id.text_status_container, "field 'statusContainer'", RelativeLayout.class);
    target.typeContainer = Utils.findRequiredViewAsType(source, R.id.type_container, "field 'typeContainer'", RelativeLayout.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.textStatusTime = Utils.findRequiredViewAsType(source, R.id.text_status_time, "field 'textStatusTime'", TextView.class);
    target.photoContainer = Utils.findRequiredViewAsType(source, R.id.photoContainer, "field 'photoContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarListingAgentAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a repeated call fails here rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list has to match the constructor's assignments exactly; a field left out here would
    // keep pointing at its view after unbind.
    target.panel = null;
    target.actionFooter = null;
    target.textViewPanelHeader = null;
    target.textClient = null;
    target.textAddress = null;
    target.textType = null;
    target.textViewPanelGetDirections = null;
    target.pencil = null;
    target.samIcon = null;
    target.clientImage = null;
    target.lineContainer = null;
    target.statusContainer = null;
    target.typeContainer = null;
    target.textStatus = null;
    target.textStatusTime = null;
    target.photoContainer = null;
  }
}
