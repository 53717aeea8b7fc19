/*
 * Holds a typed reference to each named view of the recycler_showings layout, so callers can use
 * fields instead of repeated id lookups. An instance comes from inflate, which builds the layout
 * from R.layout.recycler_showings and passes its root to bind, or from calling bind directly on a
 * view already inflated from that layout. bind looks up all 43 child ids under the root and throws
 * a NullPointerException naming the first absent id. Otherwise it hands every view to the private
 * constructor. After that all fields are final and none is null, so the instance never changes.
 */
package com.pelvatro.sentrismartv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvatro.sentrismartv2.R;

public final class RecyclerShowingsBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout, so the layout must have that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the child found under the R.id of the same name turned to camelCase, for
   * example agent_details becomes agentDetails; ids already in camelCase, such as samMessage and
   * virtualShowing, keep their spelling.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout agentDetails;

  @NonNull
  public final RoundedImageView agentImage;

  @NonNull
  public final TextView agentTitle;

  @NonNull
  public final TextView appointmentRequest;

  @NonNull
  public final TextView appointmentsNumber;

  /**
   * cancelRequest and cancelRequest2 come from two distinct ids, cancel_request and
   * cancel_request_2, so each names its own Button.
   */
  @NonNull
  public final Button cancelRequest;

  @NonNull
  public final Button cancelRequest2;

  @NonNull
  public final LinearLayout clientDetails;

  @NonNull
  public final TextView clientEmail;

  /**
   * agentImage, clientImage and showingImage use RoundedImageView from the makeramen library
   * rather than a platform ImageView, so code that touches them needs that library's API.
   */
  @NonNull
  public final RoundedImageView clientImage;

  @NonNull
  public final TextView clientInformation;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView clientPhone;

  @NonNull
  public final TextView company;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button decline;

  @NonNull
  public final TextView duration;

  @NonNull
  public final Button edit;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final TextView email;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final TextView itineraryName;

  @NonNull
  public final LinearLayout itineraryTextContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button resendRequest;

  @NonNull
  public final LinearLayout samMessage;

  @NonNull
  public final TextView samMessageText;

  @NonNull
  public final LinearLayout showingDetails;

  @NonNull
  public final RelativeLayout showingDetailsContainer;

  @NonNull
  public final RoundedImageView showingImage;

  @NonNull
  public final RelativeLayout showingLabel;

  @NonNull
  public final TextView showingLabelText;

  @NonNull
  public final LinearLayout showingsIHave;

  @NonNull
  public final LinearLayout showingsMyListing;

  /**
   * time and times are separate ids in the layout, so text written to one does not appear in the
   * other.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView times;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView virtualShowing;

  /**
   * Private so that bind is the only way to build an instance, which ensures every view has been
   * found first; the parameter order must match the argument order in bind's return statement.
   */
  private RecyclerShowingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout agentDetails, @NonNull RoundedImageView agentImage,
      @NonNull TextView agentTitle, @NonNull TextView appointmentRequest,
      @NonNull TextView appointmentsNumber, @NonNull Button cancelRequest,
      @NonNull Button cancelRequest2, @NonNull LinearLayout clientDetails,
      @NonNull TextView clientEmail, @NonNull RoundedImageView clientImage,
      @NonNull TextView clientInformation, @NonNull TextView clientName,
      @NonNull TextView clientPhone, @NonNull TextView company, @NonNull Button confirm,
      @NonNull LinearLayout container, @NonNull TextView date, @NonNull Button decline,
      @NonNull TextView duration, @NonNull Button edit, @NonNull LinearLayout editContainer,
      @NonNull TextView email, @NonNull RelativeLayout imageContainer,
      @NonNull TextView itineraryName, @NonNull LinearLayout itineraryTextContainer,
      @NonNull TextView name, @NonNull TextView phone, @NonNull ProgressBar progress,
      @NonNull Button resendRequest, @NonNull LinearLayout samMessage,
      @NonNull TextView samMessageText, @NonNull LinearLayout showingDetails,
      @NonNull RelativeLayout showingDetailsContainer, @NonNull RoundedImageView showingImage,
      @NonNull RelativeLayout showingLabel, @NonNull TextView showingLabelText,
      @NonNull LinearLayout showingsIHave, @NonNull LinearLayout showingsMyListing,
      @NonNull TextView time, @NonNull TextView times, @NonNull TextView type,
      @NonNull TextView virtualShowing) {
    // Only references are stored; the binding shares the same view objects with the view
    // hierarchy, so changes made through a field show on screen.
    this.rootView = rootView;
    this.address = address;
    this.agentDetails = agentDetails;
    this.agentImage = agentImage;
    this.agentTitle = agentTitle;
    this.appointmentRequest = appointmentRequest;
    this.appointmentsNumber = appointmentsNumber;
    this.cancelRequest = cancelRequest;
    this.cancelRequest2 = cancelRequest2;
    this.clientDetails = clientDetails;
    this.clientEmail = clientEmail;
    this.clientImage = clientImage;
    this.clientInformation = clientInformation;
    this.clientName = clientName;
    this.clientPhone = clientPhone;
    this.company = company;
    this.confirm = confirm;
    this.container = container;
    this.date = date;
    this.decline = decline;
    this.duration = duration;
    this.edit = edit;
    this.editContainer = editContainer;
    this.email = email;
    this.imageContainer = imageContainer;
    this.itineraryName = itineraryName;
    this.itineraryTextContainer = itineraryTextContainer;
    this.name = name;
    this.phone = phone;
    this.progress = progress;
    this.resendRequest = resendRequest;
    this.samMessage = samMessage;
    this.samMessageText = samMessageText;
    this.showingDetails = showingDetails;
    this.showingDetailsContainer = showingDetailsContainer;
    this.showingImage = showingImage;
    this.showingLabel = showingLabel;
    this.showingLabelText = showingLabelText;
    this.showingsIHave = showingsIHave;
    this.showingsMyListing = showingsMyListing;
    this.time = time;
    this.times = times;
    this.type = type;
    this.virtualShowing = virtualShowing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns exactly the view given to bind, narrowed to RelativeLayout, which the ViewBinding
    // interface allows as a covariant return type.
    return rootView;
  }

  @NonNull
  public static RecyclerShowingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build LayoutParams, so the
    // root's layout_ attributes are not applied until a parent sets them when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerShowingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so inflate returns the new root itself rather than the parent; the
    // parent is passed only so that the root gets LayoutParams of the matching type.
    View root = inflater.inflate(R.layout.recycler_showings, parent, false);
    // Attaching happens here instead of inside inflate, so the root is added only after inflation.
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating a layout without one of the required ids still fails at this point, inside bind,
    // rather than during inflation.
    return bind(root);
  }

  @NonNull
  public static RecyclerShowingsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below; on that
    // path id still holds the id whose lookup came back null.
    missingId: {
      // id is assigned before each lookup, never after, so a break always reports the failing id
      // and not the previous one.
      id = R.id.address;
      // findChildViewById searches only the descendants of rootView, not rootView itself. A root
      // that is not a ViewGroup therefore fails this first lookup.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.agent_details;
      LinearLayout agentDetails = ViewBindings.findChildViewById(rootView, id);
      if (agentDetails == null) {
        break missingId;
      }

      id = R.id.agent_image;
      RoundedImageView agentImage = ViewBindings.findChildViewById(rootView, id);
      if (agentImage == null) {
        break missingId;
      }

      id = R.id.agent_title;
      TextView agentTitle = ViewBindings.findChildViewById(rootView, id);
      if (agentTitle == null) {
        break missingId;
      }

      id = R.id.appointment_request;
      TextView appointmentRequest = ViewBindings.findChildViewById(rootView, id);
      if (appointmentRequest == null) {
        break missingId;
      }

      id = R.id.appointments_number;
      TextView appointmentsNumber = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsNumber == null) {
        break missingId;
      }

      id = R.id.cancel_request;
      Button cancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (cancelRequest == null) {
        break missingId;
      }

      // The lookups run in field order, so when several ids are absent only the earliest one here,
      // for example cancel_request before cancel_request_2, is named in the exception.
      id = R.id.cancel_request_2;
      Button cancelRequest2 = ViewBindings.findChildViewById(rootView, id);
      if (cancelRequest2 == null) {
        break missingId;
      }

      id = R.id.client_details;
      LinearLayout clientDetails = ViewBindings.findChildViewById(rootView, id);
      if (clientDetails == null) {
        break missingId;
      }

      id = R.id.client_email;
      TextView clientEmail = ViewBindings.findChildViewById(rootView, id);
      if (clientEmail == null) {
        break missingId;
      }

      id = R.id.client_image;
      RoundedImageView clientImage = ViewBindings.findChildViewById(rootView, id);
      if (clientImage == null) {
        break missingId;
      }

      id = R.id.client_information;
      TextView clientInformation = ViewBindings.findChildViewById(rootView, id);
      if (clientInformation == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.client_phone;
      TextView clientPhone = ViewBindings.findChildViewById(rootView, id);
      if (clientPhone == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.decline;
      Button decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_container;
      LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.itinerary_name;
      TextView itineraryName = ViewBindings.findChildViewById(rootView, id);
      if (itineraryName == null) {
        break missingId;
      }

      id = R.id.itinerary_text_container;
      LinearLayout itineraryTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (itineraryTextContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.resend_request;
      Button resendRequest = ViewBindings.findChildViewById(rootView, id);
      if (resendRequest == null) {
        break missingId;
      }

      // This id is spelled samMessage in the resources, unlike the snake_case ids around it, and
      // the field keeps the same spelling.
      id = R.id.samMessage;
      LinearLayout samMessage = ViewBindings.findChildViewById(rootView, id);
      if (samMessage == null) {
        break missingId;
      }

      id = R.id.samMessageText;
      TextView samMessageText = ViewBindings.findChildViewById(rootView, id);
      if (samMessageText == null) {
        break missingId;
      }

      id = R.id.showing_details;
      LinearLayout showingDetails = ViewBindings.findChildViewById(rootView, id);
      if (showingDetails == null) {
        break missingId;
      }

      id = R.id.showing_details_container;
      RelativeLayout showingDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (showingDetailsContainer == null) {
        break missingId;
      }

      id = R.id.showing_image;
      RoundedImageView showingImage = ViewBindings.findChildViewById(rootView, id);
      if (showingImage == null) {
        break missingId;
      }

      id = R.id.showing_label;
      RelativeLayout showingLabel = ViewBindings.findChildViewById(rootView, id);
      if (showingLabel == null) {
        break missingId;
      }

      id = R.id.showing_label_text;
      TextView showingLabelText = ViewBindings.findChildViewById(rootView, id);
      if (showingLabelText == null) {
        break missingId;
      }

      id = R.id.showings_i_have;
      LinearLayout showingsIHave = ViewBindings.findChildViewById(rootView, id);
      if (showingsIHave == null) {
        break missingId;
      }

      id = R.id.showings_my_listing;
      LinearLayout showingsMyListing = ViewBindings.findChildViewById(rootView, id);
      if (showingsMyListing == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.virtualShowing;
      TextView virtualShowing = ViewBindings.findChildViewById(rootView, id);
      if (virtualShowing == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup has succeeded. A root of another
      // type then throws ClassCastException instead of the missing-view error.
      return new RecyclerShowingsBinding((RelativeLayout) rootView, address, agentDetails,
          agentImage, agentTitle, appointmentRequest, appointmentsNumber, cancelRequest,
          cancelRequest2, clientDetails, clientEmail, clientImage, clientInformation, clientName,
          clientPhone, company, confirm, container, date, decline, duration, edit, editContainer,
          email, imageContainer, itineraryName, itineraryTextContainer, name, phone, progress,
          resendRequest, samMessage, samMessageText, showingDetails, showingDetailsContainer,
          showingImage, showingLabel, showingLabelText, showingsIHave, showingsMyListing, time,
          times, type, virtualShowing);
    }
    // getResourceName returns the full resource name, so a missing time view produces a message
    // ending in id/time. The local name missingId does not clash with the label of the same name,
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
