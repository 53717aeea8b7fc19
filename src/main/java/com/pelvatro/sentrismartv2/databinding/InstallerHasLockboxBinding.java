/*
 * Binds the views of the installer_has_lockbox layout to typed fields, so callers reach them
 * without their own view lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated root to bind. Both routes end in bind, which looks
 * up every required view and builds the object through the private constructor only after all
 * sixteen are found. The two DoubleRadioButtonBinding fields hold nested bindings built from
 * included sub-layouts, not plain views. An instance keeps no state beyond the references fixed
 * once at construction.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Instances come only from bind, since the constructor is private, so a constructed binding has
 * already passed the check for all of its views.
 */
public final class InstallerHasLockboxBinding implements ViewBinding {
  /**
   * The layout root, kept private and returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView lockboxOnPropertyText;

  @NonNull
  public final Button needHelpBtn;

  /**
   * Holds a binding over the included double radio button layout, built from the view found under
   * retrieve_key_radio_button; its inner views are reached through that binding's own fields.
   */
  @NonNull
  public final DoubleRadioButtonBinding retrieveKeyRadioButton;

  @NonNull
  public final TextView retrieveKeyText;

  @NonNull
  public final DoubleRadioButtonBinding slidingButtonComponent;

  /**
   * step_1 to step_7 are all required. InstallerOpenKeybinBinding uses the same ids without
   * conflict, because each bind searches only under its own root.
   */
  @NonNull
  public final ConstraintLayout step1;

  @NonNull
  public final ConstraintLayout step2;

  @NonNull
  public final ConstraintLayout step3;

  @NonNull
  public final ConstraintLayout step4;

  @NonNull
  public final ConstraintLayout step5;

  @NonNull
  public final ConstraintLayout step6;

  @NonNull
  public final ConstraintLayout step7;

  private InstallerHasLockboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull Button confirmBtn,
      @NonNull ConstraintLayout headerContainer, @NonNull LinearLayout linearLayout5,
      @NonNull TextView lockboxOnPropertyText, @NonNull Button needHelpBtn,
      @NonNull DoubleRadioButtonBinding retrieveKeyRadioButton,
      @NonNull TextView retrieveKeyText,
      @NonNull DoubleRadioButtonBinding slidingButtonComponent,
      @NonNull ConstraintLayout step1, @NonNull ConstraintLayout step2,
      @NonNull ConstraintLayout step3, @NonNull ConstraintLayout step4,
      @NonNull ConstraintLayout step5, @NonNull ConstraintLayout step6,
      @NonNull ConstraintLayout step7) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirmBtn = confirmBtn;
    this.headerContainer = headerContainer;
    this.linearLayout5 = linearLayout5;
    this.lockboxOnPropertyText = lockboxOnPropertyText;
    this.needHelpBtn = needHelpBtn;
    this.retrieveKeyRadioButton = retrieveKeyRadioButton;
    this.retrieveKeyText = retrieveKeyText;
    this.slidingButtonComponent = slidingButtonComponent;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.step6 = step6;
    this.step7 = step7;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static InstallerHasLockboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallerHasLockboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params, and attachment is done by hand
    // afterwards. With false here the inflater returns the layout root itself rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.installer_has_lockbox, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallerHasLockboxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only that one id is
    // reported even when several are absent. Reaching the return means all sixteen were found.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.lockbox_on_property_text;
      TextView lockboxOnPropertyText = ViewBindings.findChildViewById(rootView, id);
      if (lockboxOnPropertyText == null) {
        break missingId;
      }

      id = R.id.need_help_btn;
      Button needHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (needHelpBtn == null) {
        break missingId;
      }

      id = R.id.retrieve_key_radio_button;
      // Looked up as a plain View because only its sub-binding is kept. The null check comes
      // first, so DoubleRadioButtonBinding.bind is never given null.
      View retrieveKeyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (retrieveKeyRadioButton == null) {
        break missingId;
      }
      DoubleRadioButtonBinding binding_retrieveKeyRadioButton = DoubleRadioButtonBinding.bind(retrieveKeyRadioButton);

      id = R.id.retrieve_key_text;
      TextView retrieveKeyText = ViewBindings.findChildViewById(rootView, id);
      if (retrieveKeyText == null) {
        break missingId;
      }

      id = R.id.sliding_button_component;
      View slidingButtonComponent = ViewBindings.findChildViewById(rootView, id);
      if (slidingButtonComponent == null) {
        break missingId;
      }
      DoubleRadioButtonBinding binding_slidingButtonComponent = DoubleRadioButtonBinding.bind(slidingButtonComponent);

      id = R.id.step_1;
      ConstraintLayout step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      ConstraintLayout step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      ConstraintLayout step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_4;
      ConstraintLayout step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step_5;
      ConstraintLayout step5 = ViewBindings.findChildViewById(rootView, id);
      if (step5 == null) {
        break missingId;
      }

      id = R.id.step_6;
      ConstraintLayout step6 = ViewBindings.findChildViewById(rootView, id);
      if (step6 == null) {
        break missingId;
      }

      id = R.id.step_7;
      ConstraintLayout step7 = ViewBindings.findChildViewById(rootView, id);
      if (step7 == null) {
        break missingId;
      }

      // The cast is where a root that is not a ConstraintLayout fails.
      return new InstallerHasLockboxBinding((ConstraintLayout) rootView, backBtn, confirmBtn,
          headerContainer, linearLayout5, lockboxOnPropertyText, needHelpBtn,
          binding_retrieveKeyRadioButton, retrieveKeyText, binding_slidingButtonComponent, step1,
          step2, step3, step4, step5, step6, step7);
    }
    // getResourceName turns the int id back into its full name in package:type/entry form. If
    // step_3 were missing, for example, the message would end in
    // com.pelvatro.sentrismartv2:id/step_3.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block. A layout edit that drops or
    // renames a required id only surfaces here, when the screen is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
