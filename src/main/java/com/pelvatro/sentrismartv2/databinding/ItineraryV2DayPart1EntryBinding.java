/*
 * Holds references to the slot, slotContainer, textTime and topLine views of the
 * itinerary_v2_day_part1_entry layout, under a RelativeLayout root. inflate creates the layout and
 * hands its root to bind. bind looks up the four IDs in order and builds the binding only if all
 * exist, throwing with the first missing name otherwise.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class ItineraryV2DayPart1EntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout slot;

  @NonNull
  public final RelativeLayout slotContainer;

  @NonNull
  public final TextView textTime;

  /**
   * Typed as a plain View, so any view class with the ID topLine satisfies the lookup.
   */
  @NonNull
  public final View topLine;

  /**
   * Private; bind calls it only after all four lookups return views.
   */
  private ItineraryV2DayPart1EntryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout slot, @NonNull RelativeLayout slotContainer,
      @NonNull TextView textTime, @NonNull View topLine) {
    this.rootView = rootView;
    this.slot = slot;
    this.slotContainer = slotContainer;
    this.textTime = textTime;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryV2DayPart1EntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryV2DayPart1EntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itinerary_v2_day_part1_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryV2DayPart1EntryBinding bind(@NonNull View rootView) {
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

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Example: if slot, slotContainer and textTime are found but topLine is not, the exception
      // reports the topLine entry.
      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ItineraryV2DayPart1EntryBinding((RelativeLayout) rootView, slot, slotContainer,
          textTime, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
