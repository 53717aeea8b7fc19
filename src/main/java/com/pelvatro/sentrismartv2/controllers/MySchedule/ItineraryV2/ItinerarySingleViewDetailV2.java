/*
 * Shows the detail screen for one itinerary appointment as a Conductor controller. The caller
 * hands over the listing, appointment and showing data through initialize. onCreateView then
 * injects dependencies, binds the views and fills the header, date, duration, status, price, size,
 * notes, contacts and lockbox photo directly from that data. Showing and lockbox instructions
 * arrive later from an asynchronous listing-settings call, and a resend-request call can be
 * started from the button; both results come back through deliverResponse, and onError clears the
 * progress bars for either one. Which contacts are listed depends on whether the signed-in agent
 * is the showing agent or one of the listing's agents.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentRecord;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardRecord.Agent;
import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardRecord.Client;
import com.pelvatro.sentrismartv2.adapters.ScheduleDashboardRecord.ShowingData;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule.Builders.AgentScheduleEditV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardShowingResendRequestBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.DashboardShowingResendRequest;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.adapters.AppointmentDetailsContactAdapter;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.adapters.AppointmentDetailsContactAdapter.AppointmentDetailsContactData;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.controllers.LockBoxImage;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.helpers.ScheduleDashboardDateHelper;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.Notes;
import com.pelvatro.sentrismartv2.helpers.CurrencyHelper;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.skssgateway.helpers.SKSSAuthHelper;
import com.pelvatro.sentrismartv2.tasks.GetListingsSettingsCall;
import com.pelvatro.sentrismartv2.tasks.ResendShowingRequestCall;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import com.bumptech.glide.request.RequestOptions;
import timber.log.Timber;

public class ItinerarySingleViewDetailV2 extends Controller implements ApiResponse {

    /**
     * Public, static and not final, so other code can read this tag and could also reassign it.
     */
    public static String TAG_SINGLE_VIEW = "ItinerarySingleViewDetailV2";
    /**
     * The three NOTE_TYPE values are compared exactly, case included, against each note's type in
     * setupNotes to decide which note section receives the text.
     */
    private final static String NOTE_TYPE_TO_CLIENT = "toClient";
    private final static String NOTE_TYPE_MY_NOTES = "myNotes";
    private final static String NOTE_TYPE_TO_LISTING_AGENT = "listingAgentNotes";
    /**
     * Keeps the inflated root so setPropertyImage can take a Glide context from it.
     */
    private View view;
    @Inject
    public ApiService apiService;
    /**
     * Can be null; every use below checks it before reading agents, clients or the listing.
     */
    private ShowingData showingData;
    private String listingId, address, title, itineraryDate;
    private AppointmentRecord appointmentRecord;
    /**
     * The lockbox and showing-info progress bars stay visible until the listing-settings response
     * or an error hides them.
     */
    @BindView(R.id.ProgressBarLockbox)
    ProgressBar lockboxInfoProgressBar;
    @BindView(R.id.ProgressBarShowingInfo)
    ProgressBar showingInfoProgressBar;
    @BindView(R.id.ProgressBarResendNotification)
    ProgressBar resendNotificationProgressBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivProperty)
    ImageView ivProperty;
    @BindView(R.id.tvPropertyAddress)
    MaterialTextView tvPropertyAddress;
    @BindView(R.id.tvDuration)
    MaterialTextView tvDuration;
    @BindView(R.id.tvStatus)
    MaterialTextView tvStatus;
    @BindView(R.id.tvType)
    MaterialTextView tvType;
    @BindView(R.id.tvDate)
    MaterialTextView tvDate;
    @BindView(R.id.tvTime)
    MaterialTextView tvTime;
    @BindView(R.id.tvAppointmentStatus)
    MaterialTextView tvAppointmentStatus;
    @BindView(R.id.tvHeaderTitle)
    MaterialTextView tvHeaderTitle;
    @BindView(R.id.tvSize)
    MaterialTextView tvSize;
    @BindView(R.id.tvPrice)
    MaterialTextView tvPrice;
    @BindView(R.id.tvMlsNo)
    MaterialTextView tvMlsNo;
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
    @BindView(R.id.tvAlarmCode)
    TextView tvAlarmCode;
    @BindView(R.id.tvStandardInstructions)
    TextView tvStandardInstructions;
    @BindView(R.id.tvAlarmInstructions)
    TextView tvAlarmInstructions;
    @BindView(R.id.tvShowingInstructions)
    TextView tvShowingInstructions;
    @BindView(R.id.tvAdditionalMlsInstructions)
    TextView tvAdditionalMlsInstructions;
    @BindView(R.id.tvLockboxType)
    MaterialTextView tvLockboxType;
    @BindView(R.id.tvLockboxInstructions)
    MaterialTextView tvLockboxInstructions;
    @BindView(R.id.ivLockboxLocation)
    ImageView ivLockboxLocation;
    @BindView(R.id.btnResendNotification)
    MaterialButton btnResendNotification;
    @BindView(R.id.rcvContact)
    RecyclerView rcvContact;
    @BindView(R.id.notesLinear)
    LinearLayout notesLinear;
    @BindView(R.id.appointmentStatusLinear)
    LinearLayout appointmentStatusLinear;
    @BindView(R.id.tvSizeHeading)
    MaterialTextView tvSizeHeading;
    @BindView(R.id.sizeLinear)
    LinearLayout sizeLinear;
    @BindView(R.id.durationLinear)
    LinearLayout durationLinear;
    @BindView(R.id.tvStatusHeading)
    MaterialTextView tvStatusHeading;
    @BindView(R.id.statusLinear)
    LinearLayout statusLinear;
    @BindView(R.id.tvTypeHeading)
    MaterialTextView tvTypeHeading;
    @BindView(R.id.typeLinear)
    LinearLayout typeLinear;
    @BindView(R.id.tvPriceHeading)
    MaterialTextView tvPriceHeading;
    @BindView(R.id.priceLinear)
    LinearLayout priceLinear;
    @BindView(R.id.mlsLinear)
    LinearLayout mlsLinear;
    @BindView(R.id.tvMlsHeading)
    MaterialTextView tvMlsHeading;
    @BindView(R.id.tvHeaderDuration)
    MaterialTextView tvHeaderDuration;
    @BindView(R.id.tvShowingInfoHeading)
    TextView tvShowingInfoHeading;
    @BindView(R.id.tvStandardInstructionsHeading)
    TextView tvStandardInstructionsHeading;
    @BindView(R.id.tvAlarmInstructionsHeading)
    TextView tvAlarmInstructionsHeading;
    @BindView(R.id.tvShowingInstructionsHeading)
    TextView tvShowingInstructionsHeading;
    @BindView(R.id.tvLockboxInfoHeading)
    MaterialTextView tvLockboxInfoHeading;
    @BindView(R.id.tvLockboxTypeHeading)
    MaterialTextView tvLockboxTypeHeading;
    @BindView(R.id.tvLockboxInstructionsHeading)
    MaterialTextView tvLockboxInstructionsHeading;
    @BindView(R.id.tvLockboxLocPhotoHeading)
    MaterialTextView tvLockboxLocPhotoHeading;
    @BindView(R.id.tvAdditionalMlsInstructionsHeader)
    TextView tvAdditionalMlsInstructionsHeader;
    @BindView(R.id.lockboxInfoLinear)
    LinearLayout lockboxInfoLinear;
    @BindView(R.id.viewStatusIndicator)
    View viewStatusIndicator;
    @BindView(R.id.standardAndLockboxLocationConstraint)
    ConstraintLayout standardAndLockboxLocationConstraint;
    @BindView(R.id.statusAndSizeLinear)
    ConstraintLayout statusAndSizeLinear;
    @BindView(R.id.priceAndMlsLinear)
    ConstraintLayout priceAndMlsLinear;
    @BindView(R.id.durationAndTypeLinear)
    ConstraintLayout durationAndTypeLinear;
    @BindView(R.id.lockboxLocationPhotoLinear)
    LinearLayout lockboxLocationPhotoLinear;
    @BindView(R.id.lockboxStandardInstructionsLinear)
    LinearLayout lockboxStandardInstructionsLinear;
    @BindView(R.id.showingInfoLinear)
    LinearLayout showingInfoLinear;

    @Inject
    public AgentScheduleEditBuilder agentScheduleEditBuilder;

    @Inject
    public AgentScheduleEditV2Builder agentScheduleEditV2Builder;

    /**
     * Builds the confirmation screen that deliverResponse pushes after a successful resend
     * request.
     */
    @Inject
    DashboardShowingResendRequestBuilder dashboardShowingResendRequestBuilder;

    /**
     * Must run before the view is created, because onCreateView dereferences appointmentRecord
     * without a null check. A null listingId only skips the listing-settings request. Returns
     * this, so creation and setup can be chained.
     */
    public ItinerarySingleViewDetailV2 initialize(String listingId, String address,String title, String itineraryDate, AppointmentRecord appointmentRecord, ShowingData showingData) {
        this.listingId = listingId;
        this.address = address;
        this.title = title;
        this.itineraryDate = itineraryDate;
        this.appointmentRecord = appointmentRecord;
        this.showingData = showingData;
        return this;
    }

    @OnClick(R.id.ivBack)
    public void onBackBtnClick() {
        // Pops only this controller, which returns to whatever was below it on the router stack.
        getRouter().popCurrentController();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The order matters: the layout is inflated first, injection supplies apiService, and
        // ButterKnife binds the fields before any setter below touches a view.
        view = inflater.inflate(R.layout.fragment_itinerary_single_view_detail_v2, container, false);
        SentriSmart.appComponent.inject(this);
        ButterKnife.bind(this, view);

        // Starts the asynchronous settings fetch early. Its result fills the instruction and
        // lockbox views in deliverResponse after this method has already returned.
        if (listingId != null) {
            GetListingsSettingsCall getListingsSettingsCall =
                    apiService.provideGetListingsSettingsCall(this);

            getListingsSettingsCall.initialize(
                    listingId, address, appointmentRecord.getAppointment().getAppointmentID()).execute();
        }

        // Co-listing agents carried on the appointment record take precedence and are copied onto
        // showingData, so setupContactAdapter later finds them on showingData first.
        if (appointmentRecord.getCoListingAgents() != null && showingData != null) {
            showingData.setCoListingAgents(appointmentRecord.getCoListingAgents());
        } else if (showingData != null && showingData.getCoListingAgents() != null) {
            showingData.setCoListingAgents(showingData.getCoListingAgents());
        }

        // Header labels are set before setupNotes, because setupNotes clears the note headers
        // again when there are no notes.
        setHeaderTexts();
        tvType.setText(AppData.getLanguageText(appointmentRecord.getAppointment().getType()));
        setupHeaderDate();
        setDuration();
        setupAppointmentStatus();
        setPropertyImage();
        tvPropertyAddress.setText(appointmentRecord.getListing().getFullAddress());
        setPropertyPrice();
        // A missing MLS number shows the localized "none" text instead of an empty field.
        String mlsNum = appointmentRecord.getListing().getMLSnumber() != null ?
                appointmentRecord.getListing().getMLSnumber() : AppData.getLanguageText("none");
        tvMlsNo.setText(mlsNum);
        tvStatus.setText(AppData.getLanguageText(appointmentRecord.getListing().getListingStatus()));
        setupNotes();
        setPropertySize();
        setupResendNotificationBtn();
        setLockboxLocationPhoto();
        setupContactAdapter();
        return view;
    }

    /**
     * Builds the contact list from showingData according to the signed-in agent's role and
     * attaches it to the RecyclerView. A showing agent sees the listing agent, then co-listing
     * agents, then the single appointment client. A listing agent sees the showing agent, then
     * co-listing agents, then every listing client that has an ID. If the agent matches neither
     * role, the list stays empty.
     */
    public void setupContactAdapter() {
        List<AppointmentDetailsContactData> appointmentDetailsContactDataList = new ArrayList<>();

        // Each single-person entry is null when its source is missing. Those nulls may be added
        // below and are stripped out before the adapter is built.
        AppointmentDetailsContactData showingAgentContactData = showingData != null && showingData.getShowingAgent() != null ?
                new AppointmentDetailsContactData(
                        "showingagent",
                        showingData.getShowingAgent().getFirstName() + " " + showingData.getShowingAgent().getLastName(),
                        showingData.getShowingAgent().getCompayName(),
                        showingData.getShowingAgent().getCompanyAddress(),
                        showingData.getShowingAgent().getCellPhoneNumber(),
                        showingData.getShowingAgent().getEmailAddress(),
                        showingData.getShowingAgent().getPhotoURL()) : null;

        AppointmentDetailsContactData listingAgentContactData = showingData != null && showingData.getListingAgent() != null ?
                new AppointmentDetailsContactData(
                        "listingagent",
                        showingData.getListingAgent().getFirstName() + " " + showingData.getListingAgent().getLastName(),
                        showingData.getListingAgent().getCompayName(),
                        showingData.getListingAgent().getCompanyAddress(),
                        showingData.getListingAgent().getCellPhoneNumber(),
                        showingData.getListingAgent().getEmailAddress(),
                        showingData.getListingAgent().getPhotoURL()) : null;

        // A client without a client ID is left out entirely, both here and in the clients loop
        // below.
        AppointmentDetailsContactData clientContactData = showingData != null && showingData.getClient() != null && showingData.getClient().getClientID() != null ?
                new AppointmentDetailsContactAdapter.AppointmentDetailsContactData(
                        "client",
                        showingData.getClient().getFirstName() + " " + showingData.getClient().getLastName(),
                        null,
                        null,
                        showingData.getClient().getPhoneNumber(),
                        showingData.getClient().getEmailAddress(),
                        null) : null;


        List<AppointmentDetailsContactData> coListingAgentsContactDataList = new ArrayList<>();
        List<Agent> coListingAgents = null;
        List<Client> clients = null;

        // Co-listing agents on showingData are preferred. The listing's own co-listing agents are
        // used only when showingData has none.
        if (showingData != null && showingData.getCoListingAgents() != null) {
            coListingAgents = showingData.getCoListingAgents();
        } else if (showingData != null && showingData.getListing() != null) {
            coListingAgents = showingData.getListing().getCoListingAgents();
        }

        if (coListingAgents != null && !coListingAgents.isEmpty()) {
            for (Agent coListingAgent : coListingAgents) {
                AppointmentDetailsContactData coListingAgentData = new AppointmentDetailsContactData(
                        "colistingagent",
                        coListingAgent.getFirstName() + " " + coListingAgent.getLastName(),
                        coListingAgent.getCompayName(),
                        coListingAgent.getCompanyAddress(),
                        coListingAgent.getCellPhoneNumber(),
                        coListingAgent.getEmailAddress(),
                        coListingAgent.getPhotoURL()
                );
                coListingAgentsContactDataList.add(coListingAgentData);
            }
        }

        // The appointment's client becomes a one-element list. Only when it is absent does the
        // code fall back to all clients attached to the listing.
        if (showingData != null && showingData.getClient() != null) {
            clients = new ArrayList<>();
            clients.add(showingData.getClient());
        } else if (showingData != null && showingData.getListing() != null) {
            clients = showingData.getListing().getClients();
        }

        List<AppointmentDetailsContactData> clientsDataList = new ArrayList<>();
        if (clients != null && !clients.isEmpty()) {
            for (Client client : clients) {
                // Skipping ID-less clients means a listing with, say, three clients of which one
                // lacks an ID shows only two client rows.
                if (client.getClientID() == null) continue;
                AppointmentDetailsContactData appointmentDetailsContactData = new AppointmentDetailsContactAdapter.AppointmentDetailsContactData(
                        "client",
                        client.getFirstName() + " " + client.getLastName(),
                        null,
                        null,
                        client.getPhoneNumber(),
                        client.getEmailAddress(),
                        null
                );
                clientsDataList.add(appointmentDetailsContactData);
            }
        }

        // The showing-agent check runs first, so an agent who is both the showing agent and a
        // listing agent gets the showing-agent view.
        if (isCurrentAgentShowingAgent()) {
            appointmentDetailsContactDataList.add(listingAgentContactData);
            appointmentDetailsContactDataList.addAll(coListingAgentsContactDataList);
            if (clientContactData != null) {
                appointmentDetailsContactDataList.add(clientContactData);
            }
        } else if (isCurrentAgentListingAgent()) {
            appointmentDetailsContactDataList.add(showingAgentContactData);
            appointmentDetailsContactDataList.addAll(coListingAgentsContactDataList);
            if (!clientsDataList.isEmpty()) {
                appointmentDetailsContactDataList.addAll(clientsDataList);
            }
        }

        // Removes null entries, such as a missing listing or showing agent, so the adapter
        // receives only real contacts.
        appointmentDetailsContactDataList.removeIf(Objects::isNull);
        AppointmentDetailsContactAdapter appointmentDetailsContactAdapter = new AppointmentDetailsContactAdapter(appointmentDetailsContactDataList);
        rcvContact.setAdapter(appointmentDetailsContactAdapter);
        // The layout manager is attached after the adapter; rows are laid out once both are
        // present.
        rcvContact.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

    }

    /**
     * Compares the showing agent's ID with the ID of the signed-in agent from SKSSAuthHelper.
     */
    private boolean isCurrentAgentShowingAgent() {
        return showingData != null && showingData.getShowingAgent() != null
                && showingData.getShowingAgent().getAgentID().equals(SKSSAuthHelper.getAgentID());
    }

    /**
     * True when the signed-in agent's ID appears among all agent IDs of the listing. This decides
     * both the contact layout and whether the alarm code is revealed.
     */
    private boolean isCurrentAgentListingAgent() {
        return showingData != null && showingData.getListing() != null
                && showingData.getListing().getAllAgentIds().contains(SKSSAuthHelper.getAgentID());
    }

    /**
     * Hides every note row first, so only note types actually present in the list become visible.
     * If two notes share a type, the later one overwrites the earlier one's text.
     */
    private void setupNotes() {
        hideAllNoteSections();

        List<Notes> notesList = appointmentRecord.getNotes();
        // With no notes, the whole notes container is hidden and the header labels set by
        // setHeaderTexts are blanked as well.
        if (notesList == null || notesList.isEmpty()) {
            notesLinear.setVisibility(View.GONE);
            tvMyNotes.setText("");
            tvNotesToListingAgent.setText("");
            tvNotesToClient.setText("");
            return;
        }

        notesLinear.setVisibility(View.VISIBLE);
        for (Notes note : notesList) {
            switch (note.getNoteType()) {
                case NOTE_TYPE_MY_NOTES:
                    setupExpandableText(tvMyNotes, tvMyNotesDescription, tvMyNotesReadMore, note.getNote());
                    break;
                case NOTE_TYPE_TO_LISTING_AGENT:
                    setupExpandableText(tvNotesToListingAgent, tvNotesToListingAgentDescription, tvNotesToListingAgentReadMore, note.getNote());
                    break;
                case NOTE_TYPE_TO_CLIENT:
                    setupExpandableText(tvNotesToClient, tvNotesToClientDescription, tvNotesToClientReadMore, note.getNote());
                    break;
                default:
                    // Notes whose type matches none of the three constants are only logged and
                    // never displayed.
                    Timber.tag("Notes").d("Unknown note type");
            }
        }
    }

    /**
     * Shows one note section, collapsed to four lines, with a read-more toggle when the text is
     * longer. Null or empty text hides the header, body and toggle together.
     */
    private void setupExpandableText(MaterialTextView tvHeader, MaterialTextView tvDescription, MaterialTextView tvReadMore, String noteText) {
        if (noteText == null || noteText.isEmpty()) {
            tvHeader.setVisibility(View.GONE);
            tvDescription.setVisibility(View.GONE);
            tvReadMore.setVisibility(View.GONE);
        } else {
            tvHeader.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(noteText);
            tvDescription.setMaxLines(4);

            // The line count is only known after layout, so the overflow check is posted to run
            // once the text view has been measured.
            tvDescription.post(() -> {
                // If the description was hidden before the posted check runs, the toggle is hidden
                // too.
                if (tvDescription.getVisibility() != View.VISIBLE) {
                    tvReadMore.setVisibility(View.GONE);
                    return;
                }

                if (tvDescription.getLineCount() > 4) {
                    tvReadMore.setVisibility(View.VISIBLE);
                    tvReadMore.setText(AppData.getLanguageText("readmore"));
                    // A tap while maxLines is 4 expands to unlimited lines and switches the label
                    // to the "readless" text. Any other tap collapses back to four lines and
                    // restores "readmore".
                    tvReadMore.setOnClickListener(v -> {
                        boolean expanded = tvDescription.getMaxLines() == 4;
                        tvDescription.setMaxLines(expanded ? Integer.MAX_VALUE : 4);
                        tvReadMore.setText(expanded ? AppData.getLanguageText("readless") : AppData.getLanguageText("readmore"));
                    });
                } else {
                    tvReadMore.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Resets the header, description and toggle of all three note sections to GONE before
     * setupNotes reveals the ones that have text.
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
     * Fills the showing-information views from the settings response. It runs after
     * setDefaultInstructions, so any field not overwritten here keeps the localized "none" text.
     */
    private void setupShowingInformation(MyListingsSettingsResponse.ShowingInstructions showingInstructions) {
        String standardInstructions = "";

        // Each enabled flag appends its localized line followed by a newline. For example,
        // knock-first and lock-doors together give two lines plus a trailing newline; with no
        // flags set, "none" is used instead.
        if (showingInstructions.isKnockFirst()) {
            standardInstructions += AppData.getLanguageText("knockfirst") + "\n";
        }

        if (showingInstructions.isRemoveShoes()) {
            standardInstructions += AppData.getLanguageText("removeshoes") + "\n";
        }

        if (showingInstructions.isTurnOffLights()) {
            standardInstructions += AppData.getLanguageText("turnofflights") + "\n";
        }

        if (showingInstructions.isLockDoors()) {
            standardInstructions += AppData.getLanguageText("lockdoors") + "\n";
        }

        if (showingInstructions.isLeaveCard()) {
            standardInstructions += AppData.getLanguageText("leavecard") + "\n";
        }

        if (standardInstructions.isEmpty()) {
            standardInstructions = AppData.getLanguageText("none");
        }

        tvStandardInstructions.setText(standardInstructions);

        // Additional and MLS instructions replace the defaults only when they are non-empty.
        if (showingInstructions.getAdditionalInstructions() != null && !showingInstructions.getAdditionalInstructions().isEmpty()) {
            tvShowingInstructions.setText(showingInstructions.getAdditionalInstructions());
        }

        if (showingInstructions.getMlsInstructions() != null && !showingInstructions.getMlsInstructions().isEmpty()) {
            tvAdditionalMlsInstructions.setText(showingInstructions.getMlsInstructions());
        }

        // Alarm details are read from the listing stored on the appointment record, while the
        // response only decides whether an alarm code exists. When the local instructions are
        // null, the alarm views keep their defaults.
        ShowingsRecord.ShowingInstructions localShowingInstructions =
                appointmentRecord.getListing().getShowingInstructions();

        if (localShowingInstructions != null) {
            tvAlarmCode.setText("******");
            tvAlarmInstructions.setText(localShowingInstructions.getShowingInstructionsAlarmCodeInstructions() != null ?
                    localShowingInstructions.getShowingInstructionsAlarmCodeInstructions() : "");

            // The real code is shown only to one of the listing's agents or when the appointment
            // state is "confirmed" (case-insensitive). Everyone else sees the masked value and a
            // localized notice that the instructions become available once confirmed.
            if (showingInstructions.getAlarmCode() != null && !showingInstructions.getAlarmCode().isEmpty()) {
                if (isCurrentAgentListingAgent() || appointmentRecord.getAppointment().getState().equalsIgnoreCase("confirmed")) {
                    tvAlarmCode.setText(localShowingInstructions.getShowingInstructionsAlarmCode() != null ?
                            localShowingInstructions.getShowingInstructionsAlarmCode() : "");
                    tvAlarmInstructions.setText(localShowingInstructions.getShowingInstructionsAlarmCodeInstructions() != null ?
                            localShowingInstructions.getShowingInstructionsAlarmCodeInstructions() : "");
                } else {
                    tvAlarmCode.setText("******");
                    tvAlarmInstructions.setText(AppData.getLanguageText("alarminstructionsavailablewhenconfirmed"));
                }
            } else {
                // With no alarm code in the response, the code field is blank and the alarm
                // instructions read "none".
                tvAlarmCode.setText("");
                tvAlarmInstructions.setText(AppData.getLanguageText("none"));
            }
        }
    }

    /**
     * Duration is the whole number of minutes between the parsed start and end. For example, a
     * 45-minute gap is 2,700,000 ms divided by 60,000, giving "45" followed by the localized
     * minutes word; leftover seconds are dropped by integer division.
     */
    private void setDuration() {
        Date startDate = ScheduleDashboardDateHelper.parseUTCDateTime(appointmentRecord.getAppointment().getStartDate());
        Date endDate = ScheduleDashboardDateHelper.parseUTCDateTime(appointmentRecord.getAppointment().getEndDate());
        long durationInMillis = endDate.getTime() - startDate.getTime();
        int durationInMinutes = (int) (durationInMillis / (60 * 1000));

        // Exactly 240 minutes uses its own localized "4hours" text instead of a minute count.
        if (durationInMinutes == 240) {
            tvDuration.setText(AppData.getLanguageText("4hours"));
        } else {
            tvDuration.setText(MessageFormat.format("{0} {1}", durationInMinutes, AppData.getLanguageText("minutes")));
        }

    }

    /**
     * Lockbox type and instructions overwrite the "none" defaults only when non-empty.
     */
    private void setupLockboxInformation(MyListingsSettingsResponse.ShowingInstructions showingInstructions) {
        if (showingInstructions.getLockBoxType() != null && !showingInstructions.getLockBoxType().isEmpty()) {
            tvLockboxType.setText(showingInstructions.getLockBoxType());
        }

        if (showingInstructions.getLockboxInstructionDescription() != null && !showingInstructions.getLockboxInstructionDescription().isEmpty()) {
            tvLockboxInstructions.setText(showingInstructions.getLockboxInstructionDescription());
        }
    }

    /**
     * Builds the "beds | baths | sqft" line. Each half bath counts as 0.5, so 3 beds, 2 full and 1
     * half bath and a square-feet value of "1850" produce 3, 2.5 and a locale-grouped 1,850 in the
     * default locale. Any value of zero or less shows "-".
     */
    private void setPropertySize() {
        int numBeds = appointmentRecord.getListing().getBedrooms() != null ? appointmentRecord.getListing().getBedrooms() : 0;
        double numBathsDouble = (appointmentRecord.getListing().getFullBaths() != null ? appointmentRecord.getListing().getFullBaths() : 0) + ((appointmentRecord.getListing().getHalfBaths() != null ? appointmentRecord.getListing().getHalfBaths() : 0) * 0.5);
        // Square feet arrives as a string and is parsed to an int. A value that is not a plain
        // integer makes Integer.parseInt throw NumberFormatException.
        int sqft = appointmentRecord.getListing().getSquareFeet() != null ? Integer.parseInt(appointmentRecord.getListing().getSquareFeet()) : 0;
        // Grouping on with no fraction digits, so the square footage prints as a whole number with
        // thousands separators.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(true);
        nf.setMaximumFractionDigits(0);
        nf.setMinimumFractionDigits(0);
        String formattedSqft = nf.format(sqft);
        String sqftLabel = AppData.getLanguageText("sqftshort");
        String bedsLabel = AppData.getLanguageText("bedroomsshort");
        String bathsLabel = AppData.getLanguageText("bathsshort");
        tvSize.setText(MessageFormat.format("{0} " + bedsLabel + " | {1} " + bathsLabel + " | {2} " + sqftLabel, numBeds <= 0 ? "-" : numBeds, numBathsDouble <= 0 ? "-" : numBathsDouble, sqft <= 0 ? "-" : formattedSqft));
    }

    private void setupHeaderDate() {
        Date startDate = ScheduleDashboardDateHelper.parseUTCDateTime(appointmentRecord.getAppointment().getStartDate());
        Date endDate = ScheduleDashboardDateHelper.parseUTCDateTime(appointmentRecord.getAppointment().getEndDate());
        // Day-of-week and month names are re-cased to one leading capital followed by lowercase,
        // so MONDAY becomes Monday. The result reads as weekday, month and day of month.
        String formattedDate = MessageFormat.format("{0}, {1} {2}",
                ScheduleDashboardDateHelper.parseUTCDate(appointmentRecord.getAppointment().getStartDate()).getDayOfWeek().toString().substring(0, 1).toUpperCase()
                        + ScheduleDashboardDateHelper.parseUTCDate(appointmentRecord.getAppointment().getStartDate()).getDayOfWeek().toString().substring(1).toLowerCase(),
                ScheduleDashboardDateHelper.parseUTCDate(appointmentRecord.getAppointment().getStartDate()).getMonth().toString().substring(0, 1).toUpperCase() +
                        ScheduleDashboardDateHelper.parseUTCDate(appointmentRecord.getAppointment().getStartDate()).getMonth().toString().substring(1).toLowerCase(),
                ScheduleDashboardDateHelper.parseUTCDate(appointmentRecord.getAppointment().getStartDate()).getDayOfMonth());

        tvDate.setText(formattedDate);

        // The start and end times are produced by two different helpers from
        // ScheduleDashboardDateHelper.
        tvTime.setText(MessageFormat.format("{0} - {1}",
                ScheduleDashboardDateHelper.getTimeFromDateNoTimeZone(startDate),
                ScheduleDashboardDateHelper.getTimeFromDate(endDate)));
        // The header title uses an abbreviated weekday and month in the device locale.
        // requireNonNull throws if the start date failed to parse to null.
        SimpleDateFormat inputFormat = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());

        String outputFormattedDate = inputFormat.format(Objects.requireNonNull(startDate));
        tvHeaderTitle.setText(AppData.getLanguageText("itinerary") + " - " + outputFormattedDate);

    }

    private void setupAppointmentStatus() {

        // The state is lowercased before matching, so "Confirmed" and "CONFIRMED" both reach the
        // confirmed case.
        String appointmentStatus = appointmentRecord.getAppointment().getState().toLowerCase();

        switch (appointmentStatus) {
            case "confirmed":
                tvAppointmentStatus.setText(AppData.getLanguageText("confirmed"));
                viewStatusIndicator.setBackgroundResource(R.drawable.textview_green_round);
                break;
            case "canceled":
                tvAppointmentStatus.setText(AppData.getLanguageText("canceled"));
                viewStatusIndicator.setBackgroundResource(R.drawable.textview_red_round);
                break;
            // Every state other than confirmed or canceled is shown as not confirmed, with the
            // orange indicator.
            default:
                tvAppointmentStatus.setText(AppData.getLanguageText("notconfirmed"));
                viewStatusIndicator.setBackgroundResource(R.drawable.textview_orange_round);
                break;
        }
    }

    private void setPropertyImage() {
        String imageUrl = appointmentRecord.getListing().getPhotoURL();
        // A null or empty URL loads the no_photo drawable directly. The same drawable serves as
        // placeholder while loading and as the image on a load error.
        Glide.with(view.getContext()).load(imageUrl == null || imageUrl.isEmpty() ? R.drawable.no_photo : imageUrl).error(R.drawable.no_photo).placeholder(R.drawable.no_photo).into(ivProperty);
    }

    private void setPropertyPrice() {
        // A missing price is formatted as "0" by CurrencyHelper rather than left blank.
        String price = appointmentRecord.getListing().getPrice() != null ?
                String.valueOf(appointmentRecord.getListing().getPrice()) : "0";
        tvPrice.setText(CurrencyHelper.formatCurrency(price));
    }

    /**
     * Sets every static heading and the resend button label from AppData's localized text lookup.
     */
    private void setHeaderTexts() {
        tvHeaderDuration.setText(AppData.getLanguageText("duration"));
        tvTypeHeading.setText(AppData.getLanguageText("type"));
        tvPriceHeading.setText(AppData.getLanguageText("price"));
        tvMlsHeading.setText(AppData.getLanguageText("mls"));
        tvStatusHeading.setText(AppData.getLanguageText("status"));
        tvSizeHeading.setText(AppData.getLanguageText("size"));
        btnResendNotification.setText(AppData.getLanguageText("resendrequest"));
        tvMyNotes.setText(AppData.getLanguageText("mynotes"));
        tvNotesToListingAgent.setText(AppData.getLanguageText("notetolistingagent"));
        tvNotesToClient.setText(AppData.getLanguageText("notestoclient"));
        tvShowingInfoHeading.setText(AppData.getLanguageText("showinginformation"));
        tvStandardInstructionsHeading.setText(AppData.getLanguageText("standardinstructions"));
        tvAlarmInstructionsHeading.setText(AppData.getLanguageText("alarminstructions"));
        tvShowingInstructionsHeading.setText(AppData.getLanguageText("showinginstructions"));
        tvAdditionalMlsInstructionsHeader.setText(AppData.getLanguageText("additionalmlsinstructions"));
        tvLockboxInfoHeading.setText(AppData.getLanguageText("lockboxinformation"));
        tvLockboxTypeHeading.setText(AppData.getLanguageText("lockboxtype"));
        tvLockboxInstructionsHeading.setText(AppData.getLanguageText("lockboxinstructions"));
        tvLockboxLocPhotoHeading.setText(AppData.getLanguageText("lockboxlocationphoto"));
    }

    /**
     * The photo is looked up in the lockbox bucket from AppData at the path assoc ID, slash,
     * listing ID followed by "_LBLocation.jpg". The download URL is resolved asynchronously and
     * loaded with corner radius 10.
     */
    private void setLockboxLocationPhoto() {
        String assocId = appointmentRecord.getListing().getAssocID();
        String bucket = AppData.getLockboxLocationPhotoBucket();
        String filePath = assocId + "/" + listingId + "_LBLocation.jpg";
        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance(FirebaseApp.getInstance(), "gs://" + bucket);

        Task<Uri> task = firebaseStorage.getReference(filePath).getDownloadUrl();
        task.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                Uri uri = task1.getResult();
                Glide.
                        with(Objects.requireNonNull(getApplicationContext())).
                        load(uri).
                        centerCrop().
                        apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).
                        into(ivLockboxLocation);
                // The tap-to-full-screen listener is attached only after a successful lookup, so
                // the placeholder image never opens the full-screen view.
                setFullScreenImageview(uri);
            } else {
                // fallback image when the lockbox location photo can't be loaded
                Glide.
                        with(Objects.requireNonNull(getApplicationContext())).
                        load(R.drawable.lockbox_location_photo_placeholder).
                        centerCrop().
                        apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).
                        into(ivLockboxLocation);
            }
        });
    }

    /**
     * Passes the resolved URL under the "url" key to LockBoxImage and pushes it with horizontal
     * transitions on AppData's router, not this controller's own router.
     */
    private void setFullScreenImageview(Uri imgUrl) {
        ivLockboxLocation.setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", imgUrl.toString());
            AppData.getRouter()
                    .pushController(
                            RouterTransaction.with(new LockBoxImage(bundle))
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()));
        });
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Responses are told apart by their type string, because both the settings call and the
        // resend call report to this same callback.
        if (response.getType().equals(GetListingsSettingsCall.GET_LISTINGS_SETTINGS)) {
            showingInfoProgressBar.setVisibility(View.GONE);
            lockboxInfoProgressBar.setVisibility(View.GONE);
            MyListingsSettingsResponse listingsSettingsResponse = response.getObject(MyListingsSettingsResponse.class);
            MyListingsSettingsResponse.ShowingInstructions showingInstructions =
                    listingsSettingsResponse.getShowingInstructions();
            // The defaults are written before the null check, so a response without showing
            // instructions still leaves every instruction view reading "none".
            setDefaultInstructions();
            if (showingInstructions == null) {
                AppData.debuglog("Property info is not set");
                return;
            }
            setupShowingInformation(showingInstructions);
            setupLockboxInformation(showingInstructions);
        } else if (response.getType().equals(ResendShowingRequestCall.RESEND_SHOWING_REQUEST)) {
            // Brings back the resend button that resendRequest made invisible, then opens the
            // confirmation screen. That screen reuses the date and time strings already shown on
            // this screen, along with an empty string and the value 2.
            resendNotificationProgressBar.setVisibility(View.GONE);
            btnResendNotification.setVisibility(View.VISIBLE);
            DashboardShowingResendRequest dashboardShowingResendNotification = dashboardShowingResendRequestBuilder.build();
            dashboardShowingResendNotification.initialize(
                    title,
                    appointmentRecord.getListing().getAddress(),
                    tvDate.getText().toString(),
                    tvTime.getText().toString(),
                    "",
                    2);
            getRouter().pushController(
                    RouterTransaction.with(dashboardShowingResendNotification)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    /**
     * Resets all instruction and lockbox text views to the localized "none" text before the
     * response data is applied.
     */
    private void setDefaultInstructions() {
        String defaultInstructions = AppData.getLanguageText("none");
        tvStandardInstructions.setText(defaultInstructions);
        tvAlarmInstructions.setText(defaultInstructions);
        tvShowingInstructions.setText(defaultInstructions);
        tvAdditionalMlsInstructions.setText(defaultInstructions);
        tvLockboxType.setText(defaultInstructions);
        tvLockboxInstructions.setText(defaultInstructions);
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are not distinguished by call: every progress bar is hidden and the resend button
        // is restored, whichever request failed.
        Timber.tag("ItinerarySingleViewDetailV2").e(throwable);
        resendNotificationProgressBar.setVisibility(View.GONE);
        btnResendNotification.setVisibility(View.VISIBLE);
        showingInfoProgressBar.setVisibility(View.GONE);
        lockboxInfoProgressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnResendNotification)
    public void onResendNotification() {
        // Without an appointment record there is no appointment ID to send, so the request is
        // skipped and only logged.
        if (appointmentRecord != null) {
            resendRequest();
        } else {
            resendNotificationProgressBar.setVisibility(View.GONE);
            Log.e("RESEND-NOTIFICATION", "Showings is null");
        }
    }

    public void resendRequest() {
        // INVISIBLE rather than GONE keeps the button's space in the layout while the progress bar
        // is shown in its place.
        btnResendNotification.setVisibility(View.INVISIBLE);
        resendNotificationProgressBar.setVisibility(View.VISIBLE);
        ResendShowingRequestCall resendShowingRequestCall = apiService.provideResendShowingRequestCall(this);
        // The request body is the JSON form of a ShowingsRecord built from the appointment ID
        // alone.
        ShowingsRecord showingsRecord = new ShowingsRecord(appointmentRecord.getAppointment().getAppointmentID());
        resendShowingRequestCall.execute(ModelMapperHelper.convertModelToJsonString(showingsRecord));
    }

    /**
     * The resend button is shown only when the appointment's state identifier equals "pending",
     * ignoring case. Any other state hides it.
     */
    public void setupResendNotificationBtn() {
        resendNotificationProgressBar.setVisibility(View.GONE);
        String appointmentStateIdentifier = appointmentRecord.getAppointment().getStateIdentifier();
        if (!appointmentStateIdentifier.equalsIgnoreCase("pending")) {
            btnResendNotification.setVisibility(View.GONE);
        } else {
            btnResendNotification.setVisibility(View.VISIBLE);
        }
    }
}
