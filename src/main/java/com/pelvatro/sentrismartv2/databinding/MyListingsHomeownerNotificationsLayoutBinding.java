/*
 * Binds a form layout with first-name, last-name and cell fields for two homeowners, along with
 * label and note text, a header, save and cancel buttons, a spinner and a scrolling content area.
 * Both inflate methods end in bind. bind looks up fifteen children by ID in a fixed order. It
 * either returns a binding with every field set or throws a NullPointerException that names the
 * first ID it could not find. The root is not looked up: bind casts the view it is given to
 * RelativeLayout when it builds the binding, and getRoot returns that view.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class MyListingsHomeownerNotificationsLayoutBinding implements ViewBinding {
  /**
   * This holds the view passed to bind, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ScrollView content;

  /**
   * These fields are typed as the app's KeyboardEditText. If the layout declares another class
   * under these IDs, the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final KeyboardEditText editTextHomeowner1Cell;

  @NonNull
  public final KeyboardEditText editTextHomeowner1FirstName;

  @NonNull
  public final KeyboardEditText editTextHomeowner1LastName;

  @NonNull
  public final KeyboardEditText editTextHomeowner2Cell;

  @NonNull
  public final KeyboardEditText editTextHomeowner2FirstName;

  @NonNull
  public final KeyboardEditText editTextHomeowner2LastName;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView homeowner1Text;

  @NonNull
  public final TextView homeowner2Text;

  @NonNull
  public final TextView homeownerNotificationsText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final Button save;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public static MyListingsHomeownerNotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsHomeownerNotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added below instead, so calling
    // with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_listings_homeowner_notifications_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so a binding can only come from bind, after every view has been found.
   */
  private MyListingsHomeownerNotificationsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancel, @NonNull ScrollView content,
      @NonNull KeyboardEditText editTextHomeowner1Cell,
      @NonNull KeyboardEditText editTextHomeowner1FirstName,
      @NonNull KeyboardEditText editTextHomeowner1LastName,
      @NonNull KeyboardEditText editTextHomeowner2Cell,
      @NonNull KeyboardEditText editTextHomeowner2FirstName,
      @NonNull KeyboardEditText editTextHomeowner2LastName, @NonNull RelativeLayout header,
      @NonNull TextView homeowner1Text, @NonNull TextView homeowner2Text,
      @NonNull TextView homeownerNotificationsText, @NonNull TextView noteText, @NonNull Button save,
      @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.editTextHomeowner1Cell = editTextHomeowner1Cell;
    this.editTextHomeowner1FirstName = editTextHomeowner1FirstName;
    this.editTextHomeowner1LastName = editTextHomeowner1LastName;
    this.editTextHomeowner2Cell = editTextHomeowner2Cell;
    this.editTextHomeowner2FirstName = editTextHomeowner2FirstName;
    this.editTextHomeowner2LastName = editTextHomeowner2LastName;
    this.header = header;
    this.homeowner1Text = homeowner1Text;
    this.homeowner2Text = homeowner2Text;
    this.homeownerNotificationsText = homeownerNotificationsText;
    this.noteText = noteText;
    this.save = save;
    this.spinner = spinner;
  }

  @NonNull
  public static MyListingsHomeownerNotificationsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still holds the ID whose view was not
    // found. Lookups run in field order, and that order decides which ID the error reports when
    // several are missing. For example, if both cancel and save are absent, cancel is named.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the children of rootView and returns null when nothing matches.
      // That null is what triggers the break.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_text_homeowner_1_cell;
      KeyboardEditText editTextHomeowner1Cell = ViewBindings.findChildViewById(rootView, id);
      if (editTextHomeowner1Cell == null) {
        break missingId;
      }

      id = R.id.edit_text_homeowner_1_first_name;
      KeyboardEditText editTextHomeowner1FirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextHomeowner1FirstName == null) {
        break missingId;
      }

      id = R.id.edit_text_homeowner_1_last_name;
      KeyboardEditText editTextHomeowner1LastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextHomeowner1LastName == null) {
        break missingId;
      }

      id = R.id.edit_text_homeowner_2_cell;
      KeyboardEditText editTextHomeowner2Cell = ViewBindings.findChildViewById(rootView, id);
      if (editTextHomeowner2Cell == null) {
        break missingId;
      }

      id = R.id.edit_text_homeowner_2_first_name;
      KeyboardEditText editTextHomeowner2FirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextHomeowner2FirstName == null) {
        break missingId;
      }

      id = R.id.edit_text_homeowner_2_last_name;
      KeyboardEditText editTextHomeowner2LastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextHomeowner2LastName == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.homeowner_1_text;
      TextView homeowner1Text = ViewBindings.findChildViewById(rootView, id);
      if (homeowner1Text == null) {
        break missingId;
      }

      id = R.id.homeowner_2_text;
      TextView homeowner2Text = ViewBindings.findChildViewById(rootView, id);
      if (homeowner2Text == null) {
        break missingId;
      }

      id = R.id.homeowner_notifications_text;
      TextView homeownerNotificationsText = ViewBindings.findChildViewById(rootView, id);
      if (homeownerNotificationsText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups succeed. The root is cast here, so a root of
      // another type throws ClassCastException even though every child was found.
      return new MyListingsHomeownerNotificationsLayoutBinding((RelativeLayout) rootView, cancel,
          content, editTextHomeowner1Cell, editTextHomeowner1FirstName,
          editTextHomeowner1LastName, editTextHomeowner2Cell, editTextHomeowner2FirstName,
          editTextHomeowner2LastName, header, homeowner1Text, homeowner2Text,
          homeownerNotificationsText, noteText, save, spinner);
    }
    // The numeric ID is turned into its resource name so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
