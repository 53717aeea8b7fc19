/*
 * Binds editable_custom_field_item_layout, a ConstraintLayout root containing an
 * AutoCompleteTextView and a Material TextInputLayout. Both inflate overloads pass the root to
 * bind. bind requires customFieldEt and then customFieldLabel, and throws a NullPointerException
 * naming whichever is missing first.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;

public final class EditableCustomFieldItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.customFieldEt. The field name matches the ID unchanged because the ID is
   * already camelCase.
   */
  @NonNull
  public final AutoCompleteTextView customFieldEt;

  @NonNull
  public final TextInputLayout customFieldLabel;

  private EditableCustomFieldItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView customFieldEt, @NonNull TextInputLayout customFieldLabel) {
    this.rootView = rootView;
    this.customFieldEt = customFieldEt;
    this.customFieldLabel = customFieldLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditableCustomFieldItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditableCustomFieldItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this item's ConstraintLayout rather than parent;
    // attaching, if requested, happens on the next step.
    View root = inflater.inflate(R.layout.editable_custom_field_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditableCustomFieldItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If customFieldEt is missing, customFieldLabel is never looked up, so the error names
      // customFieldEt even when both are absent.
      id = R.id.customFieldEt;
      AutoCompleteTextView customFieldEt = ViewBindings.findChildViewById(rootView, id);
      if (customFieldEt == null) {
        break missingId;
      }

      id = R.id.customFieldLabel;
      TextInputLayout customFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (customFieldLabel == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new EditableCustomFieldItemLayoutBinding((ConstraintLayout) rootView, customFieldEt,
          customFieldLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
