/*
 * Drives the schedule-a-showing form for one listing. onCreateView fills the header and notes,
 * then either applies the listing's showing settings or requests them. applyShowingSettings
 * switches all date handling to the listing's time zone, fills the type and duration spinners and
 * selects the first allowed day. Each day selection reuses or fetches that day's conflicts, and
 * buildTimes turns them into tappable slots. submit validates the choice and may run the buyer
 * agreement check first; sendRequest then posts the showing, and its reply opens the success
 * screen.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonObject;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.BuyerAgreementRequiredRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleClientRecord;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingTimeAdapter;
import com.pelvatro.sentrismartv2.adapters.ScheduleShowingResponse;
import com.pelvatro.sentrismartv2.adapters.ScheduleShowingV2AdapterRecord;
import com.pelvatro.sentrismartv2.adapters.SchedulingConflictsOnDate;
import com.pelvatro.sentrismartv2.adapters.ShowingSettingsForListingAndAgent;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Builders.ScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.adapter.ItemModel;
import com.pelvatro.sentrismartv2.controllers.MySchedule.dialog.BuyerAgreementDialogFragment;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.notes.NotesController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.dagger.HelperService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.Notes;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.ScheduleShowingHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.NotesListener;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.models.scheduling.SKSSAdditionalShowingInfo;
import com.pelvatro.sentrismartv2.tasks.GetSchedulingConflictsOnDateCall;
import com.pelvatro.sentrismartv2.tasks.GetShowingSettingsForListingAndAgentCall;
import com.pelvatro.sentrismartv2.tasks.ScheduleShowingCall;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests a showing of one listing for a showing agent, a client or neither: the user picks a
 * day, a 15-minute slot of that day in the listing's time zone, a duration and a showing type, may
 * add notes and mark it virtual, and submits. The listing's settings, extra listing info and the
 * day's conflicts come from initialize or, when they arrive later, from the EventBus posts of the
 * screen before; what is still missing is requested here.
 */
public class ScheduleShowingV2 extends Controller implements ApiResponse, NotesListener {
    /**
     * Notes longer than this many characters get a read-more toggle; shorter ones are shown
     * clamped to four lines with no toggle.
     */
    private static final int READ_MORE_CHAR_LIMIT = 200;
    /**
     * Note type keys compared with Notes.getNoteType in manageNotesUi; notes of any other type are
     * not displayed.
     */
    private static final String NOTE_TYPE_TO_LISTING_AGENT = "listingAgentNotes";
    private static final String NOTE_TYPE_TO_CLIENT = "toClient";
    private static final String NOTE_TYPE_MY_NOTES = "myNotes";
    /**
     * Compared with the showing type spinner's text: these types skip the buyer agreement check in
     * submit and get the extra conflict test in onTimeClicked.
     */
    private static final List<String> AFFILIATE_TYPES = Arrays.asList("Photographer / Contractor", "Appraisal", "Inspection");

    /**
     * Set while a schedule request is on its way, so a second tap does not send it twice;
     * ScheduleShowingCall clears it when the server refuses the request.
     */
    public static boolean hasSubmitted = false;

    /**
     * The four injected services are null until SentriSmart.appComponent.inject runs at the top of
     * onCreateView.
     */
    @Inject
    public ApiService apiService;
    @Inject
    public HelperService helperService;
    @Inject
    public DashboardBuilder dashboardBuilder;
    @Inject
    public ScheduleSuccessBuilder scheduleSuccessBuilder;

    /**
     * View fields filled by ButterKnife.bind in onCreateView. The code null-checks textName,
     * textEmail, imageClient, arrowIv, additionalInfoView, viewDetailsTv, listingAgentPhoto and
     * the info texts before use; the rest are used directly and must be bound.
     */
    TextView textName;
    TextView textEmail;
    TextView textAddress;
    ImageView imageClient;
    ImageView imageProperty;
    ImageView arrowIv;
    TextView textTitle;
    KeyboardEditText editDateTimeSelect;
    Spinner spinnerDuration;
    Button buttonSchedule;
    Button buttonCancel;
    TextView textDateTime;
    TextView textDuration;
    TextView textShowingType;
    Spinner spinnerShowingTypeDropdown;
    ProgressBar spinner;
    ProgressBar progress;
    RecyclerView recyclerTimes;
    TextView listingTimeZoneText;
    LinearLayout bottomContent;
    TextView selectedTimeMessage;
    TextView buttonVirtualShowingInfo;
    TextView viewDetailsTv;
    TextView textVirtualShowing;
    TextView pendingWarningTv;
    CheckBox checkBoxVirtualShowing;
    RelativeLayout virtualShowingContainer;
    ScrollView additionalInfoContainer;
    ConstraintLayout additionalInfoView;
    TextView priceTv;
    TextView appointmentModeTv;
    TextView autoConfirmTv;
    TextView listingDetailsTv;
    TextView advanceNoticeTv;
    TextView restrictionsTv;
    TextView listingAgentNameTv;
    TextView listingAgentEmailTv;
    ImageView listingAgentPhoto;
    TextView listingAgentPhoneTv;
    TextView showingAgentPhoneTv;
    TextView listingAgentLabel;
    TextView showingAgentLabel;
    TextView listingDetailsLabel;
    TextView appointmentModeLabel;
    TextView autoConfirmLabel;
    TextView advancedNoticeLabel;
    TextView mlsInstructionsLabel;
    TextView restrictionsLabel;
    TextView mlsInstructionsTv;
    TextView listingStatus;
    View viewLineBottomOfNotes;
    ImageView ivAddEdit;
    MaterialTextView tvMyNotes;
    MaterialTextView tvNotes;
    MaterialTextView tvNoNotesAdded;
    MaterialTextView tvMyNotesDescription;
    MaterialTextView tvMyNotesReadMore;
    MaterialTextView tvNotesToListingAgent;
    MaterialTextView tvNotesToListingAgentDescription;
    MaterialTextView tvNotesToListingAgentReadMore;
    MaterialTextView tvNotesToClient;
    MaterialTextView tvNotesToClientDescription;
    MaterialTextView tvNotesToClientReadMore;

