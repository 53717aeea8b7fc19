/*
 * Connects an AddNewListing screen to the views under a source View. The constructor looks up each
 * required view by id and stores it on the target's fields. It also attaches a spinner selection
 * listener and a debounced button click listener, and both call back into the target. unbind
 * reverses this by nulling the fields and detaching both listeners, and it may run only once per
 * binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class AddNewListing_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private AddNewListing target;

  /**
   * Kept as a plain View so unbind can still detach the listener after target.spinnerState has
   * been nulled.
   */
  private View spinnerStateView;

  private View buttonAddView;

  @UiThread
  public AddNewListing_ViewBinding(AddNewListing target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is absent from source, so a layout
    // missing any of these views makes construction fail.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'textEmail'", TextView.class);
    target.imageClient = Utils.findRequiredViewAsType(source, R.id.image_client, "field 'imageClient'", ImageView.class);
    target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'textSubTitle'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.editMls = Utils.findRequiredViewAsType(source, R.id.edit_mls, "field 'editMls'", KeyboardEditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", KeyboardEditText.class);
    target.editAddress2 = Utils.findRequiredViewAsType(source, R.id.edit_address2, "field 'editAddress2'", KeyboardEditText.class);
    view = Utils.findRequiredView(source, R.id.spinner_state, "field 'spinnerState' and method 'spinnerSelect'");
    target.spinnerState = Utils.castView(view, R.id.spinner_state, "field 'spinnerState'", Spinner.class);
    spinnerStateView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.spinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.editZip = Utils.findRequiredViewAsType(source, R.id.edit_zip, "field 'editZip'", KeyboardEditText.class);
    view = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd' and method 'search'");
    target.buttonAdd = Utils.castView(view, R.id.button_add, "field 'buttonAdd'", Button.class);
    buttonAddView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start
    // search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewListing target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind call reaches the exception above instead of
    // nulling fields again.
    this.target = null;

    target.textName = null;
    target.textEmail = null;
    target.imageClient = null;
    target.textSubTitle = null;
    target.textTitle = null;
    target.editMls = null;
    target.editAddress = null;
    target.editAddress2 = null;
    target.spinnerState = null;
    target.editZip = null;
    target.buttonAdd = null;
    target.spinner = null;

    ((AdapterView<?>) spinnerStateView).setOnItemSelectedListener(null);
    spinnerStateView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
  }
}
