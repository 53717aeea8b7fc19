/*
 * Binds the my_listings_settings_select_appointment_type_item resource, whose root is a
 * LinearLayout holding a CheckBox and a TextView. bind looks up the check and text ids under the
 * root. Unlike those two, container is taken straight from the root rather than searched for. A
 * missing id ends in the same named NullPointerException as the other bindings.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsSettingsSelectAppointmentTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  /**
   * container is the same object as the root, so a change made through container, such as a
   * listener or visibility, also applies to the view getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  private MyListingsSettingsSelectAppointmentTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox check, @NonNull LinearLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.check = check;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsSettingsSelectAppointmentTypeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsSettingsSelectAppointmentTypeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand instead of through the inflater, so bind receives the item's own
    // LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.my_listings_settings_select_appointment_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsSettingsSelectAppointmentTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // The root view itself is the container
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at the container cast above, before text is looked
      // up, with ClassCastException rather than the missing-view exception.
      return new MyListingsSettingsSelectAppointmentTypeItemBinding((LinearLayout) rootView, check,
          container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
