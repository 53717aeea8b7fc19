/*
 * Holds references to the cancel and continue buttons and the title and question text views of the
 * itinerary_v2_edit_confirm_dialog layout, under a RelativeLayout root. The inflate overloads
 * build the layout and pass its root to bind. bind looks up the four IDs in order and constructs
 * the binding only when all are present, otherwise throwing with the first missing name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * The only route to an instance is bind, so a returned binding never has a null view field.
 */
public final class ItineraryV2EditConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final TextView textProceedQuestion;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; its arguments come from bind after every null check has passed.
   */
  private ItineraryV2EditConfirmDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonContinue,
      @NonNull TextView textProceedQuestion, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
    this.textProceedQuestion = textProceedQuestion;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryV2EditConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryV2EditConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itinerary_v2_edit_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryV2EditConfirmDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id set to that view's ID, skipping the return.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      // Example: with buttonCancel present and buttonContinue missing, the later lookups never run
      // and the message names buttonContinue.
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.textProceedQuestion;
      TextView textProceedQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textProceedQuestion == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws a ClassCastException on this
      // cast.
      return new ItineraryV2EditConfirmDialogBinding((RelativeLayout) rootView, buttonCancel,
          buttonContinue, textProceedQuestion, textTitle);
    }
    // getResourceName gives the package:id/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
