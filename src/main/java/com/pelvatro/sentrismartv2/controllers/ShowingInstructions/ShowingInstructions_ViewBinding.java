/*
 * Connects a ShowingInstructions screen to its inflated layout. The constructor finds every
 * required view under source by resource id, stores it in the matching field of target, and
 * attaches click listeners to the submit button, the skip button and the special-instructions
 * container. unbind reverses this by nulling every field it set and detaching the three listeners,
 * and it may be called only once per binding. The constructor must run on the UI thread after the
 * layout is inflated, because each lookup fails if its id is absent or its view has another type.
 */
package com.pelvatro.sentrismartv2.controllers.ShowingInstructions;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class ShowingInstructions_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; that null is how a second call is detected.
   */
  private ShowingInstructions target;

  /**
   * Kept so unbind can remove the submit listener; the same view object is also stored in
   * target.buttonSubmit, which unbind clears separately.
   */
  private View submitView;

  private View skipView;

  /**
   * Held for the same reason as submitView, but for the container's click listener.
   */
  private View specialInstructionsContainerView;

  @UiThread
  public ShowingInstructions_ViewBinding(final ShowingInstructions target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text only names the field in that error.
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textInstructionsAddress, "field 'textAddress'", TextView.class);
    target.textLbsn = Utils.findRequiredViewAsType(source, R.id.textLbsn, "field 'textLbsn'", TextView.class);
    target.textSetInstructions = Utils.findRequiredViewAsType(source, R.id.textSetInstructions, "field 'textSetInstructions'", TextView.class);
    target.textInstructions = Utils.findRequiredViewAsType(source, R.id.textInstructions, "field 'textInstructions'", TextView.class);
    target.textKnock = Utils.findRequiredViewAsType(source, R.id.textKnock, "field 'textKnock'", TextView.class);
    target.checkKnock = Utils.findRequiredViewAsType(source, R.id.checkKnock, "field 'checkKnock'", CheckBox.class);
    target.textShoes = Utils.findRequiredViewAsType(source, R.id.textShoes, "field 'textShoes'", TextView.class);
    target.checkShoes = Utils.findRequiredViewAsType(source, R.id.checkShoes, "field 'checkShoes'", CheckBox.class);
    target.textLights = Utils.findRequiredViewAsType(source, R.id.textLights, "field 'textLights'", TextView.class);
    target.checkLights = Utils.findRequiredViewAsType(source, R.id.checkLights, "field 'checkLights'", CheckBox.class);
    target.textDoors = Utils.findRequiredViewAsType(source, R.id.textDoors, "field 'textDoors'", TextView.class);
    target.checkDoors = Utils.findRequiredViewAsType(source, R.id.checkDoors, "field 'checkDoors'", CheckBox.class);
    target.textCard = Utils.findRequiredViewAsType(source, R.id.textCard, "field 'textCard'", TextView.class);
    target.checkCard = Utils.findRequiredViewAsType(source, R.id.checkCard, "field 'checkCard'", CheckBox.class);
    target.textSpecialInstructions = Utils.findRequiredViewAsType(source, R.id.textSpecialInstructions, "field 'textSpecialInstructions'", TextView.class);
    target.editTextSpecialInstructions = Utils.findRequiredViewAsType(source, R.id.editTextSpecialInstructions, "field 'editTextSpecialInstructions'", KeyboardEditText.class);
    target.textAlarmInstructions = Utils.findRequiredViewAsType(source, R.id.alarmInstructionsText, "field 'textAlarmInstructions'", TextView.class);
    // Clickable views are first found as a plain View, so the same reference can be cast into the
    // target field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "field 'buttonSubmit' and method 'submitOnClick'");
    target.buttonSubmit = Utils.castView(view, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
    submitView = view;
    // The debouncing listener ignores clicks that come before the main thread re-enables it, so a
    // rapid double tap reaches submitOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSkip, "field 'buttonSkip' and method 'skipButtonClick'");
    target.buttonSkip = Utils.castView(view, R.id.buttonSkip, "field 'buttonSkip'", Button.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipButtonClick();
      }
    });
    // The Yes and No checkboxes and the alarm code field are bound after the buttons; the order
    // has no effect, because each id is resolved on its own.
    target.textYes = Utils.findRequiredViewAsType(source, R.id.textYes, "field 'textYes'", TextView.class);
    target.checkYes = Utils.findRequiredViewAsType(source, R.id.checkYes, "field 'checkYes'", CheckBox.class);
    target.textNo = Utils.findRequiredViewAsType(source, R.id.textNo, "field 'textNo'", TextView.class);
    target.checkNo = Utils.findRequiredViewAsType(source, R.id.checkNo, "field 'checkNo'", CheckBox.class);
    target.textAlarmCode = Utils.findRequiredViewAsType(source, R.id.text_alarm_code, "field 'textAlarmCode'", TextView.class);
    target.editTextAlarmCode = Utils.findRequiredViewAsType(source, R.id.edit_text_alarm_code, "field 'editTextAlarmCode'", KeyboardEditText.class);
    // A tap on the container's area that no clickable child handles reaches
    // specialInstructionsContainerOnClick.
    view = Utils.findRequiredView(source, R.id.specialInstructionsContainer, "field 'specialInstructionsContainer' and method 'specialInstructionsContainerOnClick'");
    target.specialInstructionsContainer = Utils.castView(view, R.id.specialInstructionsContainer, "field 'specialInstructionsContainer'", RelativeLayout.class);
    specialInstructionsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.specialInstructionsContainerOnClick();
      }
    });
    target.alarmCodeContainer = Utils.findRequiredViewAsType(source, R.id.alarmCodeContainer, "field 'alarmCodeContainer'", RelativeLayout.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing this.target first means a second call finds null and throws
    // instead of touching the views again.
    ShowingInstructions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddress = null;
    target.textLbsn = null;
    target.textSetInstructions = null;
    target.textInstructions = null;
    target.textKnock = null;
    target.checkKnock = null;
    target.textShoes = null;
    target.checkShoes = null;
    target.textLights = null;
    target.checkLights = null;
    target.textDoors = null;
    target.checkDoors = null;
    target.textCard = null;
    target.checkCard = null;
    target.textSpecialInstructions = null;
    target.editTextSpecialInstructions = null;
    target.textAlarmInstructions = null;
    target.buttonSubmit = null;
    target.buttonSkip = null;
    target.textYes = null;
    target.checkYes = null;
    target.textNo = null;
    target.checkNo = null;
    target.textAlarmCode = null;
    target.editTextAlarmCode = null;
    target.specialInstructionsContainer = null;
    target.alarmCodeContainer = null;
    target.progressLoading = null;
    target.contentContainer = null;

    // Each anonymous listener calls into target, so leaving them attached would let a click after
    // unbind reach a screen whose view fields are now null.
    submitView.setOnClickListener(null);
    submitView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    specialInstructionsContainerView.setOnClickListener(null);
    specialInstructionsContainerView = null;
  }
}
