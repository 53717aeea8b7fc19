/*
 * Shows the details of one scheduled showing appointment and lets the current agent act on it:
 * accept, decline, cancel, edit, resend notifications, open room guides or view the lockbox photo.
 * The constructor keeps the appointment data. onCreateView injects dependencies, binds views and
 * sets fixed labels, then initializeAppointmentData renders the appointment and starts two async
 * requests: the day's showings and the listing's instructions. Both answers come back through
 * deliverResponse, which stores the matching ShowingsRecord and the instructions and redraws
 * buttons and instruction sections. Action handlers need that record; if it is not loaded yet,
 * they call loadShowingsRecord with an action word that deliverResponse replays once the record
 * arrives.
 */
package com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentAction;
import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardPropertyInfo;
import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsList;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowing;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.AgentScheduleEditV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReason;
import com.pelvatro.sentrismartv2.controllers.MySchedule.CancellationReasonBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingCanceledRequestBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingRequestAcceptedBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingRequestDeclinedBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingResendRequestBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingRequestAccepted;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingResendRequest;
import com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReason;
import com.pelvatro.sentrismartv2.controllers.MySchedule.DeclineReasonBuilder;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.RoomGuidePreviewBottomSheet;
import com.pelvatro.sentrismartv2.controllers.RoomGuide.bottomsheet.ScanQrCodeBottomSheet;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.adapters.AppointmentDetailsContactAdapter;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.adapters.ListingAttachmentAdapter;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.helpers.ScheduleDashboardDateHelper;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.Notes;
import com.pelvatro.sentrismartv2.data.response.RoomGuidesResponse;
import com.pelvatro.sentrismartv2.helpers.CurrencyHelper;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.MapService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.helpers.SKSSAuthHelper;
import com.pelvatro.sentrismartv2.tasks.ConfirmShowingCall;
import com.pelvatro.sentrismartv2.tasks.GetRetrieveListingData;
import com.pelvatro.sentrismartv2.tasks.GetShowingsForDateCall;
import com.pelvatro.sentrismartv2.tasks.ResendShowingRequestCall;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Conductor controller that also serves as the ApiResponse callback for every api task it starts
 * with `this`, so all async results meet in deliverResponse and onError.
 */
