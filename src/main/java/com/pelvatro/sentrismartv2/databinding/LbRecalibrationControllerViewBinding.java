/*
 * Binds the lockbox recalibration screen layout: a LinearLayout root with three text views and one
 * button. Callers obtain an instance through inflate, which inflates the layout and then calls
 * bind, or through bind on an existing view. bind checks all four children in a fixed order and
 * throws for the first that is missing. Its success means every field refers to a view present in
 * the layout.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class LbRecalibrationControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView finishtext;

  @NonNull
  public final Button recalibrateButton;

  @NonNull
  public final TextView recalibratetext;

  @NonNull
  public final TextView warningtext;

  /**
   * Private; reachable only from bind after all four views are found.
   */
  private LbRecalibrationControllerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView finishtext, @NonNull Button recalibrateButton,
      @NonNull TextView recalibratetext, @NonNull TextView warningtext) {
    this.rootView = rootView;
    this.finishtext = finishtext;
    this.recalibrateButton = recalibrateButton;
    this.recalibratetext = recalibratetext;
    this.warningtext = warningtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbRecalibrationControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbRecalibrationControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is this layout's LinearLayout. Passing
    // attachToParent true requires a real parent, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.lb_recalibration_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbRecalibrationControllerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // A break leaves this block with id set to the missing view's ID. For example, if
    // recalibrate_button is absent, finishtext was already found and the message names
    // recalibrate_button.
    missingId: {
      id = R.id.finishtext;
      TextView finishtext = ViewBindings.findChildViewById(rootView, id);
      if (finishtext == null) {
        break missingId;
      }

      id = R.id.recalibrate_button;
      Button recalibrateButton = ViewBindings.findChildViewById(rootView, id);
      if (recalibrateButton == null) {
        break missingId;
      }

      id = R.id.recalibratetext;
      TextView recalibratetext = ViewBindings.findChildViewById(rootView, id);
      if (recalibratetext == null) {
        break missingId;
      }

      id = R.id.warningtext;
      TextView warningtext = ViewBindings.findChildViewById(rootView, id);
      if (warningtext == null) {
        break missingId;
      }

      // Reached only with all four views present; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new LbRecalibrationControllerViewBinding((LinearLayout) rootView, finishtext,
          recalibrateButton, recalibratetext, warningtext);
    }
    // Converts the numeric ID to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
