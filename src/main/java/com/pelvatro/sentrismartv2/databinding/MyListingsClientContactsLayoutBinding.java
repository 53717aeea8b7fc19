/*
 * Wraps one inflated client-contacts screen as a set of typed view references, so callers reach
 * its buttons, checkboxes, text views, containers, image, scroll view and progress bar without
 * doing their own id lookups. Either inflate overload builds the view tree from the layout
 * resource and hands it to bind. bind finds 32 child views by id in a fixed order and then calls
 * the private constructor; it can also be used on its own with a tree inflated elsewhere. All
 * references are final, so one binding object always describes exactly one tree, and getRoot
 * returns the RelativeLayout at its top.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

/**
 * Instances exist only after every lookup in bind has succeeded, so no public view field is ever
 * null. To keep that true when the layout changes, add the view as a field, a constructor
 * parameter and a lookup together.
 */
public final class MyListingsClientContactsLayoutBinding implements ViewBinding {
  /**
   * Private with no setter; read it through getRoot, which exposes it under the same
   * RelativeLayout type that bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agentContainer;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView clientContactsText;

  @NonNull
  public final LinearLayout confirmAppointmentsByGroup;

  @NonNull
  public final TextView confirmAppointmentsByText;

  @NonNull
  public final CheckBox confirmEmail;

  @NonNull
  public final CheckBox confirmMessage;

  @NonNull
  public final CheckBox confirmPhone;

  @NonNull
  public final RelativeLayout confirmPhoneContainer;

  @NonNull
  public final CheckBox confirmText;

  /**
   * Typed as the RoundedImageView class from the imported image library, so the layout must use
   * that class for this id or the implicit cast in the lookup fails.
   */
  @NonNull
  public final RoundedImageView contactImage;

  @NonNull
  public final RelativeLayout contactInfoContainer;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout notifyConfirmedAppointmentsByGroup;

  @NonNull
  public final TextView notifyConfirmedAppointmentsByText;

  @NonNull
  public final CheckBox notifyEmail;

  @NonNull
  public final CheckBox notifyMessage;

  @NonNull
  public final CheckBox notifyText;

  @NonNull
  public final Button save;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView textConfirmEmail;

  @NonNull
  public final TextView textConfirmMessage;

  @NonNull
  public final TextView textConfirmPhone;

  @NonNull
  public final TextView textConfirmText;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNotifyEmail;

  @NonNull
  public final TextView textNotifyMessage;

  @NonNull
  public final TextView textNotifyText;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textType;

