/*
 * Binds the detail_item_layout: three TextViews and a Guideline under a ConstraintLayout root,
 * which is also exposed as parentView. inflate builds the tree and passes its root to bind. bind
 * checks activityTv, dateTimeTv, guideline and messageTv in that order and throws a
 * NullPointerException on the first one missing. Only when all four exist is the binding built.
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

public final class DetailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTv;

  @NonNull
  public final TextView dateTimeTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final ConstraintLayout parentView;

  /**
   * activityTv, dateTimeTv and messageTv are all TextViews, so bind must pass them in exactly this
   * order. A swap would compile and quietly put text into the wrong view.
   */
  private DetailItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activityTv,
      @NonNull TextView dateTimeTv, @NonNull Guideline guideline, @NonNull TextView messageTv,
      @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.activityTv = activityTv;
    this.dateTimeTv = dateTimeTv;
    this.guideline = guideline;
    this.messageTv = messageTv;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_item_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // For example, a layout lacking messageTv passes the first three lookups, then breaks with id
    // set to R.id.messageTv, so the thrown message names messageTv.
    missingId: {
      id = R.id.activityTv;
      TextView activityTv = ViewBindings.findChildViewById(rootView, id);
      if (activityTv == null) {
        break missingId;
      }

      id = R.id.dateTimeTv;
      TextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // This is the same object as rootView. It is taken by cast because the lookup helper
      // searches only the root's descendants and does not match the root itself.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      return new DetailItemLayoutBinding((ConstraintLayout) rootView, activityTv, dateTimeTv,
          guideline, messageTv, parentView);
    }
    // Reached only through a break, so id always holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
