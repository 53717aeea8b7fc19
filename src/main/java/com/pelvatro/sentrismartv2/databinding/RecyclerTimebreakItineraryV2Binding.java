/*
 * Binds the recycler_timebreak_itinerary_v2 layout to typed fields. It holds the same eight views
 * as RecyclerTimebreakItineraryBinding plus six circle ImageViews and two RelativeLayout rows,
 * fifteen children in all. inflate builds the tree, attaches it to the parent only when asked, and
 * delegates to bind. bind resolves each child by id in a fixed order and builds the binding only
 * if all fifteen are present. Otherwise it throws a NullPointerException with the resource name of
 * the first id that was not found. The root must be a ConstraintLayout.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Each public field is final and non-null. The private constructor means a binding only ever
 * exists after bind has found every view.
 */
public final class RecyclerTimebreakItineraryV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnTimeBreakEditMode;

  @NonNull
  public final ImageView btnTimeBreakTrashCan;

  @NonNull
  public final ImageView circle11;

  @NonNull
  public final ImageView circle12;

  @NonNull
  public final ImageView circle13;

  @NonNull
  public final ImageView circle14;

  @NonNull
  public final ImageView circle15;

  @NonNull
  public final ImageView circle16;

  /**
   * The two row fields come from the ids circle_row_left_time and circle_row_right_time. Their
   * snake_case ids become camelCase field names.
   */
  @NonNull
  public final RelativeLayout circleRowLeftTime;

  @NonNull
  public final RelativeLayout circleRowRightTime;

  @NonNull
  public final ConstraintLayout layoutTimeBreakContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textTimeBreak;

  @NonNull
  public final TextView textTimeBreakLocation;

  @NonNull
  public final TextView textTimeBreakTime;

  /**
   * Receives views that bind has already null-checked. The argument order must match the field
   * list exactly, because many arguments share the ImageView type and a swap would still compile.
   */
  private RecyclerTimebreakItineraryV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnTimeBreakEditMode, @NonNull ImageView btnTimeBreakTrashCan,
      @NonNull ImageView circle11, @NonNull ImageView circle12, @NonNull ImageView circle13,
      @NonNull ImageView circle14, @NonNull ImageView circle15, @NonNull ImageView circle16,
      @NonNull RelativeLayout circleRowLeftTime, @NonNull RelativeLayout circleRowRightTime,
      @NonNull ConstraintLayout layoutTimeBreakContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView textTimeBreak, @NonNull TextView textTimeBreakLocation,
      @NonNull TextView textTimeBreakTime) {
    this.rootView = rootView;
    this.btnTimeBreakEditMode = btnTimeBreakEditMode;
    this.btnTimeBreakTrashCan = btnTimeBreakTrashCan;
    this.circle11 = circle11;
    this.circle12 = circle12;
    this.circle13 = circle13;
    this.circle14 = circle14;
    this.circle15 = circle15;
    this.circle16 = circle16;
    this.circleRowLeftTime = circleRowLeftTime;
    this.circleRowRightTime = circleRowRightTime;
    this.layoutTimeBreakContainer = layoutTimeBreakContainer;
    this.progressBar = progressBar;
    this.textTimeBreak = textTimeBreak;
    this.textTimeBreakLocation = textTimeBreakLocation;
    this.textTimeBreakTime = textTimeBreakTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTimebreakItineraryV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and its XML layout
    // parameters go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTimebreakItineraryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size layout parameters for it. Attaching is
    // always left false here and handled just below.
    View root = inflater.inflate(R.layout.recycler_timebreak_itinerary_v2, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    // Inflated and existing views share one lookup path through bind.
    return bind(root);
  }

  @NonNull
  public static RecyclerTimebreakItineraryV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The return at the end of this block bypasses the throw. Every break lands on the
    // resource-name lookup with id still holding the view that failed.
    missingId: {
      id = R.id.btnTimeBreakEditMode;
      // Lookups run in field order, so if circle13 and progressBar were both missing, the error
      // would report circle13.
      ImageView btnTimeBreakEditMode = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeBreakEditMode == null) {
        break missingId;
      }

      id = R.id.btnTimeBreakTrashCan;
      ImageView btnTimeBreakTrashCan = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeBreakTrashCan == null) {
        break missingId;
      }

      id = R.id.circle11;
      ImageView circle11 = ViewBindings.findChildViewById(rootView, id);
      if (circle11 == null) {
        break missingId;
      }

      id = R.id.circle12;
      ImageView circle12 = ViewBindings.findChildViewById(rootView, id);
      if (circle12 == null) {
        break missingId;
      }

      id = R.id.circle13;
      ImageView circle13 = ViewBindings.findChildViewById(rootView, id);
      if (circle13 == null) {
        break missingId;
      }

      id = R.id.circle14;
      ImageView circle14 = ViewBindings.findChildViewById(rootView, id);
      if (circle14 == null) {
        break missingId;
      }

      id = R.id.circle15;
      ImageView circle15 = ViewBindings.findChildViewById(rootView, id);
      if (circle15 == null) {
        break missingId;
      }

      id = R.id.circle16;
      ImageView circle16 = ViewBindings.findChildViewById(rootView, id);
      if (circle16 == null) {
        break missingId;
      }

      // This id is snake_case, unlike the camelCase ids around it, so renaming the XML id changes
      // which R.id constant this line must use.
      id = R.id.circle_row_left_time;
      RelativeLayout circleRowLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (circleRowLeftTime == null) {
        break missingId;
      }

      id = R.id.circle_row_right_time;
      RelativeLayout circleRowRightTime = ViewBindings.findChildViewById(rootView, id);
      if (circleRowRightTime == null) {
        break missingId;
      }

      id = R.id.layoutTimeBreakContainer;
      ConstraintLayout layoutTimeBreakContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeBreakContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textTimeBreak;
      TextView textTimeBreak = ViewBindings.findChildViewById(rootView, id);
      if (textTimeBreak == null) {
        break missingId;
      }

      id = R.id.textTimeBreakLocation;
      TextView textTimeBreakLocation = ViewBindings.findChildViewById(rootView, id);
      if (textTimeBreakLocation == null) {
        break missingId;
      }

      id = R.id.textTimeBreakTime;
      TextView textTimeBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (textTimeBreakTime == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root raises
      // ClassCastException here.
      return new RecyclerTimebreakItineraryV2Binding((ConstraintLayout) rootView,
          btnTimeBreakEditMode, btnTimeBreakTrashCan, circle11, circle12, circle13, circle14,
          circle15, circle16, circleRowLeftTime, circleRowRightTime, layoutTimeBreakContainer,
          progressBar, textTimeBreak, textTimeBreakLocation, textTimeBreakTime);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
