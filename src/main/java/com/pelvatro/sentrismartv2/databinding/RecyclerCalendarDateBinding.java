/*
 * Wraps one inflated calendar-date row and exposes its root and its day and month text views as
 * typed fields. Both inflate overloads inflate the layout and pass the result to bind, and a
 * caller that already has the view can call bind directly. bind looks up each required child by ID
 * and builds the object only when every lookup succeeds; otherwise it throws.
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

public final class RecyclerCalendarDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root view itself instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout square;

  @NonNull
  public final TextView textViewDay;

  @NonNull
  public final TextView textViewMonth;

  private RecyclerCalendarDateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout square, @NonNull TextView textViewDay,
      @NonNull TextView textViewMonth) {
    this.rootView = rootView;
    this.square = square;
    this.textViewDay = textViewDay;
    this.textViewMonth = textViewMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so that parent only supplies layout parameters; the view is added
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_calendar_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCalendarDateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the ID being searched, so the
    // code after the block can name the missing view.
    missingId: {
      RelativeLayout square = (RelativeLayout) rootView;

      id = R.id.textViewDay;
      TextView textViewDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDay == null) {
        break missingId;
      }

      id = R.id.textViewMonth;
      TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      return new RecyclerCalendarDateBinding((RelativeLayout) rootView, square, textViewDay,
          textViewMonth);
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
