/*
 * Binds a layout made of one CheckedTextView with no children to look up. The view passed to bind
 * becomes both getRoot and customtext2, so changing the text through either reference changes the
 * same widget.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvatro.sentrismartv2.R;

public final class CustomSpinnerForLongTextBoldBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView customtext2;

  private CustomSpinnerForLongTextBoldBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView customtext2) {
    this.rootView = rootView;
    this.customtext2 = customtext2;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerForLongTextBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerForLongTextBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_spinner_for_long_text_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerForLongTextBoldBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not check anything at run time, so a null root is caught here
    // and reported as rootView rather than failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is any other view type.
    CheckedTextView customtext2 = (CheckedTextView) rootView;

    return new CustomSpinnerForLongTextBoldBinding((CheckedTextView) rootView, customtext2);
  }
}
