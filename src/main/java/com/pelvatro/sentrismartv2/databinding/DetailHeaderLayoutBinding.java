/*
 * Binds the detail_header_layout: a date TextView and a Guideline found under a ConstraintLayout
 * root, which is also exposed as parentView. bind looks up dateTv, then guideline, and throws a
 * NullPointerException naming the first ID it cannot find. The root itself needs no lookup.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class DetailHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTv;

  /**
   * Guideline is a View subclass, so it is found by ID like any other child, and a layout without
   * it fails in bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout parentView;

  private DetailHeaderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTv,
      @NonNull Guideline guideline, @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.guideline = guideline;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_header_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailHeaderLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // parentView comes from a cast, not a lookup, because the root's own ID lies outside what
      // findChildViewById searches. It is the same object as rootView.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      return new DetailHeaderLayoutBinding((ConstraintLayout) rootView, dateTv, guideline,
          parentView);
    }
    // Reached only through a break, so id always names a lookup that returned null. For example, a
    // missing guideline yields a message naming guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
