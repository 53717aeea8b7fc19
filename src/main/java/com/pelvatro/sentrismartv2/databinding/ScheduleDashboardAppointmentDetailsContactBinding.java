/*
 * Wraps the contact-details layout's view tree in an object with one typed, final field per
 * required view, so callers reach those views directly. Either inflate overload creates the tree
 * and passes its root to bind, and bind can also be called on a tree that already exists. bind
 * looks up all twelve child views in a fixed order and calls the private constructor only after
 * every one is found, so a constructed object never holds a null view. A missing view ends binding
 * with a NullPointerException that names the first absent id.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;

public final class ScheduleDashboardAppointmentDetailsContactBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind casts the given view to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final MaterialTextView companyAddress;

  @NonNull
  public final MaterialTextView companyName;

  @NonNull
  public final MaterialTextView contactEmail;

  /**
   * Looked up separately from the contactEmail text view and typed as a ConstraintLayout, so it
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout contactEmailLayout;

  @NonNull
  public final MaterialTextView contactName;

  @NonNull
  public final MaterialTextView contactPhoneNumber;

  @NonNull
  public final ConstraintLayout contactPhoneNumberLayout;

  @NonNull
  public final ImageView contactPhoto;

  @NonNull
  public final MaterialTextView contactTypeHeader;

  @NonNull
  public final ImageView mailIcon;

  @NonNull
  public final LinearLayout userContactLinear;

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the root is left detached, so the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ScheduleDashboardAppointmentDetailsContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDashboardAppointmentDetailsContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's own root rather than parent, which
    // bind needs; parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.schedule_dashboard_appointment_details_contact, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private ScheduleDashboardAppointmentDetailsContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callIcon, @NonNull MaterialTextView companyAddress,
      @NonNull MaterialTextView companyName, @NonNull MaterialTextView contactEmail,
      @NonNull ConstraintLayout contactEmailLayout, @NonNull MaterialTextView contactName,
      @NonNull MaterialTextView contactPhoneNumber,
      @NonNull ConstraintLayout contactPhoneNumberLayout, @NonNull ImageView contactPhoto,
      @NonNull MaterialTextView contactTypeHeader, @NonNull ImageView mailIcon,
      @NonNull LinearLayout userContactLinear) {
    this.rootView = rootView;
    this.callIcon = callIcon;
    this.companyAddress = companyAddress;
    this.companyName = companyName;
    this.contactEmail = contactEmail;
    this.contactEmailLayout = contactEmailLayout;
    this.contactName = contactName;
    this.contactPhoneNumber = contactPhoneNumber;
    this.contactPhoneNumberLayout = contactPhoneNumberLayout;
    this.contactPhoto = contactPhoto;
    this.contactTypeHeader = contactTypeHeader;
    this.mailIcon = mailIcon;
    this.userContactLinear = userContactLinear;
  }

  /**
   * Binds an existing tree without inflating anything. Each lookup searches below rootView by id
   * and yields null when nothing matches, and the first null breaks out of the labelled block
   * before later ids are tried. For example, if contact_email is absent, id still holds
   * R.id.contact_email at the break, so the message names that id even when later views are
   * missing too.
   */
  @NonNull
  public static ScheduleDashboardAppointmentDetailsContactBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Code after this block runs only through a break, that is, only when some lookup returned
    // null.
    missingId: {
      id = R.id.call_icon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.company_address;
      MaterialTextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.company_name;
      MaterialTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.contact_email;
      MaterialTextView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_email_layout;
      ConstraintLayout contactEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailLayout == null) {
        break missingId;
      }

      id = R.id.contact_name;
      MaterialTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone_number;
      MaterialTextView contactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneNumber == null) {
        break missingId;
      }

      id = R.id.contact_phone_number_layout;
      ConstraintLayout contactPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.contact_photo;
      ImageView contactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoto == null) {
        break missingId;
      }

      id = R.id.contact_type_header;
      MaterialTextView contactTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactTypeHeader == null) {
        break missingId;
      }

      id = R.id.mail_icon;
      ImageView mailIcon = ViewBindings.findChildViewById(rootView, id);
      if (mailIcon == null) {
        break missingId;
      }

      id = R.id.user_contact_linear;
      LinearLayout userContactLinear = ViewBindings.findChildViewById(rootView, id);
      if (userContactLinear == null) {
        break missingId;
      }

      // All twelve lookups succeeded here; the cast requires the layout's root element to be a
      // ConstraintLayout.
      return new ScheduleDashboardAppointmentDetailsContactBinding((ConstraintLayout) rootView,
          callIcon, companyAddress, companyName, contactEmail, contactEmailLayout, contactName,
          contactPhoneNumber, contactPhoneNumberLayout, contactPhoto, contactTypeHeader, mailIcon,
          userContactLinear);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
