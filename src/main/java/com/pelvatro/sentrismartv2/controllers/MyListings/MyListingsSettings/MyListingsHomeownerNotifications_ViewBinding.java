/*
 * Connects a MyListingsHomeownerNotifications instance to the views of its inflated layout and
 * wires its event methods. The constructor looks up each view by id and stores it in the target's
 * fields. It attaches text watchers on both cell fields that call phone1OnChange or
 * phone2OnChange, and click listeners that call save and cancel. unbind reverses all of this and
 * can run once per binding, and the view and watcher fields are kept so it can detach exactly what
 * was attached.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class MyListingsHomeownerNotifications_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks this binding as already released.
   */
  private MyListingsHomeownerNotifications target;

  /**
   * Kept with its watcher so unbind removes that exact watcher from the same view.
   */
  private View viewHomeowner1Cell;

  private TextWatcher viewHomeowner1CellTextWatcher;

  private View viewHomeowner2Cell;

  private TextWatcher viewHomeowner2CellTextWatcher;

  /**
   * Kept, like the cancel view below, so unbind can clear its click listener.
   */
  private View viewButtonSave;

  private View viewButtonCancel;

  /**
   * Each findRequired lookup throws, naming the field, when the layout lacks that id, so any
   * layout change must keep every id bound here.
   */
  @UiThread
  public MyListingsHomeownerNotifications_ViewBinding(MyListingsHomeownerNotifications target,
      View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.homeownerNotificationsText = Utils.findRequiredViewAsType(source, R.id.fragment_my_listings_settings_homeownerNotificationsText, "field 'homeownerNotificationsText'", TextView.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.fragment_my_listings_settings_noteText, "field 'noteText'", TextView.class);
    target.homeowner1Text = Utils.findRequiredViewAsType(source, R.id.fragment_my_listings_settings_homeowner1Text, "field 'homeowner1Text'", TextView.class);
    target.editTextHomeowner1FirstName = Utils.findRequiredViewAsType(source, R.id.fragment_my_listings_settings_Homeowner1FirstName, "field 'editTextHomeowner1FirstName'", KeyboardEditText.class);
    target.editTextHomeowner1LastName = Utils.findRequiredViewAsType(source, R.id.fragment_my_listings_settings_Homeowner1LastName, "field 'editTextHomeowner1LastName'", KeyboardEditText.class);
    // One view serves both the field and the text watcher, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.fragment_my_listings_settings_Homeowner1Cell, "field 'editTextHomeowner1Cell' and method 'phone1OnChange'");
    target.editTextHomeowner1Cell = Utils.castView(view, R.id.fragment_my_listings_settings_Homeowner1Cell, "field 'editTextHomeowner1Cell'", KeyboardEditText.class);
    viewHomeowner1Cell = view;
    viewHomeowner1CellTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change to the first cell field, including setText in onCreateView and the
        // inserts phone1OnChange makes itself.
        target.phone1OnChange();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewHomeowner1CellTextWatcher);
    target.homeowner2Text = Utils.findRequiredViewAsType(source, R.id.fragment_my_listings_settings_homeowner2Text, "field 'homeowner2Text'", TextView.class);
    target.editTextHomeowner2FirstName = Utils.findRequiredViewAsType(source, R.id.fragment_my_listings_settings_Homeowner2FirstName, "field 'editTextHomeowner2FirstName'", KeyboardEditText.class);
    target.editTextHomeowner2LastName = Utils.findRequiredViewAsType(source, R.id.fragment_my_listings_settings_Homeowner2LastName, "field 'editTextHomeowner2LastName'", KeyboardEditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_my_listings_settings_Homeowner2Cell, "field 'editTextHomeowner2Cell' and method 'phone2OnChange'");
    target.editTextHomeowner2Cell = Utils.castView(view, R.id.fragment_my_listings_settings_Homeowner2Cell, "field 'editTextHomeowner2Cell'", KeyboardEditText.class);
    viewHomeowner2Cell = view;
    viewHomeowner2CellTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same as the first cell watcher, calling phone2OnChange for the second cell field.
        target.phone2OnChange();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewHomeowner2CellTextWatcher);
    view = Utils.findRequiredView(source, R.id.fragment_my_listings_homeowner_notifications_buttonSave, "field 'buttonSave' and method 'save'");
    target.buttonSave = Utils.castView(view, R.id.fragment_my_listings_homeowner_notifications_buttonSave, "field 'buttonSave'", Button.class);
    viewButtonSave = view;
    // DebouncingOnClickListener filters out closely repeated clicks, so a quick double tap on Save
    // normally starts one update call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_listings_homeowner_notifications_buttonCancel, "field 'buttonCancel' and method 'cancel'");
    target.buttonCancel = Utils.castView(view, R.id.fragment_my_listings_homeowner_notifications_buttonCancel, "field 'buttonCancel'", Button.class);
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListingsHomeownerNotifications target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the controller's references to the views; the next bind in
    // onCreateView sets them again.
    target.spinner = null;
    target.homeownerNotificationsText = null;
    target.noteText = null;
    target.homeowner1Text = null;
    target.editTextHomeowner1FirstName = null;
    target.editTextHomeowner1LastName = null;
    target.editTextHomeowner1Cell = null;
    target.homeowner2Text = null;
    target.editTextHomeowner2FirstName = null;
    target.editTextHomeowner2LastName = null;
    target.editTextHomeowner2Cell = null;
    target.buttonSave = null;
    target.buttonCancel = null;

    ((TextView) viewHomeowner1Cell).removeTextChangedListener(viewHomeowner1CellTextWatcher);
    // With the watcher removed on the line above, later text changes no longer reach
    // phone1OnChange.
    viewHomeowner1CellTextWatcher = null;
    viewHomeowner1Cell = null;
    ((TextView) viewHomeowner2Cell).removeTextChangedListener(viewHomeowner2CellTextWatcher);
    viewHomeowner2CellTextWatcher = null;
    viewHomeowner2Cell = null;
    // Clearing the click listeners stops a late tap from calling save or cancel after the views
    // are released.
    viewButtonSave.setOnClickListener(null);
    viewButtonSave = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
  }
}
