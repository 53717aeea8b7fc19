/*
 * Holds typed references to the views of the send_offer layout: a LinearLayout root with two
 * buttons, a RecyclerView, an ImageView, a ConstraintLayout, a ProgressBar and a TextView. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up each child in
 * order and throws at the first one that is absent, naming its resource id. The emailOfferWrapper
 * field is the root itself rather than a looked-up child, so it and getRoot return the same view.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class SendOfferBinding implements ViewBinding {
  /**
   * The root cast in bind. It is also the same object as emailOfferWrapper.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addRecipientBtn;

  @NonNull
  public final RecyclerView agentsRecycler;

  @NonNull
  public final ImageView backArrow;

  /**
   * Assigned from the root in bind, with no id lookup, so it cannot be missing.
   */
  @NonNull
  public final LinearLayout emailOfferWrapper;

  /**
   * A ConstraintLayout nested somewhere under the LinearLayout root, found by id like the other
   * children.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ProgressBar offerSpinner;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView title;

  private SendOfferBinding(@NonNull LinearLayout rootView, @NonNull Button addRecipientBtn,
      @NonNull RecyclerView agentsRecycler, @NonNull ImageView backArrow,
      @NonNull LinearLayout emailOfferWrapper, @NonNull ConstraintLayout header,
      @NonNull ProgressBar offerSpinner, @NonNull Button sendBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.addRecipientBtn = addRecipientBtn;
    this.agentsRecycler = agentsRecycler;
    this.backArrow = backArrow;
    this.emailOfferWrapper = emailOfferWrapper;
    this.header = header;
    this.offerSpinner = offerSpinner;
    this.sendBtn = sendBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static SendOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching is left to the addView below, so the
    // view is added once.
    View root = inflater.inflate(R.layout.send_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addRecipientBtn;
      Button addRecipientBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientBtn == null) {
        break missingId;
      }

      id = R.id.agentsRecycler;
      RecyclerView agentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (agentsRecycler == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // No lookup, so id still holds the previous value, which does no harm because this step
      // cannot break. A non-LinearLayout root throws ClassCastException.
      LinearLayout emailOfferWrapper = (LinearLayout) rootView;

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.offerSpinner;
      ProgressBar offerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (offerSpinner == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is passed both as rootView and as
      // emailOfferWrapper.
      return new SendOfferBinding((LinearLayout) rootView, addRecipientBtn, agentsRecycler,
          backArrow, emailOfferWrapper, header, offerSpinner, sendBtn, title);
    }
    // Converts the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
