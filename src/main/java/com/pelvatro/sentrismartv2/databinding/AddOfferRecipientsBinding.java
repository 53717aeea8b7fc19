/*
 * Gives typed access to the add_offer_recipients layout, whose LinearLayout root also fills the
 * emailOfferWrapper field. inflate builds the tree and calls bind. bind resolves nine child IDs in
 * field-name order and gets the root by cast. It then returns a binding with final fields, or
 * throws NullPointerException naming the first ID it could not find.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.sentrismartv2.R;

/**
 * Every public field is non-null once built, and emailOfferWrapper and getRoot() refer to the same
 * LinearLayout.
 */
public final class AddOfferRecipientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addRecipientLabel;

  @NonNull
  public final RecyclerView agentsRecycler;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout emailOfferWrapper;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RelativeLayout layoutAddRecipient;

  @NonNull
  public final ProgressBar offerSpinner;

  /**
   * Looked up separately from searchAgentLayout, so both IDs must be present in the layout.
   */
  @NonNull
  public final TextInputEditText searchAgentInput;

  @NonNull
  public final TextInputLayout searchAgentLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public static AddOfferRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOfferRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the LinearLayout rather than the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.add_offer_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private AddOfferRecipientsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addRecipientLabel, @NonNull RecyclerView agentsRecycler,
      @NonNull ImageView backArrow, @NonNull LinearLayout emailOfferWrapper,
      @NonNull ConstraintLayout header, @NonNull RelativeLayout layoutAddRecipient,
      @NonNull ProgressBar offerSpinner, @NonNull TextInputEditText searchAgentInput,
      @NonNull TextInputLayout searchAgentLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.addRecipientLabel = addRecipientLabel;
    this.agentsRecycler = agentsRecycler;
    this.backArrow = backArrow;
    this.emailOfferWrapper = emailOfferWrapper;
    this.header = header;
    this.layoutAddRecipient = layoutAddRecipient;
    this.offerSpinner = offerSpinner;
    this.searchAgentInput = searchAgentInput;
    this.searchAgentLayout = searchAgentLayout;
    this.title = title;
  }

  @NonNull
  public static AddOfferRecipientsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // If header and title are both missing, id holds R.id.header at the break, because header is
    // checked before title.
    missingId: {
      id = R.id.addRecipientLabel;
      TextView addRecipientLabel = ViewBindings.findChildViewById(rootView, id);
      if (addRecipientLabel == null) {
        break missingId;
      }

      id = R.id.agentsRecycler;
      // Returns null when no descendant of the root has the ID. The root's own ID is not searched,
      // which is why the root-backed field below comes from a cast.
      RecyclerView agentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (agentsRecycler == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // A cast, not a lookup; it throws ClassCastException when the root is not a LinearLayout,
      // and only after the first three lookups have succeeded.
      LinearLayout emailOfferWrapper = (LinearLayout) rootView;

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_add_recipient;
      RelativeLayout layoutAddRecipient = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddRecipient == null) {
        break missingId;
      }

      id = R.id.offerSpinner;
      ProgressBar offerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (offerSpinner == null) {
        break missingId;
      }

      id = R.id.searchAgentInput;
      TextInputEditText searchAgentInput = ViewBindings.findChildViewById(rootView, id);
      if (searchAgentInput == null) {
        break missingId;
      }

      id = R.id.searchAgentLayout;
      TextInputLayout searchAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAgentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object as emailOfferWrapper.
      return new AddOfferRecipientsBinding((LinearLayout) rootView, addRecipientLabel, agentsRecycler,
          backArrow, emailOfferWrapper, header, layoutAddRecipient, offerSpinner, searchAgentInput,
          searchAgentLayout, title);
    }
    // getResourceName yields the full resource name, for example one ending in :id/offerSpinner,
    // which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
