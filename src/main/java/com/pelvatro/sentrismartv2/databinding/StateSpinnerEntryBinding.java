/*
 * Binds the state_spinner_entry layout, whose root is itself the one TextView, so binding is a
 * null check and a cast with no id lookups.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvatro.sentrismartv2.R;

public final class StateSpinnerEntryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private StateSpinnerEntryBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StateSpinnerEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the TextView comes back unattached, and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateSpinnerEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.state_spinner_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateSpinnerEntryBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this check guards callers that pass null anyway.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and getRoot() return the same TextView; a root that is not a TextView throws
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new StateSpinnerEntryBinding((TextView) rootView, text1);
  }
}