public class AppointmentDetails extends Controller implements ApiResponse {
    /**
     * Tag put on the router transactions for the cancellation and decline screens, so those
     * back-stack entries can be found by this name.
     */
    public static String TAG_APPOINTMENT_DETAILS = "AppointmentDetails";
    /**
     * Injected fields stay null until SentriSmart.appComponent.inject(this) runs at the start of
     * onCreateView, so no method using apiService or a builder may run before the view is created.
     */
    @Inject
    public ApiService apiService;
    @Inject
    CancellationReasonBuilder cancellationReasonBuilder;
    @Inject
    DashboardShowingCanceledRequestBuilder dashboardShowingCanceledRequestBuilder;
    @Inject
    DashboardShowingRequestAcceptedBuilder dashboardShowingRequestAcceptedBuilder;
    @Inject
    DashboardShowingRequestDeclinedBuilder dashboardShowingRequestDeclinedBuilder;
    @Inject
    DashboardShowingResendRequestBuilder dashboardShowingResendRequestBuilder;
    @Inject
    DeclineReasonBuilder declineReasonBuilder;
    @Inject
    AgentScheduleEditV2Builder agentScheduleEditV2Builder;
    /**
     * ButterKnife fills the view fields in onCreateView; every method that touches them assumes
     * the view exists.
     */
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.addressText)
    TextView addressText;
    @BindView(R.id.appointmentTimeText)
    TextView timeText;
    @BindView(R.id.dateHeader)
    TextView dateHeader;
    @BindView(R.id.durationHeader)
    TextView durationHeader;
    @BindView(R.id.durationValue)
    TextView durationValue;
    @BindView(R.id.showingTypeHeader)
    TextView showingTypeHeader;
    @BindView(R.id.showingTypeValue)
    TextView showingTypeValue;
    @BindView(R.id.directionLink)
    TextView directionLink;
    @BindView(R.id.appointmentStatusIcon)
    ConstraintLayout appointmentStatusIcon;
    @BindView(R.id.appointmentStatusText)
    TextView appointmentStatusText;
    @BindView(R.id.listingImage)
    ImageView listingImage;
    @BindView(R.id.priceHeader)
    TextView priceHeader;
    @BindView(R.id.priceValue)
    TextView priceValue;
    @BindView(R.id.mlsHeader)
    TextView mlsHeader;
    @BindView(R.id.mlsValue)
    TextView mlsValue;
    @BindView(R.id.statusHeader)
    TextView statusHeader;
    @BindView(R.id.statusValue)
    TextView statusValue;
    @BindView(R.id.sizeHeader)
    TextView sizeHeader;
    @BindView(R.id.sizeValue)
    TextView sizeValue;
    @BindView(R.id.showingInformationHeader)
    TextView showingInformationHeader;
    @BindView(R.id.standardInstructionsHeader)
    TextView standardInstructionsHeader;
    @BindView(R.id.standardInstructionsValue)
    TextView standardInstructionsValue;
    @BindView(R.id.alarmInstructionsHeader)
    TextView alarmInstructionsHeader;
    @BindView(R.id.alarmInstructionsValue)
    TextView alarmInstructionsValue;
    @BindView(R.id.alarmInstructionsCodeValue)
    TextView alarmInstructionsCodeValue;
    @BindView(R.id.showingInstructionsHeader)
    TextView showingInstructionsHeader;
    @BindView(R.id.showingInstructionsValue)
    TextView showingInstructionsValue;
    @BindView(R.id.additionalMlsInstructionsHeader)
    TextView additionalMlsInstructionsHeader;
    @BindView(R.id.additionalMlsInstructionsValue)
    TextView additionalMlsInstructionsValue;
    @BindView(R.id.lockboxInformationHeader)
    TextView lockboxInformationHeader;
    @BindView(R.id.lockboxTypeHeader)
    TextView lockboxTypeHeader;
    @BindView(R.id.lockboxTypeValue)
    TextView lockboxTypeValue;
    @BindView(R.id.lockboxInstructionsHeader)
    TextView lockboxInstructionsHeader;
    @BindView(R.id.lockboxInstructionsValue)
    TextView lockboxInstructionsValue;
    @BindView(R.id.lockboxLocationPhotoHeader)
    TextView lockboxLocationPhotoHeader;
    @BindView(R.id.lockboxLocationPhoto)
    ImageView lockboxLocationPhoto;
    @BindView(R.id.noLockboxLocationPhotoText)
    TextView noLockboxLocationPhotoText;
    @BindView(R.id.redActionProgressBar)
    ProgressBar redActionProgressBar;
    @BindView(R.id.redActionBtn)
    Button redActionBtn;
    @BindView(R.id.blueActionProgressBar)
    ProgressBar blueActionProgressBar;
    @BindView(R.id.blueActionBtn)
    Button blueActionBtn;
    @BindView(R.id.resendNotificationsBtn)
    Button resendNotificationsBtn;
    @BindView(R.id.resendNotificationActionProgressBar)
    ProgressBar resendNotificationActionProgressBar;
    @BindView(R.id.contactRecyclerView)
    RecyclerView contactRecyclerView;
    @BindView(R.id.attachmentContainer)
    ConstraintLayout attachmentContainer;
    @BindView(R.id.showingInformationContainerLoader)
    ProgressBar showingInformationContainerLoader;
    @BindView(R.id.lockboxInformationContainerLoader)
    ProgressBar lockboxInformationContainerLoader;
    @BindView(R.id.lockboxInformationContainer)
    ConstraintLayout lockboxInformationContainer;
    @BindView(R.id.divider4)
    ConstraintLayout divider4;
    @BindView(R.id.divider2)
    ConstraintLayout divider2;
    @BindView(R.id.attachmentHeader)
    TextView attachmentHeader;
    @BindView(R.id.attachmentSpinner)
    ProgressBar attachmentSpinner;
    @BindView(R.id.attachmentsRecyclerView)
    RecyclerView attachmentsRecyclerView;
    @BindView(R.id.tvMyNotes)
    MaterialTextView tvMyNotes;
    @BindView(R.id.tvMyNotesDescription)
    MaterialTextView tvMyNotesDescription;
    @BindView(R.id.tvMyNotesReadMore)
    MaterialTextView tvMyNotesReadMore;
    @BindView(R.id.tvNotesToListingAgent)
    MaterialTextView tvNotesToListingAgent;
    @BindView(R.id.tvNotesToListingAgentDescription)
    MaterialTextView tvNotesToListingAgentDescription;
    @BindView(R.id.tvNotesToListingAgentReadMore)
    MaterialTextView tvNotesToListingAgentReadMore;
    @BindView(R.id.tvNotesToClient)
    MaterialTextView tvNotesToClient;
    @BindView(R.id.tvNotesToClientDescription)
    MaterialTextView tvNotesToClientDescription;
    @BindView(R.id.tvNotesToClientReadMore)
    MaterialTextView tvNotesToClientReadMore;
    @BindView(R.id.tvNotes)
    MaterialTextView tvNotes;
    @BindView(R.id.notesLinear)
    LinearLayout notesLinear;
    @BindView(R.id.buttonRoomGuide)
    AppCompatTextView buttonRoomGuide;
    @BindView(R.id.buttonScanQRCode)
    AppCompatTextView buttonScanQRCode;
    /**
     * Room guides for this listing, stored by getAddedRoomList in its "list" mode and read when
     * the room guide button is tapped.
     */
    RoomGuidesResponse record = null;
    /**
     * Appointment, listing and people data that every render reads; editAppointment and the
     * confirm/resend response also write into it (notes, state).
     */
    private final ScheduleDashboardRecord.ShowingData showingData;
    /**
     * First listing-data record from the instructions request; setupInstructions does nothing
     * while it is null.
     */
    private ScheduleDashboardPropertyInfo instructions;
    /**
     * Download Uri of the lockbox location photo; it stays null when the lookup fails, and
     * openFullScreenImage then ignores taps.
     */
    private Uri imagesUrl;
    /**
     * Full showing record whose appointment ID matches showingData; the accept, decline, cancel,
     * resend and edit requests all send or pass this object, and initializeAppointmentData resets
     * it to null on every render.
     */
    private ShowingsRecord showingsRecord;
    /**
     * Guards against overlapping day-showings requests; set by loadShowingsRecord and cleared in
     * deliverResponse and onError.
     */
    private boolean isCurrentlyLoadingShowingRecord = false;
    /**
     * Action word to replay when the showings record arrives ("accept", "decline", "cancel",
     * "resend", "edit"); null on the initial load, so nothing replays then.
     */
    private String loadShowingsRecordAction = "";
    /**
     * Filled by buildCombinedNotes from the showing agent; if the showing agent is null, the value
     * from any earlier call is kept.
     */
    private String mShowingAgentID = "";
    /**
     * Cleared and refilled from the co-listing agents each time buildCombinedNotes runs.
     */
    private List<String> mCoListingAgentID = new ArrayList<>();
    /**
     * Keys compared with Notes.getNoteType() to choose which notes section a note fills.
     */
    private static final String NOTE_TYPE_MY_NOTES = "myNotes";
    private static final String NOTE_TYPE_TO_LISTING_AGENT = "listingAgentNotes";
    private static final String NOTE_TYPE_TO_CLIENT = "toClient";

    /**
     * Besides keeping the data, this clears the static ScheduleDashboard.forceRefreshBtn flag when
     * the screen is opened from the dashboard.
     */
    public AppointmentDetails(ScheduleDashboardRecord.ShowingData showingData) {
        this.showingData = showingData;
        ScheduleDashboard.forceRefreshBtn = false;
    }

    /**
     * Bundle form used when Conductor recreates the controller; it expects a Serializable
     * ShowingData under "showingData" and leaves the dashboard flags untouched.
     */
    public AppointmentDetails(Bundle args) {
        this.showingData = (ScheduleDashboardRecord.ShowingData) args.getSerializable("showingData");
    }

    /**
     * Fetches the room guides of a listing and acts by mode. With isFrom "scan_qr", it opens the
     * preview at selectedRoomId, or shows a message when the listing has no rooms; the stored
     * record and button visibility are left alone. In any other mode, it stores the result in
     * record and shows both room guide buttons only when guides exist. A failed call, a
     * non-success HTTP response, a null body or a body statusCode other than 200 hides the
     * buttons. Retrofit delivers these callbacks on the main thread, so views are touched
     * directly.
     */
    private void getAddedRoomList(BigInteger numericListingId, String listingId, String isFrom, String selectedRoomId) {
        SKSSGatewayApi.addRoomGuideService().getAddedRoomList(numericListingId, listingId, null).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String responseBody = response.body().toString();
                    try {
                        JSONObject jsonResponse = new JSONObject(responseBody);
                        // HTTP success is not enough: the JSON body carries its own statusCode,
                        // and anything but 200 hides the buttons.
                        if (jsonResponse.getInt("statusCode") == 200) {
                            if (isFrom.equalsIgnoreCase("scan_qr")) {
                                RoomGuidesResponse scanResponse = ModelMapperHelper.match(jsonResponse.getJSONObject("data"), RoomGuidesResponse.class);
                                if (scanResponse.getRoomGuides().isEmpty()) {
                                    showMessage(AppData.getLanguageText("theroomisnotavailable"), "");
                                } else {
                                    openRoomGuildPreview(scanResponse.getRoomGuides(), selectedRoomId);
                                }
                            } else {
                                // The "list" mode replaces record, and onClickRoomGuide reads this
                                // value.
                                record = ModelMapperHelper.match(jsonResponse.getJSONObject("data"), RoomGuidesResponse.class);
                                if (record.getRoomGuides().isEmpty()) {
                                    setVisibility(View.GONE);
                                } else {
                                    setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // A malformed body is rethrown unchecked instead of being handled like the
                        // other failures.
                        throw new RuntimeException(e);
                    }
                } else {
                    setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                setVisibility(View.GONE);
            }
        });
    }

    /**
     * Compares calendar days only: an appointment that ended an hour ago today still counts as not
     * passed, while one that ended on any earlier day counts as passed.
     */
    private boolean hasAppointmentPassed() {
        // parseUTCDate turns the UTC end timestamp into a LocalDate, and that day is compared with
        // LocalDate.now().
        LocalDate appointmentEndDate = ScheduleDashboardDateHelper.parseUTCDate(showingData.getAppointment().getUtcAppointmentEnd());
        return appointmentEndDate.isBefore(LocalDate.now());
    }

    /**
     * Resets every notes section to hidden so that buildCombinedNotes shows only the sections it
     * finds notes for.
     */
    private void hideAllNoteSections() {
        tvMyNotes.setVisibility(View.GONE);
        tvMyNotesDescription.setVisibility(View.GONE);
        tvMyNotesReadMore.setVisibility(View.GONE);
        tvNotesToListingAgent.setVisibility(View.GONE);
        tvNotesToListingAgentDescription.setVisibility(View.GONE);
        tvNotesToListingAgentReadMore.setVisibility(View.GONE);
        tvNotesToClient.setVisibility(View.GONE);
        tvNotesToClientDescription.setVisibility(View.GONE);
        tvNotesToClientReadMore.setVisibility(View.GONE);
    }

    /**
     * True when the logged-in agent ID from SKSSAuthHelper is any of the listing's IDs in
     * getAllAgentIds().
     */
    private boolean isCurrentAgentListingAgent() {
        return showingData.getListing().getAllAgentIds().contains(SKSSAuthHelper.getAgentID());
    }

    /**
     * False when the appointment has no showing agent object; setupContactAdapter falls back to
     * the out-of-area showing agent in that case.
     */
    private boolean isCurrentAgentShowingAgent() {
        if (showingData.getShowingAgent() == null) return false;
        return showingData.getShowingAgent().getAgentID().equals(SKSSAuthHelper.getAgentID());
    }

    /**
     * Shows or hides both room guide buttons together; this is not View.setVisibility on the
     * controller.
     */
    private void setVisibility(int visibility) {
        buttonRoomGuide.setVisibility(visibility);
        buttonScanQRCode.setVisibility(visibility);
    }

    /**
     * Opens the QR scanner and sorts each scan into three cases by splitting the scanned text into
     * (room ID, numeric listing ID). Scanning ("r9","456") on listing 123 asks whether to open the
     * other property. ("r9","123") loads this listing's rooms with r9 preselected. An empty room
     * ID or listing ID shows the invalid-code message. Dialogs are posted with runOnUiThread,
     * while the room fetch is started directly.
     */
    private void openScanQrCodeBottomSheet() {
        ScanQrCodeBottomSheet scanQrCodeBottomSheet = new ScanQrCodeBottomSheet(it -> {
            Pair<String, String> pair = AppData.getRoomIDAndNumberID(it);
            // The different-listing check runs first, so a code with a listing ID but no room ID
            // for another listing still reaches the dialog, with an empty room ID.
            if (!pair.second.isEmpty() && !showingData.getListing().getNumericListingID().toString().equals(pair.second)) {
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    // Long.valueOf throws on a listing ID part that is not numeric; the value is
                    // then widened to BigInteger for the room guide service.
                    showDifferentListingQRDialog(BigInteger.valueOf(Long.valueOf(pair.second)), pair.first);
                });
            } else {
                if (pair.first.isEmpty() || pair.second.isEmpty()) {
                    Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                        showMessage(AppData.getLanguageText("scannedqrcodeisnolongervalid"), AppData.getLanguageText("invalidqrcode"));
                    });
                } else {
                    getAddedRoomList(BigInteger.valueOf(Long.valueOf(pair.second)), null, "scan_qr", pair.first);
                }
            }
        });
        // getActivity() is cast to MainActivity for its fragment manager; the bottom sheet uses
        // the ManuallyEndShowing class name as its fragment tag.
        scanQrCodeBottomSheet.show(((MainActivity) getActivity()).getSupportFragmentManager(), ManuallyEndShowing.class.getSimpleName());
    }

    /**
     * Fills one notes section: null or empty text hides the header, body and toggle. Otherwise the
     * body is clamped to four lines, and after layout a toggle appears only if the text needs
     * more. For example, a note that lays out to seven lines shows "readmore"; a tap shows all
     * seven and the label becomes "readless"; another tap returns to four lines.
     */
    private void setupExpandableText(MaterialTextView header, MaterialTextView description, MaterialTextView readMoreButton, String text) {
        if (text != null && !text.isEmpty()) {
            header.setVisibility(View.VISIBLE);
            description.setVisibility(View.VISIBLE);
            description.setText(text);
            final int MAX_LINES = 4;
            description.setMaxLines(MAX_LINES);
            // getLineCount is only meaningful after layout, so the overflow check is posted to run
            // once the view has measured the text.
            description.post(() -> {
                // The section may have been hidden again before the posted check runs; the toggle
                // then stays hidden too.
                if (description.getVisibility() != View.VISIBLE) {
                    readMoreButton.setVisibility(View.GONE);
                    return;
                }
                if (description.getLineCount() > MAX_LINES) {
                    readMoreButton.setVisibility(View.VISIBLE);
                    readMoreButton.setText(AppData.getLanguageText("readmore"));
                    readMoreButton.setOnClickListener(v -> {
                        // Max lines equal to four means the text is collapsed, so this tap expands
                        // it to Integer.MAX_VALUE; any other value collapses it back.
                        boolean isExpanded = description.getMaxLines() == MAX_LINES;
                        description.setMaxLines(isExpanded ? Integer.MAX_VALUE : MAX_LINES);
                        readMoreButton.setText(AppData.getLanguageText(isExpanded ? "readless" : "readmore"));
                    });
                } else {
                    readMoreButton.setVisibility(View.GONE);
                }
            });
        } else {
            header.setVisibility(View.GONE);
            description.setVisibility(View.GONE);
            readMoreButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the stored showing record, serialized to JSON, to the confirm endpoint; the answer
     * comes back to deliverResponse as CONFIRM_SHOWING. Callers make sure showingsRecord is loaded
     * first. The static flags ask the dashboard to reload when the user returns.
     */
    public void acceptRequest() {
        ScheduleDashboard.forceRefresh = true;
        ScheduleDashboard.forceRefreshBtn = false;
        apiService.provideConfirmShowingCall(this).execute(ModelMapperHelper.convertModelToJsonString(showingsRecord));
    }

    /**
     * Builds the notes list and renders it. The appointment's own notes are kept only when the
     * showing agent's ID equals AppData.getAgentID(). A non-blank listing agent note from the
     * appointment's extra properties is appended as a "listingAgentNotes" entry. The merged list
     * replaces showingData's list, which editAppointment later hands to the edit screen. Each note
     * fills the section for its type; a later note of the same type overwrites an earlier one, and
     * unknown types are only logged.
     */
    public void buildCombinedNotes(ScheduleDashboardRecord.ShowingData showingData) {
        if (showingData.getShowingAgent() != null) {
            mShowingAgentID = showingData.getShowingAgent().getAgentID();
        }
        if (showingData.getCoListingAgents() != null) {
            mCoListingAgentID.clear();
            for (int i = 0; i < showingData.getCoListingAgents().size(); i++) {
                mCoListingAgentID.add(showingData.getCoListingAgents().get(i).getAgentID());
            }
        }

        ScheduleDashboardRecord.Appointment appointment = showingData.getAppointment();
        List<Notes> combinedNotes = new ArrayList<>();
        combinedNotes.clear();

        // This compares against AppData.getAgentID(), while the role checks elsewhere use
        // SKSSAuthHelper.getAgentID().
        if (mShowingAgentID.equals(AppData.getAgentID())) {
            if (showingData.getListOfNotes() != null && !showingData.getListOfNotes().isEmpty()) {
                combinedNotes.addAll(showingData.getListOfNotes());
            }
        }

        // Each step of the chain can be null, so all are checked before the note is read.
        if (appointment != null && appointment.getExtraProperties() != null && appointment.getExtraProperties().getListingAgentNotes() != null) {
            String listingAgentNote = appointment.getExtraProperties().getListingAgentNotes();
            if (!listingAgentNote.trim().isEmpty()) {
                Notes listingNotes = new Notes(appointment.getAppointmentID(), null, NOTE_TYPE_TO_LISTING_AGENT, listingAgentNote
                );
                combinedNotes.add(listingNotes);
            }
        }
        showingData.setListOfNotes(combinedNotes);
        // Sections are hidden first, and setupExpandableText shows only those with text, so a
        // section from an earlier render cannot stay visible.
        hideAllNoteSections();
        List<Notes> listOfNotes = showingData.getListOfNotes();
        // With no notes at all, the whole notes container is hidden and the section titles set in
        // onCreateView are emptied.
        if (listOfNotes == null || listOfNotes.isEmpty()) {
            notesLinear.setVisibility(View.GONE);
            tvMyNotes.setText("");
            tvNotesToListingAgent.setText("");
            tvNotesToClient.setText("");
        } else {
            notesLinear.setVisibility(View.VISIBLE);
            for (Notes note : listOfNotes) {
                switch (note.getNoteType()) {
                    case NOTE_TYPE_MY_NOTES:
                        setupExpandableText(
                                tvMyNotes,
                                tvMyNotesDescription,
                                tvMyNotesReadMore,
                                note.getNote()
                        );
                        break;
                    case NOTE_TYPE_TO_LISTING_AGENT:
                        setupExpandableText(
                                tvNotesToListingAgent,
                                tvNotesToListingAgentDescription,
                                tvNotesToListingAgentReadMore,
                                note.getNote()
                        );
                        break;
                    case NOTE_TYPE_TO_CLIENT:
                        setupExpandableText(
                                tvNotesToClient,
                                tvNotesToClientDescription,
                                tvNotesToClientReadMore,
                                note.getNote()
                        );
                        break;
                    default:
                        Timber.tag("Notes").d("Unknown note type");
                }
            }
        }
    }

    /**
     * Sets the view's selected state, which state-list drawables and colors in the layout can
     * react to; used to mark the room guide buttons active.
     */
    public void buttonEnableAndDisable(boolean isSelect, TextView textView) {
        textView.setSelected(isSelect);
    }

    /**
     * Opens the cancellation reason screen for the stored showing record and marks the dashboard
     * for a refresh. The record must already be loaded, which onRedActionBtnClick ensures.
     */
    public void cancelRequest() {
        ScheduleDashboard.forceRefresh = true;
        ScheduleDashboard.forceRefreshBtn = false;
        CancellationReason controller = cancellationReasonBuilder.build();
        controller.initialize(showingsRecord, ScheduleDashboard.TAG_SCHEDULE_DASHBOARD);
        getRouter()
                .pushController(
                        RouterTransaction.with(controller)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag(TAG_APPOINTMENT_DETAILS)
                );
    }

    /**
     * Same flow as cancelRequest but opens the decline reason screen; reached only from the red
     * button when it reads "decline".
     */
    public void declineRequest() {
        ScheduleDashboard.forceRefresh = true;
        ScheduleDashboard.forceRefreshBtn = false;
        DeclineReason controller = declineReasonBuilder.build();
        controller.initialize(showingsRecord, ScheduleDashboard.TAG_SCHEDULE_DASHBOARD);
        getRouter()
                .pushController(
                        RouterTransaction.with(controller)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag(TAG_APPOINTMENT_DETAILS)
                );
    }

    /**
     * Single sink for the async results. The day-showings result stores the matching record,
     * replays the pending action and redraws. A confirm or resend result updates the status,
     * re-renders and opens a confirmation screen. A listing-data result stores the instructions
     * and redraws that section.
     */
    @Override
    public void deliverResponse(ApiResponseModel model) {
        if (model.getType().equalsIgnoreCase(GetShowingsForDateCall.GET_SHOWINGS_FOR_DATE)) {
            // Cleared before anything else, so a later tap can start a new load even when no
            // record matches below.
            isCurrentlyLoadingShowingRecord = false;
            ShowingsList showingsList = (ShowingsList) model.getData();
            // Getting the first matching showing record
            ShowingsRecord showingsRecord = showingsList.getAll()
                    .stream()
                    .filter(filterMe -> filterMe.getAppointment().getAppointmentID().equals(this.showingData.getAppointment().getAppointmentID()))
                    .findFirst()
                    .orElse(null);
            // No showing with this appointment ID on that day: an error dialog appears and the
            // method returns before any redraw, leaving the pending action stored.
            if (showingsRecord == null) {
                AppData.showMessageWithTitle(AppData.getLanguageText("error"), "Unable to load appointment information, please try again.", AppData.getLanguageText("ok"));
                return;
            } else {
                this.showingsRecord = showingsRecord;
                // The initial load stores null here, so only a tap-started load runs an action; an
                // unknown word matches no case and does nothing.
                if (loadShowingsRecordAction != null){
                    switch (loadShowingsRecordAction) {
                        case "accept":
                            acceptRequest();
                            break;
                        case "decline":
                            declineRequest();
                            break;
                        case "cancel":
                            cancelRequest();
                            break;
                        case "resend":
                            resendRequest();
                            break;
                        case "edit":
                            editAppointment();
                            break;
                    }
                }
            }

            // Runs after the replayed action, so the screen is redrawn with the new record;
            // setupButtons also hides any spinner a tap turned on.
            setupInstructions();
            setupButtons();

            redActionBtn.setEnabled(true);
            blueActionBtn.setEnabled(true);
            resendNotificationsBtn.setEnabled(true);
        } else if (model.getType().equals(ConfirmShowingCall.CONFIRM_SHOWING) || model.getType().equals(ResendShowingRequestCall.RESEND_SHOWING_REQUEST)) {
            AppointmentAction appointmentAction = model.getObject(AppointmentAction.class);
            // Convert show time strings to display format for dashboard appointment type
            String startTime = "";
            String apptDate = "";
            // The server start date is parsed as UTC, while the two display formatters use the
            // device's default zone. For example, a start of 15:30:00 UTC renders as "10:30 AM" on
            // a device five hours behind UTC.
            DateFormat parseDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            DateFormat renderDate = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
            DateFormat parseStartTime = new SimpleDateFormat("h:mm a", Locale.getDefault());
            parseDate.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                Date parsedDate = parseDate.parse(appointmentAction.getAppointment().getStartDate());
                startTime = parseStartTime.format(parsedDate);
                apptDate = renderDate.format(parsedDate);
            } catch (ParseException e) {
                // A date that fails to parse is logged, and the flow goes on with empty date and
                // time strings.
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
            }

            String appointmentRenderDate = apptDate;
            String appointmentRenderTime = startTime;
            String agentNamePartial = appointmentAction.getShowingAgent().getFirstName() + " " + appointmentAction.getShowingAgent().getLastName();
            // Update the appointment state before rebuilding the appointment data
            showingData.getAppointment().setState(appointmentAction.getAppointment().getStatus());
            initializeAppointmentData();
            // Only "confirm" and "resend" open a follow-up screen; any other action word just
            // leaves the re-rendered details.
            switch (appointmentAction.getAction()) {
                case "confirm":
                    DashboardShowingRequestAccepted confirmController = dashboardShowingRequestAcceptedBuilder.build();
                    confirmController.initialize(agentNamePartial, appointmentAction.getListing().getAddress(), appointmentRenderDate, appointmentRenderTime, "mylistings,requested", 2, ScheduleDashboard.TAG_SCHEDULE_DASHBOARD);
                    getRouter()
                            .pushController(
                                    RouterTransaction.with(confirmController)
                                            .pushChangeHandler(new HorizontalChangeHandler())
                                            .popChangeHandler(new HorizontalChangeHandler())
                                            .tag("DashboardShowingRequestAcceptedController")
                            );
                    break;
                case "resend":
                    DashboardShowingResendRequest resendController = dashboardShowingResendRequestBuilder.build();
                    resendController.initialize(agentNamePartial, appointmentAction.getListing().getAddress(), appointmentRenderDate, appointmentRenderTime, "mylistings,requested", 2);
                    getRouter()
                            .pushController(
                                    RouterTransaction.with(resendController)
                                            .pushChangeHandler(new HorizontalChangeHandler())
                                            .popChangeHandler(new HorizontalChangeHandler())
                                            .tag("DashboardShowingResendRequestController")
                            );
                    break;
            }
        } else if (model.getType().equalsIgnoreCase(GetRetrieveListingData.RETRIEVE_LISTING_DATA)) {
            // Only the first record is used; an empty list shows an error and leaves instructions
            // unset, so that section keeps its loaders.
            List<ScheduleDashboardPropertyInfo> propertyInfoList = model.getList(ScheduleDashboardPropertyInfo.class);
            if (propertyInfoList.size() < 1) {
                AppData.showMessageWithTitle(AppData.getLanguageText("error"), "Unable to load instructions, please try again.", AppData.getLanguageText("ok"));
                return;
            }

            this.instructions = propertyInfoList.get(0);
            setupInstructions();
        }
    }

    /**
     * Prepares the stored record for the edit screen and pushes it. The listing's ShowingHub
     * application and registration IDs and the merged notes are copied over from showingData
     * first, because the edit screen receives only the record. Two initialize calls pass the
     * record with the showing-agent role and then the dashboard tag.
     */
    public void editAppointment() {
        ScheduleDashboard.forceRefresh = true;
        ScheduleDashboard.forceRefreshBtn = false;

        // add ShowingHub application and registration ids
        showingsRecord.getListing().setShowingHubApplicationID(showingData.getListing().getShApplicationID());
        showingsRecord.getListing().setShowingHubRegistrationID(showingData.getListing().getShRegistrationID());

        // load notes
        if (showingData.getListOfNotes() != null) {
            showingsRecord.setListOfNotes(showingData.getListOfNotes());
        }
        // Push the edit controller
        AgentScheduleEditV2 controller = agentScheduleEditV2Builder.build();
        boolean isCurrentAgentShowingAgent = isCurrentAgentShowingAgent();
        controller.initialize(showingsRecord, isCurrentAgentShowingAgent);
        controller.initialize(ScheduleDashboard.TAG_SCHEDULE_DASHBOARD);
        getRouter()
                .pushController(
                        RouterTransaction.with(controller)
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("AgentScheduleEditV2Controller")
                );
    }

    /**
     * Renders everything that comes from showingData and starts the dependent loads. It runs from
     * onCreateView and again after a confirm or resend result. The cached record is dropped so
     * actions wait for a fresh copy. The day-showings and listing-data requests both answer in
     * deliverResponse, and the buttons drawn here stay usable meanwhile because taps queue through
     * loadShowingsRecord.
     */
    public void initializeAppointmentData() {
        // clear showings record to refresh it as needed
        showingsRecord = null;

        // Compute appointment duration in minutes
        Date startTime = ScheduleDashboardDateHelper.parseUTCDateTime(showingData.getAppointment().getUtcAppointmentStart());
        Date endTime = ScheduleDashboardDateHelper.parseUTCDateTime(showingData.getAppointment().getUtcAppointmentEnd());
        // Milliseconds between UTC start and end divided by 60000: a 10:00 to 10:45 slot gives
        // 2,700,000 ms, which is 45 minutes.
        int duration = (int)((endTime.getTime() - startTime.getTime()) / 60000);

        // Set date, time and duration fields
        LocalDate parsedDay = ScheduleDashboardDateHelper.parseUTCDate(showingData.getAppointment().getUtcAppointmentStart());
        // Day and month come from enum names capitalized by hand, so TUESDAY and MARCH become
        // "Tuesday" and "March", always in English whatever the locale.
        dateHeader.setText(MessageFormat.format(
                "{0}, {1} {2}",
                parsedDay.getDayOfWeek().toString().substring(0, 1).toUpperCase() + parsedDay.getDayOfWeek().toString().substring(1).toLowerCase(),
                parsedDay.getMonth().toString().substring(0, 1).toUpperCase() + parsedDay.getMonth().toString().substring(1).toLowerCase(),
                parsedDay.getDayOfMonth()
        ));


        // Start and end are formatted by two different helpers, getTimeFromDateNoTimeZone and
        // getTimeFromDate.
        timeText.setText(MessageFormat.format(
                "{0} - {1}",
                ScheduleDashboardDateHelper.getTimeFromDateNoTimeZone(startTime),
                ScheduleDashboardDateHelper.getTimeFromDate(endTime)
        ));

        // Exactly 240 minutes gets the localized "4hours" label; every other length shows as "<n>
        // minutes", for example "45 minutes".
        if (duration == 240) {
            durationValue.setText(AppData.getLanguageText("4hours"));
        } else {
            durationValue.setText(MessageFormat.format(
                    "{0} {1}",
                    duration,
                    AppData.getLanguageText("minutes")
            ));
        }

        // Set showing type
        showingTypeValue.setText(AppData.getLanguageText(showingData.getAppointment().getType()));

        // Set appt. status icon and text
        switch (showingData.getAppointment().getState().toLowerCase()) {
            case "confirmed":
                appointmentStatusText.setText(AppData.getLanguageText("confirmed"));
                appointmentStatusIcon.setBackgroundResource(R.drawable.ic_appointment_status_confirmed);
                break;
            default:
                appointmentStatusText.setText(AppData.getLanguageText("notconfirmed"));
                appointmentStatusIcon.setBackgroundResource(R.drawable.ic_appointment_status_not_confirmed);
                break;
            case "canceled":
                appointmentStatusText.setText(AppData.getLanguageText("canceled"));
                appointmentStatusIcon.setBackgroundResource(R.drawable.ic_appointment_status_canceled);
                break;
        }

        // Set listing image
        Glide
                .with(getApplicationContext())
                .load(showingData.getListing().getPhotoURL())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .placeholder(R.drawable.listing_image_placeholder)
                .into(listingImage);

        // Set listing address, price, MLS text, status
        addressText.setText(showingData.getListing().getFullAddress());
        String price = showingData.getListing().getPrice();
        priceValue.setText(CurrencyHelper.formatCurrency(price));
        mlsValue.setText(showingData.getListing().getMlsNumber() != null ? showingData.getListing().getMlsNumber() : AppData.getLanguageText("none"));
        statusValue.setText(AppData.getLanguageText(showingData.getListing().getListingStatus()));

        // Set listing size
        int bedrooms = showingData.getListing().getBedrooms();
        // Half baths count as 0.5: two full and one half give 2.5.
        double baths = showingData.getListing().getFullBathrooms() + (0.5f * showingData.getListing().getHalfBathrooms());
        int size = showingData.getListing().getSqft();
        // Whole numbers with grouping: 1850 becomes "1,850" in an English locale.
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setGroupingUsed(true);
        formatter.setMaximumFractionDigits(0);
        formatter.setMinimumFractionDigits(0);
        String formattedSize = formatter.format(size);
        String sqft = AppData.getLanguageText("sqftshort");
        String beds = AppData.getLanguageText("bedroomsshort");
        String bath = AppData.getLanguageText("bathsshort");
        // A zero or negative value shows as "-"; for example 3 beds, 2.5 baths and 1850 sqft give
        // "3 <beds> | 2.5 <bath> | 1,850 <sqft>" with the localized short labels.
        sizeValue.setText(
                MessageFormat.format(
                        "{0} " + beds + " | {1} " + bath + " | {2} " + sqft,
                        bedrooms <= 0 ? "-" : bedrooms,
                        baths <= 0 ? "-" : baths,
                        size <= 0 ? "-" : formattedSize
                )
        );

        // load the showings record
        loadShowingsRecord(null);

        // Load core instructions
        if (isCurrentAgentListingAgent()) {
            //Listing agent is viewing
            apiService.provideGetRetrieveListingData(this).execute(showingData.getListing().getListingID());
        } else {
            //Showing agent is viewing.
            apiService.provideGetRetrieveListingData(this).execute(showingData.getListing().getListingID(), showingData.getAppointment().getAppointmentID());
        }
        // Attachments appear only when the feature flag is on, the appointment is confirmed and
        // the listing has at least one attachment.
        if (AppData.getEnableAttachDocuments() &&
                showingData.getAppointment().getState().equalsIgnoreCase("confirmed") &&
                showingData.getListing().getAttachments() != null &&
                showingData.getListing().getAttachments().size() > 0) {
            attachmentContainer.setVisibility(View.VISIBLE);
            divider4.setVisibility(View.VISIBLE);
            attachmentHeader.setText(AppData.getLanguageText("attachments"));
            attachmentSpinner.setVisibility(View.GONE);
            attachmentsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            attachmentsRecyclerView.setAdapter(new ListingAttachmentAdapter(showingData.getListing().getAttachments(), attachmentSpinner));
            attachmentsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            attachmentContainer.setVisibility(View.GONE);
            divider4.setVisibility(View.GONE);
        }

        // Starts the async lockbox photo lookup; setupInstructions later decides whether the photo
        // is visible.
        setLockboxLocationPhoto(showingData.getListing().getAssocID(), showingData.getListing().getListingID(), lockboxLocationPhoto);

        // Buttons are drawn from showingData before the record arrives, because the handlers fetch
        // the record on demand.
        setupButtons();
        setupContactAdapter();
        buildCombinedNotes(showingData);

    }

    /**
     * Loads every showing on the appointment's UTC start day with the "mylistings,requested"
     * filter; deliverResponse then picks the one with this appointment ID. The action word is
     * stored even when a load is already running, and no second request starts then. For example,
     * tapping decline during the initial load makes that load's answer open the decline screen.
     */
    public void loadShowingsRecord(String loadFrom) {
        this.loadShowingsRecordAction = loadFrom;
        if (!isCurrentlyLoadingShowingRecord) {
            isCurrentlyLoadingShowingRecord = true;
            LocalDate showingDate = ScheduleDashboardDateHelper.parseUTCDate(this.showingData.getAppointment().getUtcAppointmentStart());

            apiService
                    .provideGetShowingsForDateCall(this)
                    .execute(
                            showingDate.toString(),
                            "mylistings,requested"
                    );
        }
    }

    @OnClick(R.id.appointmentDetailsBackBtn)
    public void onBackBtnClick() {
        getRouter().popCurrentController();
    }

    /**
     * Chooses the action by comparing the button's current text with the localized labels that
     * setupButtons writes, so both places must use the same language keys. Accept blanks the label
     * and shows a spinner until setupButtons redraws; edit does not.
     */
    @OnClick(R.id.blueActionBtn)
    public void onBlueActionBtnClick() {
        String text = blueActionBtn.getText().toString();
        if (text.equalsIgnoreCase(AppData.getLanguageText("editappointment"))) {
            if (showingsRecord == null) {
                // Showings record not loaded yet
                loadShowingsRecord("edit");
            } else {
                editAppointment();
            }
        } else if (text.equalsIgnoreCase(AppData.getLanguageText("accept"))) {
            blueActionBtn.setText("");
            blueActionProgressBar.setVisibility(View.VISIBLE);
            if (showingsRecord == null) {
                // Showings record not loaded yet
                loadShowingsRecord("accept");
            } else {
                acceptRequest();
            }
        }
    }

    /**
     * setVisibility(View.VISIBLE) is only called after the "list" load has stored a record with
     * guides; the preview opens with no room preselected.
     */
    @OnClick(R.id.buttonRoomGuide)
    public void onClickRoomGuide() {
        openRoomGuildPreview(record.getRoomGuides(), "");
    }

    @OnClick(R.id.buttonScanQRCode)
    public void onClickScanQRCode() {
        openScanQrCodeBottomSheet();
    }

    /**
     * The order matters: injection before any api use, ButterKnife binding before any view access,
     * then fixed labels, then hiding the loaded sections and showing loaders, and only then
     * initializeAppointmentData, which starts the async loads.
     */
    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        SentriSmart app = (SentriSmart) Objects.requireNonNull(getApplicationContext());
        SentriSmart.appComponent.inject(this);
        View view = inflater.inflate(R.layout.appointment_details, container, false);
        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

        ButterKnife.bind(this, view);

        // Set static content
        headerTitle.setText(AppData.getLanguageText("appointmentdetails"));

        durationHeader.setText(AppData.getLanguageText("duration"));
        showingTypeHeader.setText(AppData.getLanguageText("showingtype"));
        directionLink.setText(AppData.getLanguageText("getdirections"));

        priceHeader.setText(AppData.getLanguageText("price"));
        mlsHeader.setText(String.format("%s #", AppData.getLanguageText("mls")));
        statusHeader.setText(AppData.getLanguageText("status"));
        sizeHeader.setText(AppData.getLanguageText("size"));

        showingInformationHeader.setText(AppData.getLanguageText("showinginformation"));
        standardInstructionsHeader.setText(AppData.getLanguageText("standardinstructions"));
        alarmInstructionsHeader.setText(AppData.getLanguageText("alarminstructions"));
        showingInstructionsHeader.setText(AppData.getLanguageText("showinginstructions"));
        additionalMlsInstructionsHeader.setText(AppData.getLanguageText("additionalmlsinstructions"));

        lockboxInformationHeader.setText(AppData.getLanguageText("lockboxinformation"));
        lockboxTypeHeader.setText(AppData.getLanguageText("lockboxtype"));
        lockboxInstructionsHeader.setText(AppData.getLanguageText("lockboxinstructions"));
        lockboxLocationPhotoHeader.setText(AppData.getLanguageText("lockboxlocationphoto"));
        noLockboxLocationPhotoText.setText(AppData.getLanguageText("none"));
        buttonRoomGuide.setText(AppData.getLanguageText("openroomguide"));
        buttonScanQRCode.setText(AppData.getLanguageText("scanqrcode"));
        tvNotes.setText(AppData.getLanguageText("notes"));
        tvMyNotes.setText(AppData.getLanguageText("mynotes"));
        tvNotesToListingAgent.setText(AppData.getLanguageText("notestolistingagent"));
        tvNotesToClient.setText(AppData.getLanguageText("notestoclient"));

        // With the room guide feature on, both buttons are marked selected and the listing's rooms
        // are loaded in "list" mode; otherwise the buttons are hidden.
        if (AppData.getEnableRoomGuide()) {
            buttonEnableAndDisable(true, buttonScanQRCode);
            buttonEnableAndDisable(true, buttonRoomGuide);
            getAddedRoomList(showingData.getListing().getNumericListingID(), showingData.getListing().getListingID(), "list", "");
        } else {
            setVisibility(View.GONE);
        }

        // Set loaded content
        // Hide everything by default
        standardInstructionsHeader.setVisibility(View.GONE);
        standardInstructionsValue.setVisibility(View.GONE);
        alarmInstructionsHeader.setVisibility(View.GONE);
        alarmInstructionsValue.setVisibility(View.GONE);
        alarmInstructionsCodeValue.setVisibility(View.GONE);
        showingInstructionsHeader.setVisibility(View.GONE);
        showingInstructionsValue.setVisibility(View.GONE);
        additionalMlsInstructionsHeader.setVisibility(View.GONE);
        additionalMlsInstructionsValue.setVisibility(View.GONE);
        lockboxTypeHeader.setVisibility(View.GONE);
        lockboxTypeValue.setVisibility(View.GONE);
        lockboxInstructionsHeader.setVisibility(View.GONE);
        lockboxInstructionsValue.setVisibility(View.GONE);
        lockboxLocationPhotoHeader.setVisibility(View.GONE);
        lockboxLocationPhoto.setVisibility(View.GONE);
        noLockboxLocationPhotoText.setVisibility(View.GONE);

        showingInformationContainerLoader.setVisibility(View.VISIBLE);
        lockboxInformationContainerLoader.setVisibility(View.VISIBLE);

        initializeAppointmentData();

        return view;
    }

    /**
     * Opens a maps app for the listing's full address.
     */
    @OnClick(R.id.directionLink)
    public void onDirectionLinkClick() {
        MapService.navigateToMaps(getActivity(),showingData.getListing().getFullAddress());
    }

    /**
     * Called when an api task fails: clears the loading guard so a tap can retry, and redraws the
     * buttons, which also hides the spinners. A stored action word is kept.
     */
    @Override
    public void onError(Throwable error) {
        isCurrentlyLoadingShowingRecord = false;
        setupButtons();
    }

    /**
     * Uses the same label matching as the blue button: "cancelappointment" leads to the
     * cancellation screen and "decline" to the decline screen, each loading the record first if
     * needed.
     */
    @OnClick(R.id.redActionBtn)
    public void onRedActionBtnClick() {
        String text = redActionBtn.getText().toString();
        if (text.equalsIgnoreCase(AppData.getLanguageText("cancelappointment"))) {
            if (showingsRecord == null) {
                // Showings record not loaded yet
                loadShowingsRecord("cancel");
            } else {
                cancelRequest();
            }
        } else if (text.equalsIgnoreCase(AppData.getLanguageText("decline"))) {
            if (showingsRecord == null) {
                // Showings record not loaded yet
                loadShowingsRecord("decline");
            } else {
                declineRequest();
            }
        }
    }

    /**
     * This button reads "editappointment" when the current agent is both showing and listing agent
     * on a pending appointment, and "resendnotifications" otherwise; both branches show the
     * spinner until the next setupButtons call.
     */
    @OnClick(R.id.resendNotificationsBtn)
    public void onResendNotificationsBtnClick() {
        String text = resendNotificationsBtn.getText().toString();

        resendNotificationsBtn.setText("");
        resendNotificationActionProgressBar.setVisibility(View.VISIBLE);

        if (text.equals(AppData.getLanguageText("editappointment"))) {
            if (showingsRecord == null) {
                loadShowingsRecord("edit");
            } else {
                editAppointment();
            }
        } else {
            if (showingsRecord == null) {
                // Showings record not loaded yet
                loadShowingsRecord("resend");
            } else {
                resendRequest();
            }
        }
    }

    /**
     * Opens the lockbox photo full screen through the app-wide router from AppData, passing the
     * download Uri as a string under "url".
     */
    @OnClick(R.id.lockboxLocationPhoto)
    public void openFullScreenImage() {
        // No photo was loaded, only the placeholder is shown
        if (imagesUrl == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("url", imagesUrl.toString());

        AppData.getRouter()
                .pushController(
                        RouterTransaction.with(new LockBoxImage(args))
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                );
    }

    /**
     * Opens the room guide preview and keeps the preselection only when it names a room in the
     * list: for rooms [a, b], "b" stays selected, while "z" becomes "" and the preview opens
     * without a preselected room. The selection callback is empty.
     */
    void openRoomGuildPreview(List<RoomGuidesResponse.RoomGuide> roomList, String selectedRoomId) {
        if (!selectedRoomId.isEmpty()){
            boolean isFound =false;
            for (RoomGuidesResponse.RoomGuide roomGuide : roomList) {
                if(selectedRoomId.equals(roomGuide.getId())){
                    isFound =true;
                    break;
                }
            }
            if (!isFound){
                selectedRoomId ="";
            }
        }
        RoomGuidePreviewBottomSheet dialog = new RoomGuidePreviewBottomSheet(it -> {
        }, roomList, selectedRoomId);
        dialog.show(((MainActivity) getActivity()).getSupportFragmentManager(), MyListingsSettings.class.getSimpleName());
    }

    /**
     * Sends the stored record to the resend endpoint; the answer arrives in deliverResponse as
     * RESEND_SHOWING_REQUEST. Callers make sure showingsRecord is loaded.
     */
    public void resendRequest() {
        apiService
                .provideResendShowingRequestCall(this)
                .execute(ModelMapperHelper.convertModelToJsonString(showingsRecord));
    }

    public void setLockboxLocationPhoto(String associationID, String listingID, ImageView lockboxLocationPhotoView) {
        String bucket = AppData.getLockboxLocationPhotoBucket();
        String path = associationID + "/" + listingID + "_LBLocation.jpg";

        //URL under which the file gets stored
        String url = "gs://" + bucket;

        //Retrieving the firebase storage
        FirebaseStorage storage = FirebaseStorage.getInstance(FirebaseApp.getInstance(), url);

        //Adding the file reference
        storage.getReference(path).getDownloadUrl().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                imagesUrl = task.getResult();
                noLockboxLocationPhotoText.setVisibility(View.GONE);
                Glide.with(Objects.requireNonNull(getApplicationContext()))
                        .load(task.getResult())
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .into(lockboxLocationPhotoView);
            } else {
                noLockboxLocationPhotoText.setVisibility(View.GONE);
                Glide.with(Objects.requireNonNull(getApplicationContext()))
                        .load(R.drawable.lockbox_location_photo_placeholder)
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .into(lockboxLocationPhotoView);
            }
        });
    }

    /**
     * Redraws the three action buttons from the appointment state and the agent's roles, and
     * always hides their spinners. For example, a pending appointment viewed by its showing agent
     * shows resend plus edit and cancel. A pending one viewed by an agent in both roles shows edit
     * on the resend button plus accept and decline. A confirmed one viewed by the listing agent
     * shows edit and cancel.
     */
    public void setupButtons() {
        String apptStatus = this.showingData.getAppointment().getState().toLowerCase();
        redActionProgressBar.setVisibility(View.GONE);
        blueActionProgressBar.setVisibility(View.GONE);
        resendNotificationActionProgressBar.setVisibility(View.GONE);

        // Don't show buttons for past or canceled appointments
        if (hasAppointmentPassed() || apptStatus.equalsIgnoreCase("canceled")) {
            blueActionBtn.setVisibility(View.GONE);
            redActionBtn.setVisibility(View.GONE);
            resendNotificationsBtn.setVisibility(View.GONE);
            return;
        }

        // Add resend notifications button if current agent is showing agent for a pending appointment
        if (isCurrentAgentShowingAgent() && apptStatus.equalsIgnoreCase("pending")) {
            resendNotificationsBtn.setVisibility(View.VISIBLE);
            if (isCurrentAgentListingAgent()) {
                resendNotificationsBtn.setText(AppData.getLanguageText("editappointment"));
            } else {
                resendNotificationsBtn.setText(AppData.getLanguageText("resendnotifications"));
            }
        } else {
            resendNotificationsBtn.setVisibility(View.GONE);
        }

        // Set the button options
        if (isCurrentAgentListingAgent() && apptStatus.equalsIgnoreCase("pending")) {
            // Listing agent can accept / decline pending appt
            blueActionBtn.setVisibility(View.VISIBLE);
            redActionBtn.setVisibility(View.VISIBLE);

            blueActionBtn.setText(AppData.getLanguageText("accept"));
            redActionBtn.setText(AppData.getLanguageText("decline"));
        }
        else {
            // All other active booked appointments can be cancelled or edited
            blueActionBtn.setVisibility(View.VISIBLE);
            redActionBtn.setVisibility(View.VISIBLE);

            blueActionBtn.setText(AppData.getLanguageText("editappointment"));
            redActionBtn.setText(AppData.getLanguageText("cancelappointment"));
        }
    }

    /**
     * Builds the contact list by viewer role. The showing agent sees the listing agent, co-listing
     * agents and the appointment's client. The listing agent sees the showing agent, co-listing
     * agents and the listing's clients. The showing-agent check comes first, so an agent in both
     * roles gets that order, and an agent in neither role gets an empty list.
     */
    public void setupContactAdapter() {
        // Load contacts
        List<AppointmentDetailsContactAdapter.AppointmentDetailsContactData> contacts = new ArrayList<>();
        AppointmentDetailsContactAdapter.AppointmentDetailsContactData showingAgent = null;
        AppointmentDetailsContactAdapter.AppointmentDetailsContactData listingAgent = null;
        AppointmentDetailsContactAdapter.AppointmentDetailsContactData client = null;
        List<AppointmentDetailsContactAdapter.AppointmentDetailsContactData> coListingAgents = new ArrayList<>();
        List<AppointmentDetailsContactAdapter.AppointmentDetailsContactData> clients = new ArrayList<>();


        if (showingData.getShowingAgent() != null) {
            showingAgent = new AppointmentDetailsContactAdapter.AppointmentDetailsContactData(
                    "showingagent",
                    showingData.getShowingAgent().getFirstName() + " " + showingData.getShowingAgent().getLastName(),
                    showingData.getShowingAgent().getCompayName(),
                    showingData.getShowingAgent().getCompanyAddress(),
                    showingData.getShowingAgent().getCellPhoneNumber(),
                    showingData.getShowingAgent().getEmailAddress(),
                    showingData.getShowingAgent().getPhotoURL()
            );
        } else {
            // Without a regular showing agent, the out-of-area agent supplies the name and
            // contacts, with no company fields.
            showingAgent = new AppointmentDetailsContactAdapter.AppointmentDetailsContactData(
                    "showingagent",
                    showingData.getOutOfAreaShowingAgent().getFirstName() + " " + showingData.getOutOfAreaShowingAgent().getLastName(),
                    null,
                    null,
                    showingData.getOutOfAreaShowingAgent().getCellPhoneNumber(),
                    showingData.getOutOfAreaShowingAgent().getEmailAddress(),
                    showingData.getOutOfAreaShowingAgent().getPhotoURL()
            );
        }
        listingAgent = new AppointmentDetailsContactAdapter.AppointmentDetailsContactData(
                "listingagent",
                showingData.getListingAgent().getFirstName() + " " + showingData.getListingAgent().getLastName(),
                showingData.getListingAgent().getCompayName(),
                showingData.getListingAgent().getCompanyAddress(),
                showingData.getListingAgent().getCellPhoneNumber(),
                showingData.getListingAgent().getEmailAddress(),
                showingData.getListingAgent().getPhotoURL()
        );

        if (showingData.getClient() != null) {
            client = new AppointmentDetailsContactAdapter.AppointmentDetailsContactData(
                    "client",
                    showingData.getClient().getFirstName() + " " + showingData.getClient().getLastName(),
                    null,
                    null,
                    showingData.getClient().getPhoneNumber(),
                    showingData.getClient().getEmailAddress(),
                    null
            );
        }

        if (showingData.getListing().getCoListingAgents() != null) {
            for (ScheduleDashboardRecord.Agent coListingAgent : showingData.getListing().getCoListingAgents()) {
                coListingAgents.add(new AppointmentDetailsContactAdapter.AppointmentDetailsContactData(
                        "colistingagent",
                        coListingAgent.getFirstName() + " " + coListingAgent.getLastName(),
                        coListingAgent.getCompayName(),
                        coListingAgent.getCompanyAddress(),
                        coListingAgent.getCellPhoneNumber(),
                        coListingAgent.getEmailAddress(),
                        coListingAgent.getPhotoURL()

                ));
            }
        }

        if (showingData.getListing().getClients() != null) {
            for (ScheduleDashboardRecord.Client listedClient : showingData.getListing().getClients()) {
                // Listing clients without a client ID are skipped.
                if (listedClient.getClientID() == null) continue;
                clients.add(new AppointmentDetailsContactAdapter.AppointmentDetailsContactData(
                        "client",
                        listedClient.getFirstName() + " " + listedClient.getLastName(),
                        null,
                        null,
                        listedClient.getPhoneNumber(),
                        listedClient.getEmailAddress(),
                        null
                ));
            }
        }

        // arrange items in recyclerview
        // showing agent sees: listing agent --> co listing agents --> client
        // listing agent sees: showing agent --> co listing agents --> listing clients
        if (isCurrentAgentShowingAgent()) {
            contacts.add(listingAgent);
            contacts.addAll(coListingAgents);
            if(client != null) {
                contacts.add(client);
            }

        } else if (isCurrentAgentListingAgent()) {
            contacts.add(showingAgent);
            contacts.addAll(coListingAgents);
            if (!clients.isEmpty()) {
                contacts.addAll(clients);
            }
        }

        // Drops any null entries before the list reaches the adapter.
        contacts.removeIf(Objects::isNull);

        contactRecyclerView.setAdapter(new AppointmentDetailsContactAdapter(contacts));
        contactRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

    }

    /**
     * Fills the instruction and lockbox sections from the listing data, and does nothing until
     * that data has arrived. It is called after both the day-showings and the listing-data
     * results, so the first call may find nothing yet. The alarm code, lockbox instructions and
     * lockbox photo are shown only to the listing agent or for a confirmed appointment. This is
     * the only place that hides the two loaders.
     */
    public void setupInstructions() {
        if (instructions != null) {
            ScheduleDashboardPropertyInfo.ShowingInstructions showingInstructions = instructions.getShowingInstructions();

            if (showingInstructions != null) {
                String standardValue = "";
                // Checked flags become one line each, for example knock-first and remove-shoes
                // give "<knockfirst>\n<removeshoes>\n" with a trailing newline; with none checked
                // the value is the localized "none".
                if (showingInstructions.isKnockFirst()) {
                    standardValue += AppData.getLanguageText("knockfirst") + "\n";
                }
                if (showingInstructions.isRemoveShoes()) {
                    standardValue += AppData.getLanguageText("removeshoes") + "\n";
                }
                if (showingInstructions.isTurnOffLights()) {
                    standardValue += AppData.getLanguageText("turnofflights") + "\n";
                }
                if (showingInstructions.isLockDoors()) {
                    standardValue += AppData.getLanguageText("lockdoors") + "\n";
                }
                if (showingInstructions.isLeaveCard()) {
                    standardValue += AppData.getLanguageText("leavecard") + "\n";
                }
                if (standardValue.equals("")) {
                    standardValue = AppData.getLanguageText("none");
                }

                if (showingInstructions.getShowInstAlarmCode() != null && !showingInstructions.getShowInstAlarmCode().equals("")) {
                    // An existing alarm code is masked for other viewers until the appointment is
                    // confirmed, and the text explains when it becomes available.
                    if (isCurrentAgentListingAgent() || showingData.getAppointment().getState().equalsIgnoreCase("confirmed")) {
                        alarmInstructionsCodeValue.setText(showingInstructions.getShowInstAlarmCode());
                        alarmInstructionsValue.setText(showingInstructions.getShowInstAlarmCodeInst());
                    } else {
                        //User is not listing agent and the appointment is unconfirmed
                        alarmInstructionsCodeValue.setText("******");
                        alarmInstructionsValue.setText(AppData.getLanguageText("alarminstructionsavailablewhenconfirmed"));
                    }
                } else {
                    //Listings that do not have alarm codes set.
                    alarmInstructionsCodeValue.setText("");
                    alarmInstructionsValue.setText(AppData.getLanguageText("none"));
                }

                if (showingInstructions.getShowInstSpecial() != null && !showingInstructions.getShowInstSpecial().equals("")) {
                    showingInstructionsValue.setText(showingInstructions.getShowInstSpecial());
                } else {
                    showingInstructionsValue.setText(AppData.getLanguageText("none"));
                }

                if (instructions.getLockboxType() != null && !instructions.getLockboxType().equals("")) {
                    lockboxTypeValue.setText(AppData.getLanguageText(instructions.getLockboxType()));
                } else {
                    lockboxTypeValue.setText(AppData.getLanguageText("none"));
                }

                if (showingInstructions.getMlsShowInstSpecial() != null && !showingInstructions.getMlsShowInstSpecial().equalsIgnoreCase("")) {
                    additionalMlsInstructionsValue.setText(showingInstructions.getMlsShowInstSpecial());
                } else {
                    additionalMlsInstructionsValue.setText(AppData.getLanguageText("none"));
                }

                // Lockbox instructions follow the same gate as the alarm code; other viewers see
                // the localized unconfirmed-appointment message.
                if (isCurrentAgentListingAgent() || showingData.getAppointment().getState().equalsIgnoreCase("confirmed")) {
                    if (showingInstructions.getShowInstLockBoxInst() != null && !showingInstructions.getShowInstLockBoxInst().equalsIgnoreCase("")) {
                        lockboxInstructionsValue.setText(showingInstructions.getShowInstLockBoxInst());
                    } else {
                        lockboxInstructionsValue.setText(AppData.getLanguageText("none"));
                    }
                } else {
                    lockboxInstructionsValue.setText(AppData.getLanguageText("unconfirmedapptlbinstructions"));
                }
                standardInstructionsValue.setText(standardValue);
            } else {
                // With no showing-instructions object, four values are set to "none"; the lockbox
                // type and instruction texts keep whatever they held before.
                standardInstructionsValue.setText(AppData.getLanguageText("none"));
                alarmInstructionsValue.setText(AppData.getLanguageText("none"));
                showingInstructionsValue.setText(AppData.getLanguageText("none"));
                additionalMlsInstructionsValue.setText(AppData.getLanguageText("none"));
            }

            standardInstructionsHeader.setVisibility(View.VISIBLE);
            standardInstructionsValue.setVisibility(View.VISIBLE);
            alarmInstructionsHeader.setVisibility(View.VISIBLE);
            // The code view appears only when a code or the mask was written above.
            if (alarmInstructionsCodeValue.getText().equals("")) {
                alarmInstructionsCodeValue.setVisibility(View.GONE);
            } else {
                alarmInstructionsCodeValue.setVisibility(View.VISIBLE);
            }

            alarmInstructionsValue.setVisibility(View.VISIBLE);
            showingInstructionsHeader.setVisibility(View.VISIBLE);
            showingInstructionsValue.setVisibility(View.VISIBLE);
            additionalMlsInstructionsHeader.setVisibility(View.VISIBLE);
            additionalMlsInstructionsValue.setVisibility(View.VISIBLE);
            lockboxTypeHeader.setVisibility(View.VISIBLE);
            lockboxTypeValue.setVisibility(View.VISIBLE);

            // The lockbox photo shows only when the viewer may see lockbox data and the state is
            // neither canceled nor pending, so a listing agent sees it for confirmed appointments
            // only.
            if (isCurrentAgentListingAgent() || showingData.getAppointment().getState().equalsIgnoreCase("confirmed")) {
                if(showingData.getAppointment().getState().equalsIgnoreCase("Canceled")
                || showingData.getAppointment().getState().equalsIgnoreCase("Pending")){
                    lockboxLocationPhoto.setVisibility(View.GONE);
                    lockboxLocationPhotoHeader.setVisibility(View.GONE);
                }else {
                    lockboxLocationPhoto.setVisibility(View.VISIBLE);
                    lockboxLocationPhotoHeader.setVisibility(View.VISIBLE);
                }

            } else {
                lockboxLocationPhotoHeader.setVisibility(View.GONE);
                lockboxLocationPhoto.setVisibility(View.GONE);
                noLockboxLocationPhotoText.setVisibility(View.GONE);
            }

            lockboxInstructionsValue.setVisibility(View.VISIBLE);
            lockboxInstructionsHeader.setVisibility(View.VISIBLE);
            // Loaders end here, so a failed or empty listing-data load leaves them spinning.
            showingInformationContainerLoader.setVisibility(View.GONE);
            lockboxInformationContainerLoader.setVisibility(View.GONE);
        } else {
            AppData.debuglog("Property info is not set");
        }
    }

    /**
     * Asks whether to open the room guides of the property the scanned code belongs to. Yes loads
     * that listing's rooms in "scan_qr" mode with the scanned room preselected; no just closes.
     * The dialog cannot be dismissed any other way, so one of the two buttons must be chosen.
     */
    public void showDifferentListingQRDialog(BigInteger roomNumericListingId, String roomListingId) {
        // The layout is inflated through the application context, with no parent, because the
        // dialog hosts it as a custom view.
        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.yes_no_dialog, null);
        TextView title = layout.findViewById(R.id.titleLabel);
        TextView message = layout.findViewById(R.id.textSubHeading);
        Button yesButton = layout.findViewById(R.id.yesButton);
        Button noButton = layout.findViewById(R.id.noButton);
        message.setVisibility(View.GONE);
        title.setText(AppData.getLanguageText("scannedqrcodeislinkedtoanotherproperty"));
        yesButton.setText(AppData.getLanguageText("yes"));
        noButton.setText(AppData.getLanguageText("no"));
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(layout, false)
                .cancelable(false)
                .show();
        yesButton.setOnClickListener(v -> {
            getAddedRoomList(roomNumericListingId, null, "scan_qr", roomListingId);
            dialog.dismiss();

        });
        noButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Shows a branded dialog whose message is passed through AppData.getLanguageText before
     * display; its positive button only dismisses it.
     */
    public void showMessage(String message, String title) {
        BrandedNoImageDialog d = new BrandedNoImageDialog();
        final MaterialDialog dialog = d.showDialog(title, AppData.getLanguageText(message), AppData.getLanguageText("ok"));

        d.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
