/*
 * Holds typed references to the views of the my_schedule__ooaform layout: a ConstraintLayout root,
 * a save Button, a ProgressBar, four KeyboardEditText inputs and their TextViews, and several
 * container layouts. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every required view by id and either builds the binding or throws, naming the first id
 * it could not find. The constructor is private and every field is final, so an instance exists
 * only after bind has found every view, and its references never change afterwards.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public final class MyScheduleOoaformBinding implements ViewBinding {
  /**
   * The root that bind received. It is cast to ConstraintLayout in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSaveOoa;

  @NonNull
  public final KeyboardEditText editTextOoaCell;

  @NonNull
  public final KeyboardEditText editTextOoaEmail;

  @NonNull
  public final KeyboardEditText editTextOoaFirstName;

  @NonNull
  public final KeyboardEditText editTextOoaLastName;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView ooaTitle;

  @NonNull
  public final RelativeLayout relativeLayoutEmail;

  @NonNull
  public final RelativeLayout relativeLayoutFName;

  @NonNull
  public final RelativeLayout relativeLayoutLName;

  @NonNull
  public final RelativeLayout relativeLayoutPhone;

  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewOoaCell;

  @NonNull
  public final TextView textViewOoaEmail;

  @NonNull
  public final TextView textViewOoaFirstName;

  @NonNull
  public final TextView textViewOoaLastName;

  private MyScheduleOoaformBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSaveOoa,
      @NonNull KeyboardEditText editTextOoaCell, @NonNull KeyboardEditText editTextOoaEmail,
      @NonNull KeyboardEditText editTextOoaFirstName, @NonNull KeyboardEditText editTextOoaLastName,
      @NonNull LinearLayout linearLayout3, @NonNull TextView ooaTitle,
      @NonNull RelativeLayout relativeLayoutEmail, @NonNull RelativeLayout relativeLayoutFName,
      @NonNull RelativeLayout relativeLayoutLName, @NonNull RelativeLayout relativeLayoutPhone,
      @NonNull ProgressBar saveProgressBar, @NonNull TextView textViewCancel,
      @NonNull TextView textViewOoaCell, @NonNull TextView textViewOoaEmail,
      @NonNull TextView textViewOoaFirstName, @NonNull TextView textViewOoaLastName) {
    this.rootView = rootView;
    this.btnSaveOoa = btnSaveOoa;
    this.editTextOoaCell = editTextOoaCell;
    this.editTextOoaEmail = editTextOoaEmail;
    this.editTextOoaFirstName = editTextOoaFirstName;
    this.editTextOoaLastName = editTextOoaLastName;
    this.linearLayout3 = linearLayout3;
    this.ooaTitle = ooaTitle;
    this.relativeLayoutEmail = relativeLayoutEmail;
    this.relativeLayoutFName = relativeLayoutFName;
    this.relativeLayoutLName = relativeLayoutLName;
    this.relativeLayoutPhone = relativeLayoutPhone;
    this.saveProgressBar = saveProgressBar;
    this.textViewCancel = textViewCancel;
    this.textViewOoaCell = textViewOoaCell;
    this.textViewOoaEmail = textViewOoaEmail;
    this.textViewOoaFirstName = textViewOoaFirstName;
    this.textViewOoaLastName = textViewOoaLastName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * The caller must add getRoot() to a parent itself if it is to be shown.
   */
  @NonNull
  public static MyScheduleOoaformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyScheduleOoaformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. The parent then only supplies
    // layout params, and the call returns the layout's own root. With true, LayoutInflater would
    // return the parent, and bind would look for the views and cast the root on the wrong object.
    View root = inflater.inflate(R.layout.my_schedule__ooaform, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added to the parent. If a required view is
    // missing, the exception is thrown with the root still attached.
    return bind(root);
  }

  /**
   * Checks the required views in the order of the fields and stops at the first one not found. It
   * never returns a partly filled binding.
   */
  @NonNull
  public static MyScheduleOoaformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before looking it up. After a break, id therefore holds
    // exactly the view that was absent. The success path returns from inside the block, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.btn_save_ooa;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has this id. The result is assigned without a cast check, so a view with this id but
      // a different class would fail at the assignment.
      Button btnSaveOoa = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveOoa == null) {
        break missingId;
      }

      id = R.id.editTextOoaCell;
      KeyboardEditText editTextOoaCell = ViewBindings.findChildViewById(rootView, id);
      if (editTextOoaCell == null) {
        break missingId;
      }

      id = R.id.editTextOoaEmail;
      KeyboardEditText editTextOoaEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextOoaEmail == null) {
        break missingId;
      }

      id = R.id.editTextOoaFirstName;
      KeyboardEditText editTextOoaFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextOoaFirstName == null) {
        break missingId;
      }

      id = R.id.editTextOoaLastName;
      KeyboardEditText editTextOoaLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextOoaLastName == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ooa_title;
      TextView ooaTitle = ViewBindings.findChildViewById(rootView, id);
      if (ooaTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayoutEmail;
      RelativeLayout relativeLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEmail == null) {
        break missingId;
      }

      id = R.id.relativeLayoutFName;
      RelativeLayout relativeLayoutFName = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFName == null) {
        break missingId;
      }

      id = R.id.relativeLayoutLName;
      RelativeLayout relativeLayoutLName = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLName == null) {
        break missingId;
      }

      id = R.id.relativeLayoutPhone;
      RelativeLayout relativeLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutPhone == null) {
        break missingId;
      }

      id = R.id.saveProgressBar;
      ProgressBar saveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressBar == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewOoaCell;
      TextView textViewOoaCell = ViewBindings.findChildViewById(rootView, id);
      if (textViewOoaCell == null) {
        break missingId;
      }

      id = R.id.textViewOoaEmail;
      TextView textViewOoaEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewOoaEmail == null) {
        break missingId;
      }

      id = R.id.textViewOoaFirstName;
      TextView textViewOoaFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOoaFirstName == null) {
        break missingId;
      }

      id = R.id.textViewOoaLastName;
      TextView textViewOoaLastName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOoaLastName == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here. A root of any other type throws
      // ClassCastException rather than the missing-view exception.
      return new MyScheduleOoaformBinding((ConstraintLayout) rootView, btnSaveOoa, editTextOoaCell,
          editTextOoaEmail, editTextOoaFirstName, editTextOoaLastName, linearLayout3, ooaTitle,
          relativeLayoutEmail, relativeLayoutFName, relativeLayoutLName, relativeLayoutPhone,
          saveProgressBar, textViewCancel, textViewOoaCell, textViewOoaEmail, textViewOoaFirstName,
          textViewOoaLastName);
    }
    // Reached only through a break. getResourceName turns the integer id into its readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If, for example, btn_save_ooa is absent, id still holds R.id.btn_save_ooa. The message then
    // ends with that resource's name, and none of the later views are looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
