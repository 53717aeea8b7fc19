/*
 * Holds typed references to the views of the send_notification layout: a LinearLayout root, two
 * more LinearLayouts, two ImageViews and three MaterialTextViews. inflate builds the view tree
 * from the layout and passes its root to bind. Callers that already have the tree can call bind
 * directly. bind checks the views one at a time in a fixed order and throws at the first absent
 * one, so a returned binding has all seven child fields set. The constructor is private, so bind
 * is the only path to an instance.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;

public final class SendNotificationBinding implements ViewBinding {
  /**
   * Not looked up by id. It is the view given to bind, cast to LinearLayout, so any other root
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowForwardOther;

  @NonNull
  public final ImageView ivArrowForwardPriceAdjustment;

  @NonNull
  public final LinearLayout linearOther;

  @NonNull
  public final LinearLayout linearPriceAdjustment;

  @NonNull
  public final MaterialTextView tvOther;

  @NonNull
  public final MaterialTextView tvPriceAdjustment;

  @NonNull
  public final MaterialTextView tvSelectMessageTypeInfo;

  private SendNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowForwardOther, @NonNull ImageView ivArrowForwardPriceAdjustment,
      @NonNull LinearLayout linearOther, @NonNull LinearLayout linearPriceAdjustment,
      @NonNull MaterialTextView tvOther, @NonNull MaterialTextView tvPriceAdjustment,
      @NonNull MaterialTextView tvSelectMessageTypeInfo) {
    this.rootView = rootView;
    this.ivArrowForwardOther = ivArrowForwardOther;
    this.ivArrowForwardPriceAdjustment = ivArrowForwardPriceAdjustment;
    this.linearOther = linearOther;
    this.linearPriceAdjustment = linearPriceAdjustment;
    this.tvOther = tvOther;
    this.tvPriceAdjustment = tvPriceAdjustment;
    this.tvSelectMessageTypeInfo = tvSelectMessageTypeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the overload below with no parent and attaching off. The root carries no layout params
   * from a container.
   */
  @NonNull
  public static SendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the next step adds the root to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.send_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendNotificationBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    // Breaking out of this block skips the return and falls through to the exception. Only the
    // first missing id in this order is reported, even if several are absent.
    missingId: {
      id = R.id.iv_arrow_forward_other;
      ImageView ivArrowForwardOther = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowForwardOther == null) {
        break missingId;
      }

      id = R.id.iv_arrow_forward_price_adjustment;
      ImageView ivArrowForwardPriceAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowForwardPriceAdjustment == null) {
        break missingId;
      }

      id = R.id.linear_other;
      LinearLayout linearOther = ViewBindings.findChildViewById(rootView, id);
      if (linearOther == null) {
        break missingId;
      }

      id = R.id.linear_price_adjustment;
      LinearLayout linearPriceAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (linearPriceAdjustment == null) {
        break missingId;
      }

      id = R.id.tv_other;
      MaterialTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_price_adjustment;
      MaterialTextView tvPriceAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAdjustment == null) {
        break missingId;
      }

      id = R.id.tv_select_message_type_info;
      MaterialTextView tvSelectMessageTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMessageTypeInfo == null) {
        break missingId;
      }

      // Reached only if all seven lookups found their views.
      return new SendNotificationBinding((LinearLayout) rootView, ivArrowForwardOther,
          ivArrowForwardPriceAdjustment, linearOther, linearPriceAdjustment, tvOther,
          tvPriceAdjustment, tvSelectMessageTypeInfo);
    }
    // The id is turned into its package:type/entry resource name so the exception message
    // identifies the layout entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
