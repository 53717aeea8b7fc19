/*
 * Binds the my_schedule_time_break_view layout, whose root is a LinearLayout, to five typed view
 * fields. Both inflate overloads produce the root and pass it to bind. bind finds each child by id
 * in declaration order and builds the binding only when all five are present; otherwise it throws
 * a NullPointerException that names the first missing id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyScheduleTimeBreakViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddToRoute;

  @NonNull
  public final Button buttonCancel;

  /**
   * A real android.widget.Spinner, so item selection and adapters apply here, unlike plain text
   * fields.
   */
  @NonNull
  public final Spinner durationDropdown;

  @NonNull
  public final TextView textBreakDuration;

  @NonNull
  public final TextView textTitle;

  /**
   * Reachable only from bind, after every view has been checked as non-null.
   */
  private MyScheduleTimeBreakViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddToRoute, @NonNull Button buttonCancel,
      @NonNull Spinner durationDropdown, @NonNull TextView textBreakDuration,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAddToRoute = buttonAddToRoute;
    this.buttonCancel = buttonCancel;
    this.durationDropdown = durationDropdown;
    this.textBreakDuration = textBreakDuration;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyScheduleTimeBreakViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyScheduleTimeBreakViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root and not the
    // parent; attaching, if requested, is done separately with addView.
    View root = inflater.inflate(R.layout.my_schedule_time_break_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyScheduleTimeBreakViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The lookup order sets which id gets reported. If both buttonCancel and textTitle are
      // absent, the exception names buttonCancel.
      id = R.id.buttonAddToRoute;
      Button buttonAddToRoute = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToRoute == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.durationDropdown;
      Spinner durationDropdown = ViewBindings.findChildViewById(rootView, id);
      if (durationDropdown == null) {
        break missingId;
      }

      id = R.id.textBreakDuration;
      TextView textBreakDuration = ViewBindings.findChildViewById(rootView, id);
      if (textBreakDuration == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all five lookups pass, so a wrong root
      // type shows up as a ClassCastException.
      return new MyScheduleTimeBreakViewBinding((LinearLayout) rootView, buttonAddToRoute,
          buttonCancel, durationDropdown, textBreakDuration, textTitle);
    }
    // Resolves the failing id to its resource name so the message is readable, for example ending
    // in id/durationDropdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
