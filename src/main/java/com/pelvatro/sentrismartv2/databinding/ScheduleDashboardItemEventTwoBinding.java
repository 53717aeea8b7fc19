/*
 * Binds the second item-event layout, the same shape as ScheduleDashboardItemEventBinding (a
 * LinearLayout root plus tvTitle) but inflated from schedule_dashboard_item_event_two. bind finds
 * tvTitle under the given root and only then constructs the object, so the field is never null. A
 * missing tvTitle raises a NullPointerException naming that id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ScheduleDashboardItemEventTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ScheduleDashboardItemEventTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false keeps the returned view this layout's root for bind; a true attachToParent
   * needs a non-null parent.
   */
  @NonNull
  public static ScheduleDashboardItemEventTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_dashboard_item_event_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ScheduleDashboardItemEventTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  /**
   * Both item-event bindings look up R.id.tvTitle under whatever root they receive, so this bind
   * also accepts the other layout's tree whenever that root is a LinearLayout.
   */
  @NonNull
  public static ScheduleDashboardItemEventTwoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ScheduleDashboardItemEventTwoBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
