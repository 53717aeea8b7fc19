/*
 * Connects an AddNewClientSuccess screen to its inflated layout. The constructor finds the title,
 * the message, the client name, email and phone texts, the photo, the instructions text and the
 * Done button, stores them on the target, and sends taps on Done to doneClick. unbind clears every
 * stored view and detaches the click listener so the layout stops referencing the screen. It can
 * run only once per binding.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class AddNewClientSuccess_ViewBinding implements Unbinder {
  private AddNewClientSuccess target;

  private View buttonDoneView;

  @UiThread
  public AddNewClientSuccess_ViewBinding(final AddNewClientSuccess target, View source) {
    this.target = target;

    View view;
    target.textSuccessTitle = Utils.findRequiredViewAsType(source, R.id.textSuccessTitle, "field 'textSuccessTitle'", TextView.class);
    target.textSuccessMessage = Utils.findRequiredViewAsType(source, R.id.textSuccessMessage, "field 'textSuccessMessage'", TextView.class);
    target.textClientName = Utils.findRequiredViewAsType(source, R.id.textClientName, "field 'textClientName'", TextView.class);
    target.textClientEmail = Utils.findRequiredViewAsType(source, R.id.textClientEmail, "field 'textClientEmail'", TextView.class);
    target.textClientPhone = Utils.findRequiredViewAsType(source, R.id.textClientPhone, "field 'textClientPhone'", TextView.class);
    // The layout id imageUser is stored in the field userImage; because the names differ, both
    // must be kept in step if either is renamed.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.imageUser, "field 'userImage'", ImageView.class);
    target.textInstructions = Utils.findRequiredViewAsType(source, R.id.textInstructions, "field 'textInstructions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'doneClick'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    buttonDoneView = view;
    // Taps go through a debouncing listener, so quick repeated taps on Done are collapsed rather
    // than running doneClick and its navigation several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewClientSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSuccessTitle = null;
    target.textSuccessMessage = null;
    target.textClientName = null;
    target.textClientEmail = null;
    target.textClientPhone = null;
    target.userImage = null;
    target.textInstructions = null;
    target.buttonDone = null;

    // buttonDoneView was kept separately because target.buttonDone has just been cleared.
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
