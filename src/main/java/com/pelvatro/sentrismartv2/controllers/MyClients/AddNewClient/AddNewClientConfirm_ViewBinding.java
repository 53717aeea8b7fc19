/*
 * Connects an AddNewClientConfirm screen to its inflated layout. The constructor finds the photo,
 * the name, email and phone texts, the confirm button and the progress spinner in the source view,
 * stores them on the target, and routes taps on the button to confirmClick. unbind reverses this
 * by clearing every stored view and the click listener, so the layout no longer references the
 * screen. It can run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class AddNewClientConfirm_ViewBinding implements Unbinder {
  private AddNewClientConfirm target;

  private View buttonConfirmView;

  @UiThread
  public AddNewClientConfirm_ViewBinding(final AddNewClientConfirm target, View source) {
    this.target = target;

    View view;
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.imageUser, "field 'imageUser'", ImageView.class);
    target.textFirstName = Utils.findRequiredViewAsType(source, R.id.textFirstName, "field 'textFirstName'", TextView.class);
    target.textLastName = Utils.findRequiredViewAsType(source, R.id.textLastName, "field 'textLastName'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'textEmail'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", TextView.class);
    // The button is first found as a plain View so the same reference can receive the listener and
    // be kept for unbind. A missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'buttonConfirm' and method 'confirmClick'");
    target.buttonConfirm = Utils.castView(view, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmClick();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewClientConfirm target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser = null;
    target.textFirstName = null;
    target.textLastName = null;
    target.textEmail = null;
    target.textPhone = null;
    target.buttonConfirm = null;
    target.spinner = null;

    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
  }
}
