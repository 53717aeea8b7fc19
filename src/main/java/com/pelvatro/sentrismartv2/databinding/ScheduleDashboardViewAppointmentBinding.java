/*
 * Holds typed references to the child views of the appointment layout, whose root is a
 * NestedScrollView, so callers need not look each view up again. The inflate overloads build the
 * view tree from R.layout.schedule_dashboard_view_appointment, add it to a parent if asked, and
 * then pass the root to bind. bind looks up every child by its ID, in alphabetical order of field
 * name, and calls the private constructor only once all of them are found. A missing ID makes bind
 * throw a NullPointerException that names the resource. A wrong view class makes the lookup cast
 * fail with ClassCastException. The binding has no mutable state: every field is final and set
 * once, and getRoot hands back the scroll view so it can be shown.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot alone. Instances
 * come only from bind, because the constructor is private. Callers therefore get a fully populated
 * object or an exception, never a partly filled one.
 */
public final class ScheduleDashboardViewAppointmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the View handed to bind, cast at
   * construction, so the layout's root element must be a NestedScrollView or a subclass of it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field is set once by the constructor from a lookup that bind has already checked for
   * null, as is every public field below. Code holding a binding can read it without a null test
   * of its own.
   */
  @NonNull
  public final TextView additionalMlsInstructionsHeader;

  /**
   * Declared as TextView, so bind's lookup for this ID casts to TextView. A view of an unrelated
   * class under this ID fails that cast with ClassCastException before the null check is reached.
   */
  @NonNull
  public final TextView additionalMlsInstructionsValue;

  @NonNull
  public final TextView addressText;

  /**
   * This view, alarmInstructionsHeader and alarmInstructionsValue are three separate TextViews.
   * The binding does not tie their text or visibility together, so a caller that changes one has
   * to handle the others itself.
   */
  @NonNull
  public final TextView alarmInstructionsCodeValue;

  @NonNull
  public final TextView alarmInstructionsHeader;

  @NonNull
  public final TextView alarmInstructionsValue;

  /**
   * The layout ID for this field is appointment_details_container, with underscores, while most
   * IDs here match their field names exactly. Searching the layout for the field name alone will
   * not find it.
   */
  @NonNull
  public final ConstraintLayout appointmentDetailsContainer;

  @NonNull
  public final ConstraintLayout appointmentStatusContainer;

  /**
   * Held as a ConstraintLayout rather than an ImageView. Only ViewGroup and View operations are
   * available on it, so image methods such as setImageResource cannot be called on this field
   * directly.
   */
  @NonNull
  public final ConstraintLayout appointmentStatusIcon;

  @NonNull
  public final TextView appointmentStatusText;

  @NonNull
  public final ConstraintLayout attachmentContainer;

  @NonNull
  public final TextView attachmentHeader;

  /**
   * The spinner, header, container and list for attachments are independent references. Showing
   * the spinner while loading and swapping it for the list afterwards is left entirely to the
   * caller.
   */
  @NonNull
  public final ProgressBar attachmentSpinner;

  /**
   * The binding assigns no adapter. The list shows no items until the caller, or the layout XML,
   * supplies what RecyclerView needs to lay items out.
   */
  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  /**
   * Only the reference is stored here. No click listener is attached, so tapping it does nothing
   * until a caller sets one.
   */
  @NonNull
  public final ImageView backBtn;

  /**
   * The Button and its ProgressBar are stored separately, and nothing in the binding links their
   * visibility or enabled state. The same holds for the red action and resend pairs further down.
   */
  @NonNull
  public final Button blueActionBtn;

  @NonNull
  public final ProgressBar blueActionProgressBar;

  @NonNull
  public final ConstraintLayout buttonContainer;

  /**
   * Typed AppCompatTextView rather than Button. A click listener can still be attached, since View
   * accepts one, but code expecting a Button has to go through this type instead.
   */
  @NonNull
  public final AppCompatTextView buttonRoomGuide;

  @NonNull
  public final AppCompatTextView buttonScanQRCode;

  /**
   * Declared ConstraintLayout, so the lookup for this ID requires that class or a subclass in the
   * layout. Like every field, it is required, and removing its ID from the layout makes bind
   * throw.
   */
  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  /**
   * The layout ID behind this field is constraint_layout_room_guide, with underscores. The field
   * name drops them, so both spellings matter when editing the layout and code together.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutRoomGuide;

  /**
   * The binding gives this RecyclerView no adapter either. A caller that forgets to set one gets
   * an empty list, not an error.
   */
  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final TextView dateHeader;

  /**
   * Plain TextView. Any link behaviour, such as a click handler or movement method, has to be
   * added by the caller, because the binding sets none.
   */
  @NonNull
  public final TextView directionLink;

  /**
   * The divider1 to divider4 fields are ConstraintLayouts, not bare Views. Replacing one in the
   * layout with a plain View would make bind's cast fail.
   */
  @NonNull
  public final ConstraintLayout divider1;

  @NonNull
  public final ConstraintLayout divider2;

  @NonNull
  public final ConstraintLayout divider3;

  @NonNull
  public final ConstraintLayout divider4;

  @NonNull
  public final ConstraintLayout durationContainer;

  @NonNull
  public final TextView durationHeader;

  @NonNull
  public final ConstraintLayout durationTypeContainer;

  @NonNull
  public final TextView durationValue;

  /**
   * A ConstraintLayout container that is separate from headerTitle. Setting text must go to
   * headerTitle, because this field has no text methods.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Only a reference. No image is loaded or cleared here, so any picture shown comes from the
   * layout XML or the caller.
   */
  @NonNull
  public final ImageView listingImage;

  @NonNull
  public final ConstraintLayout listingInfo;

  @NonNull
  public final ConstraintLayout lockboxInformationContainer;

  /**
   * The loader for the lockbox section is a separate ProgressBar from its container. The binding
   * leaves both visible or hidden exactly as the layout declares them.
   */
  @NonNull
  public final ProgressBar lockboxInformationContainerLoader;

  @NonNull
  public final TextView lockboxInformationHeader;

  @NonNull
  public final TextView lockboxInstructionsHeader;

  @NonNull
  public final TextView lockboxInstructionsValue;

  /**
   * This photo view and noLockboxLocationPhotoText are both always present after bind. Choosing
   * which one is visible is up to the caller.
   */
  @NonNull
  public final ImageView lockboxLocationPhoto;

  @NonNull
  public final TextView lockboxLocationPhotoHeader;

  @NonNull
  public final ConstraintLayout lockboxPhotoContainer;

  @NonNull
  public final ConstraintLayout lockboxTypeAndInstructionsContainer;

  @NonNull
  public final TextView lockboxTypeHeader;

  @NonNull
  public final TextView lockboxTypeValue;

  @NonNull
  public final ConstraintLayout mlsContainer;

  @NonNull
  public final TextView mlsHeader;

  @NonNull
  public final TextView mlsValue;

  @NonNull
  public final TextView noLockboxLocationPhotoText;

  /**
   * Held as a LinearLayout, so the lookup needs a LinearLayout or a subclass under notesLinear in
   * the layout.
   */
  @NonNull
  public final LinearLayout notesLinear;

  /**
   * The layout ID is price_container, with an underscore, unlike the camelCase ID used for
   * priceMlsContainer.
   */
  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final TextView priceHeader;

  @NonNull
  public final ConstraintLayout priceMlsContainer;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final Button redActionBtn;

  @NonNull
  public final ProgressBar redActionProgressBar;

  /**
   * The ID uses singular Notification, while the button field below uses plural Notifications.
   * Both must be spelled as they stand, since each is looked up by its own ID.
   */
  @NonNull
  public final ProgressBar resendNotificationActionProgressBar;

  @NonNull
  public final Button resendNotificationsBtn;

  @NonNull
  public final ConstraintLayout showingInformationContainer;

  @NonNull
  public final ProgressBar showingInformationContainerLoader;

  @NonNull
  public final TextView showingInformationHeader;

  @NonNull
  public final TextView showingInstructionsHeader;

  @NonNull
  public final TextView showingInstructionsValue;

  @NonNull
  public final TextView showingTypeHeader;

  @NonNull
  public final TextView showingTypeValue;

  /**
   * The layout ID is size_container, with an underscore. The field name joins the words in
   * camelCase.
   */
  @NonNull
  public final ConstraintLayout sizeContainer;

  @NonNull
  public final TextView sizeHeader;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final ConstraintLayout standardAlarmInstructionsContainer;

  @NonNull
  public final TextView standardInstructionsHeader;

  @NonNull
  public final TextView standardInstructionsValue;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final TextView statusHeader;

  @NonNull
  public final ConstraintLayout statusSizeContainer;

  @NonNull
  public final TextView statusValue;

  /**
   * The type comes from the Flexbox library, so the view under timeContainer in the layout must be
   * a FlexboxLayout or a subclass of it.
   */
  @NonNull
  public final FlexboxLayout timeContainer;

  @NonNull
  public final TextView timeText;

  /**
   * MaterialTextView from Material Components. This field and every tv field after it need that
   * class, or a subclass, in the layout, or bind's cast fails.
   */
  @NonNull
  public final MaterialTextView tvMyNotes;

  @NonNull
  public final MaterialTextView tvMyNotesDescription;

  /**
   * The readMore views for my notes, notes to client and notes to listing agent are plain
   * references. Expanding or collapsing the matching description text is left to the caller.
   */
  @NonNull
  public final MaterialTextView tvMyNotesReadMore;

  @NonNull
  public final MaterialTextView tvNotes;

  @NonNull
  public final MaterialTextView tvNotesToClient;

  @NonNull
  public final MaterialTextView tvNotesToClientDescription;

  @NonNull
  public final MaterialTextView tvNotesToClientReadMore;

  @NonNull
  public final MaterialTextView tvNotesToListingAgent;

  @NonNull
  public final MaterialTextView tvNotesToListingAgentDescription;

  @NonNull
  public final MaterialTextView tvNotesToListingAgentReadMore;

  /**
   * Last in alphabetical order, and so the last lookup bind performs before it builds the binding.
   */
  @NonNull
  public final ConstraintLayout typeContainer;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null. Many parameters share a type, such as TextView, so swapping two of them in a call would
   * compile and silently wire the wrong view.
   */
  private ScheduleDashboardViewAppointmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView additionalMlsInstructionsHeader,
      @NonNull TextView additionalMlsInstructionsValue, @NonNull TextView addressText,
      @NonNull TextView alarmInstructionsCodeValue, @NonNull TextView alarmInstructionsHeader,
      @NonNull TextView alarmInstructionsValue,
      @NonNull ConstraintLayout appointmentDetailsContainer,
      @NonNull ConstraintLayout appointmentStatusContainer,
      @NonNull ConstraintLayout appointmentStatusIcon, @NonNull TextView appointmentStatusText,
      @NonNull ConstraintLayout attachmentContainer, @NonNull TextView attachmentHeader,
      @NonNull ProgressBar attachmentSpinner, @NonNull RecyclerView attachmentsRecyclerView,
      @NonNull ImageView backBtn, @NonNull Button blueActionBtn,
      @NonNull ProgressBar blueActionProgressBar, @NonNull ConstraintLayout buttonContainer,
      @NonNull AppCompatTextView buttonRoomGuide, @NonNull AppCompatTextView buttonScanQRCode,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayoutRoomGuide,
      @NonNull RecyclerView contactRecyclerView, @NonNull TextView dateHeader,
      @NonNull TextView directionLink, @NonNull ConstraintLayout divider1,
      @NonNull ConstraintLayout divider2, @NonNull ConstraintLayout divider3,
      @NonNull ConstraintLayout divider4, @NonNull ConstraintLayout durationContainer,
      @NonNull TextView durationHeader, @NonNull ConstraintLayout durationTypeContainer,
      @NonNull TextView durationValue, @NonNull ConstraintLayout header,
      @NonNull TextView headerTitle, @NonNull LinearLayout linearLayout4,
      @NonNull ImageView listingImage, @NonNull ConstraintLayout listingInfo,
      @NonNull ConstraintLayout lockboxInformationContainer,
      @NonNull ProgressBar lockboxInformationContainerLoader,
      @NonNull TextView lockboxInformationHeader, @NonNull TextView lockboxInstructionsHeader,
      @NonNull TextView lockboxInstructionsValue, @NonNull ImageView lockboxLocationPhoto,
      @NonNull TextView lockboxLocationPhotoHeader,
      @NonNull ConstraintLayout lockboxPhotoContainer,
      @NonNull ConstraintLayout lockboxTypeAndInstructionsContainer,
      @NonNull TextView lockboxTypeHeader, @NonNull TextView lockboxTypeValue,
      @NonNull ConstraintLayout mlsContainer, @NonNull TextView mlsHeader,
      @NonNull TextView mlsValue, @NonNull TextView noLockboxLocationPhotoText,
      @NonNull LinearLayout notesLinear, @NonNull ConstraintLayout priceContainer,
      @NonNull TextView priceHeader, @NonNull ConstraintLayout priceMlsContainer,
      @NonNull TextView priceValue, @NonNull Button redActionBtn,
      @NonNull ProgressBar redActionProgressBar,
      @NonNull ProgressBar resendNotificationActionProgressBar,
      @NonNull Button resendNotificationsBtn,
      @NonNull ConstraintLayout showingInformationContainer,
      @NonNull ProgressBar showingInformationContainerLoader,
      @NonNull TextView showingInformationHeader, @NonNull TextView showingInstructionsHeader,
      @NonNull TextView showingInstructionsValue, @NonNull TextView showingTypeHeader,
      @NonNull TextView showingTypeValue, @NonNull ConstraintLayout sizeContainer,
      @NonNull TextView sizeHeader, @NonNull TextView sizeValue,
      @NonNull ConstraintLayout standardAlarmInstructionsContainer,
      @NonNull TextView standardInstructionsHeader, @NonNull TextView standardInstructionsValue,
      @NonNull ConstraintLayout statusContainer, @NonNull TextView statusHeader,
      @NonNull ConstraintLayout statusSizeContainer, @NonNull TextView statusValue,
      @NonNull FlexboxLayout timeContainer, @NonNull TextView timeText,
      @NonNull MaterialTextView tvMyNotes, @NonNull MaterialTextView tvMyNotesDescription,
      @NonNull MaterialTextView tvMyNotesReadMore, @NonNull MaterialTextView tvNotes,
      @NonNull MaterialTextView tvNotesToClient,
      @NonNull MaterialTextView tvNotesToClientDescription,
      @NonNull MaterialTextView tvNotesToClientReadMore,
      @NonNull MaterialTextView tvNotesToListingAgent,
      @NonNull MaterialTextView tvNotesToListingAgentDescription,
      @NonNull MaterialTextView tvNotesToListingAgentReadMore,
      @NonNull ConstraintLayout typeContainer) {
    // The root is stored first but was checked last. bind casts it to NestedScrollView only after
    // all child lookups succeed.
    this.rootView = rootView;
    this.additionalMlsInstructionsHeader = additionalMlsInstructionsHeader;
    this.additionalMlsInstructionsValue = additionalMlsInstructionsValue;
    this.addressText = addressText;
    this.alarmInstructionsCodeValue = alarmInstructionsCodeValue;
    this.alarmInstructionsHeader = alarmInstructionsHeader;
    this.alarmInstructionsValue = alarmInstructionsValue;
    this.appointmentDetailsContainer = appointmentDetailsContainer;
    this.appointmentStatusContainer = appointmentStatusContainer;
    this.appointmentStatusIcon = appointmentStatusIcon;
    this.appointmentStatusText = appointmentStatusText;
    this.attachmentContainer = attachmentContainer;
    this.attachmentHeader = attachmentHeader;
    this.attachmentSpinner = attachmentSpinner;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.backBtn = backBtn;
    this.blueActionBtn = blueActionBtn;
    this.blueActionProgressBar = blueActionProgressBar;
    this.buttonContainer = buttonContainer;
    this.buttonRoomGuide = buttonRoomGuide;
    this.buttonScanQRCode = buttonScanQRCode;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayoutRoomGuide = constraintLayoutRoomGuide;
    this.contactRecyclerView = contactRecyclerView;
    this.dateHeader = dateHeader;
    this.directionLink = directionLink;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.durationContainer = durationContainer;
    this.durationHeader = durationHeader;
    this.durationTypeContainer = durationTypeContainer;
    this.durationValue = durationValue;
    this.header = header;
    this.headerTitle = headerTitle;
    this.linearLayout4 = linearLayout4;
    this.listingImage = listingImage;
    this.listingInfo = listingInfo;
    this.lockboxInformationContainer = lockboxInformationContainer;
    this.lockboxInformationContainerLoader = lockboxInformationContainerLoader;
    this.lockboxInformationHeader = lockboxInformationHeader;
    this.lockboxInstructionsHeader = lockboxInstructionsHeader;
    this.lockboxInstructionsValue = lockboxInstructionsValue;
    this.lockboxLocationPhoto = lockboxLocationPhoto;
    this.lockboxLocationPhotoHeader = lockboxLocationPhotoHeader;
    this.lockboxPhotoContainer = lockboxPhotoContainer;
    this.lockboxTypeAndInstructionsContainer = lockboxTypeAndInstructionsContainer;
    this.lockboxTypeHeader = lockboxTypeHeader;
    this.lockboxTypeValue = lockboxTypeValue;
    this.mlsContainer = mlsContainer;
    this.mlsHeader = mlsHeader;
    this.mlsValue = mlsValue;
    this.noLockboxLocationPhotoText = noLockboxLocationPhotoText;
    this.notesLinear = notesLinear;
    this.priceContainer = priceContainer;
    this.priceHeader = priceHeader;
    this.priceMlsContainer = priceMlsContainer;
    this.priceValue = priceValue;
    this.redActionBtn = redActionBtn;
    this.redActionProgressBar = redActionProgressBar;
    this.resendNotificationActionProgressBar = resendNotificationActionProgressBar;
    this.resendNotificationsBtn = resendNotificationsBtn;
    this.showingInformationContainer = showingInformationContainer;
    this.showingInformationContainerLoader = showingInformationContainerLoader;
    this.showingInformationHeader = showingInformationHeader;
    this.showingInstructionsHeader = showingInstructionsHeader;
    this.showingInstructionsValue = showingInstructionsValue;
    this.showingTypeHeader = showingTypeHeader;
    this.showingTypeValue = showingTypeValue;
    this.sizeContainer = sizeContainer;
    this.sizeHeader = sizeHeader;
    this.sizeValue = sizeValue;
    this.standardAlarmInstructionsContainer = standardAlarmInstructionsContainer;
    this.standardInstructionsHeader = standardInstructionsHeader;
    this.standardInstructionsValue = standardInstructionsValue;
    this.statusContainer = statusContainer;
    this.statusHeader = statusHeader;
    this.statusSizeContainer = statusSizeContainer;
    this.statusValue = statusValue;
    this.timeContainer = timeContainer;
    this.timeText = timeText;
    this.tvMyNotes = tvMyNotes;
    this.tvMyNotesDescription = tvMyNotesDescription;
    this.tvMyNotesReadMore = tvMyNotesReadMore;
    this.tvNotes = tvNotes;
    this.tvNotesToClient = tvNotesToClient;
    this.tvNotesToClientDescription = tvNotesToClientDescription;
    this.tvNotesToClientReadMore = tvNotesToClientReadMore;
    this.tvNotesToListingAgent = tvNotesToListingAgent;
    this.tvNotesToListingAgentDescription = tvNotesToListingAgentDescription;
    this.tvNotesToListingAgentReadMore = tvNotesToListingAgentReadMore;
    this.typeContainer = typeContainer;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type. Callers can use
   * scroll methods such as smoothScrollTo without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, the inflater has no parent type to build
   * LayoutParams from, so the root's layout_ attributes are not applied until something adds the
   * view.
   */
  @NonNull
  public static ScheduleDashboardViewAppointmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. If attachToParent is true and the
   * parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static ScheduleDashboardViewAppointmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. Supplying the parent
    // still lets it build LayoutParams of the parent's type from the root's layout_ attributes,
    // and the attach happens separately below.
    View root = inflater.inflate(R.layout.schedule_dashboard_view_appointment, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the LayoutParams created during inflation.
      parent.addView(root);
    }
    // Returns the binding, not the parent, whether or not the view was attached. This differs from
    // LayoutInflater.inflate with attach set to true, which returns the parent. Lookups run the
    // same way in both cases.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, not only one made by inflate. rootView must
   * be a NestedScrollView and must hold a view under each ID below, or this throws.
   */
  @NonNull
  public static ScheduleDashboardViewAppointmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block gives every failed lookup a single exit: break jumps past the return to
    // the error lines after the block. The block never falls out normally, because its last
    // statement returns.
    missingId: {
      // Lookups follow the alphabetical order of the fields. If both backBtn and typeContainer are
      // missing, the one reported is backBtn, which is checked first.
      id = R.id.additional_mls_instructions_header;
      // findChildViewById is generic, and its result is cast to the declared local type, here
      // TextView. A view of the wrong class under this ID fails with ClassCastException on this
      // line, not with the missing-view error.
      TextView additionalMlsInstructionsHeader = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when nothing under rootView carries the ID. This is the
      // only way a lookup leads to the error path, with id still holding the failing resource ID.
      if (additionalMlsInstructionsHeader == null) {
        break missingId;
      }

      id = R.id.additional_mls_instructions_value;
      TextView additionalMlsInstructionsValue = ViewBindings.findChildViewById(rootView, id);
      if (additionalMlsInstructionsValue == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.alarmInstructionsCodeValue;
      TextView alarmInstructionsCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (alarmInstructionsCodeValue == null) {
        break missingId;
      }

      id = R.id.alarmInstructionsHeader;
      TextView alarmInstructionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (alarmInstructionsHeader == null) {
        break missingId;
      }

      id = R.id.alarmInstructionsValue;
      TextView alarmInstructionsValue = ViewBindings.findChildViewById(rootView, id);
      if (alarmInstructionsValue == null) {
        break missingId;
      }

      // Uses the underscored ID appointment_details_container, while the local and the field are
      // camelCase.
      id = R.id.appointment_details_container;
      ConstraintLayout appointmentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.appointmentStatusContainer;
      ConstraintLayout appointmentStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStatusContainer == null) {
        break missingId;
      }

      id = R.id.appointmentStatusIcon;
      // The cast here is to ConstraintLayout, so a layout that turns this ID into an ImageView
      // fails at this line.
      ConstraintLayout appointmentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStatusIcon == null) {
        break missingId;
      }

      id = R.id.appointmentStatusText;
      TextView appointmentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentStatusText == null) {
        break missingId;
      }

      id = R.id.attachmentContainer;
      ConstraintLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.attachmentHeader;
      TextView attachmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (attachmentHeader == null) {
        break missingId;
      }

      id = R.id.attachmentSpinner;
      ProgressBar attachmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (attachmentSpinner == null) {
        break missingId;
      }

      id = R.id.attachmentsRecyclerView;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.blueActionBtn;
      Button blueActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (blueActionBtn == null) {
        break missingId;
      }

      id = R.id.blueActionProgressBar;
      ProgressBar blueActionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (blueActionProgressBar == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonRoomGuide;
      // Requires an AppCompatTextView or a subclass under buttonRoomGuide. buttonScanQRCode below
      // has the same requirement.
      AppCompatTextView buttonRoomGuide = ViewBindings.findChildViewById(rootView, id);
      if (buttonRoomGuide == null) {
        break missingId;
      }

      id = R.id.buttonScanQRCode;
      AppCompatTextView buttonScanQRCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanQRCode == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      // Another underscored ID, constraint_layout_room_guide, whose local name is camelCase.
      id = R.id.constraint_layout_room_guide;
      ConstraintLayout constraintLayoutRoomGuide = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRoomGuide == null) {
        break missingId;
      }

      id = R.id.contactRecyclerView;
      RecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
        break missingId;
      }

      id = R.id.dateHeader;
      TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.directionLink;
      TextView directionLink = ViewBindings.findChildViewById(rootView, id);
      if (directionLink == null) {
        break missingId;
      }

      id = R.id.divider1;
      ConstraintLayout divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      ConstraintLayout divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      ConstraintLayout divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      ConstraintLayout divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.durationContainer;
      ConstraintLayout durationContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationContainer == null) {
        break missingId;
      }

      id = R.id.durationHeader;
      TextView durationHeader = ViewBindings.findChildViewById(rootView, id);
      if (durationHeader == null) {
        break missingId;
      }

      id = R.id.durationTypeContainer;
      ConstraintLayout durationTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationTypeContainer == null) {
        break missingId;
      }

      id = R.id.durationValue;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.listingImage;
      ImageView listingImage = ViewBindings.findChildViewById(rootView, id);
      if (listingImage == null) {
        break missingId;
      }

      // Looks up listing_info, with an underscore, and stores it as listingInfo.
      id = R.id.listing_info;
      ConstraintLayout listingInfo = ViewBindings.findChildViewById(rootView, id);
      if (listingInfo == null) {
        break missingId;
      }

      id = R.id.lockboxInformationContainer;
      ConstraintLayout lockboxInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockboxInformationContainer == null) {
        break missingId;
      }

      id = R.id.lockboxInformationContainerLoader;
      ProgressBar lockboxInformationContainerLoader = ViewBindings.findChildViewById(rootView, id);
      if (lockboxInformationContainerLoader == null) {
        break missingId;
      }

      id = R.id.lockboxInformationHeader;
      TextView lockboxInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (lockboxInformationHeader == null) {
        break missingId;
      }

      id = R.id.lockboxInstructionsHeader;
      TextView lockboxInstructionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (lockboxInstructionsHeader == null) {
        break missingId;
      }

      id = R.id.lockboxInstructionsValue;
      TextView lockboxInstructionsValue = ViewBindings.findChildViewById(rootView, id);
      if (lockboxInstructionsValue == null) {
        break missingId;
      }

      id = R.id.lockboxLocationPhoto;
      ImageView lockboxLocationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (lockboxLocationPhoto == null) {
        break missingId;
      }

      id = R.id.lockboxLocationPhotoHeader;
      TextView lockboxLocationPhotoHeader = ViewBindings.findChildViewById(rootView, id);
      if (lockboxLocationPhotoHeader == null) {
        break missingId;
      }

      id = R.id.lockboxPhotoContainer;
      ConstraintLayout lockboxPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockboxPhotoContainer == null) {
        break missingId;
      }

      id = R.id.lockboxTypeAndInstructionsContainer;
      ConstraintLayout lockboxTypeAndInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockboxTypeAndInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.lockboxTypeHeader;
      TextView lockboxTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (lockboxTypeHeader == null) {
        break missingId;
      }

      id = R.id.lockboxTypeValue;
      TextView lockboxTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (lockboxTypeValue == null) {
        break missingId;
      }

      id = R.id.mlsContainer;
      ConstraintLayout mlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mlsContainer == null) {
        break missingId;
      }

      id = R.id.mlsHeader;
      TextView mlsHeader = ViewBindings.findChildViewById(rootView, id);
      if (mlsHeader == null) {
        break missingId;
      }

      id = R.id.mlsValue;
      TextView mlsValue = ViewBindings.findChildViewById(rootView, id);
      if (mlsValue == null) {
        break missingId;
      }

      id = R.id.noLockboxLocationPhotoText;
      TextView noLockboxLocationPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (noLockboxLocationPhotoText == null) {
        break missingId;
      }

      id = R.id.notesLinear;
      LinearLayout notesLinear = ViewBindings.findChildViewById(rootView, id);
      if (notesLinear == null) {
        break missingId;
      }

      // Looks up price_container, with an underscore. The next two lookups, priceHeader and
      // priceMlsContainer, use camelCase IDs.
      id = R.id.price_container;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceHeader;
      TextView priceHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceHeader == null) {
        break missingId;
      }

      id = R.id.priceMlsContainer;
      ConstraintLayout priceMlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceMlsContainer == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.redActionBtn;
      Button redActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (redActionBtn == null) {
        break missingId;
      }

      id = R.id.redActionProgressBar;
      ProgressBar redActionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (redActionProgressBar == null) {
        break missingId;
      }

      // Must use the singular resendNotificationActionProgressBar ID, distinct from the plural
      // resendNotificationsBtn checked next.
      id = R.id.resendNotificationActionProgressBar;
      ProgressBar resendNotificationActionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (resendNotificationActionProgressBar == null) {
        break missingId;
      }

      id = R.id.resendNotificationsBtn;
      Button resendNotificationsBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendNotificationsBtn == null) {
        break missingId;
      }

      id = R.id.showingInformationContainer;
      ConstraintLayout showingInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (showingInformationContainer == null) {
        break missingId;
      }

      id = R.id.showingInformationContainerLoader;
      ProgressBar showingInformationContainerLoader = ViewBindings.findChildViewById(rootView, id);
      if (showingInformationContainerLoader == null) {
        break missingId;
      }

      id = R.id.showingInformationHeader;
      TextView showingInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (showingInformationHeader == null) {
        break missingId;
      }

      id = R.id.showingInstructionsHeader;
      TextView showingInstructionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (showingInstructionsHeader == null) {
        break missingId;
      }

      id = R.id.showingInstructionsValue;
      TextView showingInstructionsValue = ViewBindings.findChildViewById(rootView, id);
      if (showingInstructionsValue == null) {
        break missingId;
      }

      id = R.id.showingTypeHeader;
      TextView showingTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (showingTypeHeader == null) {
        break missingId;
      }

      id = R.id.showingTypeValue;
      TextView showingTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (showingTypeValue == null) {
        break missingId;
      }

      // Looks up size_container, with an underscore, and stores it as sizeContainer.
      id = R.id.size_container;
      ConstraintLayout sizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeContainer == null) {
        break missingId;
      }

      id = R.id.sizeHeader;
      TextView sizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (sizeHeader == null) {
        break missingId;
      }

      id = R.id.sizeValue;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.standardAlarmInstructionsContainer;
      ConstraintLayout standardAlarmInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (standardAlarmInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.standardInstructionsHeader;
      TextView standardInstructionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (standardInstructionsHeader == null) {
        break missingId;
      }

      id = R.id.standardInstructionsValue;
      TextView standardInstructionsValue = ViewBindings.findChildViewById(rootView, id);
      if (standardInstructionsValue == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusHeader;
      TextView statusHeader = ViewBindings.findChildViewById(rootView, id);
      if (statusHeader == null) {
        break missingId;
      }

      id = R.id.statusSizeContainer;
      ConstraintLayout statusSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusSizeContainer == null) {
        break missingId;
      }

      id = R.id.statusValue;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      // The cast needs the Flexbox library's FlexboxLayout class, so the library must be on the
      // classpath for the layout and this lookup to work.
      FlexboxLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvMyNotes;
      // This lookup and every tv lookup after it cast to MaterialTextView, from Material
      // Components.
      MaterialTextView tvMyNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNotes == null) {
        break missingId;
      }

      id = R.id.tvMyNotesDescription;
      MaterialTextView tvMyNotesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNotesDescription == null) {
        break missingId;
      }

      id = R.id.tvMyNotesReadMore;
      MaterialTextView tvMyNotesReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNotesReadMore == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      MaterialTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvNotesToClient;
      MaterialTextView tvNotesToClient = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToClient == null) {
        break missingId;
      }

      id = R.id.tvNotesToClientDescription;
      MaterialTextView tvNotesToClientDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToClientDescription == null) {
        break missingId;
      }

      id = R.id.tvNotesToClientReadMore;
      MaterialTextView tvNotesToClientReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToClientReadMore == null) {
        break missingId;
      }

      id = R.id.tvNotesToListingAgent;
      MaterialTextView tvNotesToListingAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToListingAgent == null) {
        break missingId;
      }

      id = R.id.tvNotesToListingAgentDescription;
      MaterialTextView tvNotesToListingAgentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToListingAgentDescription == null) {
        break missingId;
      }

      id = R.id.tvNotesToListingAgentReadMore;
      MaterialTextView tvNotesToListingAgentReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesToListingAgentReadMore == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means every ID above was found with a matching
      // class.
      id = R.id.typeContainer;
      ConstraintLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // The cast of rootView to NestedScrollView happens only here, after all child lookups pass.
      // A layout that both lacks an ID and has the wrong root reports the missing ID first.
      // Argument order must match the constructor's parameter order exactly.
      return new ScheduleDashboardViewAppointmentBinding((NestedScrollView) rootView,
          additionalMlsInstructionsHeader, additionalMlsInstructionsValue, addressText,
          alarmInstructionsCodeValue, alarmInstructionsHeader, alarmInstructionsValue,
          appointmentDetailsContainer, appointmentStatusContainer, appointmentStatusIcon,
          appointmentStatusText, attachmentContainer, attachmentHeader, attachmentSpinner,
          attachmentsRecyclerView, backBtn, blueActionBtn, blueActionProgressBar, buttonContainer,
          buttonRoomGuide, buttonScanQRCode, constraintLayout10, constraintLayout11,
          constraintLayoutRoomGuide, contactRecyclerView, dateHeader, directionLink, divider1,
          divider2, divider3, divider4, durationContainer, durationHeader, durationTypeContainer,
          durationValue, header, headerTitle, linearLayout4, listingImage, listingInfo,
          lockboxInformationContainer, lockboxInformationContainerLoader, lockboxInformationHeader,
          lockboxInstructionsHeader, lockboxInstructionsValue, lockboxLocationPhoto,
          lockboxLocationPhotoHeader, lockboxPhotoContainer, lockboxTypeAndInstructionsContainer,
          lockboxTypeHeader, lockboxTypeValue, mlsContainer, mlsHeader, mlsValue,
          noLockboxLocationPhotoText, notesLinear, priceContainer, priceHeader, priceMlsContainer,
          priceValue, redActionBtn, redActionProgressBar, resendNotificationActionProgressBar,
          resendNotificationsBtn, showingInformationContainer, showingInformationContainerLoader,
          showingInformationHeader, showingInstructionsHeader, showingInstructionsValue,
          showingTypeHeader, showingTypeValue, sizeContainer, sizeHeader, sizeValue,
          standardAlarmInstructionsContainer, standardInstructionsHeader, standardInstructionsValue,
          statusContainer, statusHeader, statusSizeContainer, statusValue, timeContainer, timeText,
          tvMyNotes, tvMyNotesDescription, tvMyNotesReadMore, tvNotes, tvNotesToClient,
          tvNotesToClientDescription, tvNotesToClientReadMore, tvNotesToListingAgent,
          tvNotesToListingAgentDescription, tvNotesToListingAgentReadMore, typeContainer);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    // getResourceName turns it into the package:id/name form, for example
    // com.pelvatro.sentrismartv2:id/addressText.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares no exception. The message is the fixed prefix followed by the
    // full resource name, for example "Missing required view with ID:
    // com.pelvatro.sentrismartv2:id/backBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
