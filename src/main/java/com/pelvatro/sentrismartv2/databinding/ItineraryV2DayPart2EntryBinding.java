/*
 * Holds references to the slot, slotContainer and spacer views of the itinerary_v2_day_part2_entry
 * layout, under a RelativeLayout root. inflate builds the layout and passes its root to bind. bind
 * fetches the three IDs in order and builds the binding only when each is found, otherwise
 * throwing with the first missing name.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ItineraryV2DayPart2EntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout slot;

  @NonNull
  public final RelativeLayout slotContainer;

  /**
   * A plain View type, so the lookup accepts any view class carrying the spacer ID.
   */
  @NonNull
  public final View spacer;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ItineraryV2DayPart2EntryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout slot, @NonNull RelativeLayout slotContainer, @NonNull View spacer) {
    this.rootView = rootView;
    this.slot = slot;
    this.slotContainer = slotContainer;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryV2DayPart2EntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryV2DayPart2EntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itinerary_v2_day_part2_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryV2DayPart2EntryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.slot;
      RelativeLayout slot = ViewBindings.findChildViewById(rootView, id);
      if (slot == null) {
        break missingId;
      }

      id = R.id.slotContainer;
      RelativeLayout slotContainer = ViewBindings.findChildViewById(rootView, id);
      if (slotContainer == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another type fails this cast with a ClassCastException.
      return new ItineraryV2DayPart2EntryBinding((RelativeLayout) rootView, slot, slotContainer,
          spacer);
    }
    // getResourceName converts the failed ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
