/*
 * Binds the custom field item layout, a ConstraintLayout holding the text views customFieldTv and
 * customResponseTv. inflate creates the layout and hands it to bind. bind looks up both views by
 * ID and throws a NullPointerException naming the one that is absent, so callers get either fully
 * set fields or no binding at all.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class CustomFieldItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customFieldTv;

  @NonNull
  public final TextView customResponseTv;

  private CustomFieldItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customFieldTv, @NonNull TextView customResponseTv) {
    this.rootView = rootView;
    this.customFieldTv = customFieldTv;
    this.customResponseTv = customResponseTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFieldItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFieldItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching resolves the root's layout parameters for that parent. It
    // also keeps the return value as the item root itself, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.custom_field_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFieldItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the absent view. If custom_field_tv
    // is missing, custom_response_tv is never checked.
    missingId: {
      id = R.id.custom_field_tv;
      TextView customFieldTv = ViewBindings.findChildViewById(rootView, id);
      if (customFieldTv == null) {
        break missingId;
      }

      id = R.id.custom_response_tv;
      TextView customResponseTv = ViewBindings.findChildViewById(rootView, id);
      if (customResponseTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new CustomFieldItemLayoutBinding((ConstraintLayout) rootView, customFieldTv,
          customResponseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
