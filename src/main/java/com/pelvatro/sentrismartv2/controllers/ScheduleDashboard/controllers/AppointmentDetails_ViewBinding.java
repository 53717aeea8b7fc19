/*
 * Connects an AppointmentDetails screen to its inflated layout. The constructor looks up each
 * required view by id, stores it in the matching field on the target, and attaches debounced click
 * listeners that call target handlers such as onBlueActionBtnClick or openFullScreenImage. This
 * object keeps the target and each clickable view in its own fields so that unbind can undo the
 * work: it clears every target view field and then detaches each listener. The constructor runs on
 * the UI thread against a source view that already contains every id. unbind works once per
 * instance, and a second call throws.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;

/**
 * Callers hold the instance as an Unbinder, and that reference is the only way to release these
 * bindings later.
 */
public class AppointmentDetails_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind call; unbind treats a null value as a
   * repeated call.
   */
  private AppointmentDetails target;

  /**
   * Kept only so unbind can remove the click listener; the target's directionLink field holds the
   * same view cast to TextView.
   */
  private View directionLinkView;

  /**
   * Like directionLinkView, this and the view fields below exist only to reach each clickable view
   * again in unbind.
   */
  private View blueActionBtnView;

  private View redActionBtnView;

  private View resendNotificationsBtnView;

  private View lockboxLocationPhotoView;

  private View buttonRoomGuideView;

  private View buttonScanQRCodeView;

  /**
   * backBtn has no field on the target, so this is the only reference kept to it, and it is used
   * solely to detach its listener.
   */
  private View backBtnView;

  /**
   * Every lookup is required. If source lacks an id, or the view found is not of the requested
   * class, Utils throws IllegalStateException, and the message includes the quoted description,
   * e.g. "field 'headerTitle'". Assignments happen in order, so a throw partway through leaves the
   * earlier target fields already set.
   */
  @UiThread
  public AppointmentDetails_ViewBinding(final AppointmentDetails target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the raw View can be kept and
    // handed a listener after the typed cast.
    View view;
    // The class argument fixes the required type; e.g. appointmentStatusIcon must be a
    // ConstraintLayout in the layout, not a TextView, or the call throws.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.dateHeader = Utils.findRequiredViewAsType(source, R.id.dateHeader, "field 'dateHeader'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.appointmentStatusIcon = Utils.findRequiredViewAsType(source, R.id.appointmentStatusIcon, "field 'appointmentStatusIcon'", ConstraintLayout.class);
    target.appointmentStatusText = Utils.findRequiredViewAsType(source, R.id.appointmentStatusText, "field 'appointmentStatusText'", TextView.class);
    target.durationHeader = Utils.findRequiredViewAsType(source, R.id.durationHeader, "field 'durationHeader'", TextView.class);
    target.durationValue = Utils.findRequiredViewAsType(source, R.id.durationValue, "field 'durationValue'", TextView.class);
    target.showingTypeHeader = Utils.findRequiredViewAsType(source, R.id.showingTypeHeader, "field 'showingTypeHeader'", TextView.class);
    target.showingTypeValue = Utils.findRequiredViewAsType(source, R.id.showingTypeValue, "field 'showingTypeValue'", TextView.class);
    target.listingImage = Utils.findRequiredViewAsType(source, R.id.listingImage, "field 'listingImage'", ImageView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
    // Views with click handlers are first fetched as plain View so the same object can be cast for
    // the field, saved for unbind and given a listener; the description names both the field and
    // the handler for the error message.
    view = Utils.findRequiredView(source, R.id.directionLink, "field 'directionLink' and method 'onDirectionLinkClick'");
    target.directionLink = Utils.castView(view, R.id.directionLink, "field 'directionLink'", TextView.class);
    directionLinkView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a double tap calls onDirectionLinkClick once. The anonymous class
    // captures the final target parameter, not this.target, so the listener keeps reaching the
    // target until it is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDirectionLinkClick();
      }
    });
    target.priceHeader = Utils.findRequiredViewAsType(source, R.id.priceHeader, "field 'priceHeader'", TextView.class);
    target.priceValue = Utils.findRequiredViewAsType(source, R.id.priceValue, "field 'priceValue'", TextView.class);
    target.mlsHeader = Utils.findRequiredViewAsType(source, R.id.mlsHeader, "field 'mlsHeader'", TextView.class);
    target.mlsValue = Utils.findRequiredViewAsType(source, R.id.mlsValue, "field 'mlsValue'", TextView.class);
    target.statusHeader = Utils.findRequiredViewAsType(source, R.id.statusHeader, "field 'statusHeader'", TextView.class);
    target.statusValue = Utils.findRequiredViewAsType(source, R.id.statusValue, "field 'statusValue'", TextView.class);
    target.sizeHeader = Utils.findRequiredViewAsType(source, R.id.sizeHeader, "field 'sizeHeader'", TextView.class);
    target.sizeValue = Utils.findRequiredViewAsType(source, R.id.sizeValue, "field 'sizeValue'", TextView.class);
    // Bound the same way as directionLink. blueActionProgressBar is fetched next as a separate
    // view, and this binding does not link it to the button's listener.
    view = Utils.findRequiredView(source, R.id.blueActionBtn, "field 'blueActionBtn' and method 'onBlueActionBtnClick'");
    target.blueActionBtn = Utils.castView(view, R.id.blueActionBtn, "field 'blueActionBtn'", Button.class);
    blueActionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlueActionBtnClick();
      }
    });
    target.blueActionProgressBar = Utils.findRequiredViewAsType(source, R.id.blueActionProgressBar, "field 'blueActionProgressBar'", ProgressBar.class);
    // The red button follows the same pattern, with its own progress bar fetched right after it.
    view = Utils.findRequiredView(source, R.id.redActionBtn, "field 'redActionBtn' and method 'onRedActionBtnClick'");
    target.redActionBtn = Utils.castView(view, R.id.redActionBtn, "field 'redActionBtn'", Button.class);
    redActionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedActionBtnClick();
      }
    });
    target.redActionProgressBar = Utils.findRequiredViewAsType(source, R.id.redActionProgressBar, "field 'redActionProgressBar'", ProgressBar.class);
    // The resend button's progress bar field is named resendNotificationActionProgressBar, not
    // after the button, so the id and field names differ in shape from the blue and red pairs.
    view = Utils.findRequiredView(source, R.id.resendNotificationsBtn, "field 'resendNotificationsBtn' and method 'onResendNotificationsBtnClick'");
    target.resendNotificationsBtn = Utils.castView(view, R.id.resendNotificationsBtn, "field 'resendNotificationsBtn'", Button.class);
    resendNotificationsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendNotificationsBtnClick();
      }
    });
    target.resendNotificationActionProgressBar = Utils.findRequiredViewAsType(source, R.id.resendNotificationActionProgressBar, "field 'resendNotificationActionProgressBar'", ProgressBar.class);
    target.showingInformationHeader = Utils.findRequiredViewAsType(source, R.id.showingInformationHeader, "field 'showingInformationHeader'", TextView.class);
    // Section loaders are bound as ProgressBar; this class only provides the reference, and
    // showing or hiding them is left to the target.
    target.showingInformationContainerLoader = Utils.findRequiredViewAsType(source, R.id.showingInformationContainerLoader, "field 'showingInformationContainerLoader'", ProgressBar.class);
    target.standardInstructionsHeader = Utils.findRequiredViewAsType(source, R.id.standardInstructionsHeader, "field 'standardInstructionsHeader'", TextView.class);
    target.standardInstructionsValue = Utils.findRequiredViewAsType(source, R.id.standardInstructionsValue, "field 'standardInstructionsValue'", TextView.class);
    target.alarmInstructionsHeader = Utils.findRequiredViewAsType(source, R.id.alarmInstructionsHeader, "field 'alarmInstructionsHeader'", TextView.class);
    target.alarmInstructionsCodeValue = Utils.findRequiredViewAsType(source, R.id.alarmInstructionsCodeValue, "field 'alarmInstructionsCodeValue'", TextView.class);
    target.alarmInstructionsValue = Utils.findRequiredViewAsType(source, R.id.alarmInstructionsValue, "field 'alarmInstructionsValue'", TextView.class);
    target.showingInstructionsHeader = Utils.findRequiredViewAsType(source, R.id.showingInstructionsHeader, "field 'showingInstructionsHeader'", TextView.class);
    target.showingInstructionsValue = Utils.findRequiredViewAsType(source, R.id.showingInstructionsValue, "field 'showingInstructionsValue'", TextView.class);
    target.additionalMlsInstructionsHeader = Utils.findRequiredViewAsType(source, R.id.additionalMlsInstructionsHeader, "field 'additionalMlsInstructionsHeader'", TextView.class);
    target.additionalMlsInstructionsValue = Utils.findRequiredViewAsType(source, R.id.additionalMlsInstructionsValue, "field 'additionalMlsInstructionsValue'", TextView.class);
    target.lockboxInformationHeader = Utils.findRequiredViewAsType(source, R.id.lockboxInformationHeader, "field 'lockboxInformationHeader'", TextView.class);
    target.lockboxInformationContainerLoader = Utils.findRequiredViewAsType(source, R.id.lockboxInformationContainerLoader, "field 'lockboxInformationContainerLoader'", ProgressBar.class);
    target.lockboxTypeHeader = Utils.findRequiredViewAsType(source, R.id.lockboxTypeHeader, "field 'lockboxTypeHeader'", TextView.class);
    target.lockboxTypeValue = Utils.findRequiredViewAsType(source, R.id.lockboxTypeValue, "field 'lockboxTypeValue'", TextView.class);
    target.lockboxInstructionsHeader = Utils.findRequiredViewAsType(source, R.id.lockboxInstructionsHeader, "field 'lockboxInstructionsHeader'", TextView.class);
    target.lockboxInstructionsValue = Utils.findRequiredViewAsType(source, R.id.lockboxInstructionsValue, "field 'lockboxInstructionsValue'", TextView.class);
    target.lockboxLocationPhotoHeader = Utils.findRequiredViewAsType(source, R.id.lockboxLocationPhotoHeader, "field 'lockboxLocationPhotoHeader'", TextView.class);
    target.noLockboxLocationPhotoText = Utils.findRequiredViewAsType(source, R.id.noLockboxLocationPhotoText, "field 'noLockboxLocationPhotoText'", TextView.class);
    // Tapping the photo calls openFullScreenImage. The ImageView is looked up whatever its
    // visibility, because findViewById ignores visibility and every lookup here is required.
    view = Utils.findRequiredView(source, R.id.lockboxLocationPhoto, "field 'lockboxLocationPhoto' and method 'openFullScreenImage'");
    target.lockboxLocationPhoto = Utils.castView(view, R.id.lockboxLocationPhoto, "field 'lockboxLocationPhoto'", ImageView.class);
    lockboxLocationPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFullScreenImage();
      }
    });
    // Both RecyclerViews are only located here; no adapter or layout manager is attached by this
    // binding.
    target.contactRecyclerView = Utils.findRequiredViewAsType(source, R.id.contactRecyclerView, "field 'contactRecyclerView'", RecyclerView.class);
    target.lockboxInformationContainer = Utils.findRequiredViewAsType(source, R.id.lockboxInformationContainer, "field 'lockboxInformationContainer'", ConstraintLayout.class);
    // divider2 and divider4 are containers typed as ConstraintLayout, so the layout must use that
    // class for them.
    target.divider2 = Utils.findRequiredViewAsType(source, R.id.divider2, "field 'divider2'", ConstraintLayout.class);
    target.attachmentContainer = Utils.findRequiredViewAsType(source, R.id.attachmentContainer, "field 'attachmentContainer'", ConstraintLayout.class);
    target.attachmentSpinner = Utils.findRequiredViewAsType(source, R.id.attachmentSpinner, "field 'attachmentSpinner'", ProgressBar.class);
    target.attachmentHeader = Utils.findRequiredViewAsType(source, R.id.attachmentHeader, "field 'attachmentHeader'", TextView.class);
    target.attachmentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.attachmentsRecyclerView, "field 'attachmentsRecyclerView'", RecyclerView.class);
    target.divider4 = Utils.findRequiredViewAsType(source, R.id.divider4, "field 'divider4'", ConstraintLayout.class);
    // buttonRoomGuide and buttonScanQRCode are cast to AppCompatTextView rather than Button, so
    // their layout views must be that class or a subclass or castView throws.
    view = Utils.findRequiredView(source, R.id.buttonRoomGuide, "field 'buttonRoomGuide' and method 'onClickRoomGuide'");
    target.buttonRoomGuide = Utils.castView(view, R.id.buttonRoomGuide, "field 'buttonRoomGuide'", AppCompatTextView.class);
    buttonRoomGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRoomGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonScanQRCode, "field 'buttonScanQRCode' and method 'onClickScanQRCode'");
    target.buttonScanQRCode = Utils.castView(view, R.id.buttonScanQRCode, "field 'buttonScanQRCode'", AppCompatTextView.class);
    buttonScanQRCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanQRCode();
      }
    });
    // The notes section uses MaterialTextView. Each note group has a title, a description and a
    // read-more view bound separately, and none of them gets a listener here.
    target.notesLinear = Utils.findRequiredViewAsType(source, R.id.notesLinear, "field 'notesLinear'", LinearLayout.class);
    target.tvMyNotes = Utils.findRequiredViewAsType(source, R.id.tvMyNotes, "field 'tvMyNotes'", MaterialTextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tvNotes, "field 'tvNotes'", MaterialTextView.class);
    target.tvMyNotesDescription = Utils.findRequiredViewAsType(source, R.id.tvMyNotesDescription, "field 'tvMyNotesDescription'", MaterialTextView.class);
    target.tvMyNotesReadMore = Utils.findRequiredViewAsType(source, R.id.tvMyNotesReadMore, "field 'tvMyNotesReadMore'", MaterialTextView.class);
    target.tvNotesToListingAgent = Utils.findRequiredViewAsType(source, R.id.tvNotesToListingAgent, "field 'tvNotesToListingAgent'", MaterialTextView.class);
    target.tvNotesToListingAgentDescription = Utils.findRequiredViewAsType(source, R.id.tvNotesToListingAgentDescription, "field 'tvNotesToListingAgentDescription'", MaterialTextView.class);
    target.tvNotesToListingAgentReadMore = Utils.findRequiredViewAsType(source, R.id.tvNotesToListingAgentReadMore, "field 'tvNotesToListingAgentReadMore'", MaterialTextView.class);
    target.tvNotesToClient = Utils.findRequiredViewAsType(source, R.id.tvNotesToClient, "field 'tvNotesToClient'", MaterialTextView.class);
    target.tvNotesToClientDescription = Utils.findRequiredViewAsType(source, R.id.tvNotesToClientDescription, "field 'tvNotesToClientDescription'", MaterialTextView.class);
    target.tvNotesToClientReadMore = Utils.findRequiredViewAsType(source, R.id.tvNotesToClientReadMore, "field 'tvNotesToClientReadMore'", MaterialTextView.class);
    // The description names only a method, because the target has no backBtn field; the view lives
    // only in backBtnView.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBackBtnClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
  }

  /**
   * One-shot teardown. It reads and clears this.target before doing anything else, so a second
   * call finds null and throws IllegalStateException instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled first while the rest of the method still reaches the
    // target's fields.
    AppointmentDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the target's references to the layout's views. Each field assigned
    // in the constructor has a line here, so a new binding above needs a matching clear.
    target.headerTitle = null;
    target.dateHeader = null;
    target.timeText = null;
    target.appointmentStatusIcon = null;
    target.appointmentStatusText = null;
    target.durationHeader = null;
    target.durationValue = null;
    target.showingTypeHeader = null;
    target.showingTypeValue = null;
    target.listingImage = null;
    target.addressText = null;
    target.directionLink = null;
    target.priceHeader = null;
    target.priceValue = null;
    target.mlsHeader = null;
    target.mlsValue = null;
    target.statusHeader = null;
    target.statusValue = null;
    target.sizeHeader = null;
    target.sizeValue = null;
    target.blueActionBtn = null;
    target.blueActionProgressBar = null;
    target.redActionBtn = null;
    target.redActionProgressBar = null;
    target.resendNotificationsBtn = null;
    target.resendNotificationActionProgressBar = null;
    target.showingInformationHeader = null;
    target.showingInformationContainerLoader = null;
    target.standardInstructionsHeader = null;
    target.standardInstructionsValue = null;
    target.alarmInstructionsHeader = null;
    target.alarmInstructionsCodeValue = null;
    target.alarmInstructionsValue = null;
    target.showingInstructionsHeader = null;
    target.showingInstructionsValue = null;
    target.additionalMlsInstructionsHeader = null;
    target.additionalMlsInstructionsValue = null;
    target.lockboxInformationHeader = null;
    target.lockboxInformationContainerLoader = null;
    target.lockboxTypeHeader = null;
    target.lockboxTypeValue = null;
    target.lockboxInstructionsHeader = null;
    target.lockboxInstructionsValue = null;
    target.lockboxLocationPhotoHeader = null;
    target.noLockboxLocationPhotoText = null;
    target.lockboxLocationPhoto = null;
    target.contactRecyclerView = null;
    target.lockboxInformationContainer = null;
    target.divider2 = null;
    target.attachmentContainer = null;
    target.attachmentSpinner = null;
    target.attachmentHeader = null;
    target.attachmentsRecyclerView = null;
    target.divider4 = null;
    target.buttonRoomGuide = null;
    target.buttonScanQRCode = null;
    target.notesLinear = null;
    target.tvMyNotes = null;
    target.tvNotes = null;
    target.tvMyNotesDescription = null;
    target.tvMyNotesReadMore = null;
    target.tvNotesToListingAgent = null;
    target.tvNotesToListingAgentDescription = null;
    target.tvNotesToListingAgentReadMore = null;
    target.tvNotesToClient = null;
    target.tvNotesToClientDescription = null;
    target.tvNotesToClientReadMore = null;

    // Removing each listener breaks the path from the view back to the target through the captured
    // parameter. These fields are non-null here because the constructor assigns all of them before
    // it can return normally.
    directionLinkView.setOnClickListener(null);
    directionLinkView = null;
    blueActionBtnView.setOnClickListener(null);
    blueActionBtnView = null;
    redActionBtnView.setOnClickListener(null);
    redActionBtnView = null;
    resendNotificationsBtnView.setOnClickListener(null);
    resendNotificationsBtnView = null;
    lockboxLocationPhotoView.setOnClickListener(null);
    lockboxLocationPhotoView = null;
    buttonRoomGuideView.setOnClickListener(null);
    buttonRoomGuideView = null;
    buttonScanQRCodeView.setOnClickListener(null);
    buttonScanQRCodeView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
