/*
 * Binds the views of the itinerary_list_view_v2 layout to typed fields. Both inflate overloads end
 * in bind, which checks nine child ids in a fixed order; if one is absent it throws with that id's
 * resource name, and otherwise it passes every view to the private constructor. Every public field
 * is therefore non-null on a returned instance, and the root, cast to ConstraintLayout, is
 * reachable only through getRoot.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ItineraryListViewV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final Button btnPastItineraries;

  @NonNull
  public final Button btnUpcoming;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * No adapter or layout manager is set here; the caller attaches both to this list.
   */
  @NonNull
  public final RecyclerView itineraryList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A TextView with the id textResultMessage; this class sets neither its text nor its visibility.
   */
  @NonNull
  public final TextView textResultMessage;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private ItineraryListViewV2Binding(@NonNull ConstraintLayout rootView, @NonNull Button addBtn,
      @NonNull Button btnPastItineraries, @NonNull Button btnUpcoming,
      @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView itineraryList,
      @NonNull ProgressBar progressBar, @NonNull TextView textResultMessage,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.btnPastItineraries = btnPastItineraries;
    this.btnUpcoming = btnUpcoming;
    this.constraintLayout2 = constraintLayout2;
    this.itineraryList = itineraryList;
    this.progressBar = progressBar;
    this.textResultMessage = textResultMessage;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryListViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes produce no layout params, and the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryListViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes the layout params, and attaching
    // is left to addView.
    View root = inflater.inflate(R.layout.itinerary_list_view_v2, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryListViewV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Checks run in field order, so if both addBtn and btnUpcoming are missing, the exception
    // names addBtn.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.btnPastItineraries;
      Button btnPastItineraries = ViewBindings.findChildViewById(rootView, id);
      if (btnPastItineraries == null) {
        break missingId;
      }

      id = R.id.btnUpcoming;
      Button btnUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (btnUpcoming == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.itineraryList;
      // A null result means itineraryList is absent beneath rootView; a view of another class
      // under that id would fail the cast at assignment instead.
      RecyclerView itineraryList = ViewBindings.findChildViewById(rootView, id);
      if (itineraryList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textResultMessage;
      TextView textResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (textResultMessage == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails if bind receives a root of another type, even when all
      // nine children are present.
      return new ItineraryListViewV2Binding((ConstraintLayout) rootView, addBtn,
          btnPastItineraries, btnUpcoming, constraintLayout2, itineraryList, progressBar,
          textResultMessage, titleContainer, titleText);
    }
    // Turns the numeric id that failed into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
