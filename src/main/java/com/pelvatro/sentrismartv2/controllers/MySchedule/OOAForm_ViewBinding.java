/*
 * Wires an OOAForm to the views of an inflated layout. The constructor looks up each required view
 * by id and stores it in the matching field of the target. It also attaches a text watcher to each
 * of the four edit fields, so every text change is forwarded to the form's matching change
 * handler. The binding keeps its own references to those four edit views and their watchers,
 * because unbind needs the same watcher objects to detach them. unbind clears the target's view
 * fields, removes the watchers and drops its own references, and calling it a second time throws.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class OOAForm_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings are already
   * released.
   */
  private OOAForm target;

  /**
   * The first-name edit view and, below, the watcher attached to it, kept so unbind can remove
   * exactly that listener instance.
   */
  private View editTextFirstNameView;

  private TextWatcher editTextFirstNameTextWatcher;

  /**
   * The last-name, email and cell view and watcher pairs follow the same pattern as the first-name
   * pair.
   */
  private View editTextLastNameView;

  private TextWatcher editTextLastNameTextWatcher;

  private View editTextEmailView;

  private TextWatcher editTextEmailTextWatcher;

  private View editTextCellView;

  private TextWatcher editTextCellTextWatcher;

  /**
   * Must run on the UI thread. The ButterKnife lookups throw if an id is absent from source or the
   * view has the wrong type, so a layout missing any of these views fails at bind time rather than
   * later.
   */
  @UiThread
  public OOAForm_ViewBinding(OOAForm target, View source) {
    this.target = target;

    // Both locals are reused for each of the four edit fields, so each value is copied into its
    // per-field member before being overwritten.
    View view;
    TextWatcher textWatcher;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
    // Fetched as a plain View first, so the same reference can be cast into the target's field and
    // also kept in editTextFirstNameView for unbind.
    view = Utils.findRequiredView(source, R.id.edit_text_first_name, "field 'editTextFirstName' and method 'fnameOnChange'");
    target.editTextFirstName = Utils.castView(view, R.id.edit_text_first_name, "field 'editTextFirstName'", EditText.class);
    editTextFirstNameView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only this callback forwards, and it passes the whole current text rather than the
        // changed range; typing the third letter of "Ann" hands fnameOnChange "Ann".
        target.fnameOnChange(text);
      }

      // The before and after callbacks are required by TextWatcher and do nothing here.
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    // Stored before attaching, so unbind can detach this same instance.
    editTextFirstNameTextWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_last_name, "field 'editTextLastName' and method 'lnameOnChange'");
    target.editTextLastName = Utils.castView(view, R.id.edit_text_last_name, "field 'editTextLastName'", EditText.class);
    editTextLastNameView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Same forwarding as the first name, routed to lnameOnChange.
        target.lnameOnChange(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    editTextLastNameTextWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_email, "field 'editTextEmail' and method 'emailOnChange'");
    target.editTextEmail = Utils.castView(view, R.id.edit_text_email, "field 'editTextEmail'", EditText.class);
    editTextEmailView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Routed to emailOnChange with the full current text.
        target.emailOnChange(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    editTextEmailTextWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    target.cellPhone = Utils.findRequiredViewAsType(source, R.id.cell_phone, "field 'cellPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_cell, "field 'editTextCell' and method 'phoneOnChange'");
    target.editTextCell = Utils.castView(view, R.id.edit_text_cell, "field 'editTextCell'", EditText.class);
    editTextCellView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Routed to phoneOnChange with the full current text.
        target.phoneOnChange(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    editTextCellTextWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    // The remaining views get no listeners, so they are only looked up and stored.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.relativeLayoutFName = Utils.findRequiredViewAsType(source, R.id.relative_first_name, "field 'relativeLayoutFName'", RelativeLayout.class);
    target.relativeLayoutLName = Utils.findRequiredViewAsType(source, R.id.relative_last_name, "field 'relativeLayoutLName'", RelativeLayout.class);
    target.relativeLayoutEmail = Utils.findRequiredViewAsType(source, R.id.relative_email, "field 'relativeLayoutEmail'", RelativeLayout.class);
    target.relativeLayoutPhone = Utils.findRequiredViewAsType(source, R.id.relative_cell, "field 'relativeLayoutPhone'", RelativeLayout.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the guard and the reset work on one value before the field is cleared.
    OOAForm target = this.target;
    // Guards against a second unbind, which would otherwise try to remove the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the target's references to the views, so it no longer holds the
    // view hierarchy after unbinding.
    target.title = null;
    target.firstName = null;
    target.editTextFirstName = null;
    target.lastName = null;
    target.editTextLastName = null;
    target.email = null;
    target.editTextEmail = null;
    target.cellPhone = null;
    target.editTextCell = null;
    target.cancel = null;
    target.progressBar = null;
    target.relativeLayoutFName = null;
    target.relativeLayoutLName = null;
    target.relativeLayoutEmail = null;
    target.relativeLayoutPhone = null;
    target.saveBtn = null;

    ((TextView) editTextFirstNameView).removeTextChangedListener(editTextFirstNameTextWatcher);
    // The watcher is removed first and both references are dropped afterwards; the cast to
    // TextView matches the one used when adding it.
    editTextFirstNameTextWatcher = null;
    editTextFirstNameView = null;
    ((TextView) editTextLastNameView).removeTextChangedListener(editTextLastNameTextWatcher);
    editTextLastNameTextWatcher = null;
    editTextLastNameView = null;
    ((TextView) editTextEmailView).removeTextChangedListener(editTextEmailTextWatcher);
    editTextEmailTextWatcher = null;
    editTextEmailView = null;
    ((TextView) editTextCellView).removeTextChangedListener(editTextCellTextWatcher);
    editTextCellTextWatcher = null;
    editTextCellView = null;
  }
}
