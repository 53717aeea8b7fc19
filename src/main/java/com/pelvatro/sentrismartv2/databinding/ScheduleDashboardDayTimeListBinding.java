/*
 * Binds the day-time list layout, a ConstraintLayout root holding the timeText TextView and two
 * ConstraintLayout children, topLine and constraintLayout12. inflate creates the tree and passes
 * its root to bind. bind finds the three views in order and builds the object only when all of
 * them exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ScheduleDashboardDayTimeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout topLine;

  /**
   * Inflates with no parent and leaves the root unattached for the caller to add.
   */
  @NonNull
  public static ScheduleDashboardDayTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDashboardDayTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.schedule_dashboard_day_time_list, parent, false);
    // Passing true here needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ScheduleDashboardDayTimeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout12, @NonNull TextView timeText,
      @NonNull ConstraintLayout topLine) {
    this.rootView = rootView;
    this.constraintLayout12 = constraintLayout12;
    this.timeText = timeText;
    this.topLine = topLine;
  }

  /**
   * Lookups run constraintLayout12, timeText, then topLine; if topLine is absent, id holds
   * R.id.topLine at the break and the message names it.
   */
  @NonNull
  public static ScheduleDashboardDayTimeListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.topLine;
      ConstraintLayout topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ScheduleDashboardDayTimeListBinding((ConstraintLayout) rootView,
          constraintLayout12, timeText, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
