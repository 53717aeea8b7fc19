/*
 * Connects a FlexCodeDisplayController to its inflated layout. The constructor finds each required
 * view by id, casts it, stores it in the controller's fields, and attaches debounced click
 * listeners that forward to onButtonClick and showInstructions. unbind undoes this: it nulls the
 * controller's view fields and detaches both listeners. A binding can be cleared only once.
 */
package com.pelvatro.sentrismartv2.controllers.CodeControllers;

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

public class FlexCodeDisplayController_ViewBinding implements Unbinder {
  private FlexCodeDisplayController target;

  private View btnCodeView;

  private View instructionsView;

  @UiThread
  public FlexCodeDisplayController_ViewBinding(final FlexCodeDisplayController target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of another type fails here instead of
    // leaving a null field that onCreateView would trip over later.
    target.txtViewFlexCodeTitle = Utils.findRequiredViewAsType(source, R.id.txtViewFlexCodeTitle, "field 'txtViewFlexCodeTitle'", TextView.class);
    target.txtViewFlexCode = Utils.findRequiredViewAsType(source, R.id.txtViewFlexCode, "field 'txtViewFlexCode'", TextView.class);
    target.txtViewMainText1 = Utils.findRequiredViewAsType(source, R.id.txtViewMainText1, "field 'txtViewMainText1'", TextView.class);
    target.txtViewAddress = Utils.findRequiredViewAsType(source, R.id.txtViewAddress, "field 'txtViewAddress'", TextView.class);
    target.txtViewMainText2 = Utils.findRequiredViewAsType(source, R.id.txtViewMainText2, "field 'txtViewMainText2'", TextView.class);
    target.txtViewDates = Utils.findRequiredViewAsType(source, R.id.txtViewDates, "field 'txtViewDates'", TextView.class);
    target.txtViewHowToUseCodeText = Utils.findRequiredViewAsType(source, R.id.txtViewHowToUseCodeText, "field 'txtViewHowToUseCodeText'", TextView.class);
    target.imgViewExpandArrow = Utils.findRequiredViewAsType(source, R.id.imgViewExpandArrow, "field 'imgViewExpandArrow'", ImageView.class);
    // btnCode is both a field and a click target, so it is fetched once as a plain View, then cast
    // for the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'onButtonClick'");
    target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not run
    // goToInit and popToRoot twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    // layoutHowToUseCode has no field in the controller; it is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.layoutHowToUseCode, "method 'showInstructions'");
    instructionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInstructions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlexCodeDisplayController target = this.target;
    // A second unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtViewFlexCodeTitle = null;
    target.txtViewFlexCode = null;
    target.txtViewMainText1 = null;
    target.txtViewAddress = null;
    target.txtViewMainText2 = null;
    target.txtViewDates = null;
    target.txtViewHowToUseCodeText = null;
    target.imgViewExpandArrow = null;
    target.btnCode = null;

    // Clearing the listeners drops the anonymous classes' hold on the controller, whose fields
    // were just nulled.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    instructionsView.setOnClickListener(null);
    instructionsView = null;
  }
}
