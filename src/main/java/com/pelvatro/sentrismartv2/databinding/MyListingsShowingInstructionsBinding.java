/*
 * Binds the views of the my_listings_showing_instructions layout: a LinearLayout root plus
 * thirty-seven required descendants, made up of six RelativeLayouts, four ImageViews, five
 * CheckBoxes, two inner LinearLayouts and twenty TextViews. Both inflate overloads build the tree
 * from that resource and pass it to bind. Callers that already hold an inflated tree can call bind
 * directly. bind looks up every child by ID in a fixed order and either builds the binding from
 * all of them or throws an exception naming the first absent ID, so an instance never holds a null
 * view. The binding keeps no other state: callers read its public fields and getRoot.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Final, with a private constructor, so bind is the only way to get an instance and every field is
 * checked before it is stored.
 */
public final class MyListingsShowingInstructionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. bind casts the view it receives to
   * LinearLayout, so a tree with another root class fails with ClassCastException, and only after
   * all child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each RelativeLayout field here and below (alarmInstructions, assignLockbox, selectLockboxType,
   * showingInstructions, virtualShowing) is found by the snake-case form of its name, for example
   * R.id.additional_information.
   */
  @NonNull
  public final RelativeLayout additionalInformation;

  /**
   * The four ImageView fields ending in Arrow are looked up on their own IDs, separate from the
   * RelativeLayout fields with the same prefix; the binding does not link them to those layouts.
   */
  @NonNull
  public final ImageView additionalInformationArrow;

  @NonNull
  public final RelativeLayout alarmInstructions;

  @NonNull
  public final ImageView alarmInstructionsArrow;

  @NonNull
  public final RelativeLayout assignLockbox;

  @NonNull
  public final ImageView assignLockboxArrow;

  /**
   * One of the two LinearLayout children besides the root; its field type must match the view
   * class in the layout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout checkBoxGroup;

  /**
   * The five CheckBox fields only hold references; checked state lives in the widgets, and nothing
   * here reads or sets it.
   */
  @NonNull
  public final CheckBox knockFirst;

  @NonNull
  public final CheckBox leaveCard;

  @NonNull
  public final CheckBox lockDoors;

  /**
   * A TextView, while lockboxInstructionsContainer below is a LinearLayout. The two are looked up
   * independently, so nesting one inside the other does not change how either is found.
   */
  @NonNull
  public final TextView lockboxInstructions;

  @NonNull
  public final LinearLayout lockboxInstructionsContainer;

  @NonNull
  public final CheckBox removeShoes;

  @NonNull
  public final RelativeLayout selectLockboxType;

  @NonNull
  public final ImageView selectLockboxTypeArrow;

  @NonNull
  public final RelativeLayout showingInstructions;

  /**
   * The TextView fields run from here to textVirtualShowingDetails, twenty of them counting
   * lockboxInstructions. Each one is assigned once in the constructor and never replaced.
   */
  @NonNull
  public final TextView textAdditionalInformation;

  @NonNull
  public final TextView textAdditionalInformationContent;

  @NonNull
  public final TextView textAlarmCodeNotes;

  @NonNull
  public final TextView textAlarmCodeTitle;

  @NonNull
  public final TextView textAlarmInstructions;

  @NonNull
  public final TextView textAssignLockbox;

  @NonNull
  public final TextView textKnockFirst;

  /**
   * Looked up as R.id.text_lbsn, following the same field-to-ID naming as the others.
   */
  @NonNull
  public final TextView textLbsn;

  @NonNull
  public final TextView textLeaveCard;

  @NonNull
  public final TextView textLockDoors;

  @NonNull
  public final TextView textRemoveShoes;

  @NonNull
  public final TextView textSelectLockboxType;

  @NonNull
  public final TextView textSelectLockboxTypeNotes;

  @NonNull
  public final TextView textShowingInstructions;

  @NonNull
  public final TextView textShowingInstructionsDetails;

  @NonNull
  public final TextView textStandardInstructions;

  @NonNull
  public final TextView textTurnOffLights;

  @NonNull
  public final TextView textVirtualShowing;

  @NonNull
  public final TextView textVirtualShowingDetails;

  @NonNull
  public final CheckBox turnOffLights;

  @NonNull
  public final RelativeLayout virtualShowing;

  private MyListingsShowingInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout additionalInformation,
      @NonNull ImageView additionalInformationArrow, @NonNull RelativeLayout alarmInstructions,
      @NonNull ImageView alarmInstructionsArrow, @NonNull RelativeLayout assignLockbox,
      @NonNull ImageView assignLockboxArrow, @NonNull LinearLayout checkBoxGroup,
      @NonNull CheckBox knockFirst, @NonNull CheckBox leaveCard, @NonNull CheckBox lockDoors,
      @NonNull TextView lockboxInstructions, @NonNull LinearLayout lockboxInstructionsContainer,
      @NonNull CheckBox removeShoes, @NonNull RelativeLayout selectLockboxType,
      @NonNull ImageView selectLockboxTypeArrow, @NonNull RelativeLayout showingInstructions,
      @NonNull TextView textAdditionalInformation,
      @NonNull TextView textAdditionalInformationContent, @NonNull TextView textAlarmCodeNotes,
      @NonNull TextView textAlarmCodeTitle, @NonNull TextView textAlarmInstructions,
      @NonNull TextView textAssignLockbox, @NonNull TextView textKnockFirst,
      @NonNull TextView textLbsn, @NonNull TextView textLeaveCard, @NonNull TextView textLockDoors,
      @NonNull TextView textRemoveShoes, @NonNull TextView textSelectLockboxType,
      @NonNull TextView textSelectLockboxTypeNotes, @NonNull TextView textShowingInstructions,
      @NonNull TextView textShowingInstructionsDetails, @NonNull TextView textStandardInstructions,
      @NonNull TextView textTurnOffLights, @NonNull TextView textVirtualShowing,
      @NonNull TextView textVirtualShowingDetails, @NonNull CheckBox turnOffLights,
      @NonNull RelativeLayout virtualShowing) {
    // Plain copies into final fields. No view is configured, measured or given a listener here.
    this.rootView = rootView;
    this.additionalInformation = additionalInformation;
    this.additionalInformationArrow = additionalInformationArrow;
    this.alarmInstructions = alarmInstructions;
    this.alarmInstructionsArrow = alarmInstructionsArrow;
    this.assignLockbox = assignLockbox;
    this.assignLockboxArrow = assignLockboxArrow;
    this.checkBoxGroup = checkBoxGroup;
    this.knockFirst = knockFirst;
    this.leaveCard = leaveCard;
    this.lockDoors = lockDoors;
    this.lockboxInstructions = lockboxInstructions;
    this.lockboxInstructionsContainer = lockboxInstructionsContainer;
    this.removeShoes = removeShoes;
    this.selectLockboxType = selectLockboxType;
    this.selectLockboxTypeArrow = selectLockboxTypeArrow;
    this.showingInstructions = showingInstructions;
    this.textAdditionalInformation = textAdditionalInformation;
    this.textAdditionalInformationContent = textAdditionalInformationContent;
    this.textAlarmCodeNotes = textAlarmCodeNotes;
    this.textAlarmCodeTitle = textAlarmCodeTitle;
    this.textAlarmInstructions = textAlarmInstructions;
    this.textAssignLockbox = textAssignLockbox;
    this.textKnockFirst = textKnockFirst;
    this.textLbsn = textLbsn;
    this.textLeaveCard = textLeaveCard;
    this.textLockDoors = textLockDoors;
    this.textRemoveShoes = textRemoveShoes;
    this.textSelectLockboxType = textSelectLockboxType;
    this.textSelectLockboxTypeNotes = textSelectLockboxTypeNotes;
    this.textShowingInstructions = textShowingInstructions;
    this.textShowingInstructionsDetails = textShowingInstructionsDetails;
    this.textStandardInstructions = textStandardInstructions;
    this.textTurnOffLights = textTurnOffLights;
    this.textVirtualShowing = textVirtualShowing;
    this.textVirtualShowingDetails = textVirtualShowingDetails;
    this.turnOffLights = turnOffLights;
    this.virtualShowing = virtualShowing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsShowingInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to resolve against, so the
    // caller must set layout params when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsShowingInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent only supplies layout params, and the
    // inflater returns the layout's own root instead of the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.my_listings_showing_instructions, parent, false);
    // attachToParent true needs a non-null parent; otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a failed lookup still leaves the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static MyListingsShowingInstructionsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Every lookup sets id before it searches, so breaking out of this labelled block leaves id
    // holding the ID that was not found, and the code after the block uses it to build the
    // message.
    missingId: {
      // Lookups run in alphabetical order of field name. If several views are absent, only the
      // earliest one in this order is reported.
      id = R.id.additional_information;
      // findChildViewById searches rootView's descendants and returns null on no match; a null
      // result ends the search at once.
      RelativeLayout additionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformation == null) {
        break missingId;
      }

      id = R.id.additional_information_arrow;
      ImageView additionalInformationArrow = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationArrow == null) {
        break missingId;
      }

      id = R.id.alarm_instructions;
      RelativeLayout alarmInstructions = ViewBindings.findChildViewById(rootView, id);
      if (alarmInstructions == null) {
        break missingId;
      }

      id = R.id.alarm_instructions_arrow;
      ImageView alarmInstructionsArrow = ViewBindings.findChildViewById(rootView, id);
      if (alarmInstructionsArrow == null) {
        break missingId;
      }

      id = R.id.assign_lockbox;
      RelativeLayout assignLockbox = ViewBindings.findChildViewById(rootView, id);
      if (assignLockbox == null) {
        break missingId;
      }

      id = R.id.assign_lockbox_arrow;
      ImageView assignLockboxArrow = ViewBindings.findChildViewById(rootView, id);
      if (assignLockboxArrow == null) {
        break missingId;
      }

      id = R.id.check_box_group;
      LinearLayout checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      // Example: if both knock_first and leave_card are absent, the break happens here with id =
      // R.id.knock_first, and leave_card is never checked.
      id = R.id.knock_first;
      CheckBox knockFirst = ViewBindings.findChildViewById(rootView, id);
      if (knockFirst == null) {
        break missingId;
      }

      id = R.id.leave_card;
      CheckBox leaveCard = ViewBindings.findChildViewById(rootView, id);
      if (leaveCard == null) {
        break missingId;
      }

      id = R.id.lock_doors;
      CheckBox lockDoors = ViewBindings.findChildViewById(rootView, id);
      if (lockDoors == null) {
        break missingId;
      }

      id = R.id.lockbox_instructions;
      TextView lockboxInstructions = ViewBindings.findChildViewById(rootView, id);
      if (lockboxInstructions == null) {
        break missingId;
      }

      id = R.id.lockbox_instructions_container;
      LinearLayout lockboxInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockboxInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.remove_shoes;
      CheckBox removeShoes = ViewBindings.findChildViewById(rootView, id);
      if (removeShoes == null) {
        break missingId;
      }

      id = R.id.select_lockbox_type;
      RelativeLayout selectLockboxType = ViewBindings.findChildViewById(rootView, id);
      if (selectLockboxType == null) {
        break missingId;
      }

      id = R.id.select_lockbox_type_arrow;
      ImageView selectLockboxTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectLockboxTypeArrow == null) {
        break missingId;
      }

      id = R.id.showing_instructions;
      RelativeLayout showingInstructions = ViewBindings.findChildViewById(rootView, id);
      if (showingInstructions == null) {
        break missingId;
      }

      id = R.id.text_additional_information;
      TextView textAdditionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalInformation == null) {
        break missingId;
      }

      id = R.id.text_additional_information_content;
      TextView textAdditionalInformationContent = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalInformationContent == null) {
        break missingId;
      }

      id = R.id.text_alarm_code_notes;
      TextView textAlarmCodeNotes = ViewBindings.findChildViewById(rootView, id);
      if (textAlarmCodeNotes == null) {
        break missingId;
      }

      id = R.id.text_alarm_code_title;
      TextView textAlarmCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAlarmCodeTitle == null) {
        break missingId;
      }

      id = R.id.text_alarm_instructions;
      TextView textAlarmInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textAlarmInstructions == null) {
        break missingId;
      }

      id = R.id.text_assign_lockbox;
      TextView textAssignLockbox = ViewBindings.findChildViewById(rootView, id);
      if (textAssignLockbox == null) {
        break missingId;
      }

      id = R.id.text_knock_first;
      TextView textKnockFirst = ViewBindings.findChildViewById(rootView, id);
      if (textKnockFirst == null) {
        break missingId;
      }

      id = R.id.text_lbsn;
      TextView textLbsn = ViewBindings.findChildViewById(rootView, id);
      if (textLbsn == null) {
        break missingId;
      }

      id = R.id.text_leave_card;
      TextView textLeaveCard = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveCard == null) {
        break missingId;
      }

      id = R.id.text_lock_doors;
      TextView textLockDoors = ViewBindings.findChildViewById(rootView, id);
      if (textLockDoors == null) {
        break missingId;
      }

      id = R.id.text_remove_shoes;
      TextView textRemoveShoes = ViewBindings.findChildViewById(rootView, id);
      if (textRemoveShoes == null) {
        break missingId;
      }

      id = R.id.text_select_lockbox_type;
      TextView textSelectLockboxType = ViewBindings.findChildViewById(rootView, id);
      if (textSelectLockboxType == null) {
        break missingId;
      }

      id = R.id.text_select_lockbox_type_notes;
      TextView textSelectLockboxTypeNotes = ViewBindings.findChildViewById(rootView, id);
      if (textSelectLockboxTypeNotes == null) {
        break missingId;
      }

      id = R.id.text_showing_instructions;
      TextView textShowingInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textShowingInstructions == null) {
        break missingId;
      }

      id = R.id.text_showing_instructions_details;
      TextView textShowingInstructionsDetails = ViewBindings.findChildViewById(rootView, id);
      if (textShowingInstructionsDetails == null) {
        break missingId;
      }

      id = R.id.text_standard_instructions;
      TextView textStandardInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textStandardInstructions == null) {
        break missingId;
      }

      id = R.id.text_turn_off_lights;
      TextView textTurnOffLights = ViewBindings.findChildViewById(rootView, id);
      if (textTurnOffLights == null) {
        break missingId;
      }

      id = R.id.text_virtual_showing;
      TextView textVirtualShowing = ViewBindings.findChildViewById(rootView, id);
      if (textVirtualShowing == null) {
        break missingId;
      }

      id = R.id.text_virtual_showing_details;
      TextView textVirtualShowingDetails = ViewBindings.findChildViewById(rootView, id);
      if (textVirtualShowingDetails == null) {
        break missingId;
      }

      id = R.id.turn_off_lights;
      CheckBox turnOffLights = ViewBindings.findChildViewById(rootView, id);
      if (turnOffLights == null) {
        break missingId;
      }

      // The last check; reaching the return below means all thirty-seven lookups produced non-null
      // views.
      id = R.id.virtual_showing;
      RelativeLayout virtualShowing = ViewBindings.findChildViewById(rootView, id);
      if (virtualShowing == null) {
        break missingId;
      }

      // The cast of the root happens only here, after every child has been found.
      return new MyListingsShowingInstructionsBinding((LinearLayout) rootView,
          additionalInformation, additionalInformationArrow, alarmInstructions,
          alarmInstructionsArrow, assignLockbox, assignLockboxArrow, checkBoxGroup, knockFirst,
          leaveCard, lockDoors, lockboxInstructions, lockboxInstructionsContainer, removeShoes,
          selectLockboxType, selectLockboxTypeArrow, showingInstructions, textAdditionalInformation,
          textAdditionalInformationContent, textAlarmCodeNotes, textAlarmCodeTitle,
          textAlarmInstructions, textAssignLockbox, textKnockFirst, textLbsn, textLeaveCard,
          textLockDoors, textRemoveShoes, textSelectLockboxType, textSelectLockboxTypeNotes,
          textShowingInstructions, textShowingInstructionsDetails, textStandardInstructions,
          textTurnOffLights, textVirtualShowing, textVirtualShowingDetails, turnOffLights,
          virtualShowing);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message shows
    // which entry was absent, for example ending in id/virtual_showing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown directly, so a caller catching an exception from bind or
    // inflate needs this type to handle an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
