/*
 * Binds the views of the my_listings_settings_layout resource into one object of typed, final
 * references, so callers reach each view through a field instead of repeated lookups. The inflate
 * overloads build the view tree and hand its root to bind. bind finds each required child by id,
 * stops at the first one that is absent and throws. Only when every child is present does it call
 * the private constructor. The fields are set once there and never change, so each reference a
 * caller reads points into the same tree that getRoot returns.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;

public final class MyListingsSettingsLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the same View object
   * that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  /**
   * Thirteen of the fields are MyListingsSummaryDropdown views, each required under its own id;
   * bind treats them no differently from the plain text, image or progress views.
   */
  @NonNull
  public final MyListingsSummaryDropdown appointmentRestrictions;

  @NonNull
  public final MyListingsSummaryDropdown appointmentSettings;

  @NonNull
  public final MyListingsSummaryDropdown attachDocuments;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final MyListingsSummaryDropdown feedbackForm;

  @NonNull
  public final MyListingsSummaryDropdown grantAccess;

  @NonNull
  public final RelativeLayout hr;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final TextView lbsn;

  @NonNull
  public final MyListingsSummaryDropdown manageContacts;

  @NonNull
  public final TextView misc;

  @NonNull
  public final MyListingsSummaryDropdown partnerServices;

  /**
   * progress and spinner are two separate ProgressBar views with separate ids, and both must exist
   * in the layout for bind to succeed.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RoundedImageView propertyImage;

  @NonNull
  public final MyListingsSummaryDropdown reports;

  @NonNull
  public final MyListingsSummaryDropdown roomGuide;

  @NonNull
  public final MyListingsSummaryDropdown scheduleLink;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MyListingsSummaryDropdown sendNotifications;

  @NonNull
  public final MyListingsSummaryDropdown showingInstructions;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final RelativeLayout totalAppointmentsContainer;

  @NonNull
  public final TextView totalAppointmentsCount;

  @NonNull
  public final TextView totalAppointmentsLabel;

  @NonNull
  public final MyListingsSummaryDropdown viewOffers;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked that every
   * argument is non-null; the constructor just stores the references and does no lookups itself.
   */
  private MyListingsSettingsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address1, @NonNull TextView address2,
      @NonNull MyListingsSummaryDropdown appointmentRestrictions,
      @NonNull MyListingsSummaryDropdown appointmentSettings,
      @NonNull MyListingsSummaryDropdown attachDocuments, @NonNull RelativeLayout content,
      @NonNull MyListingsSummaryDropdown feedbackForm,
      @NonNull MyListingsSummaryDropdown grantAccess, @NonNull RelativeLayout hr,
      @NonNull RelativeLayout imageContainer, @NonNull TextView lbsn,
      @NonNull MyListingsSummaryDropdown manageContacts, @NonNull TextView misc,
      @NonNull MyListingsSummaryDropdown partnerServices, @NonNull ProgressBar progress,
      @NonNull RoundedImageView propertyImage, @NonNull MyListingsSummaryDropdown reports,
      @NonNull MyListingsSummaryDropdown roomGuide, @NonNull MyListingsSummaryDropdown scheduleLink,
      @NonNull ScrollView scrollView, @NonNull MyListingsSummaryDropdown sendNotifications,
      @NonNull MyListingsSummaryDropdown showingInstructions, @NonNull ProgressBar spinner,
      @NonNull RelativeLayout totalAppointmentsContainer,
      @NonNull TextView totalAppointmentsCount, @NonNull TextView totalAppointmentsLabel,
      @NonNull MyListingsSummaryDropdown viewOffers) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.appointmentRestrictions = appointmentRestrictions;
    this.appointmentSettings = appointmentSettings;
    this.attachDocuments = attachDocuments;
    this.content = content;
    this.feedbackForm = feedbackForm;
    this.grantAccess = grantAccess;
    this.hr = hr;
    this.imageContainer = imageContainer;
    this.lbsn = lbsn;
    this.manageContacts = manageContacts;
    this.misc = misc;
    this.partnerServices = partnerServices;
    this.progress = progress;
    this.propertyImage = propertyImage;
    this.reports = reports;
    this.roomGuide = roomGuide;
    this.scheduleLink = scheduleLink;
    this.scrollView = scrollView;
    this.sendNotifications = sendNotifications;
    this.showingInstructions = showingInstructions;
    this.spinner = spinner;
    this.totalAppointmentsContainer = totalAppointmentsContainer;
    this.totalAppointmentsCount = totalAppointmentsCount;
    this.totalAppointmentsLabel = totalAppointmentsLabel;
    this.viewOffers = viewOffers;
  }

  /**
   * The field views are descendants of this view, so this is the view that must be placed on
   * screen for any of them to be visible.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with no parent, the layout params declared on the
   * XML root are not turned into LayoutParams, so they are set only when the view is later added
   * somewhere.
   */
  @NonNull
  public static MyListingsSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so the inflater can build
    // layout params from it. Attaching is done by hand below, because an attaching inflate returns
    // the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.my_listings_settings_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsSettingsLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so when a break leaves
    // the block it still holds the id of the view that was not found.
    int id;
    // Lookups run in the order the fields are listed; the first missing view breaks out, so later
    // ids are not checked and only one missing view is reported per call.
    missingId: {
      id = R.id.address_1;
      // findChildViewById searches the views under rootView for this id. Its result is assigned to
      // a typed local, so a view of another type under this id throws ClassCastException here
      // instead of yielding null.
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address_2;
      TextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.appointment_restrictions;
      MyListingsSummaryDropdown appointmentRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (appointmentRestrictions == null) {
        break missingId;
      }

      id = R.id.appointment_settings;
      MyListingsSummaryDropdown appointmentSettings = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSettings == null) {
        break missingId;
      }

      id = R.id.attach_documents;
      MyListingsSummaryDropdown attachDocuments = ViewBindings.findChildViewById(rootView, id);
      if (attachDocuments == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feedback_form;
      MyListingsSummaryDropdown feedbackForm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackForm == null) {
        break missingId;
      }

      id = R.id.grant_access;
      MyListingsSummaryDropdown grantAccess = ViewBindings.findChildViewById(rootView, id);
      if (grantAccess == null) {
        break missingId;
      }

      id = R.id.hr;
      RelativeLayout hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.lbsn;
      TextView lbsn = ViewBindings.findChildViewById(rootView, id);
      if (lbsn == null) {
        break missingId;
      }

      id = R.id.manage_contacts;
      MyListingsSummaryDropdown manageContacts = ViewBindings.findChildViewById(rootView, id);
      if (manageContacts == null) {
        break missingId;
      }

      id = R.id.misc;
      TextView misc = ViewBindings.findChildViewById(rootView, id);
      if (misc == null) {
        break missingId;
      }

      id = R.id.partner_services;
      MyListingsSummaryDropdown partnerServices = ViewBindings.findChildViewById(rootView, id);
      if (partnerServices == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.property_image;
      RoundedImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      id = R.id.reports;
      MyListingsSummaryDropdown reports = ViewBindings.findChildViewById(rootView, id);
      if (reports == null) {
        break missingId;
      }

      id = R.id.room_guide;
      MyListingsSummaryDropdown roomGuide = ViewBindings.findChildViewById(rootView, id);
      if (roomGuide == null) {
        break missingId;
      }

      id = R.id.schedule_link;
      MyListingsSummaryDropdown scheduleLink = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLink == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_notifications;
      MyListingsSummaryDropdown sendNotifications = ViewBindings.findChildViewById(rootView, id);
      if (sendNotifications == null) {
        break missingId;
      }

      id = R.id.showing_instructions;
      MyListingsSummaryDropdown showingInstructions = ViewBindings.findChildViewById(rootView, id);
      if (showingInstructions == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.total_appointments_container;
      RelativeLayout totalAppointmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalAppointmentsContainer == null) {
        break missingId;
      }

      id = R.id.total_appointments_count;
      TextView totalAppointmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (totalAppointmentsCount == null) {
        break missingId;
      }

      id = R.id.total_appointments_label;
      TextView totalAppointmentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalAppointmentsLabel == null) {
        break missingId;
      }

      id = R.id.view_offers;
      MyListingsSummaryDropdown viewOffers = ViewBindings.findChildViewById(rootView, id);
      if (viewOffers == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast means a tree whose root is not a
      // RelativeLayout throws ClassCastException here even though every child was found.
      return new MyListingsSettingsLayoutBinding((RelativeLayout) rootView, address1, address2,
          appointmentRestrictions, appointmentSettings, attachDocuments, content, feedbackForm,
          grantAccess, hr, imageContainer, lbsn, manageContacts, misc, partnerServices, progress,
          propertyImage, reports, roomGuide, scheduleLink, scrollView, sendNotifications,
          showingInstructions, spinner, totalAppointmentsContainer, totalAppointmentsCount,
          totalAppointmentsLabel, viewOffers);
    }
    // Example: if address_1 and address_2 are found but appointment_restrictions is not, id still
    // holds R.id.appointment_restrictions, and getResourceName turns it into a name of the form
    // package:id/appointment_restrictions for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that resource name, so the
    // failure names the layout id at bind time instead of leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
