/*
 * Lets an agent reschedule an existing showing: it shows the listing address, the client and the
 * notes, then lets the user pick a date, a time slot, a duration, an appointment type and the
 * virtual-showing flag before sending an update. Loading is a chain of callbacks that all land in
 * deliverResponse. onCreateView requests showing settings. The settings branch fixes the listing
 * time zone and calls apiCallShowingAgentRestrictions, which may fetch ShowingHub restrictions
 * first and then requests scheduling conflicts for the selected day. The conflicts branch builds
 * the time-slot adapter and may request the client list, and picking a new date reruns the chain
 * from the restrictions step. The static date strings, selectedTime, listingTimeZone and
 * validSelectedTime carry state between these steps and the submit handler, and a ShowingsRecord
 * initializer must run before onCreateView because the view setup reads the record at once.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule;

import com.bumptech.glide.request.RequestOptions;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.google.android.material.textview.MaterialTextView;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.ClientSpinnerArrayAdapter;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingTimeAdapter;
import com.pelvatro.sentrismartv2.adapters.ScheduleShowingV2AdapterRecord;
import com.pelvatro.sentrismartv2.adapters.SchedulingConflictsOnDate;
import com.pelvatro.sentrismartv2.adapters.ShowingSettingsForListingAndAgent;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClient;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.Builders.AddNewClientBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingScheduleSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.ScheduleDashboard.ScheduleDashboard;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.notes.NotesController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.dagger.HelperService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.Notes;
import com.pelvatro.sentrismartv2.helpers.ScheduleShowingHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.NotesListener;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.exceptions.NoNetworkException;
import com.pelvatro.sentrismartv2.skssgateway.interfaces.SKSSApiResponse;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSApiResponseModel;
import com.pelvatro.sentrismartv2.skssgateway.models.scheduling.SKSSRestrictions;
import com.pelvatro.sentrismartv2.tasks.GetClientsCall;
import com.pelvatro.sentrismartv2.tasks.GetSchedulingConflictsOnDateCall;
import com.pelvatro.sentrismartv2.tasks.GetShowingSettingsForListingAndAgentCall;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class AgentScheduleEditV2 extends Controller implements ApiResponse, NotesListener
{
	/**
	 * Notes longer than this many characters get a read-more toggle; shorter notes get no toggle,
	 * though they are still cut at four lines.
	 */
	private static final int READ_MORE_CHAR_LIMIT = 200;
	/**
	 * Static, so one inflated view is shared by every instance of this controller and is replaced
	 * each time onCreateView runs.
	 */
	public static View view;
	public static final String TAG_AGENT_SCHEDULE_EDIT_V2 = "AgentScheduleEditV2Controller";
	public static MaterialDialog updateShowingDialog;
	/**
	 * Note type keys matched in the manageNotesUi switch; each one selects one of the three note
	 * sections.
	 */
	private static final String NOTE_TYPE_TO_LISTING_AGENT = "listingAgentNotes";
	private static final String NOTE_TYPE_TO_CLIENT = "toClient";
	private static final String NOTE_TYPE_MY_NOTES = "myNotes";
	
	/**
	 * Copies the listing, client, appointment and notes out of the record so the view code can use
	 * them directly. showAddClientButton keeps its false default here, which stops the client-list
	 * request in the conflicts branch from running.
	 */
	public AgentScheduleEditV2 initialize(ShowingsRecord showingsRecord)
	{
		this.showingsRecord = showingsRecord;
		listing = showingsRecord.getListing();
		this.client = showingsRecord.getClient();
		appointment = showingsRecord.getAppointment();
		notes = showingsRecord.getListOfNotes();
		return this;
	}
	
	/**
	 * Same as the one-argument form, but also records whether the client picker may be offered;
	 * onCreateView still forces it off for LB-only agents.
	 */
	public AgentScheduleEditV2 initialize(ShowingsRecord showingsRecord, boolean showAddClientButton)
	{
		this.showingsRecord = showingsRecord;
		listing = showingsRecord.getListing();
		this.client = showingsRecord.getClient();
		appointment = showingsRecord.getAppointment();
		this.showAddClientButton = showAddClientButton;
		notes = showingsRecord.getListOfNotes();
		return this;
	}
	/**
	 * Sets the origin tag that the update-success branch maps to the origin string for the
	 * confirmation screen. Each overload returns this, so it can be chained after a record
	 * initializer.
	 */
	public AgentScheduleEditV2 initialize(String origin)
	{
		this.origin = origin;
		
		return this;
	}
	@Inject
	public DashboardBuilder dashboardBuilder;
	/**
	 * Keeps the ShowingHub restrictions request referenced while it is enqueued; it is reassigned
	 * on every restrictions fetch.
	 */
	private Call<JsonObject> propertyCall;
	@Inject
	public ApiService apiService;
	@Inject
	public HelperService helperService;
	@Inject
	AddNewClientBuilder addNewClientBuilder;
	@Inject
	AddNewListingScheduleSuccessBuilder addNewListingScheduleSuccessBuilder;
	@BindView(R.id.select_date_time)
	KeyboardEditText editDateTimeSelect;
	/**
	 * Notes attached to the appointment; onNotesUpdated replaces the list, and it is sent with the
	 * update call.
	 */
	public List<Notes> notes = new ArrayList<>();
	private ShowingSettingsForListingAndAgent showingSettingsForListingAndAgent;
	/**
	 * Built in the conflicts branch and null until the first conflicts response, which is why the
	 * type spinner listener checks it.
	 */
	private MyScheduleShowingTimeAdapter timeAdapter;
	private ShowingsRecord.Listing listing;
	private ShowingsRecord.Client client;
	private ShowingsRecord.Appointment appointment;
	/**
	 * Client picked in the spinner; when adding clients is enabled, it overrides the record's
	 * client in the update request.
	 */
	private ClientRecord currentClient;
	/**
	 * Selected day as yyyy-MM-dd, static and so shared across instances; it keys the restrictions
	 * and conflicts requests and the slot list.
	 */
	private static String selectedDateString = "";
	/**
	 * Either the appointment start or noon of the picked day in the listing zone, held as UTC
	 * text; the submit step parses it back to get the day before applying the chosen hour and
	 * minute.
	 */
	private static String selectedFullDateString = "";
	/**
	 * Display format for the date field; unlike the formats below it keeps the device time zone.
	 */
	private final SimpleDateFormat sdf = new SimpleDateFormat("EEEE MMM dd", Locale.getDefault());
	/**
	 * Set to UTC in onCreateView; it produces selectedDateString and compares today with the
	 * advance-notice cutoff.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	/**
	 * Switched to the listing time zone when the settings arrive, so a tapped slot's time is read
	 * as local time at the listing.
	 */
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",Locale.getDefault());
	/**
	 * Confirmation text format; its zone is set to the listing's just before use in the
	 * update-success branch.
	 */
	private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("EEEE MMM d, h:mm a z",Locale.getDefault());
	/**
	 * Reads and writes the appointment's start and end strings, which carry no zone; onCreateView
	 * sets it to UTC so they are taken as UTC.
	 */
	SimpleDateFormat currentDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
	/**
	 * Chosen slot as HH:mm in the listing zone. It is seeded from the appointment start, cleared
	 * when a new date is picked, and split into hour and minute on submit.
	 */
	private String selectedTime = null;
	/**
	 * Checked first on submit. It starts true because the original appointment time counts as
	 * selected, and goes false on a new date or a refused slot.
	 */
	private boolean validSelectedTime = true;
	@BindView(R.id.time_recycler_view)
	RecyclerView recyclerTimes;
	@BindView(R.id.select_client_spinner)
	Spinner clientSpinner;
	@BindView(R.id.select_client_container)
	RelativeLayout clientSelectContainer;
	@BindView(R.id.append_at)
	TextView clientTextList;
	@BindView(R.id.client_name)
	TextView textName;
	@BindView(R.id.client_email)
	TextView textEmail;
	@BindView(R.id.client_image)
	ImageView imageClient;
	@BindView(R.id.button_update_showing)
	Button buttonUpdateShowing;
	@BindView(R.id.client)
	LinearLayout clientSection;
	@BindView(R.id.bottom_content)
	LinearLayout bottomContent;
	@BindView(R.id.address)
	TextView textAddress;
	@BindView(R.id.title)
	TextView textTitle;
	@BindView(R.id.date_time)
	TextView textDateTime;
	@BindView(R.id.duration)
	TextView textDuration;
	@BindView(R.id.appointment_type)
	TextView textAppointmentType;
	@BindView(R.id.spinner_appointment_type)
	Spinner spinnerAppointmentTypeDropdown;
	@BindView(R.id.spinner_duration)
	Spinner spinnerDuration;
	@BindView(R.id.button_cancel)
	Button buttonCancel;
	private ShowingsRecord showingsRecord;
	/**
	 * The instant the view was created; the picker minimum, the advance-notice cutoff and the
	 * fallback day for an unparsable date string all start from it.
	 */
	private Calendar injectedCalendar;
	/**
	 * Slot index nearest the current time, computed once in onCreateView and handed to the helper
	 * when scrolling after a date change.
	 */
	private Integer currentTimeIndex;
	@BindView(R.id.show_spinner)
	ProgressBar spinner;
	/**
	 * Set once the first conflicts response has recorded the starting month and day, so responses
	 * for other dates keep the originals.
	 */
	private boolean setInitialDate;
	private String origin = "";
	@BindView(R.id.selected_time_message)
	TextView selectedTimeMessage;
	/**
	 * True only between a touch on the duration spinner and the selection it causes, so
	 * setSelection calls made in code are not taken as user choices.
	 */
	private boolean userSelect = false;
	/**
	 * Day picked in the date dialog; it is read only when no slot time is selected, to choose the
	 * scroll position.
	 */
	private Calendar selectedDateCalendar;
	/**
	 * Duration index the user picked by hand. -1 means none, in which case tapping a slot falls
	 * back to the appointment's own duration.
	 */
	private int overrideDuration = -1;
	/**
	 * Month and day the screen opened on; when the selection matches them again, the appointment's
	 * original slot and duration are reselected.
	 */
	private Integer originalSelectedMonth = 1;
	private Integer originalSelectedDay = 1;
	/**
	 * Month (1 to 12) and day of the current selection, passed to updateTimeZoneShort.
	 */
	private Integer selectedMonth = 1;
	private Integer selectedDay = 1;
	/**
	 * Zone ID from the showing settings. Every listing-local conversion depends on it, so no
	 * time-based step can run before the settings response.
	 */
	private String listingTimeZone;
	@BindView(R.id.rp_listing_time_zone_text)
	TextView listingTimeZoneText;
	/**
	 * Short zone name for the selected day, shown in the time-zone label.
	 */
	private String listingTimeZoneShort;
	@BindView(R.id.button_add_edit)
	ImageView ivAddEdit;
	@BindView(R.id.checkbox_virtual_showing)
	CheckBox checkBoxVirtualShowing;
	@BindView(R.id.text_virtual_showing)
	TextView textVirtualShowing;
	@BindView(R.id.tv_no_notes_added)
	MaterialTextView tvNoNotesAdded;
	@BindView(R.id.tv_my_notes)
	MaterialTextView tvMyNotes;
	@BindView(R.id.tv_notes_to_listing_agent)
	MaterialTextView tvNotesToListingAgent;
	@BindView(R.id.tv_notes_to_client)
	MaterialTextView tvNotesToClient;
	@BindView(R.id.view_separator_bottom_of_notes)
	View viewLineBottomOfNotes;
	@BindView(R.id.tv_notes)
	MaterialTextView tvNotes;
	
	@BindView(R.id.tv_my_notes_description)
	MaterialTextView tvMyNotesDescription;
	@BindView(R.id.tv_notes_to_listing_agent_description)
	MaterialTextView tvNotesToListingAgentDescription;
	@BindView(R.id.tv_notes_to_client_description)
	MaterialTextView tvNotesToClientDescription;
	@BindView(R.id.tv_my_notes_read_more)
	MaterialTextView tvMyNotesReadMore;
	@BindView(R.id.tv_notes_to_listing_agent_read_more)
	MaterialTextView tvNotesToListingAgentReadMore;
	@BindView(R.id.tv_notes_to_client_read_more)
	MaterialTextView tvNotesToClientReadMore;
	
	@BindView(R.id.virtual_showing_container)
	RelativeLayout virtualShowingContainer;
	/**
	 * Date picker for the date field; showCalendar rebuilds it on each open, and the settings
	 * branch may also set its minimum date.
	 */
	public DatePickerDialog dialog;
	private boolean showAddClientButton;
	private List<ClientRecord> clientList = new ArrayList<>();
	/**
	 * ShowingHub restrictions from the last successful fetch. They are passed to the helper when
	 * slots are built, and left as they were when the fetch is skipped.
	 */
	private List<SKSSRestrictions> records;
	/**
	 * Created with the device zone in onCreateView and replaced with a listing-zone instance once
	 * the settings arrive.
	 */
	private ScheduleShowingHelper scheduleShowingHelper;
	/**
	 * Static start instant of the submitted appointment; the update-success branch formats it for
	 * the confirmation screen.
	 */
	private static Date selectedDateTime;
	
	// General constructor
	public AgentScheduleEditV2()
	{
	
	}

	/**
	 * Conductor uses this constructor when it recreates the controller from its saved arguments.
	 */
	public AgentScheduleEditV2(Bundle args) {
		super(args);
	}

	/**
	 * Request format for the update call: UTC with milliseconds and a literal Z. The instance
	 * initializer block right after it sets the zone when the object is constructed.
	 */
	private final SimpleDateFormat apiFormat = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);{
		apiFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	/**
	 * Fetches ShowingHub restrictions for the registration and selected day through the SKSS
	 * gateway. Only on success does it go on to request scheduling conflicts; any failure ends the
	 * chain without a conflicts request.
	 */
	private void apiCallShowingHubRestrictions(String showingHubRegistrationId)
	{
		SKSSApiResponse skssApiResponse = new SKSSApiResponse()
		{
			@Override
			public void onSKSSSuccess(SKSSApiResponseModel skssApiResponseModel)
			{
				// Stored for the conflicts branch, which hands them to the slot builder; the
				// conflicts request is sent only after they are in place.
				records = skssApiResponseModel.getList(SKSSRestrictions.class);
					apiService.provideGetSchedulingConflictsOnDateCall(AgentScheduleEditV2.this)
							.execute(showingsRecord.getListing().getListingID(), showingsRecord.getShowingAgent() != null ? showingsRecord.getShowingAgent().getAgentID() : null, selectedDateString);
			}
			
			// Empty, so a 401 or a missing body stops the chain silently.
			@Override
			public void onSKSSFailure(Throwable throwable)
			{
			
			}
			
		};
		propertyCall = SKSSGatewayApi.provideSSService().getShowingHubRestrictions(showingHubRegistrationId, selectedDateString);
		propertyCall.enqueue(new Callback<JsonObject>()
		{
			@Override
			public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t)
			{
				// Only a 401 goes to the failure callback, which does nothing; other HTTP errors
				// fall through to the generic message below.
				if (t instanceof HttpException)
				{
					if (((HttpException) t).code() == 401)
					{
						skssApiResponse.onSKSSFailure(t);
					}
				}
				// The no-network case shows its own dialog and returns before the generic message.
				if (t instanceof NoNetworkException)
				{
					AppData.showMessageWithTitle(AppData.getLanguageText("nointernetconnection"), AppData.getLanguageText("pleasecheckyourinternetconnection"), AppData.getLanguageText("ok"));
					return;
				}
				// Other I/O errors are dropped without a message; any remaining error shows its
				// own message text.
				if (!(t instanceof IOException))
				{
					AppData.showMessage(t.getMessage());
				}
			}
			
			@Override
			public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response)
			{
				// Only the body's data element is wrapped into the model, and a missing body
				// counts as a failure.
				JsonObject jsonBody = response.body();
				if (jsonBody != null)
				{
					SKSSApiResponseModel model = new SKSSApiResponseModel(response.code(), jsonBody.get("data"), response.message());
					skssApiResponse.onSKSSSuccess(model);
				}
				else
				{
					skssApiResponse.onSKSSFailure(new Throwable());
				}
			}
		});
	}
	
	/**
	 * Resets the three note sections before manageNotesUi reveals the ones with text, so a note
	 * type removed by editing does not stay visible.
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
	 * Picks the route to the conflicts request. Restrictions are fetched first when the app has a
	 * ShowingHub application ID, the listing has one too, and the app's ID differs from the
	 * listing's registration ID. Otherwise conflicts are requested at once and records keeps
	 * whatever it held.
	 */
	public void apiCallShowingAgentRestrictions()
	{
		if (AppData.getShowinghubApplicationId() != null && showingsRecord.getListing().getShowingHubApplicationID() != null && !AppData.getShowinghubApplicationId().equals(showingsRecord.getListing().getShowingHubRegistrationID()))
		{
			apiCallShowingHubRestrictions(showingsRecord.getListing().getShowingHubRegistrationID());
		}
		else
		{
			// The showing agent ID is optional; null is sent when the record has no showing agent.
			apiService.provideGetSchedulingConflictsOnDateCall(AgentScheduleEditV2.this)
					.execute(showingsRecord.getListing().getListingID(), showingsRecord.getShowingAgent() != null ? showingsRecord.getShowingAgent().getAgentID() : null, selectedDateString);
		}
	}
	
	@OnClick(R.id.button_cancel)
	public void cancelClick()
	{
		getRouter().popCurrentController();
	}
	
	/**
	 * Single entry point for API results, dispatched on the response type string. Each branch is
	 * either one step of the loading chain or the result of a submit.
	 */
	@Override
	public void deliverResponse(ApiResponseModel response)
	{
		if (response.getType().equals(GetShowingSettingsForListingAndAgentCall.GET_SHOWING_SETTINGS_FOR_LISTING_AND_AGENT))
		{
			// Settings branch: fixes the listing zone, fills the type and duration spinners, picks
			// the starting day and then starts the restrictions and conflicts step.
			showingSettingsForListingAndAgent = response.getObject(ShowingSettingsForListingAndAgent.class);
			
			listingTimeZone = showingSettingsForListingAndAgent.getListingTimeZone();
			// Replaces the device-zone helper from onCreateView, so slot and duration logic use
			// listing-local time from here on.
			scheduleShowingHelper = new ScheduleShowingHelper(TimeZone.getTimeZone(listingTimeZone));
			timeFormat.setTimeZone(TimeZone.getTimeZone(listingTimeZone));
			
			String showingDurationKey = showingSettingsForListingAndAgent.getShowingDurationKeyById(showingSettingsForListingAndAgent.getMaxShowingDurationID());
			
			showingSettingsForListingAndAgent.getShowingTypes();
			
			ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, showingSettingsForListingAndAgent.getShowingTypeAdapterArray());
			typeAdapter.setDropDownViewResource(R.layout.zz_simple_spinner_multi_line_text);
			
			spinnerAppointmentTypeDropdown.setAdapter(typeAdapter);
			spinnerAppointmentTypeDropdown.setSelection(showingSettingsForListingAndAgent.getShowingTypeIndex(showingsRecord.getAppointment().getType()));
			spinnerAppointmentTypeDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
				{
					// Rebuilds the duration menu for the newly chosen type, keeping the previous
					// index when it still fits, and tells the slot adapter which type is active.
					String showingDurationKey = showingSettingsForListingAndAgent.getShowingDurationKeyById(showingSettingsForListingAndAgent.getMaxShowingDurationID());
					setShowingDurationSpinner(showingDurationKey);
					if (timeAdapter != null)
						timeAdapter.setSelectedShowingType(typeAdapter.getItem(position));
				}
				
				@Override
				public void onNothingSelected(AdapterView<?> parent)
				{
				
				}
			});
			setShowingDurationSpinner(showingDurationKey);
			Date startTime = null;
			try
			{
				// The appointment start is read as UTC; it sets the starting day and may be moved
				// later below.
				startTime = currentDateTimeFormat.parse(showingsRecord.getAppointment().getStartDate());
				
				// Advance notice: when now plus the notice hours falls on a later UTC day than
				// now, that instant becomes the picker minimum, and an earlier start is moved up
				// to it. With 48 hours of notice and an appointment 24 hours away, the starting
				// day becomes the cutoff's day.
				if (this.showingSettingsForListingAndAgent.getAdvancedNoticeHours() != null)
				{
					Calendar earliestSelectableDate = (Calendar) injectedCalendar.clone();
					earliestSelectableDate.add(Calendar.HOUR, showingSettingsForListingAndAgent.getAdvancedNoticeHours());
					if (!dateFormat.format(injectedCalendar.getTime()).equals(dateFormat.format(earliestSelectableDate.getTime())))
					{
						dialog.getDatePicker().setMinDate(earliestSelectableDate.getTime().getTime());
						if (earliestSelectableDate.getTime().getTime() > startTime.getTime())
						{
							startTime = earliestSelectableDate.getTime();
						}
					}
				}
				// The day comes from the start, which may have been moved, while selectedTime
				// below always comes from the original start read in the listing zone.
				selectedDateString = dateFormat.format(startTime);
				selectedFullDateString = currentDateTimeFormat.format(startTime);
				editDateTimeSelect.setText(sdf.format(startTime.getTime()));
				Date selectedStartTime = currentDateTimeFormat.parse(showingsRecord.getAppointment().getStartDate());
				DateFormat tempFormat = new SimpleDateFormat("HH:mm",Locale.getDefault());
				tempFormat.setTimeZone(TimeZone.getTimeZone(listingTimeZone));
				selectedTime = tempFormat.format(selectedStartTime);
				// Starts the restrictions and conflicts step for the starting day. The date field
				// is enabled after the try block, whether or not the start parsed.
				apiCallShowingAgentRestrictions();
				
			}
			catch (ParseException e)
			{
				// A parse failure skips the conflicts request, so this response builds no slot
				// list.
				LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
			}
			editDateTimeSelect.setEnabled(true);
		}
		else if (response.getType().equals(GetSchedulingConflictsOnDateCall.GET_SCHEDULING_CONFLICTS_ON_DATE))
		{
			
			// Conflicts branch: re-enables submit, which handleCalendarSubmit disables, and builds
			// the time slots for the selected day.
			buttonUpdateShowing.setEnabled(true);
			bottomContent.setVisibility(View.VISIBLE);
			// The loading spinner stays up only when a client list may still be fetched at the end
			// of this branch.
			if(!AppData.getEnableAddingAClient() || client != null) {spinner.setVisibility(View.GONE);}
			SchedulingConflictsOnDate schedulingConflictsOnDate = response.getObject(SchedulingConflictsOnDate.class);
			// Time slots are built in the listing's time zone; the default is restored below
			TimeZone original = TimeZone.getDefault();
			TimeZone.setDefault(TimeZone.getTimeZone(listingTimeZone));
			// The day is parsed as midnight in the listing zone; if the string cannot be parsed,
			// the injected now-calendar is used instead.
			Calendar selectedDate = Calendar.getInstance(TimeZone.getTimeZone(listingTimeZone));
			try
			{
				DateFormat tempDateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
				tempDateFormat.setTimeZone(TimeZone.getTimeZone(listingTimeZone));
				selectedDate.setTime(tempDateFormat.parse(selectedDateString));
			}
			catch (ParseException e)
			{
				selectedDate = injectedCalendar;
				LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
			}
			
			// Slots for the day, with any stored ShowingHub restrictions passed to the helper.
			List<ScheduleShowingV2AdapterRecord> dateList = scheduleShowingHelper.getDates(selectedDate, selectedDateString, records);
			
			String showingDurationKey = showingSettingsForListingAndAgent.getShowingDurationKeyById(showingSettingsForListingAndAgent.getMaxShowingDurationID());
			
			
			// Initial duration choice from the settings' default; a tapped slot or
			// setShowingDurationForEditingAppointment may replace it.
			int defaultDuration = scheduleShowingHelper.getDefaultDuration(showingSettingsForListingAndAgent);
			spinnerDuration.setSelection(scheduleShowingHelper.getDefaultDurationIndex(defaultDuration, scheduleShowingHelper.getDurationMenu(showingDurationKey, spinnerAppointmentTypeDropdown.getSelectedItem().toString())));
			// True when the showing agent is also the listing agent, compared case-insensitively;
			// any missing ID leaves it false.
			boolean ownListing = false;
			if (showingsRecord != null && showingsRecord.getShowingAgent() != null && showingsRecord.getShowingAgent().getAgentID() != null && showingsRecord.getListingAgent() != null && showingsRecord.getListingAgent().getAgentID() != null)
			{
				ownListing = showingsRecord.getShowingAgent().getAgentID().equalsIgnoreCase(showingsRecord.getListingAgent().getAgentID());
			}
			// Removes the appointment's own time range from the conflicts, so the slot being
			// edited is not shown as taken.
			if (showingsRecord != null && showingsRecord.getAppointment() != null && showingsRecord.getAppointment().getStartDate() != null && showingsRecord.getAppointment().getEndDate() != null)
			{
				schedulingConflictsOnDate.removeConflict(showingsRecord.getAppointment().getStartDate(), showingsRecord.getAppointment().getEndDate());
			}
			// Runs once: splits the MM-dd part of selectedDateString, so 09-05 gives month 9 and
			// day 5 once parseInt drops the zeros. The result is stored as both the original and
			// the current selection, and the zone label is set.
			if(!setInitialDate)
			{
				String MMdd = selectedDateString.substring(5);
				String[] mmPlusDDList = MMdd.split("-");
				selectedMonth = Integer.parseInt(mmPlusDDList[0]);
				originalSelectedMonth = Integer.parseInt(mmPlusDDList[0]);
				selectedDay = Integer.parseInt(mmPlusDDList[1]);
				originalSelectedDay = Integer.parseInt(mmPlusDDList[1]);
				updateTimeZoneShort(selectedMonth,selectedDay);
				setInitialDate = true;
			}
			// The last argument is the slot tap handler. It validates the slot, narrows the
			// duration menu to what fits from that slot, and restores the duration choice;
			// userSelect is cleared first so its setSelection calls are not taken as user picks.
			timeAdapter = new MyScheduleShowingTimeAdapter(dateList, selectedDateString, selectedTime, getApplicationContext(), schedulingConflictsOnDate, showingSettingsForListingAndAgent, new MySchedulePropertyRecord(showingsRecord.getListing()), ownListing, injectedCalendar, (itemView, position, data) ->
			{
				userSelect = false;
				MyScheduleShowingTimeAdapter adapter = (MyScheduleShowingTimeAdapter) recyclerTimes.getAdapter();
				ScheduleShowingV2AdapterRecord item = data.get(position);
				boolean enableSlot = true;
				// For these appointment types, and only while the app flag is on, a slot is also
				// refused when it overlaps a listing conflict; the message view is passed to the
				// check.
				List<String> listForRestrictions = Arrays.asList("Photographer / Contractor", "Appraisal", "Inspection");
				String apptType = spinnerAppointmentTypeDropdown.getSelectedItem().toString();
				boolean isForbidden = false;
				if (apptType != null && listForRestrictions.contains(apptType) && AppData.getRemoveAffiliateAppointmentRestrictions())
				{
					isForbidden = adapter.isOverlappingListingConflict(position, 0, data, selectedTimeMessage);
				}
				if (item.isDisabled() || isForbidden)
				{
					enableSlot = false;
				}
				if (enableSlot)
				{
					adapter.selectTime(position);
					// Formatted in the listing zone, so it matches the HH:mm that submit applies
					// to a listing-zone calendar.
					selectedTime = timeFormat.format(item.getDate());
					int durationSelection = spinnerDuration.getSelectedItemPosition();
					// Minutes for the current duration choice, read before the spinner gets a new
					// adapter; they decide which durations fit from this slot.
					int minutes = minutesForDurationIndex(durationSelection);
					String[] menu = adapter.getAvailableDropdownOptions(position, minutes, scheduleShowingHelper.getDurationMenu(showingDurationKey, spinnerAppointmentTypeDropdown.getSelectedItem().toString()));
					boolean isOverlapping = adapter.isOverlappingAnything(position, minutes, data, selectedTimeMessage);
					ArrayAdapter<String> durationAdapter = new ArrayAdapter<>(getActivity(), R.layout.zz_simple_spinner_dropdown_item_single_center_no_padding, menu);
					durationAdapter.setDropDownViewResource(R.layout.zz_simple_spinner_multi_line_text);
					spinnerDuration.setAdapter(durationAdapter);
					// A touch marks the next selection as the user's, and the listener then stores
					// it in overrideDuration so later slot taps keep it.
					spinnerDuration.setOnTouchListener(new View.OnTouchListener()
					{
						@Override
						public boolean onTouch(View v, MotionEvent event)
						{
							userSelect = true;
							return false;
						}
					});
					spinnerDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
					{
						@Override
						public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
						{
							if (userSelect)
							{
								userSelect = false;
								overrideDuration = position;
							}
						}
						
						@Override
						public void onNothingSelected(AdapterView<?> parent)
						{
						
						}
					});
					
					// Duration choice: the user's override if any, else the appointment's own
					// index, clamped to the last menu entry. If the earlier selection does not fit
					// the new menu, the last entry is used directly. A parse failure of the
					// appointment dates is rethrown unchecked.
					if (durationSelection < menu.length)
					{
						try
						{
							int index = overrideDuration > -1 ? overrideDuration : getDurationIndexFromAppointment();
							if (index < menu.length)
							{
								spinnerDuration.setSelection(index);
							}
							else
							{
								spinnerDuration.setSelection(menu.length - 1);
							}
						}
						catch (ParseException e)
						{
							throw new RuntimeException(e);
						}
					}
					else
					{
						spinnerDuration.setSelection(menu.length - 1);
					}
					// The overlap message is hidden only when the slot overlaps nothing; otherwise
					// whatever the overlap check left stays shown.
					if (!isOverlapping)
					{
						selectedTimeMessage.setVisibility(View.GONE);
					}
					validSelectedTime = true;
				}
				else
				{
					// A disabled or refused slot blocks submit until another slot is tapped.
					validSelectedTime = false;
				}
				
			});
			recyclerTimes.setAdapter(timeAdapter);
			// Scrolls to the chosen time when there is one. After a date change, when selectedTime
			// has been cleared, it scrolls by the picked day and the current-time index instead.
			if (selectedTime != null)
			{
				recyclerTimes.scrollToPosition(timeAdapter.getNearestTimeIndex(selectedTime));
			}
			else
			{
				recyclerTimes.scrollToPosition(scheduleShowingHelper.getNearestTimeIndex(timeAdapter.getData(), selectedDateString, selectedDateCalendar.getTime().getTime(), currentTimeIndex, injectedCalendar));
			}
			TimeZone.setDefault(original);
			// Back on the opening day, the appointment's original slot and duration are selected
			// again.
			if(selectedDay.equals(originalSelectedDay) && selectedMonth.equals(originalSelectedMonth))
			{
				setShowingDurationForEditingAppointment(showingDurationKey, true);
			}
			timeAdapter.notifyDataSetChanged();
			
			// The client list is requested only with the feature on, no client on the record and
			// the picker allowed; its response hides the loading spinner.
			if(AppData.getEnableAddingAClient() && client == null && showAddClientButton)
			{
				apiService.provideGetClientsCall(this).execute();
				
			}
			else {
				spinner.setVisibility(View.GONE);
			}
			
		}
		else if (response.getType().equals("UpdateAppointmentV2Call"))
		{
			// Update-success branch: builds the same multi-line address as onCreateView, with null
			// checks on the second street line, state and zip, then opens the confirmation screen.
			spinner.setVisibility(View.GONE);
			
			String address = listing.getAddress();
			if (listing.getAddress2() != null && !listing.getAddress2().isEmpty())
			{
				address = address + "\n" + listing.getAddress2();
			}
			String addressTwo = listing.getCity();
			if (listing.getStateCode() != null && !listing.getStateCode().isEmpty())
			{
				if (!addressTwo.equals(""))
				{
					addressTwo = addressTwo + ", " + listing.getStateCode();
				}
				else
				{
					addressTwo = listing.getStateCode();
				}
			}
			if (listing.getZipCode() != null && !listing.getZipCode().isEmpty())
			{
				if (!addressTwo.equals(""))
				{
					addressTwo = addressTwo + " " + listing.getZipCode();
				}
				else
				{
					addressTwo = listing.getZipCode();
				}
			}
			if (!addressTwo.equals(""))
			{
				address = address + "\n" + addressTwo;
			}
			AddNewListingScheduleSuccess scheduleSuccess = addNewListingScheduleSuccessBuilder.build();
			String originString = "agentCalendar";
			// The origin tag picks the origin string for the confirmation screen; any other tag
			// keeps agentCalendar.
			if (origin.equals(dashboardBuilder.build().TAG_DASHBOARD))
			{
				originString = "dashboard";
			}
			if (origin.equals(ScheduleDashboard.TAG_SCHEDULE_DASHBOARD))
			{
				originString = ScheduleDashboard.TAG_SCHEDULE_DASHBOARD;
			}
			
			// Shows the submitted start in the listing zone; the text stays empty if no start was
			// stored.
			dateTimeFormat.setTimeZone(TimeZone.getTimeZone(listingTimeZone));
			String displayTime = "";
			if (selectedDateTime != null)
			{
				displayTime = dateTimeFormat.format(selectedDateTime);
			}
			
			scheduleSuccess.initialize(client, displayTime, originString, address, false);
			scheduleSuccess.initialize("AgentScheduleEditV2");
			getRouter().pushController(RouterTransaction.with(scheduleSuccess)
					.pushChangeHandler(new HorizontalChangeHandler())
					.popChangeHandler(new HorizontalChangeHandler())
					.tag("AddListingScheduleSuccessController"));
		}
		else if (response.getType().equals(GetClientsCall.GET_CLIENTS))
		{
			// Client-list branch: a placeholder labelled with the select-client text goes in at
			// position 0, and the spinner listener ignores that position.
			clientList = response.getList(ClientRecord.class);
			spinner.setVisibility(View.GONE);
			ClientRecord selectedRecord = new ClientRecord("");
			selectedRecord.setFirstName(AppData.getLanguageText("selectclient"));
			selectedRecord.setLastName("");
			clientList.add(0, selectedRecord);
			setupClientSpinnerAdapter();
			clientSelectContainer.setVisibility(View.VISIBLE);
			if(showAddClientButton)
			{
				clientTextList.setVisibility(View.VISIBLE);
				clientTextList.setText(AppData.getLanguageText("selectclient") + ":");
				clientSection.setVisibility(View.VISIBLE);
				
			}
		}
	}

	/**
	 * Length of the appointment in whole minutes as text, from the start and end strings read as
	 * UTC; a start at 10:00 and an end at 11:30 give 90. Returns null when either string cannot be
	 * parsed.
	 */
	public String getCurrentDuration() {
		Date startTime = null, endTime = null;
		try {
			startTime = currentDateTimeFormat.parse(showingsRecord.getAppointment().getStartDate());
			endTime = currentDateTimeFormat.parse(showingsRecord.getAppointment().getEndDate());
			long durationInMillis = endTime.getTime() - startTime.getTime();
			long durationInMinutes = TimeUnit.MILLISECONDS.toMinutes(durationInMillis);
			return String.valueOf(durationInMinutes);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Minutes for a duration spinner index. With other durations disabled, each step is 30
	 * minutes, so index 0 is 30 and index 1 is 60. With them enabled, indexes 0 to 3 are 15-minute
	 * steps (15, 30, 45 and 60), and indexes 4, 5 and 6 stand for 90, 120 and 240 minutes, the
	 * mapping that getDurationIndexFromAppointment inverts.
	 */
	private static int minutesForDurationIndex(int index)
	{
		if (!AppData.getEnableOtherApptDurations())
		{
			return (index + 1) * 30;
		}
		if (index == 4)
		{
			return 90;
		}
		if (index == 5)
		{
			return 120;
		}
		if (index == 6)
		{
			return 240;
		}
		return (index + 1) * 15;
	}
	
	/**
	 * Turns the appointment's length into a spinner index. 90 and 120 minutes map to 4 and 5, and
	 * other lengths to ceil(minutes / 15) - 1, so 45 minutes gives 2 and 50 minutes gives 3.
	 * Throws ParseException when the dates cannot be read.
	 */
	public int getDurationIndexFromAppointment() throws ParseException
	{
		// Set to UTC here, so the result does not depend on onCreateView having set the zone of
		// currentDateTimeFormat.
		SimpleDateFormat zuluFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
		zuluFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		Date startTime = zuluFormat.parse(showingsRecord.getAppointment().getStartDate());
		Date endTime = zuluFormat.parse(showingsRecord.getAppointment().getEndDate());
		
		long duration = endTime.getTime() - startTime.getTime();
		long minutes = duration / 1000 / 60;
		
		int index = (int) (Math.ceil((double) minutes / 15.0) - 1);
		if (minutes == 90)
		{
			index = 4;
		}
		else if (minutes == 120)
		{
			index = 5;
		}
		
		return index;
	}
	
	/**
	 * Applies a day picked in the dialog and restarts the restrictions and conflicts step for it.
	 */
	public void handleCalendarSubmit (Calendar injectedCalendar, int year, int month, int dayOfMonth)
	{
		// Cloning leaves the injected calendar unchanged and carries its time of day over to the
		// picked date.
		Calendar selectedDate = (Calendar) injectedCalendar.clone();
		selectedDate.set(Calendar.YEAR, year);
		selectedDate.set(Calendar.MONTH, month);
		selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		// The picker's month is zero-based, so 1 is added for the zone label and the date string.
		selectedMonth = month + 1;
		selectedDay = dayOfMonth;
		updateTimeZoneShort(selectedMonth,selectedDay);
		editDateTimeSelect.setText(sdf.format(selectedDate.getTime()));
		// Built straight from the picker fields, so no zone conversion can shift the day.
		selectedDateString = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
		// Noon of the picked day in the listing zone, stored as UTC text. Submit parses it back to
		// the same instant in a listing-zone calendar, so the day is the picked one before the
		// hour and minute are applied.
		Calendar listingDate = Calendar.getInstance(TimeZone.getTimeZone(listingTimeZone));
		listingDate.clear();
		listingDate.set(year, month, dayOfMonth, 12, 0, 0);
		selectedFullDateString = currentDateTimeFormat.format(listingDate.getTime());
		selectedDateCalendar = selectedDate;
		// Submit stays disabled and the spinner shows until the conflicts response for the new day
		// arrives.
		spinner.setVisibility(View.VISIBLE);
		buttonUpdateShowing.setEnabled(false);
		apiCallShowingAgentRestrictions();
		// A slot from the old day no longer applies, so a new slot must be tapped before submit
		// passes validation.
		selectedTime = null;
		validSelectedTime = false;
	}
	
	/**
	 * Opens on the injected calendar's date and passes the chosen date, with that same calendar,
	 * to handleCalendarSubmit.
	 */
	public DatePickerDialog initializeCalendarPicker(Calendar injectedCalendar) {
		return new DatePickerDialog(getActivity(),
				(view, year, monthOfYear, dayOfMonth) ->
				handleCalendarSubmit(injectedCalendar, year, monthOfYear, dayOfMonth),
				injectedCalendar.get(Calendar.YEAR),
				injectedCalendar.get(Calendar.MONTH),
				injectedCalendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Rebuilds the notes area from notes. Each known type fills its own section, a later note of
	 * the same type replaces an earlier one, and unknown types are only logged.
	 */
	void manageNotesUi()
	{
		hideAllNoteSections();
		if (notes != null && !notes.isEmpty())
		{
			ivAddEdit.setImageResource(R.drawable.ic_add_edit_circle);
			viewLineBottomOfNotes.setVisibility(View.VISIBLE);
			tvNoNotesAdded.setVisibility(View.GONE);
			
			for (Notes note : notes)
			{
				switch (note.getNoteType())
				{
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
						Timber.tag("Notes").d("Unknown note type");
						break;
				}
			}
			// With notes present, the add/edit button shows only when the showing agent's ID
			// equals the agent ID held in AppData; with no showing agent its visibility is left as
			// it was.
			if (showingsRecord.getShowingAgent() != null)
			{
				if (showingsRecord.getShowingAgent().getAgentID().equals(AppData.getAgentID()))
				{
					ivAddEdit.setVisibility(View.VISIBLE);
				}
				else
				{
					ivAddEdit.setVisibility(View.GONE);
				}
			}
		}
		else
		{
			// An empty or null list shows the add icon and the no-notes message and blanks the
			// section titles.
			ivAddEdit.setImageResource(R.drawable.ic_add);
			tvNoNotesAdded.setVisibility(View.VISIBLE);
			viewLineBottomOfNotes.setVisibility(View.GONE);
			tvMyNotes.setText("");
			tvNotesToListingAgent.setText("");
			tvNotesToClient.setText("");
		}
	}
	
	/**
	 * Shows a titled note trimmed to four lines, and text over the character limit gets a toggle.
	 * An empty or null note hides all three views.
	 */
	private void setupExpandableText(MaterialTextView title, MaterialTextView textView, MaterialTextView readMore, String fullText)
	{
		if (fullText != null && !fullText.isEmpty())
		{
			title.setVisibility(View.VISIBLE);
			textView.setVisibility(View.VISIBLE);
			textView.setText(fullText);
			textView.setMaxLines(4);
			
			if (fullText.length() > READ_MORE_CHAR_LIMIT)
			{
				readMore.setVisibility(View.VISIBLE);
				readMore.setText(AppData.getLanguageText("readmore"));
				readMore.setOnClickListener(v -> {
					// The expansion state is read from the current line limit, so no separate flag
					// is needed: a limit of four lines means collapsed.
					boolean isExpanded = textView.getMaxLines() != 4;
					textView.setMaxLines(isExpanded ? 4 : Integer.MAX_VALUE);
					readMore.setText(AppData.getLanguageText(isExpanded ? "readmore" : "readless"));
				});
			}
			else
			{
				readMore.setVisibility(View.GONE);
			}
		}
		else
		{
			title.setVisibility(View.GONE);
			textView.setVisibility(View.GONE);
			readMore.setVisibility(View.GONE);
		}
	}

	/**
	 * Opens the add-client screen under the AddNewClientController tag, passing this controller's
	 * tag string through initialize.
	 */
	@OnClick(R.id.client_select_add)
	public void onClientSelectAdd() {
		AddNewClient addNewClient = addNewClientBuilder.build().initialize("AgentAppointmentDetailsController");
		addNewClient.initialize("AgentScheduleEditV2Controller");
		getRouter().pushController(RouterTransaction.with(addNewClient)
				.pushChangeHandler(new HorizontalChangeHandler())
				.popChangeHandler(new HorizontalChangeHandler())
				.tag("AddNewClientController"));
	}

	@Override
	@NonNull
	protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container)
	{
		SentriSmart app = (SentriSmart) getApplicationContext();
		// Injection has to come before any use of apiService, helperService or the builders.
		SentriSmart.appComponent.inject(this);
		LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
		// A temporary helper in the device zone, used for currentTimeIndex below; the settings
		// response replaces it.
		scheduleShowingHelper = helperService.provideScheduleShowingHelper(TimeZone.getDefault());

		view = inflater.inflate(R.layout.layout_schedule_showing_edit_v2_model, container, false);
		// LB-only agents never get the client picker, whatever the initializer passed.
		if (AppData.isLBOnlyAgent())
		{
			showAddClientButton = false;
		}

		ButterKnife.bind(this, view);
		// Now, taken once; most date rules read this fixed instant instead of the clock.
		setInjectedCalendar(Calendar.getInstance());
		// Both formats switch to UTC before their first use, since the appointment strings and the
		// settings request time are handled as UTC.
		currentDateTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));;
		spinner.setVisibility(View.VISIBLE);
		// Settings request keyed by the listing, the optional showing agent and the current UTC
		// time; its response starts the loading chain.
		if (showingsRecord.getShowingAgent() != null)
		{
			apiService.provideGetShowingSettingsForListingAndAgentCall(this)
					.initialize(listing.getListingID(), showingsRecord.getShowingAgent().getAgentID(), currentDateTimeFormat.format(new Date())).execute();
		}
		else
		{
			apiService.provideGetShowingSettingsForListingAndAgentCall(this)
					.initialize(listing.getListingID(), null, currentDateTimeFormat.format(new Date())).execute();
		}

		if(client != null)
		{
			textName.setVisibility(View.VISIBLE);
			textEmail.setVisibility(View.VISIBLE);
			textName.setText(client.getName());
			textEmail.setText(client.getEmailAddress());
		}
		// The client picker and its section stay hidden until the client-list response decides.
		clientSelectContainer.setVisibility(View.GONE);
		clientSection.setVisibility(View.GONE);
		// Address text: the street lines, then the city, a comma and the state code, then a space
		// and the zip, with empty parts skipped.
		String addressOne = listing.getAddress();
		if (!listing.getAddress2().equals(""))
		{
			addressOne = addressOne + "\n" + listing.getAddress2();
		}

		String addressTwo = listing.getCity();
		if (!listing.getStateCode().equals(""))
		{
			if (!addressTwo.equals(""))
			{
				addressTwo = addressTwo + ", " + listing.getStateCode();
			}
			else
			{
				addressTwo = listing.getStateCode();
			}
		}
		if (listing.getZipCode() != null && !listing.getZipCode().equals(""))
		{
			if (!addressTwo.equals(""))
			{
				addressTwo = addressTwo + " " + listing.getZipCode();
			}
			else
			{
				addressTwo = listing.getZipCode();
			}
		}
		if (!addressTwo.equals(""))
		{
			addressOne = addressOne + "\n" + addressTwo;
		}
		textAddress.setText(addressOne);
		textTitle.setText(AppData.getLanguageText("selectdatetime").replace("&amp;", "&"));
		textDateTime.setText(AppData.getLanguageText("showingdatetime"));
		textDuration.setText(AppData.getLanguageText("showingduration"));
		textAppointmentType.setText(AppData.getLanguageText("appointmenttype"));
		tvNotes.setText(AppData.getLanguageText("notes"));
		tvNoNotesAdded.setText(AppData.getLanguageText("nonotesadded"));
		tvMyNotes.setText(AppData.getLanguageText("mynotes"));
		tvNotesToListingAgent.setText(AppData.getLanguageText("notetolistingagent"));
		tvNotesToClient.setText(AppData.getLanguageText("notestoclient"));
		buttonUpdateShowing.setText(AppData.getLanguageText("updateshowing"));
		buttonCancel.setText(AppData.getLanguageText("cancel"));
		textVirtualShowing.setText(AppData.getLanguageText("virtualshowing"));

		// The virtual-showing checkbox shows only with the feature on and starts from the
		// appointment's flag; submit sends its state either way.
		if (AppData.getVirtualShowingsFeature()) {
			virtualShowingContainer.setVisibility(View.VISIBLE);
			checkBoxVirtualShowing.setChecked(showingsRecord.getAppointment().isVirtualShowing());
		}

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerTimes.setLayoutManager(linearLayoutManager);
		if (client != null && client.getPhotoURL() != null && !client.getPhotoURL().isEmpty())
		{
			Glide.with(getActivity()).load(client.getPhotoURL()).apply(RequestOptions.circleCropTransform()).into(imageClient);
		}
		((MainActivity) getActivity()).hideAllIcons();
		// Today's UTC day as the first selection; the settings response replaces it with the
		// appointment's day.
		selectedDateString = dateFormat.format(injectedCalendar.getTime());
		selectedFullDateString = currentDateTimeFormat.format(injectedCalendar.getTime());
		// Index nearest the current time for today, computed from an empty slot list and kept for
		// scrolling after a date change.
		currentTimeIndex = scheduleShowingHelper.getNearestTimeIndex(new ArrayList(), selectedDateString, new Date().getTime(), null, injectedCalendar);
		// Each tap on the date field builds a fresh picker; showCalendar reads the showing
		// settings, so it needs the settings response first.
		editDateTimeSelect.setOnClickListener(v -> showCalendar(injectedCalendar));
		dialog = initializeCalendarPicker(injectedCalendar);
		manageNotesUi();
		return view;
	}
	
	/**
	 * A failed API call only hides the loading spinner, and the failed step is not retried.
	 */
	@Override
	public void onError(Throwable throwable)
	{
		spinner.setVisibility(View.GONE);
	}
	
	/**
	 * Takes the edited notes list and redraws the notes area; the list goes out with the next
	 * update.
	 */
	@Override
	public void onNotesUpdated(List<Notes> notes)
	{
		this.notes = notes;
		manageNotesUi();
	}
	
	/**
	 * onCreateView sets this to now, overwriting any calendar set before the view was created.
	 */
	public void setInjectedCalendar(Calendar injectedCalendar)
	{
		this.injectedCalendar = injectedCalendar;
	}
	
	/**
	 * Reselects the appointment's original duration and, when setAdapter is true, its original
	 * slot; used when the view is on the opening day.
	 */
	public void setShowingDurationForEditingAppointment(String showingDurationKey, boolean setAdapter)
	{
		SimpleDateFormat zuluFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
		zuluFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		try
		{
			Date startTime = zuluFormat.parse(showingsRecord.getAppointment().getStartDate());
			
			int index = getDurationIndexFromAppointment();
			
			if (setAdapter)
			{
				// The slot index is minutes since midnight at the listing divided by 15, with the
				// remainder dropped: a start at 14:40 gives 880 / 15 = 58.
				Calendar startTimeCalendar = Calendar.getInstance(TimeZone.getTimeZone(listingTimeZone));
				startTimeCalendar.setTime(startTime);
				int totalMinutes = (startTimeCalendar.get(Calendar.HOUR_OF_DAY) * 60) + startTimeCalendar.get(Calendar.MINUTE);
				int nearestIndex = totalMinutes / 15;
				
				timeAdapter.selectTime(nearestIndex);
			}
			
			String[] menu = scheduleShowingHelper.getDurationMenu(showingDurationKey, spinnerAppointmentTypeDropdown.getSelectedItem().toString());
			// An index outside the menu, including -1 for a zero-length appointment, falls back to
			// the last entry.
			if (index < menu.length && index >= 0)
			{
				spinnerDuration.setSelection(index);
			}
			else
			{
				spinnerDuration.setSelection(menu.length - 1);
			}
		}
		catch (ParseException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Swaps in the duration menu for the key and the selected type, keeping the previous index
	 * when it fits and clamping it to the last entry otherwise. Before any adapter exists, the
	 * position is -1 and the spinner's default selection stands.
	 */
	public void setShowingDurationSpinner(String showingDurationKey)
	{
		int previousIndex = spinnerDuration.getSelectedItemPosition();
		String[] menu = scheduleShowingHelper.getDurationMenu(showingDurationKey, spinnerAppointmentTypeDropdown.getSelectedItem().toString());
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.zz_simple_spinner_dropdown_item_single_center_no_padding, menu);
		adapter.setDropDownViewResource(R.layout.zz_simple_spinner_multi_line_text);
		
		spinnerDuration.setAdapter(adapter);
		if (previousIndex > -1)
		{
			if (menu.length > previousIndex)
			{
				spinnerDuration.setSelection(previousIndex);
			}
			else
			{
				spinnerDuration.setSelection(menu.length - 1);
			}
		}
	}

	public void setupClientSpinnerAdapter()
	{
		ClientSpinnerArrayAdapter spinnerPropertyTypeAdapter = new ClientSpinnerArrayAdapter(SentriSmart.getContext(), R.layout.support_simple_spinner_dropdown_item, clientList, R.color.AppTextPrimary2, false);
		spinnerPropertyTypeAdapter.setDropDownViewResource(R.layout.zz_simple_spinner_multi_line_text);
		clientSpinner.setAdapter(spinnerPropertyTypeAdapter);
		clientSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// Position 0 is the placeholder, so picking it leaves currentClient and the shown
				// client as they were.
				if (position != 0)
				{
					currentClient = clientList.get(position);
					textName.setVisibility(View.VISIBLE);
					textEmail.setVisibility(View.VISIBLE);
					imageClient.setVisibility(View.VISIBLE);
					textName.setText(currentClient.getFullName());
					textEmail.setText(currentClient.getEmailAddress());
					if (currentClient.getPhotoURL() != null && !currentClient.getPhotoURL().isEmpty())
					{
						Glide.with(SentriSmart.getContext()).load(currentClient.getPhotoURL()).apply(RequestOptions.circleCropTransform()).into(imageClient);
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{

			}
		});
	}

	/**
	 * Opens the notes editor with the current notes list.
	 */
	@OnClick(R.id.button_add_edit)
	public void showAddEditNotesScreen()
	{
		NotesController notesController = new NotesController().initialize(notes);
		getRouter()
				.pushController(RouterTransaction.with(notesController).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
	}
	
	/**
	 * Builds and shows a fresh picker whose minimum comes from three rules: one second before now,
	 * the on-market date if that is later, and the advance-notice cutoff when it lands on a later
	 * UTC day. Each setMinDate replaces the last, so the advance-notice rule wins whenever it
	 * applies.
	 */
	public void showCalendar(Calendar injectedCalendar)
	{
		dialog = initializeCalendarPicker(injectedCalendar);
		dialog.getDatePicker().setMinDate(injectedCalendar.getTime().getTime() - 1000);
		if(showingSettingsForListingAndAgent.getOnMarketDate() != null)
		{
			// The on-market date is read in the device zone, unlike the appointment strings.
			SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
			try
			{
				Date onMarketDate = dateParser.parse(showingSettingsForListingAndAgent.getOnMarketDate());
				if (onMarketDate.getTime() > (injectedCalendar.getTime().getTime() -1000))
				{
					dialog.getDatePicker().setMinDate(onMarketDate.getTime());
				}
			}
			catch (ParseException e)
			{
				LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
			}
		}
		if (showingSettingsForListingAndAgent.getAdvancedNoticeHours() != null)
		{
			Calendar earliestSelectableDate = (Calendar) injectedCalendar.clone();
			earliestSelectableDate.add(Calendar.HOUR, showingSettingsForListingAndAgent.getAdvancedNoticeHours());
			if (!dateFormat.format(injectedCalendar.getTime()).equals(dateFormat.format(earliestSelectableDate.getTime())))
			{
				dialog.getDatePicker().setMinDate(earliestSelectableDate.getTime().getTime());
			}
		}
		dialog.show();
	}

	public void showMessage(String message, String title)
	{
		BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
		MaterialDialog materialDialog = brandedNoImageDialog.showDialog(title, message, AppData.getLanguageText("ok"));
		brandedNoImageDialog.getButton("positive").setOnClickListener(v -> materialDialog.dismiss());
	}
	
	/**
	 * Checks the time slot, then the appointment type, then the duration, and shows the first
	 * failure; otherwise it builds and sends the update request.
	 */
	@OnClick(R.id.button_update_showing)
	public void updateScheduledShowing()
	{
		if (!validSelectedTime)
		{
			showMessage(AppData.getLanguageText("apttimereq"), AppData.getLanguageText("required"));
		}
		else if (spinnerAppointmentTypeDropdown.getSelectedItem().equals(""))
		{
			showMessage(AppData.getLanguageText("appttypereq"), AppData.getLanguageText("required"));
		}
		else if(spinnerDuration.getSelectedItemPosition() == -1)
		{
			showMessage(AppData.getLanguageText("showingduration"), AppData.getLanguageText("required"));
		}
		else
		{
			// Converted with the same index rules the slot tap handler uses.
			int minutesDuration = minutesForDurationIndex(spinnerDuration.getSelectedItemPosition());

			// The type code is looked up by spinner position, which relies on getShowingTypes
			// being in the same order as the spinner's items.
			String appointmentType = showingSettingsForListingAndAgent.getShowingTypes().get(spinnerAppointmentTypeDropdown.getSelectedItemPosition()).getType();
			spinner.setVisibility(View.VISIBLE);
			String listingID = listing.getListingID();
			String showingAgentID = showingsRecord.getShowingAgent() != null ? showingsRecord.getShowingAgent().getAgentID() : null;
			String listingAgentID = showingsRecord.getListingAgent().getAgentID();
			String appointmentID = appointment.getAppointmentID();
			// The record's client is the default. A client picked in the spinner replaces it when
			// adding clients is enabled, and with neither an empty ID is sent.
			String clientID = "";
			if(showingsRecord.getClient() != null)
			{
				clientID = showingsRecord.getClient().getClientID();
			}
			if(AppData.getEnableAddingAClient() && currentClient != null)
			{
				clientID = currentClient.getClientID();
			}

			String zuluStartDateString = "";
			Calendar start = Calendar.getInstance(TimeZone.getTimeZone(listingTimeZone));
			try
			{
				// For a listing at UTC-5, a 14:30 slot on the selected day becomes 19:30:00.000Z
				// in the request string.
				start.setTime(currentDateTimeFormat.parse(selectedFullDateString));
				String[] timeParts = selectedTime.split(":");
				int selectedHour = Integer.parseInt(timeParts[0]);
				int selectedMinute = Integer.parseInt(timeParts[1]);
				//init the calendar to the selected time in the listing location.  Note: this can vary from the device time
				start.set(Calendar.HOUR_OF_DAY, selectedHour);
				start.set(Calendar.MINUTE, selectedMinute);
				start.set(Calendar.SECOND, 0);
				start.set(Calendar.MILLISECOND, 0);
				// Kept for the confirmation text shown when the update succeeds.
				selectedDateTime = start.getTime();
				zuluStartDateString = apiFormat.format(selectedDateTime);
			}
			catch (ParseException e)
			{
				// On a parse failure the start string stays empty and the request below is still
				// sent.
				LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), false);
				Log.d("Date parse error", e.getMessage());
			}

			spinner.setVisibility(View.VISIBLE);

			// The virtual-showing state goes out as the text true or false; the response comes
			// back to the update-success branch of deliverResponse.
			apiService.provideUpdateAppointmentV2Call(this).initialize(listingID, showingAgentID, listingAgentID, zuluStartDateString, String.valueOf(minutesDuration), appointmentType, appointmentID, clientID, String.valueOf(checkBoxVirtualShowing.isChecked()), notes).execute();
		}
	}
	
	/**
	 * Labels the listing zone by its short name as it will be on the selected month and day, so a
	 * daylight-saving change between today and that day shows the right abbreviation. Today's
	 * month and day are read in UTC, and the differences are added to the current time in the
	 * listing zone. With today at month 3, day 10 and a selection of month 4, day 2, it adds one
	 * month and then subtracts eight days.
	 */
	public void updateTimeZoneShort(Integer selectedMonth, Integer selectedDay)
	{
		ZoneId zoneId = ZoneId.of(listingTimeZone);
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("zzz",Locale.getDefault());
		DateFormat monthFormat = new SimpleDateFormat("MM",Locale.getDefault());
		DateFormat dayFormat = new SimpleDateFormat("dd",Locale.getDefault());
		monthFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		int currentMonth  = Integer.parseInt(monthFormat.format(new Date()));
		int currentDay = Integer.parseInt(dayFormat.format(new Date()));
		int monthDifference = selectedMonth - currentMonth;
		int dayDifference = selectedDay - currentDay;
		ZonedDateTime adjustedDateTime = ZonedDateTime.now(zoneId).plusMonths(monthDifference).plusDays(dayDifference);
		listingTimeZoneShort = adjustedDateTime.format(formatter);
		listingTimeZoneText.setText(AppData.getLanguageText("timesareinzone").replace("<TIMEZONE>",listingTimeZoneShort));
		listingTimeZoneText.setVisibility(View.VISIBLE);
	}

}
