/*
 * Turns the fragment_showing_information_layout view tree into one object with typed references to
 * its root LinearLayout and twenty descendant views. Callers either inflate the layout, which then
 * binds it, or call bind on a tree they already have. bind finds each view by id, in a fixed
 * order. Only if every lookup succeeds does it call the private constructor, so every public field
 * of a finished binding refers to a real view. The first view that cannot be found is named in a
 * NullPointerException, and no binding is returned.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Fields are final and set once by the constructor, so a binding keeps pointing at the views of
 * the tree it was built from, even if that tree is later changed.
 */
public final class FragmentShowingInformationLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract that
   * every binding can return its top-level view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alarmInstructionsContainer;

  @NonNull
  public final RelativeLayout lockboxInstructionsContainer;

  @NonNull
  public final RelativeLayout mlsInstructionsContainer;

  @NonNull
  public final TextView mlsInstructionsContents;

  @NonNull
  public final TextView mlsInstructionsTitle;

  @NonNull
  public final RelativeLayout specialInstructionsContainer;

  @NonNull
  public final RelativeLayout subTitleContainer;

  @NonNull
  public final TextView textAdditionalAlarmInstructions;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textAlarmCodeContents;

  @NonNull
  public final TextView textAlarmCodeTitle;

  @NonNull
  public final TextView textLockboxInstructions;

  @NonNull
  public final TextView textLockboxInstructionsTitle;

  @NonNull
  public final TextView textLockboxType;

  @NonNull
  public final TextView textSpecialInstructions;

  @NonNull
  public final TextView textSpecialInstructionsContents;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textSubTitleContents;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textVirtualShowing;

  /**
   * Private, so bind is the only way to build an instance; it passes only views it has already
   * checked for null.
   */
  private FragmentShowingInformationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alarmInstructionsContainer,
      @NonNull RelativeLayout lockboxInstructionsContainer,
      @NonNull RelativeLayout mlsInstructionsContainer, @NonNull TextView mlsInstructionsContents,
      @NonNull TextView mlsInstructionsTitle,
      @NonNull RelativeLayout specialInstructionsContainer,
      @NonNull RelativeLayout subTitleContainer, @NonNull TextView textAdditionalAlarmInstructions,
      @NonNull TextView textAddress, @NonNull TextView textAlarmCodeContents,
      @NonNull TextView textAlarmCodeTitle, @NonNull TextView textLockboxInstructions,
      @NonNull TextView textLockboxInstructionsTitle, @NonNull TextView textLockboxType,
      @NonNull TextView textSpecialInstructions,
      @NonNull TextView textSpecialInstructionsContents, @NonNull TextView textSubTitle,
      @NonNull TextView textSubTitleContents, @NonNull TextView textTitle,
      @NonNull TextView textVirtualShowing) {
    this.rootView = rootView;
    this.alarmInstructionsContainer = alarmInstructionsContainer;
    this.lockboxInstructionsContainer = lockboxInstructionsContainer;
    this.mlsInstructionsContainer = mlsInstructionsContainer;
    this.mlsInstructionsContents = mlsInstructionsContents;
    this.mlsInstructionsTitle = mlsInstructionsTitle;
    this.specialInstructionsContainer = specialInstructionsContainer;
    this.subTitleContainer = subTitleContainer;
    this.textAdditionalAlarmInstructions = textAdditionalAlarmInstructions;
    this.textAddress = textAddress;
    this.textAlarmCodeContents = textAlarmCodeContents;
    this.textAlarmCodeTitle = textAlarmCodeTitle;
    this.textLockboxInstructions = textLockboxInstructions;
    this.textLockboxInstructionsTitle = textLockboxInstructionsTitle;
    this.textLockboxType = textLockboxType;
    this.textSpecialInstructions = textSpecialInstructions;
    this.textSpecialInstructionsContents = textSpecialInstructionsContents;
    this.textSubTitle = textSubTitle;
    this.textSubTitleContents = textSubTitleContents;
    this.textTitle = textTitle;
    this.textVirtualShowing = textVirtualShowing;
  }

  /**
   * Returns the same LinearLayout that bind cast from the view it was given, so this is the view
   * to attach or return from a fragment.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no LayoutParams from a container until
   * someone adds it to one.
   */
  @NonNull
  public static FragmentShowingInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets LayoutParams suited to that parent;
   * attaching is handled separately below.
   */
  @NonNull
  public static FragmentShowingInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_showing_information_layout, parent, false);
    // Adding the view by hand after inflating has the same effect as attaching during inflation,
    // but keeps the root reference for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as its root is a LinearLayout and it contains every
   * required id; otherwise the cast below or the exception at the end stops it.
   */
  @NonNull
  public static FragmentShowingInformationLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below, which
    // avoids repeating the throw for each view.
    missingId: {
      id = R.id.alarm_instructions_container;
      // findChildViewById looks only among the root's descendants and returns null if nothing
      // matches; it does not match the root itself.
      RelativeLayout alarmInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (alarmInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.lockbox_instructions_container;
      RelativeLayout lockboxInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockboxInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.mls_instructions_container;
      RelativeLayout mlsInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mlsInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.mls_instructions_contents;
      TextView mlsInstructionsContents = ViewBindings.findChildViewById(rootView, id);
      if (mlsInstructionsContents == null) {
        break missingId;
      }

      id = R.id.mls_instructions_title;
      TextView mlsInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mlsInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.special_instructions_container;
      RelativeLayout specialInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.sub_title_container;
      RelativeLayout subTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subTitleContainer == null) {
        break missingId;
      }

      id = R.id.text_additional_alarm_instructions;
      TextView textAdditionalAlarmInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalAlarmInstructions == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_alarm_code_contents;
      TextView textAlarmCodeContents = ViewBindings.findChildViewById(rootView, id);
      if (textAlarmCodeContents == null) {
        break missingId;
      }

      id = R.id.text_alarm_code_title;
      TextView textAlarmCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAlarmCodeTitle == null) {
        break missingId;
      }

      id = R.id.text_lockbox_instructions;
      TextView textLockboxInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textLockboxInstructions == null) {
        break missingId;
      }

      id = R.id.text_lockbox_instructions_title;
      TextView textLockboxInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLockboxInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.text_lockbox_type;
      TextView textLockboxType = ViewBindings.findChildViewById(rootView, id);
      if (textLockboxType == null) {
        break missingId;
      }

      id = R.id.text_special_instructions;
      TextView textSpecialInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textSpecialInstructions == null) {
        break missingId;
      }

      id = R.id.text_special_instructions_contents;
      TextView textSpecialInstructionsContents = ViewBindings.findChildViewById(rootView, id);
      if (textSpecialInstructionsContents == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_sub_title_contents;
      TextView textSubTitleContents = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitleContents == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_virtual_showing;
      TextView textVirtualShowing = ViewBindings.findChildViewById(rootView, id);
      if (textVirtualShowing == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentShowingInformationLayoutBinding((LinearLayout) rootView,
          alarmInstructionsContainer, lockboxInstructionsContainer, mlsInstructionsContainer,
          mlsInstructionsContents, mlsInstructionsTitle, specialInstructionsContainer,
          subTitleContainer, textAdditionalAlarmInstructions, textAddress, textAlarmCodeContents,
          textAlarmCodeTitle, textLockboxInstructions, textLockboxInstructionsTitle,
          textLockboxType, textSpecialInstructions, textSpecialInstructionsContents,
          textSubTitle, textSubTitleContents, textTitle, textVirtualShowing);
    }
    // getResourceName returns the full name in package:type/entry form; for example, if
    // text_address, the ninth lookup, is absent, the message ends with the package name followed
    // by :id/text_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
