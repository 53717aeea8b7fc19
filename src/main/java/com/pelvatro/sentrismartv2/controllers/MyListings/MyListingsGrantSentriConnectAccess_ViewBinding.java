/*
 * Binds a MyListingsGrantSentriConnectAccess to its layout. The constructor finds six text views,
 * an email field, a progress bar, two KeyboardEditText date-time fields and two buttons, and
 * assigns them to the target. It routes the grant button to grantAccess and the cancel button to
 * cancel. unbind runs once, nulling all twelve fields and detaching both listeners so the target
 * stops referencing the view tree.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class MyListingsGrantSentriConnectAccess_ViewBinding implements Unbinder {
  private MyListingsGrantSentriConnectAccess target;

  private View view2131362952;

  private View view2131362227;

  @UiThread
  public MyListingsGrantSentriConnectAccess_ViewBinding(
      final MyListingsGrantSentriConnectAccess target, View source) {
    this.target = target;

    View view;
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.lbsnText = Utils.findRequiredViewAsType(source, R.id.lbsn_text, "field 'lbsnText'", TextView.class);
    target.selectDateRangeText = Utils.findRequiredViewAsType(source, R.id.select_date_range_text, "field 'selectDateRangeText'", TextView.class);
    target.startDateText = Utils.findRequiredViewAsType(source, R.id.start_date_text, "field 'startDateText'", TextView.class);
    target.endDateText = Utils.findRequiredViewAsType(source, R.id.end_date_text, "field 'endDateText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", TextView.class);
    // Looked up as an EditText, so if edit_email is some other view type the lookup fails with an
    // error naming editTextEmail.
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editTextEmail'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    // The grant button is found under the id button1 and the cancel button under button_no, so
    // layout ids and field names differ here. The quoted text names both the field and its click
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.button1, "field 'grantAccessButton' and method 'grantAccess'");
    target.grantAccessButton = Utils.castView(view, R.id.button1, "field 'grantAccessButton'", Button.class);
    // Kept so that unbind can clear the grant listener even after target.grantAccessButton is
    // nulled.
    view2131362952 = view;
    // Debounced, so a rapid double tap runs grantAccess only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.grantAccess();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_no, "field 'cancelButton' and method 'cancel'");
    target.cancelButton = Utils.castView(view, R.id.button_no, "field 'cancelButton'", Button.class);
    view2131362227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    // Both date-time fields must be KeyboardEditText views; any other view type in the layout
    // fails the type check.
    target.editStartDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.edit_start_date_time_select, "field 'editStartDateTimeSelect'", KeyboardEditText.class);
    target.editEndDateTimeSelect = Utils.findRequiredViewAsType(source, R.id.edit_end_date_time_select, "field 'editEndDateTimeSelect'", KeyboardEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsGrantSentriConnectAccess target = this.target;
    // Fails fast on a second unbind, since the first one cleared target before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressText = null;
    target.lbsnText = null;
    target.selectDateRangeText = null;
    target.startDateText = null;
    target.endDateText = null;
    target.emailText = null;
    target.editTextEmail = null;
    target.spinner = null;
    target.grantAccessButton = null;
    target.cancelButton = null;
    target.editStartDateTimeSelect = null;
    target.editEndDateTimeSelect = null;

    // Listeners are removed through the stored views instead of the target's fields, which are
    // already null at this point.
    view2131362952.setOnClickListener(null);
    view2131362952 = null;
    view2131362227.setOnClickListener(null);
    view2131362227 = null;
  }
}
