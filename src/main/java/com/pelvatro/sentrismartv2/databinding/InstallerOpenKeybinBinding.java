/*
 * Binds the installer_open_keybin layout to typed fields: navigation and action buttons, a
 * checkbox, title, description and notes texts, and seven step containers. Inflation through
 * either inflate method ends in bind, which finds all eighteen required views before calling the
 * private constructor. If any one is missing, bind throws with that view's resource name and no
 * object is made. The binding holds references fixed once at construction and changes nothing in
 * the views.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class InstallerOpenKeybinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * The only CheckBox in the layout; callers read its checked state through this field. The view
   * under check_box must be a CheckBox or a subclass, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final Button needHelpBtn;

  @NonNull
  public final TextView notes;

  @NonNull
  public final TextView notesTitle;

  /**
   * The ids spell the word differently, open_key_bin_description and open_keybin_title, and the
   * field names follow them; a rename in the XML must keep the two field names in step.
   */
  @NonNull
  public final TextView openKeyBinDescription;

  @NonNull
  public final TextView openKeybinTitle;

  /**
   * step_1 to step_7 match the ids in InstallerHasLockboxBinding. Each binding looks them up only
   * under its own root, so the two layouts cannot pick up each other's steps.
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

  /**
   * Required like every other field here, so removing textView2 from the layout breaks bind even
   * if nothing reads it.
   */
  @NonNull
  public final TextView textView2;

  private InstallerOpenKeybinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull CheckBox checkBox, @NonNull Button confirmBtn,
      @NonNull ConstraintLayout headerContainer, @NonNull LinearLayout linearLayout5,
      @NonNull Button needHelpBtn, @NonNull TextView notes, @NonNull TextView notesTitle,
      @NonNull TextView openKeyBinDescription, @NonNull TextView openKeybinTitle,
      @NonNull ConstraintLayout step1, @NonNull ConstraintLayout step2,
      @NonNull ConstraintLayout step3, @NonNull ConstraintLayout step4,
      @NonNull ConstraintLayout step5, @NonNull ConstraintLayout step6,
      @NonNull ConstraintLayout step7, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkBox = checkBox;
    this.confirmBtn = confirmBtn;
    this.headerContainer = headerContainer;
    this.linearLayout5 = linearLayout5;
    this.needHelpBtn = needHelpBtn;
    this.notes = notes;
    this.notesTitle = notesTitle;
    this.openKeyBinDescription = openKeyBinDescription;
    this.openKeybinTitle = openKeybinTitle;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.step6 = step6;
    this.step7 = step7;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, typed narrower than ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static InstallerOpenKeybinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is not attached; the caller
    // adds getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallerOpenKeybinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root and not the parent;
    // attaching happens below only on request. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.installer_open_keybin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallerOpenKeybinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The eighteen lookups run in field order and stop at the first null, so at most one missing
    // id is reported per call. Fixing it may reveal the next missing one on the following run.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.check_box;
      // The lookup is generic, so a non-CheckBox under check_box fails at this assignment with a
      // ClassCastException before the null check runs.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      id = R.id.need_help_btn;
      Button needHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (needHelpBtn == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notes_title;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.open_key_bin_description;
      TextView openKeyBinDescription = ViewBindings.findChildViewById(rootView, id);
      if (openKeyBinDescription == null) {
        break missingId;
      }

      id = R.id.open_keybin_title;
      TextView openKeybinTitle = ViewBindings.findChildViewById(rootView, id);
      if (openKeybinTitle == null) {
        break missingId;
      }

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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all eighteen views were found; the cast requires the layout root to be
      // a ConstraintLayout.
      return new InstallerOpenKeybinBinding((ConstraintLayout) rootView, backBtn, checkBox,
          confirmBtn, headerContainer, linearLayout5, needHelpBtn, notes, notesTitle,
          openKeyBinDescription, openKeybinTitle, step1, step2, step3, step4, step5, step6, step7,
          textView2);
    }
    // The name comes back as package:type/entry. A missing textView2 would give
    // com.pelvatro.sentrismartv2:id/textView2, which makes the failing XML id easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of inflate as well when the layout lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
