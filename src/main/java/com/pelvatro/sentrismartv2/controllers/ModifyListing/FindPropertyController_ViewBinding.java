/*
 * Binds FindPropertyController's annotated fields to views in the inflated layout and routes the
 * enter and cancel buttons to enterAddress and cancelEnterAddress. The constructor looks up every
 * required view by id, failing if one is absent or of the wrong type. It keeps the two clickable
 * views so unbind can detach their listeners. unbind clears the target's fields and those
 * listeners and may be called only once.
 */
package com.pelvatro.sentrismartv2.controllers.ModifyListing;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public class FindPropertyController_ViewBinding implements Unbinder {
  private FindPropertyController target;

  /**
   * The enter-address button, kept so unbind can remove its click listener.
   */
  private View view2131362792;

  /**
   * The cancel button, kept for the same reason.
   */
  private View view2131362235;

  @UiThread
  public FindPropertyController_ViewBinding(final FindPropertyController target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.textAddressEntryTitle = Utils.findRequiredViewAsType(source, R.id.text_address_entry_title, "field 'textAddressEntryTitle'", TextView.class);
    target.textAddressEntryText = Utils.findRequiredViewAsType(source, R.id.text_address_entry_text, "field 'textAddressEntryText'", TextView.class);
    target.layoutAddressEntry = Utils.findRequiredViewAsType(source, R.id.layout_address_entry, "field 'layoutAddressEntry'", TextInputLayout.class);
    target.edittextAddressEntry = Utils.findRequiredViewAsType(source, R.id.edittext_address_entry, "field 'edittextAddressEntry'", KeyboardTextInputEditText.class);
    target.layoutAddressButton = Utils.findRequiredViewAsType(source, R.id.layout_address_button, "field 'layoutAddressButton'", LinearLayout.class);
    // The button is looked up once and used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.button_enter_address, "field 'buttonEnterAddress' and method 'enterAddress'");
    target.buttonEnterAddress = Utils.castView(view, R.id.button_enter_address, "field 'buttonEnterAddress'", Button.class);
    view2131362792 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run enterAddress
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.enterAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'cancelEnterAddress'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    view2131362235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelEnterAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPropertyController target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddressEntryTitle = null;
    target.textAddressEntryText = null;
    target.layoutAddressEntry = null;
    target.edittextAddressEntry = null;
    target.layoutAddressButton = null;
    target.buttonEnterAddress = null;
    target.buttonCancel = null;

    // Removing the listeners drops the anonymous classes' references to the controller.
    view2131362792.setOnClickListener(null);
    view2131362792 = null;
    view2131362235.setOnClickListener(null);
    view2131362235 = null;
  }
}
