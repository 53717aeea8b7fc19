/*
 * Connects DeclineReason's annotated fields to the views in its inflated layout and wires the
 * button clicks and spinner selections to its methods; unbind undoes all of it. The constructor
 * looks up each id and fails if a required view is missing or has the wrong type. It keeps the
 * three listener-bearing views so that unbind can detach their listeners. unbind may run only
 * once.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class DeclineReason_ViewBinding implements Unbinder {
  private DeclineReason target;

  private View declineView;

  private View backView;

  private View spinnerReasonView;

  @UiThread
  public DeclineReason_ViewBinding(DeclineReason target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.propertyImage = Utils.findRequiredViewAsType(source, R.id.propertyImage, "field 'propertyImage'", ImageView.class);
    View view;
    // The decline button is both a field and a click target, so the view is looked up once, cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.decline, "field 'decline' and method 'cancelAppointment'");
    target.decline = Utils.castView(view, R.id.decline, "field 'decline'", Button.class);
    declineView = view;
    // The debouncing listener drops rapid repeat taps, which limits repeated decline requests from
    // one quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAppointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.textReason = Utils.findRequiredViewAsType(source, R.id.textReason, "field 'textReason'", TextView.class);
    target.textAdditionalComments = Utils.findRequiredViewAsType(source, R.id.textAdditionalComments, "field 'textAdditionalComments'", TextView.class);
    target.editTextAdditionalComments = Utils.findRequiredViewAsType(source, R.id.editTextAdditionalComments, "field 'editTextAdditionalComments'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spinnerReason, "field 'spinnerReason' and method 'spinnerSelect'");
    target.spinnerReason = Utils.castView(view, R.id.spinnerReason, "field 'spinnerReason'", Spinner.class);
    spinnerReasonView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.spinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclineReason target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the binding holds no controller reference after this point.
    this.target = null;

    target.textTitle = null;
    target.textAddress = null;
    target.textDate = null;
    target.propertyImage = null;
    target.decline = null;
    target.back = null;
    target.textReason = null;
    target.textAdditionalComments = null;
    target.editTextAdditionalComments = null;
    target.spinnerReason = null;
    target.progress = null;
    target.spinner = null;
    target.content = null;

    // Detaching the listeners stops the views from still calling into, or keeping reachable, a
    // controller whose fields are now null.
    declineView.setOnClickListener(null);
    declineView = null;
    backView.setOnClickListener(null);
    backView = null;
    ((AdapterView<?>) spinnerReasonView).setOnItemSelectedListener(null);
    spinnerReasonView = null;
  }
}
