/*
 * Binds the recycler_timebreak_itinerary layout to typed fields. The inflate overloads build the
 * view tree, add it to a parent only on request, and then pass it to bind. bind looks up each of
 * the eight required child views by id and hands them to the private constructor. The root must be
 * a ConstraintLayout. If any child is absent, bind throws a NullPointerException that names the
 * first missing id, so a caller gets either a fully filled binding or none.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * final and non-null once built.
 */
public final class RecyclerTimebreakItineraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnTimeBreakEditMode;

  @NonNull
  public final ImageView btnTimeBreakTrashCan;

  @NonNull
  public final ImageView imageTimeBreakClock;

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
   * Called only from bind after every lookup has succeeded, so each argument is already known to
   * be non-null.
   */
  private RecyclerTimebreakItineraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnTimeBreakEditMode, @NonNull ImageView btnTimeBreakTrashCan,
      @NonNull ImageView imageTimeBreakClock, @NonNull ConstraintLayout layoutTimeBreakContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView textTimeBreak,
      @NonNull TextView textTimeBreakLocation, @NonNull TextView textTimeBreakTime) {
    this.rootView = rootView;
    this.btnTimeBreakEditMode = btnTimeBreakEditMode;
    this.btnTimeBreakTrashCan = btnTimeBreakTrashCan;
    this.imageTimeBreakClock = imageTimeBreakClock;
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
  public static RecyclerTimebreakItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTimebreakItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout parameters that fit
    // parent without adding the view; the add is done separately below.
    View root = inflater.inflate(R.layout.recycler_timebreak_itinerary, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Both inflate paths and callers holding an already-inflated view go through the same lookup
    // in bind.
    return bind(root);
  }

  @NonNull
  public static RecyclerTimebreakItineraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Control leaves this block in only two ways: the return, which skips the throw below, or a
    // break. Because the checks run in declaration order, if the trash can and the progress bar
    // were both missing, the message would name btnTimeBreakTrashCan.
    missingId: {
      id = R.id.btnTimeBreakEditMode;
      // findChildViewById searches below rootView and returns null instead of throwing when no
      // view has the id, which is what lets each check fall through to the break.
      ImageView btnTimeBreakEditMode = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeBreakEditMode == null) {
        break missingId;
      }

      id = R.id.btnTimeBreakTrashCan;
      ImageView btnTimeBreakTrashCan = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeBreakTrashCan == null) {
        break missingId;
      }

      id = R.id.imageTimeBreakClock;
      ImageView imageTimeBreakClock = ViewBindings.findChildViewById(rootView, id);
      if (imageTimeBreakClock == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even after all the children were found.
      return new RecyclerTimebreakItineraryBinding((ConstraintLayout) rootView, btnTimeBreakEditMode,
          btnTimeBreakTrashCan, imageTimeBreakClock, layoutTimeBreakContainer, progressBar,
          textTimeBreak, textTimeBreakLocation, textTimeBreakTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
