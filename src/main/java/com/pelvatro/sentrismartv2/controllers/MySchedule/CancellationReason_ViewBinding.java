/*
 * Connects a CancellationReason to its inflated layout. The constructor looks up every bound view
 * by id, stores it in the target's field, and wires the cancel button, back button and reason
 * spinner to the controller's handlers. unbind reverses this by clearing the fields and removing
 * the listeners, and it may run only once per binding. Every view is required, so a layout that
 * lacks any of these ids fails at bind time rather than later.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class CancellationReason_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private CancellationReason target;

  /**
   * Kept so unbind can remove listeners after the target's fields have already been cleared.
   */
  private View cancelClickView;

  private View backClickView;

  private View spinnerItemView;

  @UiThread
  public CancellationReason_ViewBinding(CancellationReason target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view and checks its type; the quoted string names the field in the
    // error message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.propertyImage = Utils.findRequiredViewAsType(source, R.id.property_image, "field 'propertyImage'", ImageView.class);
    // The cancel button is looked up once and serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.cancelButton3, "field 'cancel' and method 'cancelAppointment'");
    target.cancel = Utils.castView(view, R.id.cancelButton3, "field 'cancel'", Button.class);
    cancelClickView = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // calls cancelAppointment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelAppointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.backButton, "field 'back'", Button.class);
    backClickView = view;
    // Back gets the same debounced wiring, calling the controller's back handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    target.textReason = Utils.findRequiredViewAsType(source, R.id.text_reason, "field 'textReason'", TextView.class);
    target.textAdditionalComments = Utils.findRequiredViewAsType(source, R.id.text_additional_comments, "field 'textAdditionalComments'", TextView.class);
    target.editTextAdditionalComments = Utils.findRequiredViewAsType(source, R.id.editTextAdditionalComments, "field 'editTextAdditionalComments'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spinner_reason, "field 'spinnerReason' and method 'spinnerSelect'");
    target.spinnerReason = Utils.castView(view, R.id.spinner_reason, "field 'spinnerReason'", Spinner.class);
    spinnerItemView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
        target.spinnerSelect();
      }

      // Clearing the selection needs no action.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationReason target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the controller no longer holds the old views.
    target.textTitle = null;
    target.textAddress = null;
    target.textDate = null;
    target.propertyImage = null;
    target.cancel = null;
    target.back = null;
    target.textReason = null;
    target.textAdditionalComments = null;
    target.editTextAdditionalComments = null;
    target.spinnerReason = null;
    target.progress = null;
    target.spinner = null;

    // Listeners are removed through the stored views, because the target's fields are already null
    // at this point.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    ((AdapterView<?>) spinnerItemView).setOnItemSelectedListener(null);
    spinnerItemView = null;
  }
}
