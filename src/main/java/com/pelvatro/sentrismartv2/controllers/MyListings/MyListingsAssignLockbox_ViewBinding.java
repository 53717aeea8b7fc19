/*
 * Binds the views of a MyListingsAssignLockbox screen to its fields and routes their events. The
 * constructor looks up each required view in the inflated layout and wires the region spinner's
 * selection to spinnerSelect and the two buttons to assignLockbox and cancel. It keeps the three
 * views that have listeners so unbind can detach them. unbind reverses this work by clearing every
 * field and listener, and it may run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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

public class MyListingsAssignLockbox_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MyListingsAssignLockbox target;

  /**
   * These views are kept separately so unbind can still remove their listeners after the target's
   * fields have been cleared.
   */
  private View view2131363782;

  private View view2131362178;

  private View view2131362181;

  @UiThread
  public MyListingsAssignLockbox_ViewBinding(final MyListingsAssignLockbox target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // change that removes or retypes one of these views fails here rather than later.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'addressText'", TextView.class);
    target.lbsnText = Utils.findRequiredViewAsType(source, R.id.text_lbsn, "field 'lbsnText'", TextView.class);
    target.onListingSinceText = Utils.findRequiredViewAsType(source, R.id.text_on_listing_since, "field 'onListingSinceText'", TextView.class);
    target.selectRegionText = Utils.findRequiredViewAsType(source, R.id.text_select_region, "field 'selectRegionText'", TextView.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.text_note, "field 'noteText'", TextView.class);
    target.editTextLbsn = Utils.findRequiredViewAsType(source, R.id.edit_text_lbsn, "field 'editTextLbsn'", KeyboardEditText.class);
    target.onListingSinceSelect = Utils.findRequiredViewAsType(source, R.id.edit_select_listing_since, "field 'onListingSinceSelect'", KeyboardEditText.class);
    // The view is fetched once as a plain View, cast for the field and reused for the listener, so
    // one lookup serves both the field and the event method.
    view = Utils.findRequiredView(source, R.id.spinner_select_region, "field 'spinnerRegion' and method 'spinnerSelect'");
    target.spinnerRegion = Utils.castView(view, R.id.spinner_select_region, "field 'spinnerRegion'", Spinner.class);
    view2131363782 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // The position, row view and id are dropped, so spinnerSelect must read the current choice
        // from spinnerRegion itself.
        target.spinnerSelect();
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.button_assign_lockbox, "field 'buttonAssignLockbox' and method 'assignLockbox'");
    target.buttonAssignLockbox = Utils.castView(view, R.id.button_assign_lockbox, "field 'buttonAssignLockbox'", Button.class);
    view2131362178 = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap calls assignLockbox only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assignLockbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'cancel'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    view2131362181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.progress_spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsAssignLockbox target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.addressText = null;
    target.lbsnText = null;
    target.onListingSinceText = null;
    target.selectRegionText = null;
    target.noteText = null;
    target.editTextLbsn = null;
    target.onListingSinceSelect = null;
    target.spinnerRegion = null;
    target.buttonAssignLockbox = null;
    target.buttonCancel = null;
    target.spinner = null;

    ((AdapterView<?>) view2131363782).setOnItemSelectedListener(null);
    view2131363782 = null;
    view2131362178.setOnClickListener(null);
    view2131362178 = null;
    view2131362181.setOnClickListener(null);
    view2131362181 = null;
  }
}
