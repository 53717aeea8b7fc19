/*
 * Binds the views of the itinerary detail layout to fields of ItinerarySingleViewDetailV2 and
 * sends clicks on two of them to its methods. The constructor searches the source view for each
 * resource ID, checks the view's type, and stores it on the target. It stops with an exception at
 * the first view that is missing or of the wrong class. The back image and the resend-notification
 * button also get debounced listeners that call onBackBtnClick and onResendNotification. unbind
 * may be called once after construction: it nulls every bound field, removes both listeners, and
 * throws if called again.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.R;

/**
 * Implementing Unbinder lets callers release these bindings through the interface's single unbind
 * method without knowing this concrete class.
 */
public class ItinerarySingleViewDetailV2_ViewBinding implements Unbinder {
  /**
   * The bound screen. It is non-null from construction until unbind, which sets it to null and
   * then uses that null to detect a repeated call.
   */
  private ItinerarySingleViewDetailV2 target;

  /**
   * Kept only so unbind can remove the back-click listener. The target's ivBack field holds the
   * same view, but unbind clears that field before it reaches the listeners.
   */
  private View ivBackView;

  /**
   * Same role as ivBackView, for the resend-notification button.
   */
  private View btnResendNotificationView;

  /**
   * Must run on the main thread because it reads the live view hierarchy and attaches click
   * listeners. The target must declare every field assigned below with a compatible type.
   */
  @UiThread
  public ItinerarySingleViewDetailV2_ViewBinding(ItinerarySingleViewDetailV2 target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener, so the raw View is
    // still available after the cast.
    View view;
    // Throws IllegalStateException when the ID is absent from source. The quoted text names both
    // the field and the method, so the message says what the missing view was needed for.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackBtnClick'");
    // castView checks that the found view is an ImageView before assigning it. If it is not, it
    // throws instead of leaving a mistyped field.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener ignores further clicks until a re-enable posted to the main thread
    // runs. A double tap within one frame therefore calls onBackBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the constructor's target parameter, which the listener captured, not this.target.
        // The call still reaches the screen after unbind nulls this.target, unless the listener
        // has been removed.
        target.onBackBtnClick();
      }
    });
    // Each remaining lookup finds and casts in one call. A missing ID or a view of another class
    // stops the constructor with an exception, and every field after it stays unassigned.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", MaterialTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", MaterialTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", MaterialTextView.class);
    target.appointmentStatusLinear = Utils.findRequiredViewAsType(source, R.id.appointmentStatusLinear, "field 'appointmentStatusLinear'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type the layout uses under this ID is
    // accepted.
    target.viewStatusIndicator = Utils.findRequiredView(source, R.id.viewStatusIndicator, "field 'viewStatusIndicator'");
    target.tvAppointmentStatus = Utils.findRequiredViewAsType(source, R.id.tvAppointmentStatus, "field 'tvAppointmentStatus'", MaterialTextView.class);
    target.durationAndTypeLinear = Utils.findRequiredViewAsType(source, R.id.durationAndTypeLinear, "field 'durationAndTypeLinear'", ConstraintLayout.class);
    target.durationLinear = Utils.findRequiredViewAsType(source, R.id.durationLinear, "field 'durationLinear'", LinearLayout.class);
    target.tvHeaderDuration = Utils.findRequiredViewAsType(source, R.id.tvHeaderDuration, "field 'tvHeaderDuration'", MaterialTextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", MaterialTextView.class);
    target.typeLinear = Utils.findRequiredViewAsType(source, R.id.typeLinear, "field 'typeLinear'", LinearLayout.class);
    target.tvTypeHeading = Utils.findRequiredViewAsType(source, R.id.tvTypeHeading, "field 'tvTypeHeading'", MaterialTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", MaterialTextView.class);
    target.ivProperty = Utils.findRequiredViewAsType(source, R.id.ivProperty, "field 'ivProperty'", ImageView.class);
    target.tvPropertyAddress = Utils.findRequiredViewAsType(source, R.id.tvPropertyAddress, "field 'tvPropertyAddress'", MaterialTextView.class);
    target.priceAndMlsLinear = Utils.findRequiredViewAsType(source, R.id.priceAndMlsLinear, "field 'priceAndMlsLinear'", ConstraintLayout.class);
    target.priceLinear = Utils.findRequiredViewAsType(source, R.id.priceLinear, "field 'priceLinear'", LinearLayout.class);
    target.tvPriceHeading = Utils.findRequiredViewAsType(source, R.id.tvPriceHeading, "field 'tvPriceHeading'", MaterialTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", MaterialTextView.class);
    target.mlsLinear = Utils.findRequiredViewAsType(source, R.id.mlsLinear, "field 'mlsLinear'", LinearLayout.class);
    target.tvMlsHeading = Utils.findRequiredViewAsType(source, R.id.tvMlsHeading, "field 'tvMlsHeading'", MaterialTextView.class);
    target.tvMlsNo = Utils.findRequiredViewAsType(source, R.id.tvMlsNo, "field 'tvMlsNo'", MaterialTextView.class);
    target.statusAndSizeLinear = Utils.findRequiredViewAsType(source, R.id.statusAndSizeLinear, "field 'statusAndSizeLinear'", ConstraintLayout.class);
    target.statusLinear = Utils.findRequiredViewAsType(source, R.id.statusLinear, "field 'statusLinear'", LinearLayout.class);
    target.tvStatusHeading = Utils.findRequiredViewAsType(source, R.id.tvStatusHeading, "field 'tvStatusHeading'", MaterialTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", MaterialTextView.class);
    target.sizeLinear = Utils.findRequiredViewAsType(source, R.id.sizeLinear, "field 'sizeLinear'", LinearLayout.class);
    target.tvSizeHeading = Utils.findRequiredViewAsType(source, R.id.tvSizeHeading, "field 'tvSizeHeading'", MaterialTextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", MaterialTextView.class);
    // Like ivBack, this view gets both a field and a click handler, and the raw View is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnResendNotification, "field 'btnResendNotification' and method 'onResendNotification'");
    target.btnResendNotification = Utils.castView(view, R.id.btnResendNotification, "field 'btnResendNotification'", MaterialButton.class);
    btnResendNotificationView = view;
    // Debouncing keeps a rapid double tap from calling onResendNotification twice. The handler
    // again uses the captured target rather than this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onResendNotification();
      }
    });
    target.notesLinear = Utils.findRequiredViewAsType(source, R.id.notesLinear, "field 'notesLinear'", LinearLayout.class);
    target.tvMyNotes = Utils.findRequiredViewAsType(source, R.id.tvMyNotes, "field 'tvMyNotes'", MaterialTextView.class);
    target.tvMyNotesDescription = Utils.findRequiredViewAsType(source, R.id.tvMyNotesDescription, "field 'tvMyNotesDescription'", MaterialTextView.class);
    target.tvMyNotesReadMore = Utils.findRequiredViewAsType(source, R.id.tvMyNotesReadMore, "field 'tvMyNotesReadMore'", MaterialTextView.class);
    target.tvNotesToListingAgent = Utils.findRequiredViewAsType(source, R.id.tvNotesToListingAgent, "field 'tvNotesToListingAgent'", MaterialTextView.class);
    target.tvNotesToListingAgentDescription = Utils.findRequiredViewAsType(source, R.id.tvNotesToListingAgentDescription, "field 'tvNotesToListingAgentDescription'", MaterialTextView.class);
    target.tvNotesToListingAgentReadMore = Utils.findRequiredViewAsType(source, R.id.tvNotesToListingAgentReadMore, "field 'tvNotesToListingAgentReadMore'", MaterialTextView.class);
    target.tvNotesToClient = Utils.findRequiredViewAsType(source, R.id.tvNotesToClient, "field 'tvNotesToClient'", MaterialTextView.class);
    target.tvNotesToClientDescription = Utils.findRequiredViewAsType(source, R.id.tvNotesToClientDescription, "field 'tvNotesToClientDescription'", MaterialTextView.class);
    target.tvNotesToClientReadMore = Utils.findRequiredViewAsType(source, R.id.tvNotesToClientReadMore, "field 'tvNotesToClientReadMore'", MaterialTextView.class);
    // These instruction views are bound as TextView, so the layout may use a TextView or any
    // subclass of it.
    target.tvShowingInstructionsHeading = Utils.findRequiredViewAsType(source, R.id.tvShowingInstructionsHeading, "field 'tvShowingInstructionsHeading'", TextView.class);
    target.tvShowingInfoHeading = Utils.findRequiredViewAsType(source, R.id.tvShowingInfoHeading, "field 'tvShowingInfoHeading'", TextView.class);
    target.tvStandardInstructionsHeading = Utils.findRequiredViewAsType(source, R.id.tvStandardInstructionsHeading, "field 'tvStandardInstructionsHeading'", TextView.class);
    target.tvStandardInstructions = Utils.findRequiredViewAsType(source, R.id.tvStandardInstructions, "field 'tvStandardInstructions'", TextView.class);
    target.tvAlarmInstructionsHeading = Utils.findRequiredViewAsType(source, R.id.tvAlarmInstructionsHeading, "field 'tvAlarmInstructionsHeading'", TextView.class);
    target.tvAlarmInstructions = Utils.findRequiredViewAsType(source, R.id.tvAlarmInstructions, "field 'tvAlarmInstructions'", TextView.class);
    target.tvAlarmCode = Utils.findRequiredViewAsType(source, R.id.tvAlarmCode, "field 'tvAlarmCode'", TextView.class);
    target.tvShowingInstructions = Utils.findRequiredViewAsType(source, R.id.tvShowingInstructions, "field 'tvShowingInstructions'", TextView.class);
    target.tvAdditionalMlsInstructionsHeader = Utils.findRequiredViewAsType(source, R.id.tvAdditionalMlsInstructionsHeader, "field 'tvAdditionalMlsInstructionsHeader'", TextView.class);
    target.tvAdditionalMlsInstructions = Utils.findRequiredViewAsType(source, R.id.tvAdditionalMlsInstructions, "field 'tvAdditionalMlsInstructions'", TextView.class);
    target.lockboxInfoLinear = Utils.findRequiredViewAsType(source, R.id.lockboxInfoLinear, "field 'lockboxInfoLinear'", LinearLayout.class);
    target.tvLockboxInfoHeading = Utils.findRequiredViewAsType(source, R.id.tvLockboxInfoHeading, "field 'tvLockboxInfoHeading'", MaterialTextView.class);
    target.standardAndLockboxLocationConstraint = Utils.findRequiredViewAsType(source, R.id.standardAndLockboxLocationConstraint, "field 'standardAndLockboxLocationConstraint'", ConstraintLayout.class);
    target.lockboxStandardInstructionsLinear = Utils.findRequiredViewAsType(source, R.id.lockboxStandardInstructionsLinear, "field 'lockboxStandardInstructionsLinear'", LinearLayout.class);
    target.tvLockboxTypeHeading = Utils.findRequiredViewAsType(source, R.id.tvLockboxTypeHeading, "field 'tvLockboxTypeHeading'", MaterialTextView.class);
    target.tvLockboxType = Utils.findRequiredViewAsType(source, R.id.tvLockboxType, "field 'tvLockboxType'", MaterialTextView.class);
    target.tvLockboxInstructionsHeading = Utils.findRequiredViewAsType(source, R.id.tvLockboxInstructionsHeading, "field 'tvLockboxInstructionsHeading'", MaterialTextView.class);
    target.tvLockboxInstructions = Utils.findRequiredViewAsType(source, R.id.tvLockboxInstructions, "field 'tvLockboxInstructions'", MaterialTextView.class);
    target.lockboxLocationPhotoLinear = Utils.findRequiredViewAsType(source, R.id.lockboxLocationPhotoLinear, "field 'lockboxLocationPhotoLinear'", LinearLayout.class);
    target.tvLockboxLocPhotoHeading = Utils.findRequiredViewAsType(source, R.id.tvLockboxLocPhotoHeading, "field 'tvLockboxLocPhotoHeading'", MaterialTextView.class);
    target.ivLockboxLocation = Utils.findRequiredViewAsType(source, R.id.ivLockboxLocation, "field 'ivLockboxLocation'", ImageView.class);
    // Only the RecyclerView reference is stored. No adapter or layout manager is set here.
    target.rcvContact = Utils.findRequiredViewAsType(source, R.id.rcvContact, "field 'rcvContact'", RecyclerView.class);
    target.resendNotificationProgressBar = Utils.findRequiredViewAsType(source, R.id.resendNotificationProgressBar, "field 'resendNotificationProgressBar'", ProgressBar.class);
    target.showingInfoProgressBar = Utils.findRequiredViewAsType(source, R.id.showingInfoProgressBar, "field 'showingInfoProgressBar'", ProgressBar.class);
    target.lockboxInfoProgressBar = Utils.findRequiredViewAsType(source, R.id.lockboxInfoProgressBar, "field 'lockboxInfoProgressBar'", ProgressBar.class);
    target.showingInfoLinear = Utils.findRequiredViewAsType(source, R.id.showingInfoLinear, "field 'showingInfoLinear'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this method, so the fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the target's fields can still be cleared after this.target is
    // set to null.
    ItinerarySingleViewDetailV2 target = this.target;
    // On the first call target is non-null, so unbind proceeds and then nulls this.target. A
    // second call reads null and throws with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field writes, so the object counts as unbound even if a later step fails.
    this.target = null;

    // Nulling each field drops the target's references to the views. Using one after unbind then
    // fails with a NullPointerException instead of acting on a stale view.
    target.ivBack = null;
    target.tvHeaderTitle = null;
    target.tvDate = null;
    target.tvTime = null;
    target.appointmentStatusLinear = null;
    target.viewStatusIndicator = null;
    target.tvAppointmentStatus = null;
    target.durationAndTypeLinear = null;
    target.durationLinear = null;
    target.tvHeaderDuration = null;
    target.tvDuration = null;
    target.typeLinear = null;
    target.tvTypeHeading = null;
    target.tvType = null;
    target.ivProperty = null;
    target.tvPropertyAddress = null;
    target.priceAndMlsLinear = null;
    target.priceLinear = null;
    target.tvPriceHeading = null;
    target.tvPrice = null;
    target.mlsLinear = null;
    target.tvMlsHeading = null;
    target.tvMlsNo = null;
    target.statusAndSizeLinear = null;
    target.statusLinear = null;
    target.tvStatusHeading = null;
    target.tvStatus = null;
    target.sizeLinear = null;
    target.tvSizeHeading = null;
    target.tvSize = null;
    target.btnResendNotification = null;
    target.notesLinear = null;
    target.tvMyNotes = null;
    target.tvMyNotesDescription = null;
    target.tvMyNotesReadMore = null;
    target.tvNotesToListingAgent = null;
    target.tvNotesToListingAgentDescription = null;
    target.tvNotesToListingAgentReadMore = null;
    target.tvNotesToClient = null;
    target.tvNotesToClientDescription = null;
    target.tvNotesToClientReadMore = null;
    target.tvShowingInstructionsHeading = null;
    target.tvShowingInfoHeading = null;
    target.tvStandardInstructionsHeading = null;
    target.tvStandardInstructions = null;
    target.tvAlarmInstructionsHeading = null;
    target.tvAlarmInstructions = null;
    target.tvAlarmCode = null;
    target.tvShowingInstructions = null;
    target.tvAdditionalMlsInstructionsHeader = null;
    target.tvAdditionalMlsInstructions = null;
    target.lockboxInfoLinear = null;
    target.tvLockboxInfoHeading = null;
    target.standardAndLockboxLocationConstraint = null;
    target.lockboxStandardInstructionsLinear = null;
    target.tvLockboxTypeHeading = null;
    target.tvLockboxType = null;
    target.tvLockboxInstructionsHeading = null;
    target.tvLockboxInstructions = null;
    target.lockboxLocationPhotoLinear = null;
    target.tvLockboxLocPhotoHeading = null;
    target.ivLockboxLocation = null;
    target.rcvContact = null;
    target.resendNotificationProgressBar = null;
    target.showingInfoProgressBar = null;
    target.lockboxInfoProgressBar = null;
    target.showingInfoLinear = null;

    // Each listener captured the target directly, so nulling this.target alone leaves a chain from
    // view to listener to target. Removing the listener breaks that chain.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // The resend button's listener is cleared the same way. These two are the only listeners this
    // class attaches.
    btnResendNotificationView.setOnClickListener(null);
    btnResendNotificationView = null;
  }
}
