/*
 * Binds the double_radio_button layout, a ConstraintLayout root with five required child views.
 * Both inflate overloads delegate to bind. bind checks the children in declaration order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class DoubleRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filler1;

  @NonNull
  public final TextView filler2;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final TextView selected;

  @NonNull
  public final Button yesBtn;

  private DoubleRadioButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filler1,
      @NonNull TextView filler2, @NonNull Button noBtn, @NonNull TextView selected,
      @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.filler1 = filler1;
    this.filler2 = filler2;
    this.noBtn = noBtn;
    this.selected = selected;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the ConstraintLayout itself.
    // With true, the inflater would return parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.double_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleRadioButtonBinding bind(@NonNull View rootView) {
    // The lookup order is filler1, filler2, no_btn, selected, yes_btn. id records the last
    // attempted ID, so with both buttons missing the error names only no_btn.
    int id;
    missingId: {
      id = R.id.filler1;
      TextView filler1 = ViewBindings.findChildViewById(rootView, id);
      if (filler1 == null) {
        break missingId;
      }

      id = R.id.filler2;
      TextView filler2 = ViewBindings.findChildViewById(rootView, id);
      if (filler2 == null) {
        break missingId;
      }

      id = R.id.no_btn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.selected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view whose root is not a
      // ConstraintLayout.
      return new DoubleRadioButtonBinding((ConstraintLayout) rootView, filler1, filler2, noBtn,
          selected, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
