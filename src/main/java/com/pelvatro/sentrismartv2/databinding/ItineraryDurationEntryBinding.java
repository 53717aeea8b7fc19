/*
 * Binds the itinerary_duration_entry layout, a RelativeLayout root holding one required Button;
 * inflate loads the layout and passes its root to bind, which throws if that button is missing.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ItineraryDurationEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDurationEntry;

  private ItineraryDurationEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonDurationEntry) {
    this.rootView = rootView;
    this.buttonDurationEntry = buttonDurationEntry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryDurationEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryDurationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itinerary_duration_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryDurationEntryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.buttonDurationEntry;
      Button buttonDurationEntry = ViewBindings.findChildViewById(rootView, id);
      if (buttonDurationEntry == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise the unchecked cast throws ClassCastException.
      return new ItineraryDurationEntryBinding((RelativeLayout) rootView, buttonDurationEntry);
    }
    // The exception message carries the full resource name of buttonDurationEntry, the only view
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
