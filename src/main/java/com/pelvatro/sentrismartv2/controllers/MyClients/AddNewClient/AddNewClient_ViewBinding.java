/*
 * Connects an AddNewClient form to its inflated layout. The constructor finds the photo and upload
 * images, the change-photo text, the four edit fields and the create button, and stores them on
 * the target. It forwards every edit of the phone field to phoneOnChange and taps on create to
 * createClientProfileSubmitPress. unbind clears the stored views, removes the text watcher and the
 * click listener, and throws if called twice.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class AddNewClient_ViewBinding implements Unbinder {
  private AddNewClient target;

  private View editPhoneView;

  /**
   * Kept so unbind can pass this exact watcher instance back to removeTextChangedListener.
   */
  private TextWatcher editPhoneTextWatcher;

  private View buttonCreateView;

  @UiThread
  public AddNewClient_ViewBinding(final AddNewClient target, View source) {
    this.target = target;

    View view;
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.imageUser, "field 'imageUser'", ImageView.class);
    target.imageUpload = Utils.findRequiredViewAsType(source, R.id.imageUpload, "field 'imageUpload'", ImageView.class);
    target.textChangePhoto = Utils.findRequiredViewAsType(source, R.id.textChangePhoto, "field 'textChangePhoto'", TextView.class);
    target.editFirstName = Utils.findRequiredViewAsType(source, R.id.editFirstName, "field 'editFirstName'", EditText.class);
    target.editLastName = Utils.findRequiredViewAsType(source, R.id.editLastName, "field 'editLastName'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editPhone, "field 'editPhone' and method 'phoneOnChange'");
    target.editPhone = Utils.castView(view, R.id.editPhone, "field 'editPhone'", EditText.class);
    editPhoneView = view;
    // Only onTextChanged forwards anything, passing the full current text s, so phoneOnChange sees
    // each change as it happens; the before and after hooks are empty.
    editPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.phoneOnChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editPhoneTextWatcher);
    // The create button is found as a plain View, kept in buttonCreateView and given a debouncing
    // listener, so quick repeated taps collapse into one submit.
    view = Utils.findRequiredView(source, R.id.buttonCreate, "field 'buttonCreate' and method 'createClientProfileSubmitPress'");
    target.buttonCreate = Utils.castView(view, R.id.buttonCreate, "field 'buttonCreate'", Button.class);
    buttonCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createClientProfileSubmitPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewClient target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.imageUpload = null;
    target.textChangePhoto = null;
    target.editFirstName = null;
    target.editLastName = null;
    target.editEmail = null;
    target.editPhone = null;
    target.buttonCreate = null;

    ((TextView) editPhoneView).removeTextChangedListener(editPhoneTextWatcher);
    // Dropped only after removal, since removing the watcher needs the same instance that was
    // added.
    editPhoneTextWatcher = null;
    editPhoneView = null;
    buttonCreateView.setOnClickListener(null);
    buttonCreateView = null;
  }
}
