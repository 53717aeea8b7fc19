/*
 * Links each view field of DashboardShowingsAdapter.ViewHolder to its view in a row layout, and
 * later clears those links. The constructor looks up every view by resource ID under the given
 * root and casts it to the field's type. unbind sets every field back to null and drops the holder
 * reference. The two methods must stay in step: each field assigned in the constructor is nulled
 * in unbind, so a field added to the holder needs a line in both places.
 */
package com.pelvatro.sentrismartv2.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public class DashboardShowingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how unbind detects a second
   * call on the same instance.
   */
  private DashboardShowingsAdapter.ViewHolder target;

  /**
   * Each lookup uses findRequiredViewAsType, which throws when source has no view with that ID or
   * the view has another type, and names the field from the description string. A missing or
   * mistyped view in the layout therefore fails at bind time instead of leaving a null field. If a
   * lookup fails partway, target and the fields assigned before it stay set.
   */
  @UiThread
  public DashboardShowingsAdapter$ViewHolder_ViewBinding(
      DashboardShowingsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The class passed in each lookup must match both the field's declared type in ViewHolder and
    // the widget class in the layout. For example, showingImage and agentImage must be
    // RoundedImageView.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewTimes = Utils.findRequiredViewAsType(source, R.id.textViewTimes, "field 'textViewTimes'", TextView.class);
    target.showingDetailsContainer = Utils.findRequiredViewAsType(source, R.id.showingDetailsContainer, "field 'showingDetailsContainer'", RelativeLayout.class);
    target.showingImage = Utils.findRequiredViewAsType(source, R.id.showingImage, "field 'showingImage'", RoundedImageView.class);
    target.agentImage = Utils.findRequiredViewAsType(source, R.id.agentImage, "field 'agentImage'", RoundedImageView.class);
    target.textViewAppointmentRequest = Utils.findRequiredViewAsType(source, R.id.textViewAppointmentRequest, "field 'textViewAppointmentRequest'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    target.textViewDuration = Utils.findRequiredViewAsType(source, R.id.textViewDuration, "field 'textViewDuration'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textViewType, "field 'textViewType'", TextView.class);
    target.virtualShowing = Utils.findRequiredViewAsType(source, R.id.virtualShowing, "field 'virtualShowing'", TextView.class);
    target.textViewAgentTitle = Utils.findRequiredViewAsType(source, R.id.textViewAgentTitle, "field 'textViewAgentTitle'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewCompany = Utils.findRequiredViewAsType(source, R.id.textViewCompany, "field 'textViewCompany'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textViewPhone, "field 'textViewPhone'", TextView.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    target.showingLabel = Utils.findRequiredViewAsType(source, R.id.showingLabel, "field 'showingLabel'", RelativeLayout.class);
    target.textViewShowingLabel = Utils.findRequiredViewAsType(source, R.id.textViewShowingLabel, "field 'textViewShowingLabel'", TextView.class);
    target.buttonDecline = Utils.findRequiredViewAsType(source, R.id.buttonDecline, "field 'buttonDecline'", Button.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
    target.showingsMyListing = Utils.findRequiredViewAsType(source, R.id.showingsMyListing, "field 'showingsMyListing'", LinearLayout.class);
    target.showingsIHave = Utils.findRequiredViewAsType(source, R.id.showingsIHave, "field 'showingsIHave'", LinearLayout.class);
    target.clientDetails = Utils.findRequiredViewAsType(source, R.id.clientDetails, "field 'clientDetails'", LinearLayout.class);
    target.editContainer = Utils.findRequiredViewAsType(source, R.id.editContainer, "field 'editContainer'", LinearLayout.class);
    target.textViewClientInformation = Utils.findRequiredViewAsType(source, R.id.textViewClientInformation, "field 'textViewClientInformation'", TextView.class);
    target.textViewClientName = Utils.findRequiredViewAsType(source, R.id.textViewClientName, "field 'textViewClientName'", TextView.class);
    target.textViewClientPhone = Utils.findRequiredViewAsType(source, R.id.textViewClientPhone, "field 'textViewClientPhone'", TextView.class);
    target.textViewClientEmail = Utils.findRequiredViewAsType(source, R.id.textViewClientEmail, "field 'textViewClientEmail'", TextView.class);
    target.buttonCancelRequest = Utils.findRequiredViewAsType(source, R.id.buttonCancelRequest, "field 'buttonCancelRequest'", Button.class);
    target.buttonResendRequest = Utils.findRequiredViewAsType(source, R.id.buttonResendRequest, "field 'buttonResendRequest'", Button.class);
    target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.buttonEdit, "field 'buttonEdit'", Button.class);
    target.buttonCancelRequest2 = Utils.findRequiredViewAsType(source, R.id.buttonCancelRequest2, "field 'buttonCancelRequest2'", Button.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.samMessageContainer = Utils.findRequiredViewAsType(source, R.id.samMessageContainer, "field 'samMessageContainer'", LinearLayout.class);
    target.samMessage = Utils.findRequiredViewAsType(source, R.id.samMessage, "field 'samMessage'", TextView.class);
    target.itineraryContainer = Utils.findRequiredViewAsType(source, R.id.itineraryContainer, "field 'itineraryContainer'", LinearLayout.class);
    target.itineraryName = Utils.findRequiredViewAsType(source, R.id.itineraryName, "field 'itineraryName'", TextView.class);
    // The resource ID, the description string and the ViewHolder field must all use the same name.
    // Changing one of them alone breaks the lookup or the assignment.
    target.appintmentsNumber = Utils.findRequiredViewAsType(source, R.id.appintmentsNumber, "field 'appintmentsNumber'", TextView.class);
  }

  /**
   * Reads target into a local first, then nulls this.target before clearing the fields. A second
   * call therefore finds null and throws IllegalStateException instead of touching the holder
   * again. Because of CallSuper, a subclass that overrides this must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashboardShowingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the holder's references to the row's views. Any code that
    // reads a holder field after unbind gets null.
    target.container = null;
    target.textViewAddress = null;
    target.textViewTimes = null;
    target.showingDetailsContainer = null;
    target.showingImage = null;
    target.agentImage = null;
    target.textViewAppointmentRequest = null;
    target.textViewDate = null;
    target.textViewTime = null;
    target.textViewDuration = null;
    target.textViewType = null;
    target.virtualShowing = null;
    target.textViewAgentTitle = null;
    target.textViewName = null;
    target.textViewCompany = null;
    target.textViewPhone = null;
    target.textViewEmail = null;
    target.showingLabel = null;
    target.textViewShowingLabel = null;
    target.buttonDecline = null;
    target.buttonConfirm = null;
    target.showingsMyListing = null;
    target.showingsIHave = null;
    target.clientDetails = null;
    target.editContainer = null;
    target.textViewClientInformation = null;
    target.textViewClientName = null;
    target.textViewClientPhone = null;
    target.textViewClientEmail = null;
    target.buttonCancelRequest = null;
    target.buttonResendRequest = null;
    target.buttonEdit = null;
    target.buttonCancelRequest2 = null;
    target.progress = null;
    target.samMessageContainer = null;
    target.samMessage = null;
    target.itineraryContainer = null;
    target.itineraryName = null;
    target.appintmentsNumber = null;
  }
}
