/*
 * Gives typed access to the views of the property_access_settings_appointment layout, whose root
 * is a ConstraintLayout. The inflate overloads inflate the layout detached, add it to the parent
 * on request and pass the root to bind. bind is the only caller of the private constructor. It
 * resolves ten required descendants by id in a fixed sequence and stops at the first absent one,
 * throwing NullPointerException with that id's resource name.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class PropertyAccessSettingsAppointmentBinding implements ViewBinding {
  /**
   * Not found by id: bind casts the view it receives, so getRoot returns exactly the view passed
   * to bind or created by inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEnable;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ImageView imageCalendar;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView titleLbsn;

  private PropertyAccessSettingsAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEnable, @NonNull Button buttonSkip,
      @NonNull RelativeLayout contentContainer, @NonNull ImageView imageCalendar,
      @NonNull ProgressBar progressLoading, @NonNull TextView textMessage,
      @NonNull TextView textTitle, @NonNull TextView titleAddress,
      @NonNull RelativeLayout titleContainer, @NonNull TextView titleLbsn) {
    this.rootView = rootView;
    this.buttonEnable = buttonEnable;
    this.buttonSkip = buttonSkip;
    this.contentContainer = contentContainer;
    this.imageCalendar = imageCalendar;
    this.progressLoading = progressLoading;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
    this.titleAddress = titleAddress;
    this.titleContainer = titleContainer;
    this.titleLbsn = titleLbsn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyAccessSettingsAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyAccessSettingsAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.property_access_settings_appointment, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true; a null parent here
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyAccessSettingsAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each check either falls through to the next lookup or breaks out with id left at the failing
    // view, so the order of checks decides which id is reported when several are absent.
    missingId: {
      id = R.id.button_enable;
      // findChildViewById looks only at descendants of rootView and returns null when none has the
      // id; its generic result takes the declared type, so a view of another class under this id
      // throws ClassCastException.
      Button buttonEnable = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnable == null) {
        break missingId;
      }

      id = R.id.button_skip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image_calendar;
      ImageView imageCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageCalendar == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_lbsn;
      TextView titleLbsn = ViewBindings.findChildViewById(rootView, id);
      if (titleLbsn == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed, so a missing child is reported
      // before a root of the wrong type would throw ClassCastException.
      return new PropertyAccessSettingsAppointmentBinding((ConstraintLayout) rootView, buttonEnable,
          buttonSkip, contentContainer, imageCalendar, progressLoading, textMessage, textTitle,
          titleAddress, titleContainer, titleLbsn);
    }
    // Example: with button_enable present and button_skip absent, id is R.id.button_skip here, the
    // eight later lookups never ran, and the message ends with a name like package:id/button_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
