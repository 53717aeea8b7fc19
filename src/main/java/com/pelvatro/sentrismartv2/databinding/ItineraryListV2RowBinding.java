/*
 * Binds the views of the itinerary_list_v2_row layout, one list row, to typed fields. Both inflate
 * overloads end in bind, which checks eight child ids in turn and builds an instance only when all
 * are present; otherwise it throws with the name of the first absent id. The root is cast to
 * ConstraintLayout and held privately for getRoot.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ItineraryListV2RowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button arrowBtn;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView itineraryBreakdown;

  @NonNull
  public final TextView itineraryTime;

  @NonNull
  public final TextView itineraryWithText;

  @NonNull
  public final ConstraintLayout middleText;

  /**
   * A child ConstraintLayout with the id row_container, a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout rowContainer;

  /**
   * Declared as ImageView, so bind fails with ClassCastException if status_image refers to a
   * widget that is not an ImageView.
   */
  @NonNull
  public final ImageView statusImage;

  private ItineraryListV2RowBinding(@NonNull ConstraintLayout rootView, @NonNull Button arrowBtn,
      @NonNull TextView dateText, @NonNull TextView itineraryBreakdown,
      @NonNull TextView itineraryTime, @NonNull TextView itineraryWithText,
      @NonNull ConstraintLayout middleText, @NonNull ConstraintLayout rowContainer,
      @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.arrowBtn = arrowBtn;
    this.dateText = dateText;
    this.itineraryBreakdown = itineraryBreakdown;
    this.itineraryTime = itineraryTime;
    this.itineraryWithText = itineraryWithText;
    this.middleText = middleText;
    this.rowContainer = rowContainer;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryListV2RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryListV2RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the list as parent keeps the root's layout_ attributes as layout params built for
    // that parent without adding the row to it; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.itinerary_list_v2_row, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryListV2RowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break from any check lands after this block, where id still holds the id that failed.
    missingId: {
      id = R.id.arrow_btn;
      Button arrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowBtn == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.itineraryBreakdown;
      TextView itineraryBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (itineraryBreakdown == null) {
        break missingId;
      }

      id = R.id.itineraryTime;
      TextView itineraryTime = ViewBindings.findChildViewById(rootView, id);
      if (itineraryTime == null) {
        break missingId;
      }

      id = R.id.itineraryWithText;
      TextView itineraryWithText = ViewBindings.findChildViewById(rootView, id);
      if (itineraryWithText == null) {
        break missingId;
      }

      id = R.id.middle_text;
      ConstraintLayout middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.row_container;
      ConstraintLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the cast fails if the root is not a
      // ConstraintLayout, and the arguments follow the constructor's parameter order.
      return new ItineraryListV2RowBinding((ConstraintLayout) rootView, arrowBtn, dateText,
          itineraryBreakdown, itineraryTime, itineraryWithText, middleText, rowContainer,
          statusImage);
    }
    // If status_image alone is absent, the first seven checks pass, id holds status_image, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
