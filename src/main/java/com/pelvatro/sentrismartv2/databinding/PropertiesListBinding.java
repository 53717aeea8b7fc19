/*
 * Gives typed access to the views of the properties_list layout, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout unattached and hand its root to bind. bind looks up
 * seven required children by id in a fixed order. It either builds the binding through the private
 * constructor or throws NullPointerException naming the first id it could not find.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class PropertiesListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public layout field, because bind passes the
   * root in for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout bleMarker;

  @NonNull
  public final TextView csz;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ImageView isble;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button lockboxButton;

  @NonNull
  public final ProgressBar lockboxesSpinner;

  private PropertiesListBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout bleMarker, @NonNull TextView csz, @NonNull LinearLayout info,
      @NonNull ImageView isble, @NonNull LinearLayout layout, @NonNull Button lockboxButton,
      @NonNull ProgressBar lockboxesSpinner) {
    this.rootView = rootView;
    this.address = address;
    this.bleMarker = bleMarker;
    this.csz = csz;
    this.info = info;
    this.isble = isble;
    this.layout = layout;
    this.lockboxButton = lockboxButton;
    this.lockboxesSpinner = lockboxesSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself instead of the parent,
    // which is the view bind must receive; attaching happens in the next step.
    View root = inflater.inflate(R.layout.properties_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertiesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.ble_marker;
      LinearLayout bleMarker = ViewBindings.findChildViewById(rootView, id);
      if (bleMarker == null) {
        break missingId;
      }

      id = R.id.csz;
      TextView csz = ViewBindings.findChildViewById(rootView, id);
      if (csz == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.isble;
      ImageView isble = ViewBindings.findChildViewById(rootView, id);
      if (isble == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only below rootView, so the root is cast
      // instead, and a root of another type throws ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.lockboxButton;
      Button lockboxButton = ViewBindings.findChildViewById(rootView, id);
      if (lockboxButton == null) {
        break missingId;
      }

      id = R.id.lockboxes_spinner;
      ProgressBar lockboxesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lockboxesSpinner == null) {
        break missingId;
      }

      return new PropertiesListBinding((LinearLayout) rootView, address, bleMarker, csz, info,
          isble, layout, lockboxButton, lockboxesSpinner);
    }
    // If, say, address was found but ble_marker was not, id still holds R.id.ble_marker and the
    // message ends with a resource name of the form package:id/ble_marker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
