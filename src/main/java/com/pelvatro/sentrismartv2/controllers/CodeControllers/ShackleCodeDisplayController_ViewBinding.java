/*
 * Wires a ShackleCodeDisplayController to its inflated layout. The constructor looks up fourteen
 * views by id, stores each in a controller field, and attaches debounced click listeners that
 * forward taps on the expand-instructions row to showInstructions and on the Done button to
 * onButtonClick. unbind clears those fields and removes both listeners, and it is valid only once
 * per binding.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;

public class ShackleCodeDisplayController_ViewBinding implements Unbinder {
  /**
   * The bound controller. unbind nulls it so that a repeated unbind can be detected and rejected.
   */
  private ShackleCodeDisplayController target;

  /**
   * The clickable views are retained here so their listeners can be removed after the controller
   * fields are cleared.
   */
  private View layoutExpandInstructionsView;

  private View btnDoneView;

  @UiThread
  public ShackleCodeDisplayController_ViewBinding(final ShackleCodeDisplayController target, View source) {
    this.target = target;

    View view;
    target.txtYourCode = Utils.findRequiredViewAsType(source, R.id.txtYourCode, "field 'txtYourCode'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    // The field name and the layout id differ here. The description string quotes the field, so a
    // lookup error names layloutInstructions.
    target.layloutInstructions = Utils.findRequiredViewAsType(source, R.id.layoutInstructionExpanded, "field 'layloutInstructions'", LinearLayout.class);
    target.txtInstructions = Utils.findRequiredViewAsType(source, R.id.txtInstructions, "field 'txtInstructions'", TextView.class);
    target.informationLayout = Utils.findRequiredViewAsType(source, R.id.informationLayout, "field 'informationLayout'", LinearLayout.class);
    target.CodeFor = Utils.findRequiredViewAsType(source, R.id.CodeFor, "field 'CodeFor'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtForDate = Utils.findRequiredViewAsType(source, R.id.txtForDate, "field 'txtForDate'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    // One lookup serves both the field and the click handler. The raw view is cast for the field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.layoutExpandInstructions, "field 'layoutExpandInstructions' and method 'showInstructions'");
    target.layoutExpandInstructions = Utils.castView(view, R.id.layoutExpandInstructions, "field 'layoutExpandInstructions'", LinearLayout.class);
    layoutExpandInstructionsView = view;
    // The debouncing listener turns rapid repeated taps into a single showInstructions call, so
    // the panel does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInstructions();
      }
    });
    target.txtHowToUse = Utils.findRequiredViewAsType(source, R.id.txtHowToUse, "field 'txtHowToUse'", TextView.class);
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layoutButtons, "field 'layoutButtons'", LinearLayout.class);
    // The Done button's id is btnDoneShackleCodeDisplay while its field is btnDone. Both names
    // appear in the error description.
    view = Utils.findRequiredView(source, R.id.btnDoneShackleCodeDisplay, "field 'btnDone' and method 'onButtonClick'");
    target.btnDone = Utils.castView(view, R.id.btnDoneShackleCodeDisplay, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field nulled first, so a second unbind throws
    // IllegalStateException instead of clearing the controller again.
    ShackleCodeDisplayController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the controller from keeping views from a destroyed layout.
    target.txtYourCode = null;
    target.txtCode = null;
    target.layloutInstructions = null;
    target.txtInstructions = null;
    target.informationLayout = null;
    target.CodeFor = null;
    target.txtAddress = null;
    target.txtForDate = null;
    target.txtDate = null;
    target.layoutExpandInstructions = null;
    target.txtHowToUse = null;
    target.layoutButtons = null;
    target.btnDone = null;
    target.imgArrow = null;

    // Removing the listeners breaks the reference from each view back to the controller that the
    // anonymous listeners capture.
    layoutExpandInstructionsView.setOnClickListener(null);
    layoutExpandInstructionsView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
