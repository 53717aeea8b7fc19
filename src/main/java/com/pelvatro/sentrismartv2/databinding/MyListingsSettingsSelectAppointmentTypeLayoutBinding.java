/*
 * Binds the my_listings_settings_select_appointment_type_layout resource, which has the same shape
 * as the advanced notice selection layout. Its children are header and button containers, a
 * RecyclerView, cancel and save buttons, and a title text under the select_type id. inflate builds
 * the tree and bind checks every id in order, throwing on the first missing one. Only after all
 * six are found does the private constructor store the references.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsSettingsSelectAppointmentTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView recyclerCheckBoxes;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView selectType;

  /**
   * Called only from bind after every lookup returned non-null, so none of the stored fields is
   * ever null.
   */
  private MyListingsSettingsSelectAppointmentTypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull Button cancelButton,
      @NonNull RelativeLayout header, @NonNull RecyclerView recyclerCheckBoxes,
      @NonNull Button saveButton, @NonNull TextView selectType) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancelButton = cancelButton;
    this.header = header;
    this.recyclerCheckBoxes = recyclerCheckBoxes;
    this.saveButton = saveButton;
    this.selectType = selectType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsSettingsSelectAppointmentTypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsSettingsSelectAppointmentTypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, since an attaching inflate returns the
    // parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.my_listings_settings_select_appointment_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsSettingsSelectAppointmentTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If recycler_check_boxes is missing, the break leaves id at R.id.recycler_check_boxes, and
    // save_button and select_type are never checked.
    missingId: {
      id = R.id.button_container;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_check_boxes;
      RecyclerView recyclerCheckBoxes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCheckBoxes == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.select_type;
      TextView selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so this binding only works on a tree whose top
      // view is that type.
      return new MyListingsSettingsSelectAppointmentTypeLayoutBinding((RelativeLayout) rootView,
          buttonContainer, cancelButton, header, recyclerCheckBoxes, saveButton, selectType);
    }
    // The message carries the resource name rather than the raw int, so it identifies which id was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
