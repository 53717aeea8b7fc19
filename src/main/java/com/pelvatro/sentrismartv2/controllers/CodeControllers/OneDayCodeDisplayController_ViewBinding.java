/*
 * Binds the views of a one-day code display screen to fields of OneDayCodeDisplayController and
 * routes two clicks to its methods, and unbind undoes all of it. The constructor looks up each
 * view by id in source and casts it to the field's type. It also keeps the two clickable views in
 * its own fields so that unbind can detach their listeners. unbind can run only once, because it
 * clears target first and throws on a second call.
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

/**
 * One instance serves one controller and one inflated view; the binding holds the controller until
 * unbind.
 */
public class OneDayCodeDisplayController_ViewBinding implements Unbinder {
  private OneDayCodeDisplayController target;

  private View viewLayoutExpandInstructions;

  private View viewBtnDone;

  @UiThread
  public OneDayCodeDisplayController_ViewBinding(final OneDayCodeDisplayController target,
      View source) {
    // Kept so that unbind can null the fields of this same controller.
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws an exception naming the field if the id is
    // absent from source or the view has another type.
    target.txtYourCode = Utils.findRequiredViewAsType(source, R.id.txtYourCode, "field 'txtYourCode'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TextView.class);
    target.layloutInstructions = Utils.findRequiredViewAsType(source, R.id.layoutInstructions, "field 'layloutInstructions'", LinearLayout.class);
    target.txtInstructions = Utils.findRequiredViewAsType(source, R.id.txtInstructions, "field 'txtInstructions'", TextView.class);
    target.informationLayout = Utils.findRequiredViewAsType(source, R.id.informationLayout, "field 'informationLayout'", LinearLayout.class);
    target.CodeFor = Utils.findRequiredViewAsType(source, R.id.CodeFor, "field 'CodeFor'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtForDate = Utils.findRequiredViewAsType(source, R.id.txtForDate, "field 'txtForDate'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutExpandInstructions, "field 'layoutExpandInstructions' and method 'showInstructions'");
    target.layoutExpandInstructions = Utils.castView(view, R.id.layoutExpandInstructions, "field 'layoutExpandInstructions'", LinearLayout.class);
    viewLayoutExpandInstructions = view;
    // DebouncingOnClickListener turns rapid repeated taps into a single showInstructions call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInstructions();
      }
    });
    target.txtHowToUse = Utils.findRequiredViewAsType(source, R.id.txtHowToUse, "field 'txtHowToUse'", TextView.class);
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layoutButtons, "field 'layoutButtons'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onButtonClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    // The id is layoutInstructions_imgArrow while the field is imgArrow, so the names do not match
    // one to one.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.layoutInstructions_imgArrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneDayCodeDisplayController target = this.target;
    // Guards against a second unbind; the binding cannot be reused afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops the views from holding the controller through the anonymous
    // classes.
    viewLayoutExpandInstructions.setOnClickListener(null);
    viewLayoutExpandInstructions = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
  }
}