    /**
     * Who the showing is for, and the listing, all set only through initialize; propertyRecord is
     * dereferenced without a check throughout.
     */
    private MyScheduleShowingAgentRecord agentRecord;
    private MyScheduleClientRecord clientRecord;
    private MySchedulePropertyRecord propertyRecord;
    /**
     * Gate for the form: until it is set, showCalendar ignores taps, buildTimes and
     * applyShowingSettings return early, and submit refuses.
     */
    private ShowingSettingsForListingAndAgent showingSettings;
    private SKSSAdditionalShowingInfo additionalShowingInfo;
    /**
     * conflicts are reused only for the day equal to conflictsDate, in yyyy-MM-dd form; any other
     * day triggers a new request in selectDay.
     */
    private SchedulingConflictsOnDate conflicts;
    private String conflictsDate;

    /**
     * Starts with the device time zone and is replaced by one for the listing's zone once settings
     * arrive.
     */
    private ScheduleShowingHelper scheduleShowingHelper;
    /**
     * Recreated by every buildTimes call, so it always reflects the day and conflicts last built;
     * null until the first build.
     */
    private MyScheduleShowingTimeAdapter timeAdapter;
    /**
     * Starts empty and is replaced wholesale by onNotesUpdated; it is sent along with the schedule
     * request.
     */
    private List<Notes> notes = new ArrayList<>();
    private String name, email, photoUrl, fullAddress, userType;
    private boolean differentAgent = false;
    /**
     * Zone ID of the listing, or of the device when settings carry none; null until
     * applyShowingSettings runs, which is why later steps wait for settings.
     */
    private String listingTimeZone;
    /**
     * The moment onCreateView ran, in the device zone; it is passed to the helper and the time
     * adapter as their reference calendar.
     */
    private Calendar injectedCalendar;
    /**
     * The selected day as yyyy-MM-dd in the listing zone; empty until the first day is selected.
     */
    private String selectedDateString = "";
    /**
     * Listing-local HH:mm of the tapped slot, e.g. 14:30; sendRequest splits it on the colon. It
     * is cleared, along with validSelectedTime, on every day change.
     */
    private String selectedTime = null;
    private boolean validSelectedTime = false;
    /**
     * Set from the tapped slot, then recomputed in sendRequest from the day and time strings, and
     * formatted for the success screen.
     */
    private Date selectedDateTime;

    /**
     * displayDateFormat, dateFormat and timeFormat start in the device zone and are moved to the
     * listing zone in applyShowingSettings; dateTimeFormat is moved just before the success screen
     * is built.
     */
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEEE MMM dd", Locale.getDefault());
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("EEEE MMM d, h:mm a z", Locale.getDefault());
    /**
     * Always UTC (set in onCreateView) with a literal Z, and Locale.US so the server gets ASCII
     * digits whatever the device locale.
     */
    private final SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    public ScheduleShowingV2() {
    }

    public ScheduleShowingV2(Bundle args) {
        super(args);
    }

