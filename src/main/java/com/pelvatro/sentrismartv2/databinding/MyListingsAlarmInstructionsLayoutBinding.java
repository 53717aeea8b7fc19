/*
 * Binds the fourteen views of the alarm-instructions layout: two KeyboardEditText fields, a
 * RadioGroup with two RadioButtons, text labels, a ProgressBar and two buttons. The usual path is
 * inflate, which builds the view tree detached, attaches it only on request, and then calls bind
 * on the root. bind looks up each view by id in a set order. It throws NullPointerException with
 * the resource name of the first view it cannot find. A returned binding therefore has no null
 * fields and a RelativeLayout root.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class MyListingsAlarmInstructionsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final KeyboardEditText editTextAlarmCode;

  @NonNull
  public final KeyboardEditText editTextNote;

  @NonNull
  public final RelativeLayout header;

  /**
   * no and yes are found by their own ids anywhere below the root, separately from propertyAlarm;
   * bind does not check that they sit inside that group. Which button is checked is read from the
   * views, not stored here.
   */
  @NonNull
  public final RadioButton no;

  @NonNull
  public final RadioGroup propertyAlarm;

  @NonNull
  public final Button saveChanges;

  @NonNull
  public final TextView selectTypeText;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textAlarmCodeTitle;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textPropertyAlarm;

  @NonNull
  public final RadioButton yes;

  /**
   * Takes the root plus fourteen children and stores them unchanged; the argument order must match
   * the call at the end of bind.
   */
  private MyListingsAlarmInstructionsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancel, @NonNull ScrollView content,
      @NonNull KeyboardEditText editTextAlarmCode, @NonNull KeyboardEditText editTextNote,
      @NonNull RelativeLayout header, @NonNull RadioButton no, @NonNull RadioGroup propertyAlarm,
      @NonNull Button saveChanges, @NonNull TextView selectTypeText, @NonNull ProgressBar spinner,
      @NonNull TextView textAlarmCodeTitle, @NonNull TextView textNote,
      @NonNull TextView textPropertyAlarm, @NonNull RadioButton yes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.editTextAlarmCode = editTextAlarmCode;
    this.editTextNote = editTextNote;
    this.header = header;
    this.no = no;
    this.propertyAlarm = propertyAlarm;
    this.saveChanges = saveChanges;
    this.selectTypeText = selectTypeText;
    this.spinner = spinner;
    this.textAlarmCodeTitle = textAlarmCodeTitle;
    this.textNote = textNote;
    this.textPropertyAlarm = textPropertyAlarm;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the result is not attached anywhere and its root gets no
   * layout params from a container.
   */
  @NonNull
  public static MyListingsAlarmInstructionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsAlarmInstructionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is attached by addView instead,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.my_listings_alarm_instructions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsAlarmInstructionsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it while id
    // still holds the failing id. Example: a layout without text_note breaks out at the twelfth
    // lookup, and the message names text_note.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_text_alarm_code;
      // The assignment from the generic lookup casts at runtime, so a view of another class under
      // this id throws ClassCastException rather than a missing-view error.
      KeyboardEditText editTextAlarmCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextAlarmCode == null) {
        break missingId;
      }

      id = R.id.edit_text_note;
      KeyboardEditText editTextNote = ViewBindings.findChildViewById(rootView, id);
      if (editTextNote == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no;
      RadioButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.property_alarm;
      RadioGroup propertyAlarm = ViewBindings.findChildViewById(rootView, id);
      if (propertyAlarm == null) {
        break missingId;
      }

      id = R.id.save_changes;
      Button saveChanges = ViewBindings.findChildViewById(rootView, id);
      if (saveChanges == null) {
        break missingId;
      }

      id = R.id.select_type_text;
      TextView selectTypeText = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeText == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_alarm_code_title;
      TextView textAlarmCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAlarmCodeTitle == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_property_alarm;
      TextView textPropertyAlarm = ViewBindings.findChildViewById(rootView, id);
      if (textPropertyAlarm == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the layout's root to be
      // a RelativeLayout.
      return new MyListingsAlarmInstructionsLayoutBinding((RelativeLayout) rootView, cancel,
          content, editTextAlarmCode, editTextNote, header, no, propertyAlarm, saveChanges,
          selectTypeText, spinner, textAlarmCodeTitle, textNote, textPropertyAlarm, yes);
    }
    // getResourceName gives the full package:type/entry name of the id kept from the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
