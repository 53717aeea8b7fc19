/*
 * Binds the showing_instructions_set layout to typed references, so callers reach its widgets
 * without doing their own lookups. Both inflate overloads create the view tree detached, add it to
 * a parent only on request, and pass it to bind. bind finds thirty-one required children under the
 * root and builds a binding holding all of them, or throws naming the first id it could not find.
 * The root must be a ConstraintLayout. An instance holds only final view references, so it never
 * changes after construction.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

/**
 * The constructor is private, so instances come only from bind, and holding one means every
 * required child was found.
 */
public final class ShowingInstructionsSetBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the given view to ConstraintLayout only after every
   * child lookup succeeds, so a root of another type with all children present fails with
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public widget field stays non-null for the binding's lifetime, because bind throws before
   * construction when any lookup returns null.
   */
  @NonNull
  public final CheckBox checkCard;

  @NonNull
  public final CheckBox checkDoors;

  @NonNull
  public final CheckBox checkKnock;

  @NonNull
  public final CheckBox checkLights;

  @NonNull
  public final CheckBox checkNo;

  @NonNull
  public final CheckBox checkShoes;

  @NonNull
  public final CheckBox checkYes;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Typed as the project's KeyboardEditText. The lookup in bind assigns to that type, so a view of
   * another class under this id throws ClassCastException inside bind.
   */
  @NonNull
  public final KeyboardEditText editTextAlarmCode;

  @NonNull
  public final RelativeLayout editTextAlarmCodeContainer;

  @NonNull
  public final KeyboardEditText editTextSpecialInstructions;

  @NonNull
  public final RelativeLayout editTextSpecialInstructionsContainer;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ScrollView showingInstructionsScroll;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView textAlarmCodeTitle;

  @NonNull
  public final TextView textAlarmInstructions;

  @NonNull
  public final TextView textCard;

  @NonNull
  public final TextView textDoors;

  @NonNull
  public final TextView textInstructions;

  @NonNull
  public final TextView textKnock;

  @NonNull
  public final TextView textLights;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textSetInstructions;

  @NonNull
  public final TextView textShoes;

  @NonNull
  public final TextView textSpecialInstructions;

  @NonNull
  public final TextView textYes;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView titleLbsn;

  /**
   * Takes the root and every child in the same order that bind passes them. Many neighbouring
   * parameters are TextViews, so swapping two arguments in that call still compiles but points
   * fields at the wrong widgets.
   */
  private ShowingInstructionsSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkCard, @NonNull CheckBox checkDoors, @NonNull CheckBox checkKnock,
      @NonNull CheckBox checkLights, @NonNull CheckBox checkNo, @NonNull CheckBox checkShoes,
      @NonNull CheckBox checkYes, @NonNull LinearLayout contentContainer,
      @NonNull KeyboardEditText editTextAlarmCode,
      @NonNull RelativeLayout editTextAlarmCodeContainer,
      @NonNull KeyboardEditText editTextSpecialInstructions,
      @NonNull RelativeLayout editTextSpecialInstructionsContainer,
      @NonNull ProgressBar progressLoading, @NonNull ScrollView showingInstructionsScroll,
      @NonNull Button skipButton, @NonNull Button submitButton,
      @NonNull TextView textAlarmCodeTitle, @NonNull TextView textAlarmInstructions,
      @NonNull TextView textCard, @NonNull TextView textDoors, @NonNull TextView textInstructions,
      @NonNull TextView textKnock, @NonNull TextView textLights, @NonNull TextView textNo,
      @NonNull TextView textSetInstructions, @NonNull TextView textShoes,
      @NonNull TextView textSpecialInstructions, @NonNull TextView textYes,
      @NonNull TextView titleAddress, @NonNull RelativeLayout titleContainer,
      @NonNull TextView titleLbsn) {
    // Plain reference stores: no view is touched, reparented or modified here.
    this.rootView = rootView;
    this.checkCard = checkCard;
    this.checkDoors = checkDoors;
    this.checkKnock = checkKnock;
    this.checkLights = checkLights;
    this.checkNo = checkNo;
    this.checkShoes = checkShoes;
    this.checkYes = checkYes;
    this.contentContainer = contentContainer;
    this.editTextAlarmCode = editTextAlarmCode;
    this.editTextAlarmCodeContainer = editTextAlarmCodeContainer;
    this.editTextSpecialInstructions = editTextSpecialInstructions;
    this.editTextSpecialInstructionsContainer = editTextSpecialInstructionsContainer;
    this.progressLoading = progressLoading;
    this.showingInstructionsScroll = showingInstructionsScroll;
    this.skipButton = skipButton;
    this.submitButton = submitButton;
    this.textAlarmCodeTitle = textAlarmCodeTitle;
    this.textAlarmInstructions = textAlarmInstructions;
    this.textCard = textCard;
    this.textDoors = textDoors;
    this.textInstructions = textInstructions;
    this.textKnock = textKnock;
    this.textLights = textLights;
    this.textNo = textNo;
    this.textSetInstructions = textSetInstructions;
    this.textShoes = textShoes;
    this.textSpecialInstructions = textSpecialInstructions;
    this.textYes = textYes;
    this.titleAddress = titleAddress;
    this.titleContainer = titleContainer;
    this.titleLbsn = titleLbsn;
  }

  /**
   * Returns the root view that was inflated or passed to bind, for the caller to attach or
   * display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container, and leaves the view detached.
   */
  @NonNull
  public static ShowingInstructionsSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to build the root's layout parameters during inflation;
   * attaching is done here by hand. Passing attachToParent true with a null parent fails with
   * NullPointerException at addView.
   */
  @NonNull
  public static ShowingInstructionsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the layout's own root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.showing_instructions_set, parent, false);
    if (attachToParent) {
      // The view joins the parent before bind runs, so if bind throws, the view stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as that view has this layout's ids and a
   * ConstraintLayout root.
   */
  @NonNull
  public static ShowingInstructionsSetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the failing id, skipping
    // the return and reaching the throw. For example, if check_card is found but check_doors is
    // not, id holds R.id.check_doors at the break, and that name is reported even when later ids
    // are missing too.
    missingId: {
      id = R.id.check_card;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing under rootView has this id.
      CheckBox checkCard = ViewBindings.findChildViewById(rootView, id);
      if (checkCard == null) {
        break missingId;
      }

      id = R.id.check_doors;
      CheckBox checkDoors = ViewBindings.findChildViewById(rootView, id);
      if (checkDoors == null) {
        break missingId;
      }

      id = R.id.check_knock;
      CheckBox checkKnock = ViewBindings.findChildViewById(rootView, id);
      if (checkKnock == null) {
        break missingId;
      }

      id = R.id.check_lights;
      CheckBox checkLights = ViewBindings.findChildViewById(rootView, id);
      if (checkLights == null) {
        break missingId;
      }

      id = R.id.check_no;
      CheckBox checkNo = ViewBindings.findChildViewById(rootView, id);
      if (checkNo == null) {
        break missingId;
      }

      id = R.id.check_shoes;
      CheckBox checkShoes = ViewBindings.findChildViewById(rootView, id);
      if (checkShoes == null) {
        break missingId;
      }

      id = R.id.check_yes;
      CheckBox checkYes = ViewBindings.findChildViewById(rootView, id);
      if (checkYes == null) {
        break missingId;
      }

      // Containers and their contents are looked up independently. Each id is searched from
      // rootView, so a view nested inside content_container is found whether or not the container
      // itself is checked first.
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.editTextAlarmCode;
      KeyboardEditText editTextAlarmCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextAlarmCode == null) {
        break missingId;
      }

      id = R.id.editTextAlarmCodeContainer;
      RelativeLayout editTextAlarmCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextAlarmCodeContainer == null) {
        break missingId;
      }

      id = R.id.editTextSpecialInstructions;
      KeyboardEditText editTextSpecialInstructions = ViewBindings.findChildViewById(rootView, id);
      if (editTextSpecialInstructions == null) {
        break missingId;
      }

      id = R.id.editTextSpecialInstructionsContainer;
      RelativeLayout editTextSpecialInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextSpecialInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.showingInstructionsScroll;
      ScrollView showingInstructionsScroll = ViewBindings.findChildViewById(rootView, id);
      if (showingInstructionsScroll == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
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

      id = R.id.text_card;
      TextView textCard = ViewBindings.findChildViewById(rootView, id);
      if (textCard == null) {
        break missingId;
      }

      id = R.id.text_doors;
      TextView textDoors = ViewBindings.findChildViewById(rootView, id);
      if (textDoors == null) {
        break missingId;
      }

      id = R.id.text_instructions;
      TextView textInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textInstructions == null) {
        break missingId;
      }

      id = R.id.text_knock;
      TextView textKnock = ViewBindings.findChildViewById(rootView, id);
      if (textKnock == null) {
        break missingId;
      }

      id = R.id.text_lights;
      TextView textLights = ViewBindings.findChildViewById(rootView, id);
      if (textLights == null) {
        break missingId;
      }

      id = R.id.text_no;
      TextView textNo = ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.text_set_instructions;
      TextView textSetInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textSetInstructions == null) {
        break missingId;
      }

      id = R.id.text_shoes;
      TextView textShoes = ViewBindings.findChildViewById(rootView, id);
      if (textShoes == null) {
        break missingId;
      }

      id = R.id.text_special_instructions;
      TextView textSpecialInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textSpecialInstructions == null) {
        break missingId;
      }

      id = R.id.text_yes;
      TextView textYes = ViewBindings.findChildViewById(rootView, id);
      if (textYes == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_lbsn;
      TextView titleLbsn = ViewBindings.findChildViewById(rootView, id);
      if (titleLbsn == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. The arguments follow the constructor's
      // parameter order exactly.
      return new ShowingInstructionsSetBinding((ConstraintLayout) rootView, checkCard, checkDoors,
          checkKnock, checkLights, checkNo, checkShoes, checkYes, contentContainer, editTextAlarmCode,
          editTextAlarmCodeContainer, editTextSpecialInstructions, editTextSpecialInstructionsContainer,
          progressLoading, showingInstructionsScroll, skipButton, submitButton, textAlarmCodeTitle,
          textAlarmInstructions, textCard, textDoors, textInstructions, textKnock, textLights,
          textNo, textSetInstructions, textShoes, textSpecialInstructions, textYes, titleAddress,
          titleContainer, titleLbsn);
    }
    // Turns the int id left by the failed lookup into its full resource name, in
    // package:type/entry form, so the message shows a readable entry such as check_doors rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a missing required child always ends in this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