    /**
     * agent or client (or neither) is who the showing is for; settings, info and conflicts may be
     * null and are then filled in later.
     */
    public ScheduleShowingV2 initialize(MyScheduleShowingAgentRecord agent, MyScheduleClientRecord client, MySchedulePropertyRecord property,
                                        ShowingSettingsForListingAndAgent settings, SKSSAdditionalShowingInfo info, SchedulingConflictsOnDate conflicts) {
        this.agentRecord = agent;
        this.clientRecord = client;
        this.propertyRecord = property;
        this.showingSettings = settings;
        this.additionalShowingInfo = info;
        this.conflicts = conflicts;
        // The conflicts handed over by the screens before are for today.
        this.conflictsDate = conflicts != null ? new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) : null;
        return this;
    }

    /**
     * For a showing agent when nothing about the listing is known yet; everything is requested here.
     */
    public ScheduleShowingV2 initialize(MyScheduleShowingAgentRecord agent, MySchedulePropertyRecord property) {
        // Settings, info and conflicts are all null here, so onCreateView requests the settings
        // and selectDay requests the conflicts.
        return initialize(agent, null, property, null, null, null);
    }

    /**
     * The same for a client: no agent ID is sent with the settings and conflicts requests.
     */
    public ScheduleShowingV2 initialize(MyScheduleClientRecord client, MySchedulePropertyRecord property) {
        return initialize(null, client, property, null, null, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowingSettingsForListingAndAgent settings) {
        // Only the first settings are taken; a later post is ignored so it cannot reset the
        // spinners or a day already built from earlier settings.
        if (showingSettings == null) {
            showingSettings = settings;
            applyShowingSettings();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SKSSAdditionalShowingInfo info) {
        // Always replaced with the newest post; if no view exists yet, showAdditionalInfo returns
        // early and onCreateView draws the info later.
        additionalShowingInfo = info;
        showAdditionalInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SchedulingConflictsOnDate conflicts) {
        // Taken only when none are held and settings are known; the post is stamped as today's
        // conflicts.
        if (this.conflicts == null && showingSettings != null) {
            this.conflicts = conflicts;
            conflictsDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            // The slots are rebuilt only when today is the selected day; otherwise the stored
            // conflicts wait until selectDay picks today.
            if (conflictsDate.equals(selectedDateString)) {
                buildTimes();
            }
        }
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Injection comes first because helperService is used a few lines below and apiService may
        // be used before the method returns.
        SentriSmart.appComponent.inject(this);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        View view = inflater.inflate(R.layout.my_schedule_schedule_showing_v2, container, false);
        ButterKnife.bind(this, view);
        // EventBus refuses to register the same subscriber twice, so a recreated view checks
        // first; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The flag is static, so a submission left pending by an earlier instance is cleared when
        // this screen opens.
        hasSubmitted = false;
        scheduleShowingHelper = helperService.provideScheduleShowingHelper(TimeZone.getDefault());
        injectedCalendar = Calendar.getInstance();
        // Needed before sendRequest formats the start time; dateFormat and the others stay in the
        // device zone until settings arrive.
        apiFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // The chosen agent differs from the listing agent: the success screen says the request
        // went to the listing agent on the agent's behalf.
        if (agentRecord != null) {
            // agentRecord.getAgentID() must be non-null, and propertyRecord must already be set by
            // initialize.
            differentAgent = !agentRecord.getAgentID().equals(propertyRecord.getAgentID());
            name = agentRecord.getFirstName() + " " + agentRecord.getLastName();
            email = agentRecord.getEmailAddress();
            photoUrl = agentRecord.getPhotoURL();
            userType = "agent";
        } else if (clientRecord != null) {
            name = clientRecord.getFirstName() + " " + clientRecord.getLastName();
            email = clientRecord.getEmailAddress();
            photoUrl = clientRecord.getPhotoURL();
            userType = "client";
        } else {
            // With no agent or client, name, email and photoUrl stay null, so the header views
            // below are hidden.
            userType = "none";
        }
        if (textName != null) {
            textName.setText(name);
            textName.setVisibility(name != null ? View.VISIBLE : View.GONE);
        }
        if (textEmail != null) {
            textEmail.setText(email);
            textEmail.setVisibility(email != null ? View.VISIBLE : View.GONE);
        }
        if (imageClient != null) {
            imageClient.setVisibility(name != null ? View.VISIBLE : View.GONE);
            // Without a photo URL the image view keeps whatever its layout set.
            if (photoUrl != null && !photoUrl.isEmpty()) {
                Glide.with(getActivity()).load(photoUrl).apply(RequestOptions.circleCropTransform()).into(imageClient);
            }
        }
        if (propertyRecord.getPhotoURL() != null && !propertyRecord.getPhotoURL().isEmpty()) {
            ImageHelper.loadImage(imageProperty, propertyRecord.getPhotoURL(), SentriSmart.getContext(), progress);
        }

        fullAddress = buildAddress();
        textAddress.setText(fullAddress);
        // The language text carries an escaped ampersand, which is turned back into a plain one
        // for display.
        textTitle.setText(AppData.getLanguageText("selectdatetime").replace("&amp;", "&"));
        textDateTime.setText(AppData.getLanguageText("showingdatetime"));
        textDuration.setText(AppData.getLanguageText("showingduration"));
        textShowingType.setText(AppData.getLanguageText("showingtype"));
        buttonSchedule.setText(AppData.getLanguageText("schedulenow"));
        buttonCancel.setText(AppData.getLanguageText("cancel"));
        textVirtualShowing.setText(AppData.getLanguageText("virtualshowing"));
        buttonVirtualShowingInfo.setText(AppData.getLanguageText("whatisthis"));
        tvNotes.setText(AppData.getLanguageText("notes"));
        tvNoNotesAdded.setText(AppData.getLanguageText("nonotesadded"));
        tvMyNotes.setText(AppData.getLanguageText("mynotes"));
        tvNotesToListingAgent.setText(AppData.getLanguageText("notetolistingagent"));
        tvNotesToClient.setText(AppData.getLanguageText("notestoclient"));
        // The virtual showing row is shown only when the feature flag is on; sendRequest still
        // reads the checkbox either way.
        virtualShowingContainer.setVisibility(AppData.getVirtualShowingsFeature() ? View.VISIBLE : View.GONE);

        // A pending listing can still be shown, but the user is told first.
        boolean pending = propertyRecord.getListingStatus() != null && propertyRecord.getListingStatus().toLowerCase().contains("pending");
        // Matching is a case-insensitive substring test, so any status containing pending shows
        // the warning.
        pendingWarningTv.setText(AppData.getLanguageText("pendinglistingwarning"));
        pendingWarningTv.setVisibility(pending ? View.VISIBLE : View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerTimes.setLayoutManager(layoutManager);
        // The slot area stays hidden until buildTimes has conflicts to show.
        bottomContent.setVisibility(View.GONE);
        editDateTimeSelect.setOnClickListener(v -> showCalendar());
        if (arrowIv != null && additionalInfoView != null) {
            View.OnClickListener toggle = v -> {
                // The new state is the opposite of the current visibility, and the arrow turns 180
                // degrees when the panel opens; the arrow and the details text share this one
                // toggle.
                boolean open = additionalInfoView.getVisibility() != View.VISIBLE;
                additionalInfoView.setVisibility(open ? View.VISIBLE : View.GONE);
                arrowIv.setRotation(open ? 180 : 0);
            };
            arrowIv.setOnClickListener(toggle);
            if (viewDetailsTv != null) {
                viewDetailsTv.setText(AppData.getLanguageText("viewdetails"));
                viewDetailsTv.setOnClickListener(toggle);
            }
            additionalInfoView.setVisibility(View.GONE);
        }

        ((MainActivity) getActivity()).hideAllIcons();
        // Notes and additional info are drawn from what is known now; later EventBus posts and
        // note edits redraw them.
        manageNotesUi();
        showAdditionalInfo();

        // When settings came through initialize the form is built at once; otherwise the listing's
        // settings are requested with the current UTC time, and the reply reaches deliverResponse.
        if (showingSettings != null) {
            applyShowingSettings();
        } else {
            spinner.setVisibility(View.VISIBLE);
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            apiService.provideGetShowingSettingsForListingAndAgentCall(this)
                    .initialize(propertyRecord.getListingID(), agentRecord != null ? agentRecord.getAgentID() : null, utc.format(new Date())).execute();
        }
        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Pairs the register call in onCreateView; EventBus posts after this no longer reach the
        // controller.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Joins the address lines: address2 on its own line, then city, state and zip. E.g. city null,
     * state IL and zip 62701 give the last line IL 62701; with city Springfield it is Springfield,
     * IL 62701.
     */
    private String buildAddress() {
        String address = propertyRecord.getAddress();
        if (propertyRecord.getAddress2() != null && !propertyRecord.getAddress2().isEmpty()) {
            address += "\n" + propertyRecord.getAddress2();
        }
        String cityLine = propertyRecord.getCity() != null ? propertyRecord.getCity() : "";
        if (propertyRecord.getStateCode() != null && !propertyRecord.getStateCode().isEmpty()) {
            cityLine = cityLine.isEmpty() ? propertyRecord.getStateCode() : cityLine + ", " + propertyRecord.getStateCode();
        }
        if (propertyRecord.getZipCode() != null && !propertyRecord.getZipCode().isEmpty()) {
            cityLine = cityLine.isEmpty() ? propertyRecord.getZipCode() : cityLine + " " + propertyRecord.getZipCode();
        }
        // Skipping an empty city line keeps a trailing newline off the address.
        if (!cityLine.isEmpty()) {
            address += "\n" + cityLine;
        }
        return address;
    }

    /**
     * Fills the type and duration spinners from the listing's settings, opens the first day the
     * advance notice allows and loads its slots.
     */
    private void applyShowingSettings() {
        // Returns when the view is not bound yet or settings are missing; both the EventBus
        // handler and deliverResponse can call this.
        if (spinnerShowingTypeDropdown == null || showingSettings == null) {
            return;
        }
        // From here on, dates and times are read in the listing's zone, so a listing in another
        // zone shows its own local slots.
        listingTimeZone = showingSettings.getListingTimeZone() != null ? showingSettings.getListingTimeZone() : TimeZone.getDefault().getID();
        TimeZone zone = TimeZone.getTimeZone(listingTimeZone);
        scheduleShowingHelper = new ScheduleShowingHelper(zone);
        timeFormat.setTimeZone(zone);
        dateFormat.setTimeZone(zone);
        displayDateFormat.setTimeZone(zone);

        // sendRequest looks up the type in getShowingTypes by this spinner's position, so the two
        // lists have to line up.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, showingSettings.getShowingTypeAdapterArray());
        typeAdapter.setDropDownViewResource(R.layout.zz_simple_spinner_multi_line_text);
        spinnerShowingTypeDropdown.setAdapter(typeAdapter);
        spinnerShowingTypeDropdown.setSelection(showingSettings.getShowingTypeAdapterDefaultPosition());
        // Changing the type rebuilds the duration menu for that type and tells the current slot
        // adapter, if any, which type applies.
        spinnerShowingTypeDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setShowingDurationSpinner();
                if (timeAdapter != null) {
                    timeAdapter.setSelectedShowingType(typeAdapter.getItem(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Runs once now so the duration spinner is filled even before any type selection event.
        setShowingDurationSpinner();
        try {
            // A failure to find the default duration is logged, and the spinner keeps the position
            // setShowingDurationSpinner chose.
            spinnerDuration.setSelection(scheduleShowingHelper.getDefaultDurationIndex(scheduleShowingHelper.getDefaultDuration(showingSettings), durationMenu()));
        } catch (RuntimeException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
        }

        // The first day is now in the listing zone plus the advance notice; e.g. 48 hours from
        // Monday morning opens Wednesday.
        Calendar firstDay = Calendar.getInstance(zone);
        if (showingSettings.getAdvancedNoticeHours() != null) {
            firstDay.add(Calendar.HOUR, showingSettings.getAdvancedNoticeHours());
        }
        selectDay(firstDay);
    }

    private String[] durationMenu() {
        Object type = spinnerShowingTypeDropdown.getSelectedItem();
        // The menu depends on the listing's maximum duration and the selected type; an empty type
        // text is used before the type spinner has a selection.
        return scheduleShowingHelper.getDurationMenu(showingSettings.getShowingDurationKeyById(showingSettings.getMaxShowingDurationID()), type != null ? type.toString() : "");
    }

    private void setShowingDurationSpinner() {
        // Remembered so a type change keeps the user's duration where possible; it is -1 before
        // the first adapter is set.
        int previousIndex = spinnerDuration.getSelectedItemPosition();
        String[] menu = durationMenu();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.zz_simple_spinner_dropdown_item_single_center_no_padding, menu);
        adapter.setDropDownViewResource(R.layout.zz_simple_spinner_multi_line_text);
        spinnerDuration.setAdapter(adapter);
        // Clamped to the new menu, e.g. previous index 5 with a three-item menu selects index 2.
        if (previousIndex > -1 && menu.length > 0) {
            spinnerDuration.setSelection(Math.min(previousIndex, menu.length - 1));
        }
    }

    private void selectDay(Calendar day) {
        // Both strings are formatted in the listing zone, so the stored day matches what the user
        // sees.
        selectedDateString = dateFormat.format(day.getTime());
        editDateTimeSelect.setText(displayDateFormat.format(day.getTime()));
        // A slot belongs to the old day, so the selection is dropped and submit will ask for a
        // time again.
        selectedTime = null;
        validSelectedTime = false;
        // The short zone name follows daylight saving for the chosen day, so a summer day and a
        // winter day can show different names.
        listingTimeZoneText.setText(AppData.getLanguageText("timesareinzone").replace("<TIMEZONE>",
                TimeZone.getTimeZone(listingTimeZone).getDisplayName(TimeZone.getTimeZone(listingTimeZone).inDaylightTime(day.getTime()), TimeZone.SHORT)));
        listingTimeZoneText.setVisibility(View.VISIBLE);
        // Conflicts are reused only for the day they were fetched for; otherwise scheduling is
        // blocked and the spinner shown until deliverResponse stores the new ones and calls
        // buildTimes.
        if (conflicts != null && selectedDateString.equals(conflictsDate)) {
            buildTimes();
        } else {
            spinner.setVisibility(View.VISIBLE);
            buttonSchedule.setEnabled(false);
            apiService.provideGetSchedulingConflictsOnDateCall(this)
                    .execute(propertyRecord.getListingID(), agentRecord != null ? agentRecord.getAgentID() : null, selectedDateString);
        }
    }

    private void showCalendar() {
        if (showingSettings == null) {
            return;
        }
        // The picker opens on today's date in the device zone.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), (picker, year, month, dayOfMonth) -> {
            Calendar day = Calendar.getInstance(TimeZone.getTimeZone(listingTimeZone));
            // The picked date is set at noon in the listing zone, so dateFormat, also in that
            // zone, reads back the same day.
            day.set(year, month, dayOfMonth, 12, 0, 0);
            selectDay(day);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Lower bound for the picker in milliseconds: one second before now, plus the notice. E.g.
        // 24 notice hours gives now + 86,400,000 - 1,000 ms.
        long minDate = now.getTimeInMillis() - 1000;
        if (showingSettings.getAdvancedNoticeHours() != null) {
            minDate += showingSettings.getAdvancedNoticeHours() * 3600000L;
        }
        if (showingSettings.getOnMarketDate() != null) {
            try {
                // The on-market date is parsed in the device zone; if it is later, the picker
                // starts there, and a parse failure is logged and leaves the bound as it was.
                Date onMarket = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(showingSettings.getOnMarketDate());
                minDate = Math.max(minDate, onMarket.getTime());
            } catch (ParseException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
            }
        }
        dialog.getDatePicker().setMinDate(minDate);
        dialog.show();
    }

    /**
     * Builds the day's 15-minute slots; a tap selects a slot when it is open and narrows the
     * duration menu to what fits before the next conflict.
     */
    private void buildTimes() {
        // Needs bound views, settings and conflicts; calls that arrive before all three simply
        // return, and a later call builds the list.
        if (recyclerTimes == null || showingSettings == null || conflicts == null) {
            return;
        }
        // Building the slots ends the loading state set by selectDay and re-enables scheduling.
        spinner.setVisibility(View.GONE);
        buttonSchedule.setEnabled(true);
        bottomContent.setVisibility(View.VISIBLE);
        TimeZone original = TimeZone.getDefault();
        // Slots are built in the listing's zone; the default zone is put back right after.
        TimeZone.setDefault(TimeZone.getTimeZone(listingTimeZone));
        try {
            Calendar selectedDay = Calendar.getInstance(TimeZone.getTimeZone(listingTimeZone));
            try {
                // If the day string cannot be parsed, the list is scrolled as if
                // injectedCalendar's day were selected.
                selectedDay.setTime(dateFormat.parse(selectedDateString));
            } catch (ParseException e) {
                selectedDay = (Calendar) injectedCalendar.clone();
            }
            List<ScheduleShowingV2AdapterRecord> dateList = scheduleShowingHelper.getDates(injectedCalendar, selectedDateString, null);
            // True when the chosen agent is the listing agent, comparing IDs without regard to
            // case.
            boolean ownListing = agentRecord != null && agentRecord.getAgentID().equalsIgnoreCase(propertyRecord.getAgentID());
            // A fresh adapter is given the current selectedTime, and its taps are routed to
            // onTimeClicked.
            timeAdapter = new MyScheduleShowingTimeAdapter(dateList, selectedDateString, selectedTime, getApplicationContext(), conflicts, showingSettings,
                    propertyRecord, ownListing, injectedCalendar, (itemView, position, data) -> onTimeClicked(position, data));
            // The adapter is told the type already chosen, so its checks match the spinner.
            Object type = spinnerShowingTypeDropdown.getSelectedItem();
            if (type != null) {
                timeAdapter.setSelectedShowingType(type.toString());
            }
            recyclerTimes.setAdapter(timeAdapter);
            // Scrolls the horizontal list to the slot the helper finds nearest to the selected
            // day's time.
            recyclerTimes.scrollToPosition(scheduleShowingHelper.getNearestTimeIndex(dateList, selectedDateString, selectedDay.getTimeInMillis(), null, injectedCalendar));
        } finally {
            // The finally block puts the zone back even if the adapter or helper throws.
            TimeZone.setDefault(original);
        }
    }

    private void onTimeClicked(int position, List<ScheduleShowingV2AdapterRecord> data) {
        // A refused tap does not change the adapter's selection but clears validSelectedTime, so
        // submit asks for a time again.
        ScheduleShowingV2AdapterRecord item = data.get(position);
        Object type = spinnerShowingTypeDropdown.getSelectedItem();
        // For the affiliate types, the flag and an overlap with a listing conflict together refuse
        // the slot.
        boolean forbidden = type != null && AFFILIATE_TYPES.contains(type.toString()) && AppData.getRemoveAffiliateAppointmentRestrictions()
                && timeAdapter.isOverlappingListingConflict(position, 0, data, selectedTimeMessage);
        if (item.isDisabled() || forbidden) {
            validSelectedTime = false;
            return;
        }
        timeAdapter.selectTime(position);
        // Formatted in the listing zone, e.g. a slot at 2:30 PM there becomes 14:30.
        selectedTime = timeFormat.format(item.getDate());
        selectedDateTime = item.getDate();
        // -1 means no duration is selected yet; it is treated as the first entry.
        int durationSelection = Math.max(spinnerDuration.getSelectedItemPosition(), 0);
        // The menu is cut to the durations the adapter allows from this slot, given the current
        // choice and the full menu for the type.
        String[] menu = timeAdapter.getAvailableDropdownOptions(position, durationMinutes(durationSelection), durationMenu());
        boolean overlapping = timeAdapter.isOverlappingAnything(position, durationMinutes(durationSelection), data, selectedTimeMessage);
        ArrayAdapter<String> durationAdapter = new ArrayAdapter<>(getActivity(), R.layout.zz_simple_spinner_dropdown_item_single_center_no_padding, menu);
        durationAdapter.setDropDownViewResource(R.layout.zz_simple_spinner_multi_line_text);
        spinnerDuration.setAdapter(durationAdapter);
        if (menu.length > 0) {
            // The old duration is kept when it still fits; otherwise the last remaining entry is
            // chosen, e.g. old index 3 with two entries selects index 1.
            spinnerDuration.setSelection(Math.min(durationSelection, menu.length - 1));
        }
        // An overlap does not block the slot; the message is only hidden when there is none.
        if (!overlapping) {
            selectedTimeMessage.setVisibility(View.GONE);
        }
        validSelectedTime = true;
    }

    /**
     * Spinner position to minutes: 15-minute steps up to an hour, then 90, 120 and 240 when other
     * durations are on; 30-minute steps otherwise.
     */
    private int durationMinutes(int position) {
        // E.g. position 2 is 45 minutes with other durations on and 90 minutes without; position 6
        // is 240 minutes with them on.
        if (!AppData.getEnableOtherApptDurations()) {
            return (position + 1) * 30;
        }
        if (position == 4) {
            return 90;
        } else if (position == 5) {
            return 120;
        } else if (position == 6) {
            return 240;
        }
        return (position + 1) * 15;
    }

    private void showAdditionalInfo() {
        // Returns until a view exists, info has arrived and the panel is bound; onCreateView and
        // the info event both call this.
        if (getView() == null || additionalShowingInfo == null || additionalInfoView == null) {
            return;
        }
        SKSSAdditionalShowingInfo info = additionalShowingInfo;
        setLabel(listingDetailsLabel, "listingdetails");
        setLabel(appointmentModeLabel, "appointmentmode");
        setLabel(autoConfirmLabel, "autoconfirm");
        setLabel(advancedNoticeLabel, "advancednotice");
        setLabel(restrictionsLabel, "restrictions");
        setLabel(mlsInstructionsLabel, "mlsinstructions");
        setLabel(listingAgentLabel, "listingagent");
        setLabel(showingAgentLabel, "showingagent");
        setText(priceTv, info.getPrice());
        setText(listingStatus, propertyRecord.getListingStatus());
        // Parts are joined with a bar only after the first, e.g. 3 beds, 2 baths and 1500 sqft
        // become 3 beds | 2 baths | 1500 sqft; missing parts are left out.
        StringBuilder details = new StringBuilder();
        if (info.getBedrooms() != null) details.append(info.getBedrooms()).append(" ").append(AppData.getLanguageText("beds"));
        if (info.getFullBathrooms() != null) details.append(details.length() > 0 ? " | " : "").append(info.getFullBathrooms()).append(" ").append(AppData.getLanguageText("baths"));
        if (info.getSqft() != null) details.append(details.length() > 0 ? " | " : "").append(info.getSqft()).append(" ").append(AppData.getLanguageText("sqft"));
        setText(listingDetailsTv, details.toString());
        if (info.getAppointmentSettings() != null) {
            Object mode = info.getAppointmentSettings().getAppointmentMode();
            // The mode value itself is used as the language key.
            setText(appointmentModeTv, mode != null ? AppData.getLanguageText(String.valueOf(mode)) : null);
            setText(autoConfirmTv, AppData.getLanguageText(info.getAppointmentSettings().getAutoConfirmShowing() ? "yes" : "no"));
            setText(advanceNoticeTv, info.getAppointmentSettings().getAdvancedNoticeRequired());
        }
        if (info.getRulesList() != null) {
            // Shows the number of rules, or the language text for none when the list is empty;
            // with no list, the text is left as it was.
            setText(restrictionsTv, info.getRulesList().isEmpty() ? AppData.getLanguageText("none") : String.valueOf(info.getRulesList().size()));
        }
        if (info.getShowingInstructions() != null) {
            setText(mlsInstructionsTv, info.getShowingInstructions().getMlsshowinstspecial());
        }
        if (info.getListingAgent() != null) {
            setText(listingAgentNameTv, info.getListingAgent().getFirstName() + " " + info.getListingAgent().getLastName());
            setText(listingAgentEmailTv, info.getListingAgent().getEmailAddress());
            setText(listingAgentPhoneTv, info.getListingAgent().getContactNumber());
            if (listingAgentPhoto != null && info.getListingAgent().getPhotoUrl() != null && !info.getListingAgent().getPhotoUrl().isEmpty()) {
                Glide.with(getActivity()).load(info.getListingAgent().getPhotoUrl()).apply(RequestOptions.circleCropTransform()).into(listingAgentPhoto);
            }
        }
        // The showing agent's phone comes from the chosen agent record, not from the additional
        // info.
        if (agentRecord != null) {
            setText(showingAgentPhoneTv, agentRecord.getPhoneNumber());
        }
    }

    /**
     * Both helpers skip views the binding left null, and setText shows null text as empty.
     */
    private static void setLabel(TextView view, String key) {
        if (view != null) {
            view.setText(AppData.getLanguageText(key));
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text != null ? text : "");
        }
    }

    void manageNotesUi() {
        // Every section starts hidden, so a note type removed while editing does not stay on
        // screen.
        tvMyNotes.setVisibility(View.GONE);
        tvMyNotesDescription.setVisibility(View.GONE);
        tvMyNotesReadMore.setVisibility(View.GONE);
        tvNotesToListingAgent.setVisibility(View.GONE);
        tvNotesToListingAgentDescription.setVisibility(View.GONE);
        tvNotesToListingAgentReadMore.setVisibility(View.GONE);
        tvNotesToClient.setVisibility(View.GONE);
        tvNotesToClientDescription.setVisibility(View.GONE);
        tvNotesToClientReadMore.setVisibility(View.GONE);
        // With notes, the add/edit icon replaces the plain add icon and the no-notes text is
        // hidden.
        if (notes != null && !notes.isEmpty()) {
            ivAddEdit.setImageResource(R.drawable.ic_add_edit_circle);
            viewLineBottomOfNotes.setVisibility(View.VISIBLE);
            tvNoNotesAdded.setVisibility(View.GONE);
            for (Notes note : notes) {
                // A later note of the same type overwrites the earlier one's section.
                switch (note.getNoteType()) {
                    case NOTE_TYPE_MY_NOTES:
                        setupExpandableText(tvMyNotes, tvMyNotesDescription, tvMyNotesReadMore, note.getNote());
                        break;
                    case NOTE_TYPE_TO_CLIENT:
                        setupExpandableText(tvNotesToClient, tvNotesToClientDescription, tvNotesToClientReadMore, note.getNote());
                        break;
                    case NOTE_TYPE_TO_LISTING_AGENT:
                        setupExpandableText(tvNotesToListingAgent, tvNotesToListingAgentDescription, tvNotesToListingAgentReadMore, note.getNote());
                        break;
                    default:
                        break;
                }
            }
        } else {
            ivAddEdit.setImageResource(R.drawable.ic_add);
            tvNoNotesAdded.setVisibility(View.VISIBLE);
            viewLineBottomOfNotes.setVisibility(View.GONE);
        }
    }

    private void setupExpandableText(MaterialTextView title, MaterialTextView textView, MaterialTextView readMore, String fullText) {
        // An empty note leaves its whole section hidden, including the title.
        if (fullText == null || fullText.isEmpty()) {
            return;
        }
        title.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(fullText);
        textView.setMaxLines(4);
        if (fullText.length() > READ_MORE_CHAR_LIMIT) {
            readMore.setVisibility(View.VISIBLE);
            readMore.setText(AppData.getLanguageText("readmore"));
            readMore.setOnClickListener(v -> {
                // Any max-lines value other than 4 means the text is expanded, so a tap collapses
                // it; otherwise it opens fully and the link reads read less.
                boolean expanded = textView.getMaxLines() != 4;
                textView.setMaxLines(expanded ? 4 : Integer.MAX_VALUE);
                readMore.setText(AppData.getLanguageText(expanded ? "readmore" : "readless"));
            });
        }
    }

    @Override
    public void onNotesUpdated(List<Notes> notes) {
        // The list replaces the held one, so it is what sendRequest sends, and the notes section
        // is redrawn.
        this.notes = notes;
        manageNotesUi();
    }

    public void showAddEditNotesScreen() {
        // The current notes are handed to the pushed notes screen.
        NotesController notesController = new NotesController().initialize(notes);
        getRouter().pushController(RouterTransaction.with(notesController)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    public void showVirtualShowingInfoModal() {
        showMessage(AppData.getLanguageText("virtualshowinginfo"), AppData.getLanguageText("virtualshowing"));
    }

    /**
     * Leaves without sending anything; the back stack returns to the screen before.
     */
    public void cancelClick() {
        getRouter().popCurrentController();
    }

    private void showMessage(String message, String title) {
        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        MaterialDialog materialDialog = brandedNoImageDialog.showDialog(title, message, AppData.getLanguageText("ok"));
        // The OK button only dismisses; no other action follows.
        brandedNoImageDialog.getButton("positive").setOnClickListener(v -> materialDialog.dismiss());
    }

    /**
     * Checks the form, then asks whether the listing's association wants a buyer agreement (when
     * that feature is on) and sends the request.
     */
    public void submit() {
        if (hasSubmitted) {
            return;
        }
        // Checks run in order (time, type, duration), and only the first missing item is reported.
        if (showingSettings == null || !validSelectedTime || selectedTime == null) {
            showMessage(AppData.getLanguageText("apttimereq"), AppData.getLanguageText("required"));
            return;
        }
        Object type = spinnerShowingTypeDropdown.getSelectedItem();
        if (type == null || type.toString().isEmpty()) {
            showMessage(AppData.getLanguageText("appttypereq"), AppData.getLanguageText("required"));
            return;
        }
        // -1 means the duration spinner has no selection, e.g. when its menu is empty.
        if (spinnerDuration.getSelectedItemPosition() == -1) {
            showMessage(AppData.getLanguageText("showingduration"), AppData.getLanguageText("required"));
            return;
        }
        // The buyer agreement check applies only when the feature is on, neither isLBOnlyAgent nor
        // isAgentAffiliate holds, the type is not an affiliate type and the listing has an
        // association ID.
        if (AppData.getEnableBuyerAgreement() && !AppData.isLBOnlyAgent() && !AppData.isAgentAffiliate()
                && !AFFILIATE_TYPES.contains(type.toString()) && propertyRecord.getAssocID() != null) {
            // Set during the check, so repeated taps return at the top of submit.
            hasSubmitted = true;
            checkBuyerAgreement();
        } else {
            sendRequest(false, "");
        }
    }

    private void checkBuyerAgreement() {
        ArrayList<String> assocIds = new ArrayList<>();
        assocIds.add(propertyRecord.getAssocID());
        spinner.setVisibility(View.VISIBLE);
        // Asks about this listing's single association.
        SKSSGatewayApi.provideSettingsService().getBuyerAgreementRequired(assocIds).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                spinner.setVisibility(View.GONE);
                // Cleared before the dialog or sendRequest; sendRequest sets it again when it
                // actually sends.
                hasSubmitted = false;
                boolean required = false;
                // An unsuccessful reply, a missing body or a parse failure all count as not
                // required, so the request is sent without an agreement.
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        JSONObject json = new JSONObject(response.body().toString());
                        BuyerAgreementRequiredRecord record = ModelMapperHelper.match(json.getJSONObject("data"), BuyerAgreementRequiredRecord.class);
                        // TRUE.equals treats a null field as false.
                        required = record != null && Boolean.TRUE.equals(record.BuyerAgreementRequired);
                    }
                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
                }
                if (required) {
                    showBuyerAgreementDialog();
                } else {
                    sendRequest(false, "");
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // On failure nothing is sent; the error is shown and the user can submit again.
                hasSubmitted = false;
                onError(t);
            }
        });
    }

    private void showBuyerAgreementDialog() {
        BuyerAgreementDialogFragment dialog = new BuyerAgreementDialogFragment((value, items) -> {
            // Ticked items give their state codes joined by commas, e.g. IL and WI ticked give
            // IL,WI; the button answer becomes the buyerAgreement flag.
            StringBuilder licenses = new StringBuilder();
            for (ItemModel item : items) {
                if (item.isSelected()) {
                    licenses.append(licenses.length() > 0 ? "," : "").append(item.getStateCode());
                }
            }
            sendRequest(value, licenses.toString());
        }, null);
        Bundle args = new Bundle();
        args.putBoolean("BUYER_AGREEMENT_REQUIRED", true);
        // The list offered in the dialog holds only the listing's state, or is empty when the
        // listing has none.
        ArrayList<String> stateCodes = new ArrayList<>();
        if (propertyRecord.getStateCode() != null && !propertyRecord.getStateCode().isEmpty()) {
            stateCodes.add(propertyRecord.getStateCode());
        }
        args.putStringArrayList("STATE_CODE_LIST", stateCodes);
        dialog.setArguments(args);
        // Not cancelable, so back or an outside tap does not close it.
        dialog.setCancelable(false);
        dialog.show(((MainActivity) getActivity()).getSupportFragmentManager(), BuyerAgreementDialogFragment.class.getSimpleName());
    }

    private void sendRequest(boolean buyerAgreement, String licenses) {
        // Picks the type record by spinner position, so this index must match the order of
        // getShowingTypeAdapterArray.
        String appointmentType = showingSettings.getShowingTypes().get(spinnerShowingTypeDropdown.getSelectedItemPosition()).getType();
        // Sent as minutes in text form, e.g. position 1 with other durations off is 60.
        String duration = String.valueOf(durationMinutes(spinnerDuration.getSelectedItemPosition()));

        // The hour and minute of the slot are listing-local; the request carries the UTC moment.
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone(listingTimeZone));
        try {
            // A parse failure is logged, and the calendar keeps the current date in the listing
            // zone.
            start.setTime(dateFormat.parse(selectedDateString));
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
        }
        // E.g. 14:30 on the chosen day in a listing zone at UTC-4 becomes 18:30 UTC, which
        // apiFormat writes with the Z suffix.
        String[] timeParts = selectedTime.split(":");
        start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeParts[0]));
        start.set(Calendar.MINUTE, Integer.parseInt(timeParts[1]));
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        selectedDateTime = start.getTime();
        String zuluStart = apiFormat.format(selectedDateTime);

        // A client takes precedence over an agent; with neither, the key is none and no ID is
        // sent.
        String pairKey = "none";
        String pairValue = null;
        if (clientRecord != null) {
            pairKey = "clientid";
            pairValue = clientRecord.getClientID();
        } else if (agentRecord != null) {
            pairKey = "showingagentid";
            pairValue = agentRecord.getAgentID();
        }
        boolean outOfArea = agentRecord != null && agentRecord.isOutOfArea();
        // Out-of-area data travels only for an agent marked out of area, serialized as a JSON
        // string.
        JSONObject outOfAreaJson = outOfArea ? agentRecord.getOutOfAreaJson() : null;

        hasSubmitted = true;
        spinner.setVisibility(View.VISIBLE);
        // All request values are strings, including the booleans, and the reply reaches
        // deliverResponse.
        apiService.provideScheduleShowingCall(this).initialize(propertyRecord.getListingID(), pairKey, pairValue, zuluStart, duration, appointmentType,
                String.valueOf(checkBoxVirtualShowing.isChecked()), String.valueOf(outOfArea), outOfAreaJson != null ? outOfAreaJson.toString() : null,
                String.valueOf(buyerAgreement), licenses, notes).execute();
    }

    @Override
    public void deliverResponse(ApiResponseModel response) {
        // Dispatches on the response type; a type not matched here is ignored.
        String type = response.getType();
        if (type.equals(GetShowingSettingsForListingAndAgentCall.GET_SHOWING_SETTINGS_FOR_LISTING_AND_AGENT)) {
            spinner.setVisibility(View.GONE);
            // Settings fetched from the server are applied like those from initialize, which also
            // selects the first day.
            showingSettings = response.getObject(ShowingSettingsForListingAndAgent.class);
            applyShowingSettings();
        } else if (type.equals(GetSchedulingConflictsOnDateCall.GET_SCHEDULING_CONFLICTS_ON_DATE)) {
            conflicts = response.getObject(SchedulingConflictsOnDate.class);
            // The conflicts are stamped with the day selected now, so selectDay can reuse them for
            // that day.
            conflictsDate = selectedDateString;
            buildTimes();
        } else if (type.equals(ScheduleShowingCall.SCHEDULE_SHOWING)) {
            // A reply arrived, so the guard is lifted before moving on.
            hasSubmitted = false;
            spinner.setVisibility(View.GONE);
            ScheduleShowingResponse scheduleShowingResponse = response.getObject(ScheduleShowingResponse.class);
            // The success text shows the listing-local time with its zone name, e.g. Tuesday Mar
            // 5, 2:30 PM EST.
            dateTimeFormat.setTimeZone(TimeZone.getTimeZone(listingTimeZone));
            ScheduleSuccess scheduleSuccess = scheduleSuccessBuilder.build();
            scheduleSuccess.initialize(name, fullAddress, dateTimeFormat.format(selectedDateTime), userType,
                    scheduleShowingResponse.getStatus(), true, differentAgent);
            // The tag names this transaction in the router's back stack.
            getRouter().pushController(RouterTransaction.with(scheduleSuccess)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("ScheduleSuccessController"));
        }
    }

    @Override
    public void onError(Throwable error) {
        // Both steps run only when the views and activity they need exist; an error without a
        // message shows nothing.
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
        if (error != null && error.getMessage() != null && getActivity() != null) {
            showMessage(error.getMessage(), AppData.getLanguageText("error"));
        }
    }
}
