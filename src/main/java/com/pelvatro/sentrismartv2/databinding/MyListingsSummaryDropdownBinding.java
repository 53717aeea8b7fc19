/*
 * Binds the my_listings_summary_dropdown layout: a LinearLayout root plus five required
 * descendants, two ImageViews, a LinearLayout, a RelativeLayout and a TextView. inflate builds the
 * tree from the resource and hands it to bind. bind looks each child up by ID and either returns a
 * fully populated binding or throws an exception naming the first absent ID.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyListingsSummaryDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout dropdown;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView warning;

  /**
   * Only bind calls this, and only with non-null views in this exact argument order.
   */
  private MyListingsSummaryDropdownBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout content, @NonNull RelativeLayout dropdown, @NonNull TextView text,
      @NonNull ImageView warning) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.dropdown = dropdown;
    this.text = text;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsSummaryDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsSummaryDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, and a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.my_listings_summary_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsSummaryDropdownBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // id always holds the last ID tried, so a break leaves it naming the absent view.
    missingId: {
      // Checks run arrow, content, dropdown, text, warning. With both text and warning absent,
      // text is the one reported.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dropdown;
      RelativeLayout dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.warning;
      ImageView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a mismatched root class
      // surfaces as ClassCastException instead of the missing-view error.
      return new MyListingsSummaryDropdownBinding((LinearLayout) rootView, arrow, content, dropdown,
          text, warning);
    }
    // Resolves the integer ID to its full resource name, for example one ending in id/warning, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
