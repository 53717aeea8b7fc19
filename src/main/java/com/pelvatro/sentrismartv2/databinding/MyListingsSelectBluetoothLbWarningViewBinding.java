/*
 * Wraps the Bluetooth warning layout so callers reach its root and its seven child views through
 * final fields instead of repeated lookups. The seven are two Buttons, two ImageViews, two
 * TextViews and one ScrollView. Both inflate overloads end in bind, and the constructor is
 * private, so bind is the only way to get an instance. bind looks up every child id in turn and
 * builds the object only when all of them are found, so a caller never receives a partly filled
 * binding.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsSelectBluetoothLbWarningViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ble;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonGenerate;

  @NonNull
  public final ImageView exclamationImage;

  @NonNull
  public final TextView notCompatibleText;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView selectBluetoothText;

  private MyListingsSelectBluetoothLbWarningViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ble, @NonNull Button buttonCancel, @NonNull Button buttonGenerate,
      @NonNull ImageView exclamationImage, @NonNull TextView notCompatibleText,
      @NonNull ScrollView scrollview, @NonNull TextView selectBluetoothText) {
    this.rootView = rootView;
    this.ble = ble;
    this.buttonCancel = buttonCancel;
    this.buttonGenerate = buttonGenerate;
    this.exclamationImage = exclamationImage;
    this.notCompatibleText = notCompatibleText;
    this.scrollview = scrollview;
    this.selectBluetoothText = selectBluetoothText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsSelectBluetoothLbWarningViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the
    // returned root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsSelectBluetoothLbWarningViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root for that parent
    // without adding it; the add happens below only on request. attachToParent set to true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.my_listings_select_bluetooth_lb_warning_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsSelectBluetoothLbWarningViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ble;
      ImageView ble = ViewBindings.findChildViewById(rootView, id);
      if (ble == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_generate;
      Button buttonGenerate = ViewBindings.findChildViewById(rootView, id);
      if (buttonGenerate == null) {
        break missingId;
      }

      id = R.id.exclamation_image;
      ImageView exclamationImage = ViewBindings.findChildViewById(rootView, id);
      if (exclamationImage == null) {
        break missingId;
      }

      id = R.id.not_compatible_text;
      TextView notCompatibleText = ViewBindings.findChildViewById(rootView, id);
      if (notCompatibleText == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.select_bluetooth_text;
      TextView selectBluetoothText = ViewBindings.findChildViewById(rootView, id);
      if (selectBluetoothText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind must
      // receive the layout's own root, not one of its children.
      return new MyListingsSelectBluetoothLbWarningViewBinding((ConstraintLayout) rootView, ble,
          buttonCancel, buttonGenerate, exclamationImage, notCompatibleText, scrollview,
          selectBluetoothText);
    }
    // id still holds the lookup that broke out. For example, if scrollview is absent, the message
    // carries R.id.scrollview's resource name, and select_bluetooth_text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
