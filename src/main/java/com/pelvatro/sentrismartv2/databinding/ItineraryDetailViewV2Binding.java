/*
 * Wraps a ConstraintLayout inflated from itinerary_detail_view_v2 and holds direct references to
 * nineteen of its descendant views, so callers reach the buttons, progress bars, text fields and
 * itinerary RecyclerView without repeated lookups. Both inflate overloads load the layout and hand
 * the resulting root to bind. bind looks up every required view by id and builds the instance
 * through the private constructor. If any view is absent, bind throws instead of returning a
 * partly filled binding, so every public field is non-null once an instance exists. The fields are
 * final and are never reassigned after construction.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ItineraryDetailViewV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddShowing;

  @NonNull
  public final Button btnCreateRoute;

  @NonNull
  public final ImageView btnOptimizeRefresh;

  @NonNull
  public final Button btnSaveChanges;

  @NonNull
  public final Button btnViewMap;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView editPencil;

  @NonNull
  public final ConstraintLayout layoutOptimize;

  @NonNull
  public final ProgressBar optimizeProgressBar;

  @NonNull
  public final RecyclerView recyclerItinerary;

  @NonNull
  public final ProgressBar spinnerBottom;

  @NonNull
  public final TextView textClientName;

  @NonNull
  public final TextView textItineraryBreakdown;

  @NonNull
  public final TextView textItineraryDate;

  @NonNull
  public final TextView textOptimizeLabel;

  @NonNull
  public final TextView textSamWarning;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final TextView textStartingAddress;

  /**
   * Private, so instances come only from bind. bind passes each argument only after checking it is
   * non-null, and rootView is the cast view bind was given.
   */
  private ItineraryDetailViewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddShowing, @NonNull Button btnCreateRoute,
      @NonNull ImageView btnOptimizeRefresh, @NonNull Button btnSaveChanges,
      @NonNull Button btnViewMap, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView editPencil,
      @NonNull ConstraintLayout layoutOptimize, @NonNull ProgressBar optimizeProgressBar,
      @NonNull RecyclerView recyclerItinerary, @NonNull ProgressBar spinnerBottom,
      @NonNull TextView textClientName, @NonNull TextView textItineraryBreakdown,
      @NonNull TextView textItineraryDate, @NonNull TextView textOptimizeLabel,
      @NonNull TextView textSamWarning, @NonNull TextView textStartTime,
      @NonNull TextView textStartingAddress) {
    this.rootView = rootView;
    this.btnAddShowing = btnAddShowing;
    this.btnCreateRoute = btnCreateRoute;
    this.btnOptimizeRefresh = btnOptimizeRefresh;
    this.btnSaveChanges = btnSaveChanges;
    this.btnViewMap = btnViewMap;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.editPencil = editPencil;
    this.layoutOptimize = layoutOptimize;
    this.optimizeProgressBar = optimizeProgressBar;
    this.recyclerItinerary = recyclerItinerary;
    this.spinnerBottom = spinnerBottom;
    this.textClientName = textClientName;
    this.textItineraryBreakdown = textItineraryBreakdown;
    this.textItineraryDate = textItineraryDate;
    this.textOptimizeLabel = textOptimizeLabel;
    this.textSamWarning = textSamWarning;
    this.textStartTime = textStartTime;
    this.textStartingAddress = textStartingAddress;
  }

  /**
   * Returns the same view that was passed to bind. When the binding was built through inflate,
   * that is the root inflate created from the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ItineraryDetailViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItineraryDetailViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.itinerary_detail_view_v2, parent, false);
    // Attaching happens only after inflation, and addView appends the root as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast unconditionally at the end. If the type
   * is wrong but every id is present, this ends in ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static ItineraryDetailViewV2Binding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      // Views are checked in this fixed order, and only the first missing one is reported. For
      // example, if both btnViewMap and textStartTime are missing, the message names btnViewMap.
      id = R.id.btnAddShowing;
      Button btnAddShowing = ViewBindings.findChildViewById(rootView, id);
      if (btnAddShowing == null) {
        break missingId;
      }

      id = R.id.btnCreateRoute;
      Button btnCreateRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateRoute == null) {
        break missingId;
      }

      id = R.id.btnOptimizeRefresh;
      ImageView btnOptimizeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnOptimizeRefresh == null) {
        break missingId;
      }

      id = R.id.btnSaveChanges;
      Button btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.btnViewMap;
      Button btnViewMap = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMap == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The lookup uses the id constraint_layout3, whose spelling differs from the field name, so
      // renaming one side does not rename the other.
      id = R.id.constraint_layout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.editPencil;
      ImageView editPencil = ViewBindings.findChildViewById(rootView, id);
      if (editPencil == null) {
        break missingId;
      }

      id = R.id.layoutOptimize;
      ConstraintLayout layoutOptimize = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptimize == null) {
        break missingId;
      }

      id = R.id.optimizeProgressBar;
      ProgressBar optimizeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (optimizeProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerItinerary;
      RecyclerView recyclerItinerary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItinerary == null) {
        break missingId;
      }

      id = R.id.spinnerBottom;
      ProgressBar spinnerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBottom == null) {
        break missingId;
      }

      id = R.id.textClientName;
      TextView textClientName = ViewBindings.findChildViewById(rootView, id);
      if (textClientName == null) {
        break missingId;
      }

      id = R.id.textItineraryBreakdown;
      TextView textItineraryBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryBreakdown == null) {
        break missingId;
      }

      id = R.id.textItineraryDate;
      TextView textItineraryDate = ViewBindings.findChildViewById(rootView, id);
      if (textItineraryDate == null) {
        break missingId;
      }

      id = R.id.textOptimizeLabel;
      TextView textOptimizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textOptimizeLabel == null) {
        break missingId;
      }

      id = R.id.textSamWarning;
      TextView textSamWarning = ViewBindings.findChildViewById(rootView, id);
      if (textSamWarning == null) {
        break missingId;
      }

      id = R.id.textStartTime;
      TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.textStartingAddress;
      TextView textStartingAddress = ViewBindings.findChildViewById(rootView, id);
      if (textStartingAddress == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every constructor argument is
      // non-null here.
      return new ItineraryDetailViewV2Binding((ConstraintLayout) rootView, btnAddShowing,
          btnCreateRoute, btnOptimizeRefresh, btnSaveChanges, btnViewMap, constraintLayout,
          constraintLayout3, editPencil, layoutOptimize, optimizeProgressBar, recyclerItinerary,
          spinnerBottom, textClientName, textItineraryBreakdown, textItineraryDate,
          textOptimizeLabel, textSamWarning, textStartTime, textStartingAddress);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a raw integer. It throws Resources.NotFoundException if the id has no
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so callers of bind and inflate
    // have no throws clause to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
