/*
 * Binds the showing_time_list layout, a LinearLayout root that holds a text view with id
 * text_time. inflate creates the tree detached, adds it to a parent only on request, and calls
 * bind, which returns the binding or throws naming text_time if that view is absent.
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

public final class ShowingTimeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind stores the root under this name as well.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textTime;

  private ShowingTimeListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.layout = layout;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowingTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowingTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.showing_time_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowingTimeListBinding bind(@NonNull View rootView) {
    // The root itself is the "layout" view; only the time text is looked up as a child.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. A root that is not a LinearLayout throws ClassCastException here, before
      // text_time is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new ShowingTimeListBinding((LinearLayout) rootView, layout, textTime);
    }
    // Reached only when text_time is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
