/*
 * Connects the views of an inflated layout to fields of an AgentAppointmentDetails object and
 * sends clicks on seven views to its methods. The constructor looks up each view by id under
 * source, casts it to the field's type and stores it on the target. For each clickable view it
 * also keeps the View in a private field and attaches a DebouncingOnClickListener that calls one
 * target method. unbind reverses this once: it nulls the target's view fields, detaches every
 * listener and drops its own references, and a second call throws.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class AgentAppointmentDetails_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Its being null is how unbind detects an earlier
   * call.
   */
  private AgentAppointmentDetails target;

  /**
   * Held separately from target.buttonEdit so that unbind can still reach the view to remove its
   * listener after the target fields are nulled.
   */
  private View view2131362190;

  private View view2131362202;

  private View view2131362205;

  private View view2131362181;

  private View view2131362179;

  private View view2131362206;

  private View view2131362354;

  /**
   * Must run on the UI thread, after the layout containing every listed id has been inflated under
   * source.
   */
  @UiThread
  public AgentAppointmentDetails_ViewBinding(AgentAppointmentDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field description goes into that error message, so a layout missing any of these views fails
    // here rather than later with a null field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.statusContainer = Utils.findRequiredViewAsType(source, R.id.statusContainer, "field 'statusContainer'", RelativeLayout.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.textStatus, "field 'textStatus'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.imageUser, "field 'imageUser'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'textEmail'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.textType, "field 'textType'", TextView.class);
    target.typeContainer = Utils.findRequiredViewAsType(source, R.id.typeContainer, "field 'typeContainer'", RelativeLayout.class);
    // Clickable views are looked up untyped first, so one View reference can feed the typed target
    // field, the stored field for unbind, and the listener.
    view = Utils.findRequiredView(source, R.id.buttonEdit, "field 'buttonEdit' and method 'edit'");
    target.buttonEdit = Utils.castView(view, R.id.buttonEdit, "field 'buttonEdit'", Button.class);
    view2131362190 = view;
    // The debouncing listener ignores a click that arrives before it is re-enabled on the main
    // thread, so a quick double tap on Edit normally calls edit() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The call goes through the target captured when the binding was created. Nothing here
        // checks whether unbind has run, but unbind removes this listener first.
        target.edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonResendRequest, "field 'buttonResendRequest' and method 'resendRequest'");
    target.buttonResendRequest = Utils.castView(view, R.id.buttonResendRequest, "field 'buttonResendRequest'", Button.class);
    view2131362202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonReviewDetails, "field 'buttonReviewDetails' and method 'reviewDetails'");
    target.buttonReviewDetails = Utils.castView(view, R.id.buttonReviewDetails, "field 'buttonReviewDetails'", Button.class);
    view2131362205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reviewDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'cancel'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    view2131362181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // buttonBack gets a click handler, while buttonBack2 further down is only bound to a field;
    // any clicks on it must be handled by the target itself.
    view = Utils.findRequiredView(source, R.id.buttonBack, "field 'buttonBack' and method 'back'");
    target.buttonBack = Utils.castView(view, R.id.buttonBack, "field 'buttonBack'", Button.class);
    view2131362179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The fields named spinner and spinner2 are ProgressBars; only clientSpinner is an actual
    // Spinner widget.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", ProgressBar.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer, "field 'imageContainer'", RelativeLayout.class);
    target.clientSpinner = Utils.findRequiredViewAsType(source, R.id.clientSpinner, "field 'clientSpinner'", Spinner.class);
    target.editUserContainer = Utils.findRequiredViewAsType(source, R.id.editUserContainer, "field 'editUserContainer'", ScrollView.class);
    // saveButton follows the same pattern as the buttons above, but is bound after the container
    // views, matching the order the ids are listed here.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'save'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    view2131362206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.clientContainer = Utils.findRequiredViewAsType(source, R.id.clientContainer, "field 'clientContainer'", ConstraintLayout.class);
    target.backSaveContainer = Utils.findRequiredViewAsType(source, R.id.backSaveContainer, "field 'backSaveContainer'", ConstraintLayout.class);
    target.buttonBack2 = Utils.findRequiredViewAsType(source, R.id.buttonBack2, "field 'buttonBack2'", Button.class);
    // This view is not stored on the target; the description names only the method. It is kept
    // solely in view2131362354 so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.onClientSelectAdd, "method 'onClientSelectAdd'");
    view2131362354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClientSelectAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentAppointmentDetails target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the views be collected if the target object outlives
    // the layout.
    target.textTitle = null;
    target.textDate = null;
    target.statusContainer = null;
    target.textStatus = null;
    target.imageUser = null;
    target.textName = null;
    target.textEmail = null;
    target.textAddress = null;
    target.textType = null;
    target.typeContainer = null;
    target.buttonEdit = null;
    target.buttonResendRequest = null;
    target.buttonReviewDetails = null;
    target.buttonCancel = null;
    target.buttonBack = null;
    target.spinner = null;
    target.spinner2 = null;
    target.imageContainer = null;
    target.clientSpinner = null;
    target.editUserContainer = null;
    target.saveButton = null;
    target.clientContainer = null;
    target.backSaveContainer = null;
    target.buttonBack2 = null;

    // Listeners are removed through the stored View references, since the matching target fields
    // were nulled above. This also releases the anonymous listeners, which hold the target.
    view2131362190.setOnClickListener(null);
    view2131362190 = null;
    view2131362202.setOnClickListener(null);
    view2131362202 = null;
    view2131362205.setOnClickListener(null);
    view2131362205 = null;
    view2131362181.setOnClickListener(null);
    view2131362181 = null;
    view2131362179.setOnClickListener(null);
    view2131362179 = null;
    view2131362206.setOnClickListener(null);
    view2131362206 = null;
    // Last of the seven listener removals. After it, the binding holds no views and cannot be
    // reused.
    view2131362354.setOnClickListener(null);
    view2131362354 = null;
  }
}
