/*
 * Binds the eighteen named children of the my_listings_office_staff_layout resource to public
 * final fields. Among them are two check boxes, a Material text input with its layout, two buttons
 * and a progress bar. Inflation and binding are split: the inflate overloads only create the root
 * and optionally attach it, and bind does every lookup before the private constructor runs.
 * Because bind stops at the first child it cannot find, a built instance never has a null field,
 * and a layout that drops or retypes any child fails as soon as it is bound.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;

public final class MyListingsOfficeStaffLayoutBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as ConstraintLayout, which bind guarantees by casting
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomCheckbox;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView confirmAppointmentsByText;

  @NonNull
  public final CheckBox confirmedCheckBox;

  @NonNull
  public final TextView confirmedTv;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailLabel;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final CheckBox notifyCheckBox;

  @NonNull
  public final TextView notifyConfirmedAppointmentsByText;

  @NonNull
  public final TextView notifyTv;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button save;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView subTitleLabel;

  @NonNull
  public final TextView title;

  /**
   * Every argument has already been checked non-null by bind, the only caller; the constructor
   * just stores the references in order.
   */
  private MyListingsOfficeStaffLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomCheckbox, @NonNull Button cancel,
      @NonNull TextView confirmAppointmentsByText, @NonNull CheckBox confirmedCheckBox,
      @NonNull TextView confirmedTv, @NonNull TextInputEditText emailEt,
      @NonNull TextInputLayout emailLabel, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull ConstraintLayout header,
      @NonNull CheckBox notifyCheckBox, @NonNull TextView notifyConfirmedAppointmentsByText,
      @NonNull TextView notifyTv, @NonNull RelativeLayout relativeLayout, @NonNull Button save,
      @NonNull ProgressBar spinner, @NonNull TextView subTitleLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomCheckbox = bottomCheckbox;
    this.cancel = cancel;
    this.confirmAppointmentsByText = confirmAppointmentsByText;
    this.confirmedCheckBox = confirmedCheckBox;
    this.confirmedTv = confirmedTv;
    this.emailEt = emailEt;
    this.emailLabel = emailLabel;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.header = header;
    this.notifyCheckBox = notifyCheckBox;
    this.notifyConfirmedAppointmentsByText = notifyConfirmedAppointmentsByText;
    this.notifyTv = notifyTv;
    this.relativeLayout = relativeLayout;
    this.save = save;
    this.spinner = spinner;
    this.subTitleLabel = subTitleLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsOfficeStaffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent and no
    // parent-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsOfficeStaffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root itself; parent is
    // passed only so the root's layout attributes become LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.my_listings_office_staff_layout, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate; with attachToParent true and parent null
      // this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsOfficeStaffLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in the order written. If emailEt is missing, the five views found before it
    // are discarded, id stays R.id.emailEt, and the twelve lookups after it never run, so only the
    // first absent ID is ever reported.
    missingId: {
      id = R.id.bottomCheckbox;
      // findChildViewById returns a generic type, so a child with this ID that is not a
      // RelativeLayout throws ClassCastException on assignment rather than breaking out.
      RelativeLayout bottomCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bottomCheckbox == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The resource ID is snake_case while the field is camelCase; the same holds at
      // notify_confirmed_appointments_by_text, so a search for one spelling will not find the
      // other.
      id = R.id.confirm_appointments_by_text;
      TextView confirmAppointmentsByText = ViewBindings.findChildViewById(rootView, id);
      if (confirmAppointmentsByText == null) {
        break missingId;
      }

      id = R.id.confirmedCheckBox;
      CheckBox confirmedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmedCheckBox == null) {
        break missingId;
      }

      id = R.id.confirmedTv;
      TextView confirmedTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmedTv == null) {
        break missingId;
      }

      id = R.id.emailEt;
      TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextInputLayout emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      // The two guidelines are required like any other child: removing either from the layout
      // makes bind throw, naming it.
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.notifyCheckBox;
      CheckBox notifyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (notifyCheckBox == null) {
        break missingId;
      }

      id = R.id.notify_confirmed_appointments_by_text;
      TextView notifyConfirmedAppointmentsByText = ViewBindings.findChildViewById(rootView, id);
      if (notifyConfirmedAppointmentsByText == null) {
        break missingId;
      }

      id = R.id.notifyTv;
      TextView notifyTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyTv == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      id = R.id.subTitleLabel;
      TextView subTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all eighteen
      // lookups succeed.
      return new MyListingsOfficeStaffLayoutBinding((ConstraintLayout) rootView, bottomCheckbox,
          cancel, confirmAppointmentsByText, confirmedCheckBox, confirmedTv, emailEt, emailLabel,
          guideline10, guideline11, header, notifyCheckBox, notifyConfirmedAppointmentsByText,
          notifyTv, relativeLayout, save, spinner, subTitleLabel, title);
    }
    // getResourceName expands the int ID into its package:type/entry form so the exception names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
