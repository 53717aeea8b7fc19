/*
 * Binds the views of the my_listings_manage_contacts layout to typed fields. Either inflate
 * overload builds the view tree from that layout and hands its root to bind. bind looks up each
 * required child by id and passes them all to the private constructor, the only place the fields
 * are set. Callers then reach the views through the public final fields and the root through
 * getRoot. A required child that is absent makes bind throw a NullPointerException naming that
 * child's resource, so no partly filled binding is ever returned.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatro.sentrismartv2.R;

/**
 * Instances exist only through bind, since the constructor is private; every field is final, so a
 * binding keeps pointing at the same views for its whole life.
 */
public final class MyListingsManageContactsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view passed to bind, cast to ConstraintLayout
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addClientContacts;

  @NonNull
  public final RelativeLayout addHomeowner1;

  @NonNull
  public final ImageView addHomeowner1ContactsArrow;

  @NonNull
  public final RelativeLayout addHomeowner2;

  @NonNull
  public final ImageView addHomeowner2ContactsArrow;

  @NonNull
  public final RelativeLayout addOfficeStaff;

  /**
   * None of the three RecyclerView fields gets an adapter or layout manager here; whoever uses the
   * binding must attach them before items can show.
   */
  @NonNull
  public final RecyclerView clientContacts;

  @NonNull
  public final ImageView editArrow;

  /**
   * Not to be confused with homeownerNotifications below: the names differ only by the case of one
   * letter, and this one is a RelativeLayout while that one is a RecyclerView.
   */
  @NonNull
  public final RelativeLayout homeOwnerNotifications;

  @NonNull
  public final ImageView homeOwnerNotificationsArrow;

  /**
   * Only the reference is held; no listener or checked state is set in this class.
   */
  @NonNull
  public final Switch homeOwnerNotificationsSwitch;

  @NonNull
  public final RecyclerView homeownerNotifications;

  @NonNull
  public final RecyclerView listingsContacts;

  @NonNull
  public final RelativeLayout selectColistingAgent;

  @NonNull
  public final TextView textAddClientContacts;

  @NonNull
  public final TextView textAddHomeowner1;

  @NonNull
  public final TextView textAddHomeowner2;

  @NonNull
  public final TextView textAddOfficeStaff;

  @NonNull
  public final TextView textClientContacts;

  @NonNull
  public final TextView textHomeOwnerNotifications;

  @NonNull
  public final TextView textListingsContacts;

  @NonNull
  public final TextView textSelectColistingAgent;

  @NonNull
  public final ImageView viewColistingArrow;

  @NonNull
  public final ImageView viewViewEditArrow;

  @NonNull
  public final TextView warningText;

  private MyListingsManageContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addClientContacts, @NonNull RelativeLayout addHomeowner1,
      @NonNull ImageView addHomeowner1ContactsArrow, @NonNull RelativeLayout addHomeowner2,
      @NonNull ImageView addHomeowner2ContactsArrow, @NonNull RelativeLayout addOfficeStaff,
      @NonNull RecyclerView clientContacts, @NonNull ImageView editArrow,
      @NonNull RelativeLayout homeOwnerNotifications, @NonNull ImageView homeOwnerNotificationsArrow,
      @NonNull Switch homeOwnerNotificationsSwitch, @NonNull RecyclerView homeownerNotifications,
      @NonNull RecyclerView listingsContacts, @NonNull RelativeLayout selectColistingAgent,
      @NonNull TextView textAddClientContacts, @NonNull TextView textAddHomeowner1,
      @NonNull TextView textAddHomeowner2, @NonNull TextView textAddOfficeStaff,
      @NonNull TextView textClientContacts, @NonNull TextView textHomeOwnerNotifications,
      @NonNull TextView textListingsContacts, @NonNull TextView textSelectColistingAgent,
      @NonNull ImageView viewColistingArrow, @NonNull ImageView viewViewEditArrow,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.addClientContacts = addClientContacts;
    this.addHomeowner1 = addHomeowner1;
    this.addHomeowner1ContactsArrow = addHomeowner1ContactsArrow;
    this.addHomeowner2 = addHomeowner2;
    this.addHomeowner2ContactsArrow = addHomeowner2ContactsArrow;
    this.addOfficeStaff = addOfficeStaff;
    this.clientContacts = clientContacts;
    this.editArrow = editArrow;
    this.homeOwnerNotifications = homeOwnerNotifications;
    this.homeOwnerNotificationsArrow = homeOwnerNotificationsArrow;
    this.homeOwnerNotificationsSwitch = homeOwnerNotificationsSwitch;
    this.homeownerNotifications = homeownerNotifications;
    this.listingsContacts = listingsContacts;
    this.selectColistingAgent = selectColistingAgent;
    this.textAddClientContacts = textAddClientContacts;
    this.textAddHomeowner1 = textAddHomeowner1;
    this.textAddHomeowner2 = textAddHomeowner2;
    this.textAddOfficeStaff = textAddOfficeStaff;
    this.textClientContacts = textClientContacts;
    this.textHomeOwnerNotifications = textHomeOwnerNotifications;
    this.textListingsContacts = textListingsContacts;
    this.textSelectColistingAgent = textSelectColistingAgent;
    this.viewColistingArrow = viewColistingArrow;
    this.viewViewEditArrow = viewViewEditArrow;
    this.warningText = warningText;
  }

  /**
   * Returns the layout's own root, not the parent passed to inflate, even when attachToParent is
   * true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the root, so layout_ attributes
   * on the layout's root element are not applied.
   */
  @NonNull
  public static MyListingsManageContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsManageContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater create layout params from parent while still
    // returning the layout's root instead of parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.my_listings_manage_contacts, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so when it throws, the root already sits inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, such as one inflated elsewhere;
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
   */
  @NonNull
  public static MyListingsManageContactsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id, which is then reported.
    int id;
    // Every successful path returns from inside this block, so the code after it runs only when a
    // break has left id set to the first missing view.
    missingId: {
      // Lookup order decides the reported id: if add_client_contacts and warning_text are both
      // absent, the message names add_client_contacts because it is checked first.
      id = R.id.add_client_contacts;
      // findChildViewById is generic, so the assignment casts the found view; a view with this id
      // but another type throws ClassCastException rather than the missing-view error.
      RelativeLayout addClientContacts = ViewBindings.findChildViewById(rootView, id);
      if (addClientContacts == null) {
        break missingId;
      }

      id = R.id.add_homeowner1;
      RelativeLayout addHomeowner1 = ViewBindings.findChildViewById(rootView, id);
      if (addHomeowner1 == null) {
        break missingId;
      }

      id = R.id.add_homeowner1_contacts_arrow;
      ImageView addHomeowner1ContactsArrow = ViewBindings.findChildViewById(rootView, id);
      if (addHomeowner1ContactsArrow == null) {
        break missingId;
      }

      id = R.id.add_homeowner2;
      RelativeLayout addHomeowner2 = ViewBindings.findChildViewById(rootView, id);
      if (addHomeowner2 == null) {
        break missingId;
      }

      id = R.id.add_homeowner2_contacts_arrow;
      ImageView addHomeowner2ContactsArrow = ViewBindings.findChildViewById(rootView, id);
      if (addHomeowner2ContactsArrow == null) {
        break missingId;
      }

      id = R.id.add_office_staff;
      RelativeLayout addOfficeStaff = ViewBindings.findChildViewById(rootView, id);
      if (addOfficeStaff == null) {
        break missingId;
      }

      id = R.id.client_contacts;
      RecyclerView clientContacts = ViewBindings.findChildViewById(rootView, id);
      if (clientContacts == null) {
        break missingId;
      }

      id = R.id.edit_arrow;
      ImageView editArrow = ViewBindings.findChildViewById(rootView, id);
      if (editArrow == null) {
        break missingId;
      }

      id = R.id.home_owner_notifications;
      RelativeLayout homeOwnerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (homeOwnerNotifications == null) {
        break missingId;
      }

      id = R.id.home_owner_notifications_arrow;
      ImageView homeOwnerNotificationsArrow = ViewBindings.findChildViewById(rootView, id);
      if (homeOwnerNotificationsArrow == null) {
        break missingId;
      }

      id = R.id.home_owner_notifications_switch;
      Switch homeOwnerNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (homeOwnerNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.homeowner_notifications;
      RecyclerView homeownerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (homeownerNotifications == null) {
        break missingId;
      }

      id = R.id.listings_contacts;
      RecyclerView listingsContacts = ViewBindings.findChildViewById(rootView, id);
      if (listingsContacts == null) {
        break missingId;
      }

      id = R.id.select_colisting_agent;
      RelativeLayout selectColistingAgent = ViewBindings.findChildViewById(rootView, id);
      if (selectColistingAgent == null) {
        break missingId;
      }

      id = R.id.text_add_client_contacts;
      TextView textAddClientContacts = ViewBindings.findChildViewById(rootView, id);
      if (textAddClientContacts == null) {
        break missingId;
      }

      id = R.id.text_add_homeowner1;
      TextView textAddHomeowner1 = ViewBindings.findChildViewById(rootView, id);
      if (textAddHomeowner1 == null) {
        break missingId;
      }

      id = R.id.text_add_homeowner2;
      TextView textAddHomeowner2 = ViewBindings.findChildViewById(rootView, id);
      if (textAddHomeowner2 == null) {
        break missingId;
      }

      id = R.id.text_add_office_staff;
      TextView textAddOfficeStaff = ViewBindings.findChildViewById(rootView, id);
      if (textAddOfficeStaff == null) {
        break missingId;
      }

      id = R.id.text_client_contacts;
      TextView textClientContacts = ViewBindings.findChildViewById(rootView, id);
      if (textClientContacts == null) {
        break missingId;
      }

      // This id mixes upper and lower case, unlike its neighbours, and must match the layout's id
      // exactly.
      id = R.id.text_homeOwner_notifications;
      TextView textHomeOwnerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textHomeOwnerNotifications == null) {
        break missingId;
      }

      id = R.id.text_listings_contacts;
      TextView textListingsContacts = ViewBindings.findChildViewById(rootView, id);
      if (textListingsContacts == null) {
        break missingId;
      }

      id = R.id.text_select_colisting_agent;
      TextView textSelectColistingAgent = ViewBindings.findChildViewById(rootView, id);
      if (textSelectColistingAgent == null) {
        break missingId;
      }

      id = R.id.view_colisting_arrow;
      ImageView viewColistingArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewColistingArrow == null) {
        break missingId;
      }

      id = R.id.view_view_edit_arrow;
      ImageView viewViewEditArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewViewEditArrow == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found, so a root of
      // another type throws ClassCastException instead of returning.
      return new MyListingsManageContactsBinding((ConstraintLayout) rootView, addClientContacts,
          addHomeowner1, addHomeowner1ContactsArrow, addHomeowner2, addHomeowner2ContactsArrow,
          addOfficeStaff, clientContacts, editArrow, homeOwnerNotifications,
          homeOwnerNotificationsArrow, homeOwnerNotificationsSwitch, homeownerNotifications,
          listingsContacts, selectColistingAgent, textAddClientContacts, textAddHomeowner1,
          textAddHomeowner2, textAddOfficeStaff, textClientContacts, textHomeOwnerNotifications,
          textListingsContacts, textSelectColistingAgent, viewColistingArrow, viewViewEditArrow,
          warningText);
    }
    // getResourceName turns the int id into its package:type/name form for the message; it is
    // reached only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
