/*
 * Binds the twenty child views of the message_center_message_controller_view layout to public
 * final fields, so callers reach them directly. These are seven buttons, seven text views, four
 * image views, a scroll view and an inner layout. Both inflate overloads end in bind, and bind can
 * also be handed a root inflated elsewhere. bind resolves the IDs one at a time and throws on the
 * first that cannot be found, so a binding exists only when the layout holds every view. The root
 * must be a RelativeLayout, and it is a separate view from the messagelayout child, which bind
 * looks up like any other.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

public final class MessageCenterMessageControllerViewBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot. bind casts the root it receives to
   * RelativeLayout once all twenty lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acceptAppointment;

  @NonNull
  public final Button approvebutton;

  @NonNull
  public final ImageView checkABA;

  @NonNull
  public final Button declineAppointment;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final Button denybutton;

  @NonNull
  public final TextView denysentriconnectaccess;

  /**
   * Field names are camel-cased from the layout IDs: this one is bound to R.id.done_button, so a
   * missing-view error names done_button, not doneButton.
   */
  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView gotosentriconnect;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  /**
   * A child RelativeLayout found by ID; it is not the same view as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout messagelayout;

  /**
   * Bound to R.id.more_info, which is the name a missing-view error would show.
   */
  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final Button recalibrateButton;

  @NonNull
  public final TextView recalibratelb;

  @NonNull
  public final Button revokeSCAccessButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView textABAMessage;

  @NonNull
  public final TextView title;

  /**
   * Takes the root plus the twenty views in the order bind passes them, and every argument has
   * already been checked against null. Adding or removing a view therefore means changing the
   * fields, this signature and the call in bind together.
   */
  private MessageCenterMessageControllerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button acceptAppointment, @NonNull Button approvebutton,
      @NonNull ImageView checkABA, @NonNull Button declineAppointment, @NonNull ImageView delete,
      @NonNull Button denybutton, @NonNull TextView denysentriconnectaccess,
      @NonNull Button doneButton, @NonNull TextView gotosentriconnect, @NonNull ImageView image,
      @NonNull TextView message, @NonNull RelativeLayout messagelayout,
      @NonNull TextView moreInfo, @NonNull Button recalibrateButton,
      @NonNull TextView recalibratelb, @NonNull Button revokeSCAccessButton,
      @NonNull ScrollView scrollView, @NonNull ImageView share, @NonNull TextView textABAMessage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptAppointment = acceptAppointment;
    this.approvebutton = approvebutton;
    this.checkABA = checkABA;
    this.declineAppointment = declineAppointment;
    this.delete = delete;
    this.denybutton = denybutton;
    this.denysentriconnectaccess = denysentriconnectaccess;
    this.doneButton = doneButton;
    this.gotosentriconnect = gotosentriconnect;
    this.image = image;
    this.message = message;
    this.messagelayout = messagelayout;
    this.moreInfo = moreInfo;
    this.recalibrateButton = recalibrateButton;
    this.recalibratelb = recalibratelb;
    this.revokeSCAccessButton = revokeSCAccessButton;
    this.scrollView = scrollView;
    this.share = share;
    this.textABAMessage = textABAMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterMessageControllerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are derived from a container and the result is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCenterMessageControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attach stays
    // false so the returned view is the layout root that bind expects. Attaching, if requested,
    // happens below.
    View root = inflater.inflate(R.layout.message_center_message_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCenterMessageControllerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a lookup fails and the block is left, the code
    // after it still knows which ID was missing. Lookups run in field order and stop at the first
    // miss. If both delete and share are absent, id ends as R.id.delete and only delete is
    // reported.
    missingId: {
      id = R.id.acceptAppointment;
      // findChildViewById looks only among descendants of rootView, so none of these IDs may be
      // the root's own ID.
      Button acceptAppointment = ViewBindings.findChildViewById(rootView, id);
      if (acceptAppointment == null) {
        break missingId;
      }

      id = R.id.approvebutton;
      Button approvebutton = ViewBindings.findChildViewById(rootView, id);
      if (approvebutton == null) {
        break missingId;
      }

      id = R.id.checkABA;
      ImageView checkABA = ViewBindings.findChildViewById(rootView, id);
      if (checkABA == null) {
        break missingId;
      }

      id = R.id.declineAppointment;
      Button declineAppointment = ViewBindings.findChildViewById(rootView, id);
      if (declineAppointment == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.denybutton;
      Button denybutton = ViewBindings.findChildViewById(rootView, id);
      if (denybutton == null) {
        break missingId;
      }

      id = R.id.denysentriconnectaccess;
      TextView denysentriconnectaccess = ViewBindings.findChildViewById(rootView, id);
      if (denysentriconnectaccess == null) {
        break missingId;
      }

      // Here the ID is done_button while the local and field are doneButton. Renaming the ID in
      // the layout must be matched here, or the lookup target changes.
      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.gotosentriconnect;
      TextView gotosentriconnect = ViewBindings.findChildViewById(rootView, id);
      if (gotosentriconnect == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messagelayout;
      RelativeLayout messagelayout = ViewBindings.findChildViewById(rootView, id);
      if (messagelayout == null) {
        break missingId;
      }

      // Another snake-case ID mapped to a camel-case field: R.id.more_info becomes moreInfo.
      id = R.id.more_info;
      TextView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.recalibrateButton;
      Button recalibrateButton = ViewBindings.findChildViewById(rootView, id);
      if (recalibrateButton == null) {
        break missingId;
      }

      id = R.id.recalibratelb;
      TextView recalibratelb = ViewBindings.findChildViewById(rootView, id);
      if (recalibratelb == null) {
        break missingId;
      }

      id = R.id.revokeSCAccessButton;
      Button revokeSCAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (revokeSCAccessButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textABAMessage;
      TextView textABAMessage = ViewBindings.findChildViewById(rootView, id);
      if (textABAMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The cast of rootView can still fail
      // if the layout's root is not a RelativeLayout.
      return new MessageCenterMessageControllerViewBinding((RelativeLayout) rootView,
          acceptAppointment, approvebutton, checkABA, declineAppointment, delete, denybutton,
          denysentriconnectaccess, doneButton, gotosentriconnect, image, message, messagelayout,
          moreInfo, recalibrateButton, recalibratelb, revokeSCAccessButton, scrollView, share,
          textABAMessage, title);
    }
    // Converts the last attempted numeric ID into its package:id/entry name. A missing title view,
    // for example, produces a message ending in id/title. The error is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
