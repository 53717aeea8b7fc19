/*
 * Binds the installer_need_help_bottom_sheet layout to typed fields. These cover a close button, a
 * divider, a header, the listing agent's name, contact text, phone number and call button, and a
 * support header, number and button. Both inflate methods inflate the layout without letting the
 * inflater attach it, then call bind, which also serves a root inflated elsewhere. bind checks the
 * ten views in a fixed order and constructs the object only when none is missing; otherwise it
 * throws with the name of the first absent id.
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

/**
 * Holds references only; it sets no text, numbers or listeners, so the agent and support details
 * are filled in by the code that owns the binding.
 */
public final class InstallerNeedHelpBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * The divider is typed as a ConstraintLayout, so the view under the divider id must be one, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout divider;

  @NonNull
  public final ImageView listingAgentCallBtn;

  @NonNull
  public final TextView listingAgentContactText;

  @NonNull
  public final TextView listingAgentNameText;

  @NonNull
  public final TextView listingAgentPhoneNumber;

  @NonNull
  public final TextView needHelpHeaderText;

  /**
   * The field name follows the id's mixed case, so it differs from pelvatroSupportBtn and
   * pelvatroSupportHeader by one capital; callers must use this exact spelling.
   */
  @NonNull
  public final TextView pelvaTroSupportNumber;

  @NonNull
  public final ImageView pelvatroSupportBtn;

  @NonNull
  public final TextView pelvatroSupportHeader;

  private InstallerNeedHelpBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ConstraintLayout divider,
      @NonNull ImageView listingAgentCallBtn, @NonNull TextView listingAgentContactText,
      @NonNull TextView listingAgentNameText, @NonNull TextView listingAgentPhoneNumber,
      @NonNull TextView needHelpHeaderText, @NonNull TextView pelvaTroSupportNumber,
      @NonNull ImageView pelvatroSupportBtn, @NonNull TextView pelvatroSupportHeader) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.listingAgentCallBtn = listingAgentCallBtn;
    this.listingAgentContactText = listingAgentContactText;
    this.listingAgentNameText = listingAgentNameText;
    this.listingAgentPhoneNumber = listingAgentPhoneNumber;
    this.needHelpHeaderText = needHelpHeaderText;
    this.pelvaTroSupportNumber = pelvaTroSupportNumber;
    this.pelvatroSupportBtn = pelvatroSupportBtn;
    this.pelvatroSupportHeader = pelvatroSupportHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, so the sheet's content view and this binding's
    // fields refer to the same tree.
    return rootView;
  }

  @NonNull
  public static InstallerNeedHelpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallerNeedHelpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the inflated root as the value handed to bind.
    // With attachToParent true, the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.installer_need_help_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallerNeedHelpBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The ten lookups run top to bottom and the first null ends the block. id then still holds
    // that view's id for the message below.
    missingId: {
      id = R.id.close_btn;
      // findChildViewById is generic over the target type, so a view of the wrong class under
      // close_btn fails at this assignment with a ClassCastException, not at the null check.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      ConstraintLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.listing_agent_call_btn;
      ImageView listingAgentCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (listingAgentCallBtn == null) {
        break missingId;
      }

      id = R.id.listing_agent_contact_text;
      TextView listingAgentContactText = ViewBindings.findChildViewById(rootView, id);
      if (listingAgentContactText == null) {
        break missingId;
      }

      id = R.id.listing_agent_name_text;
      TextView listingAgentNameText = ViewBindings.findChildViewById(rootView, id);
      if (listingAgentNameText == null) {
        break missingId;
      }

      id = R.id.listing_agent_phone_number;
      TextView listingAgentPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (listingAgentPhoneNumber == null) {
        break missingId;
      }

      id = R.id.need_help_header_text;
      TextView needHelpHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (needHelpHeaderText == null) {
        break missingId;
      }

      // The id keeps the mixed case pelvaTro_support_number, unlike pelvatro_support_btn and
      // pelvatro_support_header. A rename in the XML must match it, or this lookup fails.
      id = R.id.pelvaTro_support_number;
      TextView pelvaTroSupportNumber = ViewBindings.findChildViewById(rootView, id);
      if (pelvaTroSupportNumber == null) {
        break missingId;
      }

      id = R.id.pelvatro_support_btn;
      ImageView pelvatroSupportBtn = ViewBindings.findChildViewById(rootView, id);
      if (pelvatroSupportBtn == null) {
        break missingId;
      }

      id = R.id.pelvatro_support_header;
      TextView pelvatroSupportHeader = ViewBindings.findChildViewById(rootView, id);
      if (pelvatroSupportHeader == null) {
        break missingId;
      }

      // Only reached after all ten views were found; the cast requires the sheet's root to be a
      // ConstraintLayout.
      return new InstallerNeedHelpBottomSheetBinding((ConstraintLayout) rootView, closeBtn,
          divider, listingAgentCallBtn, listingAgentContactText, listingAgentNameText,
          listingAgentPhoneNumber, needHelpHeaderText, pelvaTroSupportNumber,
          pelvatroSupportBtn, pelvatroSupportHeader);
    }
    // The full resource name, for example com.pelvatro.sentrismartv2:id/close_btn if the close
    // button were absent, names the XML id rather than its bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout edit that removes any of the ten ids shows up only when the sheet is
    // bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
