/*
 * Binds the thirdpartylist layout, a LinearLayout root with an image, an info container and a name
 * text view. bind looks up those three inside the root and reuses the root as a fourth field, so
 * that field and getRoot() return the same object. A missing child throws a NullPointerException
 * naming it.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ThirdpartylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final TextView name;

  /**
   * Not looked up by id, so it can never trigger the missing-view exception.
   */
  @NonNull
  public final LinearLayout thirdpartylistlayout;

  private ThirdpartylistBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout info, @NonNull TextView name, @NonNull LinearLayout thirdpartylistlayout) {
    this.rootView = rootView;
    this.image = image;
    this.info = info;
    this.name = name;
    this.thirdpartylistlayout = thirdpartylistlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdpartylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdpartylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.thirdpartylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdpartylistBinding bind(@NonNull View rootView) {
    int id;
    // image, info and name are checked in that order, so with image present and info missing the
    // message names info; the root needs no lookup because it is already in hand.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root layout is itself the thirdpartylistlayout view.
      LinearLayout thirdpartylistlayout = (LinearLayout) rootView;

      // Both root arguments are the same cast of rootView, which must be a LinearLayout or
      // ClassCastException is thrown.
      return new ThirdpartylistBinding((LinearLayout) rootView, image, info, name,
          thirdpartylistlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
