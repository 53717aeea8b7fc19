/*
 * Holds typed references to the item_licensed layout: an image, a radio group with two buttons,
 * and two text views. The inflate overloads produce the view tree and hand its root to bind. bind
 * finds each of the six required children by id in a fixed order and throws on the first one
 * missing. Only when all six are found does it call the private constructor, and getRoot then
 * returns the ConstraintLayout that bind received.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ItemLicensedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewLicensed;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * radioNo and radioYes are looked up from the root independently of radioGroup, and bind does
   * not check that they sit inside it.
   */
  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final AppCompatTextView textViewContactAdmin;

  @NonNull
  public final AppCompatTextView textViewLicensed;

  /**
   * Private, so every instance comes from bind and every field has already passed its null check.
   */
  private ItemLicensedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewLicensed, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioNo, @NonNull RadioButton radioYes,
      @NonNull AppCompatTextView textViewContactAdmin,
      @NonNull AppCompatTextView textViewLicensed) {
    this.rootView = rootView;
    this.imageViewLicensed = imageViewLicensed;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.textViewContactAdmin = textViewContactAdmin;
    this.textViewLicensed = textViewLicensed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLicensedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLicensedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the returned root is the layout itself even
    // when a parent is given. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_licensed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLicensedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view.
    // For example, if radioYes is missing, the checks for imageViewLicensed, radioGroup and
    // radioNo have passed and the message names radioYes.
    missingId: {
      id = R.id.imageViewLicensed;
      ImageView imageViewLicensed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLicensed == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioNo;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radioYes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.textViewContactAdmin;
      AppCompatTextView textViewContactAdmin = ViewBindings.findChildViewById(rootView, id);
      if (textViewContactAdmin == null) {
        break missingId;
      }

      id = R.id.textViewLicensed;
      AppCompatTextView textViewLicensed = ViewBindings.findChildViewById(rootView, id);
      if (textViewLicensed == null) {
        break missingId;
      }

      // Casting assumes item_licensed has a ConstraintLayout root; otherwise this line throws
      // ClassCastException.
      return new ItemLicensedBinding((ConstraintLayout) rootView, imageViewLicensed, radioGroup,
          radioNo, radioYes, textViewContactAdmin, textViewLicensed);
    }
    // Converts the failing numeric id into its resource name so the exception identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