  /**
   * Private so that bind is the single way in; it does no checks of its own and relies on bind
   * having rejected absent views before calling it.
   */
  private MyListingsClientContactsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agentContainer, @NonNull Button cancel,
      @NonNull TextView clientContactsText, @NonNull LinearLayout confirmAppointmentsByGroup,
      @NonNull TextView confirmAppointmentsByText, @NonNull CheckBox confirmEmail,
      @NonNull CheckBox confirmMessage, @NonNull CheckBox confirmPhone,
      @NonNull RelativeLayout confirmPhoneContainer, @NonNull CheckBox confirmText,
      @NonNull RoundedImageView contactImage, @NonNull RelativeLayout contactInfoContainer,
      @NonNull ScrollView content, @NonNull RelativeLayout header,
      @NonNull LinearLayout notifyConfirmedAppointmentsByGroup,
      @NonNull TextView notifyConfirmedAppointmentsByText, @NonNull CheckBox notifyEmail,
      @NonNull CheckBox notifyMessage, @NonNull CheckBox notifyText, @NonNull Button save,
      @NonNull ProgressBar spinner, @NonNull TextView textConfirmEmail,
      @NonNull TextView textConfirmMessage, @NonNull TextView textConfirmPhone,
      @NonNull TextView textConfirmText, @NonNull TextView textEmail, @NonNull TextView textName,
      @NonNull TextView textNotifyEmail, @NonNull TextView textNotifyMessage,
      @NonNull TextView textNotifyText, @NonNull TextView textPhone, @NonNull TextView textType) {
    // Plain one-to-one stores in parameter order; only references are assigned, so each field
    // points at the live view inside the tree and changes made through it show on screen.
    this.rootView = rootView;
    this.agentContainer = agentContainer;
    this.cancel = cancel;
    this.clientContactsText = clientContactsText;
    this.confirmAppointmentsByGroup = confirmAppointmentsByGroup;
    this.confirmAppointmentsByText = confirmAppointmentsByText;
    this.confirmEmail = confirmEmail;
    this.confirmMessage = confirmMessage;
    this.confirmPhone = confirmPhone;
    this.confirmPhoneContainer = confirmPhoneContainer;
    this.confirmText = confirmText;
    this.contactImage = contactImage;
    this.contactInfoContainer = contactInfoContainer;
    this.content = content;
    this.header = header;
    this.notifyConfirmedAppointmentsByGroup = notifyConfirmedAppointmentsByGroup;
    this.notifyConfirmedAppointmentsByText = notifyConfirmedAppointmentsByText;
    this.notifyEmail = notifyEmail;
    this.notifyMessage = notifyMessage;
    this.notifyText = notifyText;
    this.save = save;
    this.spinner = spinner;
    this.textConfirmEmail = textConfirmEmail;
    this.textConfirmMessage = textConfirmMessage;
    this.textConfirmPhone = textConfirmPhone;
    this.textConfirmText = textConfirmText;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textNotifyEmail = textNotifyEmail;
    this.textNotifyMessage = textNotifyMessage;
    this.textNotifyText = textNotifyText;
    this.textPhone = textPhone;
    this.textType = textType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, so for a binding made by inflate it is the freshly
    // inflated root, whether attached or not.
    return rootView;
  }

  @NonNull
  public static MyListingsClientContactsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached tree whose root gets no layout params from
    // a parent; the caller must add getRoot() to a container or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsClientContactsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater read the root's layout attributes against
    // that parent without adding it. The add is done separately below, so the same root View
    // reaches bind in both cases.
    View root = inflater.inflate(R.layout.my_listings_client_contacts_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is absent, bind throws even after the root was added to parent above, and the root
    // stays attached.
    return bind(root);
  }

  /**
   * Works on any view tree that carries this layout's ids, not only one from inflate. rootView
   * must be a RelativeLayout, since the constructor call casts it, and each lookup searches the
   * views below it.
   */
  @NonNull
  public static MyListingsClientContactsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, starting here. When several views are
      // absent, only the first in this order is reported: with both cancel and save gone, the
      // message names cancel.
      id = R.id.agent_container;
      // findChildViewById is generic, so its result is cast to the local variable's type. A view
      // with this id but of another class throws ClassCastException here instead of reaching the
      // null check.
      LinearLayout agentContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.client_contacts_text;
      TextView clientContactsText = ViewBindings.findChildViewById(rootView, id);
      if (clientContactsText == null) {
        break missingId;
      }

      id = R.id.confirm_appointments_by_group;
      LinearLayout confirmAppointmentsByGroup = ViewBindings.findChildViewById(rootView, id);
      if (confirmAppointmentsByGroup == null) {
        break missingId;
      }

      id = R.id.confirm_appointments_by_text;
      TextView confirmAppointmentsByText = ViewBindings.findChildViewById(rootView, id);
      if (confirmAppointmentsByText == null) {
        break missingId;
      }

      id = R.id.confirm_email;
      CheckBox confirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmail == null) {
        break missingId;
      }

      id = R.id.confirm_message;
      CheckBox confirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmMessage == null) {
        break missingId;
      }

      id = R.id.confirm_phone;
      CheckBox confirmPhone = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhone == null) {
        break missingId;
      }

      id = R.id.confirm_phone_container;
      RelativeLayout confirmPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneContainer == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      CheckBox confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.contact_image;
      RoundedImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_info_container;
      RelativeLayout contactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContainer == null) {
        break missingId;
      }

      // The scroll view is looked up like any other child; views nested inside it are still found
      // because the search goes through the whole tree, not just direct children.
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.notify_confirmed_appointments_by_group;
      LinearLayout notifyConfirmedAppointmentsByGroup = ViewBindings.findChildViewById(rootView, id);
      if (notifyConfirmedAppointmentsByGroup == null) {
        break missingId;
      }

      id = R.id.notify_confirmed_appointments_by_text;
      TextView notifyConfirmedAppointmentsByText = ViewBindings.findChildViewById(rootView, id);
      if (notifyConfirmedAppointmentsByText == null) {
        break missingId;
      }

      id = R.id.notify_email;
      CheckBox notifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (notifyEmail == null) {
        break missingId;
      }

      id = R.id.notify_message;
      CheckBox notifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (notifyMessage == null) {
        break missingId;
      }

      id = R.id.notify_text;
      CheckBox notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_confirm_email;
      TextView textConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmEmail == null) {
        break missingId;
      }

      id = R.id.text_confirm_message;
      TextView textConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmMessage == null) {
        break missingId;
      }

      id = R.id.text_confirm_phone;
      TextView textConfirmPhone = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmPhone == null) {
        break missingId;
      }

      id = R.id.text_confirm_text;
      TextView textConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmText == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_notify_email;
      TextView textNotifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (textNotifyEmail == null) {
        break missingId;
      }

      id = R.id.text_notify_message;
      TextView textNotifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (textNotifyMessage == null) {
        break missingId;
      }

      id = R.id.text_notify_text;
      TextView textNotifyText = ViewBindings.findChildViewById(rootView, id);
      if (textNotifyText == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 32 views were found.
      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // All locals are non-null here, so the new object meets the class's no-null rule. A rootView
      // that is not a RelativeLayout still fails with ClassCastException at this cast, even though
      // every child was found.
      return new MyListingsClientContactsLayoutBinding((RelativeLayout) rootView, agentContainer,
          cancel, clientContactsText, confirmAppointmentsByGroup, confirmAppointmentsByText,
          confirmEmail, confirmMessage, confirmPhone, confirmPhoneContainer, confirmText,
          contactImage, contactInfoContainer, content, header, notifyConfirmedAppointmentsByGroup,
          notifyConfirmedAppointmentsByText, notifyEmail, notifyMessage, notifyText, save, spinner,
          textConfirmEmail, textConfirmMessage, textConfirmPhone, textConfirmText, textEmail,
          textName, textNotifyEmail, textNotifyMessage, textNotifyText, textPhone, textType);
    }
    // Only reached through a break, so id holds the resource id of the first absent view.
    // getResourceName turns it into a readable name of the form package:id/entry, such as
    // …:id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals failure by throwing instead of returning null, so callers never get a partly filled
    // binding; the message ends with the name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
