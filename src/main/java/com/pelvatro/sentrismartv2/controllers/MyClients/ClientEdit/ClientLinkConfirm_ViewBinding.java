/*
 * Connects a ClientLinkConfirm to its inflated layout. The constructor looks up each view by id,
 * stores it in the matching field and attaches click handlers to the confirm and cancel buttons.
 * unbind undoes all of this. A required view missing from the layout makes the constructor throw,
 * and the description string names the field. The button views are kept in their own fields so
 * that their listeners can still be removed after the target's fields are nulled.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit;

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

public class ClientLinkConfirm_ViewBinding implements Unbinder {
  private ClientLinkConfirm target;

  private View confirmButtonView;
  private View cancelButtonView;

  @UiThread
  public ClientLinkConfirm_ViewBinding(final ClientLinkConfirm target, View source) {
    this.target = target;

    target.imageUser1 = Utils.findRequiredViewAsType(source, R.id.image_user_1, "field 'imageUser1'", ImageView.class);
    target.imageUser2 = Utils.findRequiredViewAsType(source, R.id.image_user_2, "field 'imageUser2'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler. The cast then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'confirmClick'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    confirmButtonView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks after the first. This keeps a fast repeat tap from starting a second link call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'cancel'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textClient1Name = Utils.findRequiredViewAsType(source, R.id.text_client_1_name, "field 'textClient1Name'", TextView.class);
    target.textClient1Email = Utils.findRequiredViewAsType(source, R.id.text_client_1_email, "field 'textClient1Email'", TextView.class);
    target.textClient2Name = Utils.findRequiredViewAsType(source, R.id.text_client_2_name, "field 'textClient2Name'", TextView.class);
    target.textClient2Email = Utils.findRequiredViewAsType(source, R.id.text_client_2_email, "field 'textClient2Email'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientLinkConfirm target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUser1 = null;
    target.imageUser2 = null;
    target.buttonConfirm = null;
    target.buttonCancel = null;
    target.spinner = null;
    target.textTitle = null;
    target.textClient1Name = null;
    target.textClient1Email = null;
    target.textClient2Name = null;
    target.textClient2Email = null;
    target.textContent = null;

    // Removing the listeners stops the button views from holding the anonymous listeners, which
    // reference the controller.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
