/*
 * Gives typed access to the views of the code controller layout, whose root is a LinearLayout that
 * also serves as the codeWrapper field. Both inflate overloads end in bind, which looks up
 * seventeen required descendants in a fixed order and takes the root itself for codeWrapper. It
 * builds the binding only when every lookup succeeds. The first missing id aborts binding with a
 * NullPointerException naming it, so any later views are never searched.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public final class CodeControllerViewBinding implements ViewBinding {
  /**
   * Same object as codeWrapper; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextInputLayout assignToInputLayout;

  /**
   * Distinct from assignedtolayout despite the similar name: this id binds a LinearLayout, that
   * one a RelativeLayout, and changing one leaves the other untouched.
   */
  @NonNull
  public final LinearLayout assignToLayout;

  @NonNull
  public final KeyboardTextInputEditText assignedto;

  @NonNull
  public final RelativeLayout assignedtolayout;

  /**
   * Holds the root itself rather than a descendant, so changes made through codeWrapper apply to
   * the whole bound hierarchy.
   */
  @NonNull
  public final LinearLayout codeWrapper;

  @NonNull
  public final TextView codedatetext;

  /**
   * Unlike the other date views, its id is camel case: R.id.datePicker, not an all-lowercase form.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final RelativeLayout datelabellayout;

  @NonNull
  public final RelativeLayout datelayout;

  @NonNull
  public final RelativeLayout datepickerlayout;

  @NonNull
  public final TextView datevalid;

  @NonNull
  public final TextView datevalidtext;

  @NonNull
  public final Button getcode;

  @NonNull
  public final TextView lbsn;

  @NonNull
  public final RelativeLayout propertyinfo;

  /**
   * An android.widget.Spinner selection list, not the ProgressBar that other bindings in this
   * package call spinner.
   */
  @NonNull
  public final Spinner roles;

  @NonNull
  public final Button selectbutton;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private CodeControllerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextInputLayout assignToInputLayout, @NonNull LinearLayout assignToLayout,
      @NonNull KeyboardTextInputEditText assignedto, @NonNull RelativeLayout assignedtolayout,
      @NonNull LinearLayout codeWrapper, @NonNull TextView codedatetext, @NonNull DatePicker datePicker,
      @NonNull RelativeLayout datelabellayout, @NonNull RelativeLayout datelayout,
      @NonNull RelativeLayout datepickerlayout, @NonNull TextView datevalid,
      @NonNull TextView datevalidtext, @NonNull Button getcode, @NonNull TextView lbsn,
      @NonNull RelativeLayout propertyinfo, @NonNull Spinner roles, @NonNull Button selectbutton) {
    this.rootView = rootView;
    this.address = address;
    this.assignToInputLayout = assignToInputLayout;
    this.assignToLayout = assignToLayout;
    this.assignedto = assignedto;
    this.assignedtolayout = assignedtolayout;
    this.codeWrapper = codeWrapper;
    this.codedatetext = codedatetext;
    this.datePicker = datePicker;
    this.datelabellayout = datelabellayout;
    this.datelayout = datelayout;
    this.datepickerlayout = datepickerlayout;
    this.datevalid = datevalid;
    this.datevalidtext = datevalidtext;
    this.getcode = getcode;
    this.lbsn = lbsn;
    this.propertyinfo = propertyinfo;
    this.roles = roles;
    this.selectbutton = selectbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; when attachToParent is true,
   * addView attaches the root afterwards, which needs parent to be non-null.
   */
  @NonNull
  public static CodeControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.code_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeControllerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to the failing view. For example,
    // if the address view and the four assign views are found but codedatetext is not, id is
    // R.id.codedatetext when the error is built.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.assignToInputLayout;
      TextInputLayout assignToInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignToInputLayout == null) {
        break missingId;
      }

      id = R.id.assignToLayout;
      LinearLayout assignToLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignToLayout == null) {
        break missingId;
      }

      id = R.id.assignedto;
      KeyboardTextInputEditText assignedto = ViewBindings.findChildViewById(rootView, id);
      if (assignedto == null) {
        break missingId;
      }

      id = R.id.assignedtolayout;
      RelativeLayout assignedtolayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedtolayout == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own view is taken by casting
      // it directly. No id is recorded and no null check runs, and a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout codeWrapper = (LinearLayout) rootView;

      id = R.id.codedatetext;
      TextView codedatetext = ViewBindings.findChildViewById(rootView, id);
      if (codedatetext == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.datelabellayout;
      RelativeLayout datelabellayout = ViewBindings.findChildViewById(rootView, id);
      if (datelabellayout == null) {
        break missingId;
      }

      id = R.id.datelayout;
      RelativeLayout datelayout = ViewBindings.findChildViewById(rootView, id);
      if (datelayout == null) {
        break missingId;
      }

      id = R.id.datepickerlayout;
      RelativeLayout datepickerlayout = ViewBindings.findChildViewById(rootView, id);
      if (datepickerlayout == null) {
        break missingId;
      }

      id = R.id.datevalid;
      TextView datevalid = ViewBindings.findChildViewById(rootView, id);
      if (datevalid == null) {
        break missingId;
      }

      id = R.id.datevalidtext;
      TextView datevalidtext = ViewBindings.findChildViewById(rootView, id);
      if (datevalidtext == null) {
        break missingId;
      }

      id = R.id.getcode;
      Button getcode = ViewBindings.findChildViewById(rootView, id);
      if (getcode == null) {
        break missingId;
      }

      id = R.id.lbsn;
      TextView lbsn = ViewBindings.findChildViewById(rootView, id);
      if (lbsn == null) {
        break missingId;
      }

      id = R.id.propertyinfo;
      RelativeLayout propertyinfo = ViewBindings.findChildViewById(rootView, id);
      if (propertyinfo == null) {
        break missingId;
      }

      id = R.id.roles;
      Spinner roles = ViewBindings.findChildViewById(rootView, id);
      if (roles == null) {
        break missingId;
      }

      id = R.id.selectbutton;
      Button selectbutton = ViewBindings.findChildViewById(rootView, id);
      if (selectbutton == null) {
        break missingId;
      }

      // Reached after all seventeen lookups succeed; the same LinearLayout is passed as both
      // rootView and codeWrapper.
      return new CodeControllerViewBinding((LinearLayout) rootView, address, assignToInputLayout,
          assignToLayout, assignedto, assignedtolayout, codeWrapper, codedatetext, datePicker,
          datelabellayout, datelayout, datepickerlayout, datevalid, datevalidtext, getcode, lbsn,
          propertyinfo, roles, selectbutton);
    }
    // Converts the id left by the failed lookup into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload or of bind receive this same NullPointerException when
    // the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
