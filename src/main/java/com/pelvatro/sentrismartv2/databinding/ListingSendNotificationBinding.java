/*
 * Binds the views of the listing_send_notification layout, whose root is a NestedScrollView, to
 * typed final fields so callers can reach them without their own lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each required child by id in a
 * fixed order and calls the private constructor only when all of them are found. A missing child
 * stops the search and surfaces as a NullPointerException naming the first absent id. The instance
 * holds no other state: every field is set once in the constructor and points into the same view
 * tree that getRoot returns.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public final class ListingSendNotificationBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to NestedScrollView; getRoot returns it, and it is the
   * same object as the public rootScrollView field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final LinearLayout checkBoxGroup;

  @NonNull
  public final CheckBox chkBoxAgentShownProperty;

  @NonNull
  public final CheckBox chkBoxAllAgentOnTeam;

  @NonNull
  public final CheckBox chkBoxCopyListingCoListingAgent;

  @NonNull
  public final CheckBox chkBoxCopyToAllListingContact;

  @NonNull
  public final KeyboardTextInputEditText etMessage;

  @NonNull
  public final KeyboardTextInputEditText etSubject;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This view is not looked up by id. bind fills it with the root view itself, so this field and
   * getRoot refer to one view, and scrolling through either one moves both.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final LinearLayout sendNotificationLinear;

  @NonNull
  public final TextInputLayout tlMessage;

  @NonNull
  public final TextInputLayout tlSubject;

  @NonNull
  public final MaterialTextView tvAgentShownProperty;

  @NonNull
  public final MaterialTextView tvAllAgentOnMyTeam;

  @NonNull
  public final MaterialTextView tvCopyListingCoListingAgent;

  @NonNull
  public final MaterialTextView tvCopyToAllListingContact;

  @NonNull
  public final MaterialTextView tvMessageHeading;

  @NonNull
  public final MaterialTextView tvRecipientCount;

  @NonNull
  public final MaterialTextView tvRecipientNote;

  @NonNull
  public final MaterialTextView tvSendMessageHeading;

  @NonNull
  public final MaterialTextView tvSendNotificationHeading;

  @NonNull
  public final MaterialTextView tvSubjectHeading;

  /**
   * The constructor is private so that a binding is only built by bind after every view has been
   * found. Each argument maps onto the field of the same name and is stored without checks,
   * relying on bind never passing null.
   */
  private ListingSendNotificationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSend,
      @NonNull LinearLayout checkBoxGroup, @NonNull CheckBox chkBoxAgentShownProperty,
      @NonNull CheckBox chkBoxAllAgentOnTeam, @NonNull CheckBox chkBoxCopyListingCoListingAgent,
      @NonNull CheckBox chkBoxCopyToAllListingContact, @NonNull KeyboardTextInputEditText etMessage,
      @NonNull KeyboardTextInputEditText etSubject, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView rootScrollView, @NonNull LinearLayout sendNotificationLinear,
      @NonNull TextInputLayout tlMessage, @NonNull TextInputLayout tlSubject,
      @NonNull MaterialTextView tvAgentShownProperty, @NonNull MaterialTextView tvAllAgentOnMyTeam,
      @NonNull MaterialTextView tvCopyListingCoListingAgent,
      @NonNull MaterialTextView tvCopyToAllListingContact,
      @NonNull MaterialTextView tvMessageHeading, @NonNull MaterialTextView tvRecipientCount,
      @NonNull MaterialTextView tvRecipientNote,
      @NonNull MaterialTextView tvSendMessageHeading,
      @NonNull MaterialTextView tvSendNotificationHeading,
      @NonNull MaterialTextView tvSubjectHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.checkBoxGroup = checkBoxGroup;
    this.chkBoxAgentShownProperty = chkBoxAgentShownProperty;
    this.chkBoxAllAgentOnTeam = chkBoxAllAgentOnTeam;
    this.chkBoxCopyListingCoListingAgent = chkBoxCopyListingCoListingAgent;
    this.chkBoxCopyToAllListingContact = chkBoxCopyToAllListingContact;
    this.etMessage = etMessage;
    this.etSubject = etSubject;
    this.progressBar = progressBar;
    this.rootScrollView = rootScrollView;
    this.sendNotificationLinear = sendNotificationLinear;
    this.tlMessage = tlMessage;
    this.tlSubject = tlSubject;
    this.tvAgentShownProperty = tvAgentShownProperty;
    this.tvAllAgentOnMyTeam = tvAllAgentOnMyTeam;
    this.tvCopyListingCoListingAgent = tvCopyListingCoListingAgent;
    this.tvCopyToAllListingContact = tvCopyToAllListingContact;
    this.tvMessageHeading = tvMessageHeading;
    this.tvRecipientCount = tvRecipientCount;
    this.tvRecipientNote = tvRecipientNote;
    this.tvSendMessageHeading = tvSendMessageHeading;
    this.tvSendNotificationHeading = tvSendNotificationHeading;
    this.tvSubjectHeading = tvSubjectHeading;
  }

  /**
   * Satisfies ViewBinding by returning the NestedScrollView that bind received, which is the top
   * of the inflated tree.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the caller has to add getRoot to a parent itself.
   */
  @NonNull
  public static ListingSendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingSendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build layout params for the
    // root from the parent's type. Attaching is then done by hand below, so the inflater returns
    // the layout's own root rather than parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.listing_send_notification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child id is absent. Throws ClassCastException when
   * rootView is not a NestedScrollView or a found view is not of its field's type, because each
   * lookup result is assigned to a typed local.
   */
  @NonNull
  public static ListingSendNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each step sets id before searching, so a break carries that step's id out of the block. The
    // checks run in field order and stop at the first gap: with both btnSend and tlSubject absent,
    // only btnSend is reported.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.checkBoxGroup;
      LinearLayout checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      id = R.id.chkBoxAgentShownProperty;
      CheckBox chkBoxAgentShownProperty = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxAgentShownProperty == null) {
        break missingId;
      }

      id = R.id.chkBoxAllAgentOnTeam;
      CheckBox chkBoxAllAgentOnTeam = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxAllAgentOnTeam == null) {
        break missingId;
      }

      id = R.id.chkBoxCopyListingCoListingAgent;
      CheckBox chkBoxCopyListingCoListingAgent = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxCopyListingCoListingAgent == null) {
        break missingId;
      }

      id = R.id.chkBoxCopyToAllListingContact;
      CheckBox chkBoxCopyToAllListingContact = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxCopyToAllListingContact == null) {
        break missingId;
      }

      id = R.id.etMessage;
      KeyboardTextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etSubject;
      KeyboardTextInputEditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, because the scroll view is the root
      // itself. This cast runs before the later lookups, so a root of another type fails with
      // ClassCastException even if some later child is also missing.
      NestedScrollView rootScrollView = (NestedScrollView) rootView;

      id = R.id.sendNotificationLinear;
      LinearLayout sendNotificationLinear = ViewBindings.findChildViewById(rootView, id);
      if (sendNotificationLinear == null) {
        break missingId;
      }

      id = R.id.tlMessage;
      TextInputLayout tlMessage = ViewBindings.findChildViewById(rootView, id);
      if (tlMessage == null) {
        break missingId;
      }

      id = R.id.tlSubject;
      TextInputLayout tlSubject = ViewBindings.findChildViewById(rootView, id);
      if (tlSubject == null) {
        break missingId;
      }

      id = R.id.tvAgentShownProperty;
      MaterialTextView tvAgentShownProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentShownProperty == null) {
        break missingId;
      }

      id = R.id.tvAllAgentOnMyTeam;
      MaterialTextView tvAllAgentOnMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAgentOnMyTeam == null) {
        break missingId;
      }

      id = R.id.tvCopyListingCoListingAgent;
      MaterialTextView tvCopyListingCoListingAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyListingCoListingAgent == null) {
        break missingId;
      }

      id = R.id.tvCopyToAllListingContact;
      MaterialTextView tvCopyToAllListingContact = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyToAllListingContact == null) {
        break missingId;
      }

      id = R.id.tvMessageHeading;
      MaterialTextView tvMessageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHeading == null) {
        break missingId;
      }

      id = R.id.tvRecipientCount;
      MaterialTextView tvRecipientCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientCount == null) {
        break missingId;
      }

      id = R.id.tvRecipientNote;
      MaterialTextView tvRecipientNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientNote == null) {
        break missingId;
      }

      id = R.id.tvSendMessageHeading;
      MaterialTextView tvSendMessageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessageHeading == null) {
        break missingId;
      }

      id = R.id.tvSendNotificationHeading;
      MaterialTextView tvSendNotificationHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNotificationHeading == null) {
        break missingId;
      }

      id = R.id.tvSubjectHeading;
      MaterialTextView tvSubjectHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectHeading == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root is cast again for the
      // private rootView field, which ends up as the same object as rootScrollView.
      return new ListingSendNotificationBinding((NestedScrollView) rootView, btnCancel, btnSend,
          checkBoxGroup, chkBoxAgentShownProperty, chkBoxAllAgentOnTeam,
          chkBoxCopyListingCoListingAgent, chkBoxCopyToAllListingContact, etMessage, etSubject,
          progressBar, rootScrollView, sendNotificationLinear, tlMessage, tlSubject,
          tvAgentShownProperty, tvAllAgentOnMyTeam, tvCopyListingCoListingAgent,
          tvCopyToAllListingContact, tvMessageHeading, tvRecipientCount, tvRecipientNote,
          tvSendMessageHeading, tvSendNotificationHeading, tvSubjectHeading);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
