/*
 * Binds the views of the my_reports_config_layout resource to typed fields. Both inflate overloads
 * build the view tree and pass it to bind, which can also be called on a tree inflated elsewhere.
 * bind either returns a filled binding or throws, naming the first required view it could not
 * find.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MyReportsConfigLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lengthArrowIv2;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout reportsContainer;

  @NonNull
  public final TextView viewApptHistoryLabel;

  private MyReportsConfigLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lengthArrowIv2, @NonNull ConstraintLayout reportsContainer,
      @NonNull TextView viewApptHistoryLabel) {
    this.rootView = rootView;
    this.lengthArrowIv2 = lengthArrowIv2;
    this.reportsContainer = reportsContainer;
    this.viewApptHistoryLabel = viewApptHistoryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyReportsConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyReportsConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attachment is always false here, so the
    // returned root is the layout's own top view. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.my_reports_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyReportsConfigLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.length_arrow_iv_2;
      ImageView lengthArrowIv2 = ViewBindings.findChildViewById(rootView, id);
      if (lengthArrowIv2 == null) {
        break missingId;
      }

      // There is no lookup here: the root itself must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      ConstraintLayout reportsContainer = (ConstraintLayout) rootView;

      id = R.id.viewApptHistoryLabel;
      TextView viewApptHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewApptHistoryLabel == null) {
        break missingId;
      }

      return new MyReportsConfigLayoutBinding((ConstraintLayout) rootView, lengthArrowIv2,
          reportsContainer, viewApptHistoryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
