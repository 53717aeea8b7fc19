/*
 * Lets an agent reschedule an existing showing. It shows the client and listing address, and fills
 * in the start time, duration and appointment type from the record passed to initialize. The API
 * service then sends the changed values. A date picker followed by a time picker sets the start,
 * and each choice writes the display text, the UTC start string and a weekday-and-time key.
 * checkTimeAgainstATM looks that key and the following half-hour slots up in the listing's ATM
 * availability map, with static fields carrying that state between the pickers, the check and
 * updateScheduledShowing. Server replies return through the two response interfaces: the types
 * reply rebuilds the type spinner, and the update reply opens a success screen.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.AgentSchedule;

import com.bumptech.glide.request.RequestOptions;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.R2;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentTypes;
import com.pelvatro.sentrismartv2.adapters.ListingATM;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingScheduleSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.MiscHelper;
import com.pelvatro.sentrismartv2.interfaces.GetAppointmentTypesResponse;
import com.pelvatro.sentrismartv2.interfaces.UpdateAppointmentResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * initialize must be called with a record before the view is created, because onCreateView reads
 * listing and appointment without null checks.
 */
public class AgentScheduleEdit extends Controller implements UpdateAppointmentResponse, GetAppointmentTypesResponse {
	/**
	 * Shared by every instance, it holds the layout most recently inflated by onCreateView.
	 */
	public static View view;
	public final String TAG_AGENT_SCHEDULE_EDIT = "AgentScheduleEditController";
	@BindView(R2.id.text_title)
	TextView textTitle;
	@BindView(R2.id.edit_DateTimeSelect)
	KeyboardEditText editDateTimeSelect;
	@BindView(R2.id.image_client)
	ImageView imageClient;
	@BindView(R2.id.text_Name)
	TextView textName;
	@BindView(R2.id.text_Address)
	TextView textAddress;
	@BindView(R2.id.text_Email)
	TextView textEmail;
	@BindView(R2.id.text_DateTime)
	TextView textDateTime;
	@BindView(R2.id.text_Duration)
	TextView textDuration;
	@BindView(R2.id.text_AppointmentType)
	TextView textAppointmentType;
	@BindView(R2.id.spinner_appointmentType_Dropdown)
	Spinner spinnerAppointmentTypeDropdown;
	@BindView(R2.id.spinner_Duration)
	Spinner spinnerDuration;
	@BindView(R2.id.button_Cancel)
	Button buttonCancel;
	@BindView(R2.id.button_UpdateShowing)
	Button buttonUpdateShowing;
	/**
	 * Static so that getUpdateShowingDialog can hand the progress dialog to the update call;
	 * showServerMessage dismisses it when it is showing.
	 */
	public static MaterialDialog updateShowingDialog;
	/**
	 * Built in onCreateView, it formats and parses the ATM keys as a weekday name plus a 24-hour
	 * time in the device locale, so the key text follows the device language.
	 */
	private static SimpleDateFormat sdfATMCheck;
	/**
	 * Key of the start's half-hour slot. It is reset to empty on each view creation, and while it
	 * is empty checkTimeAgainstATM leaves the time invalid.
	 */
	private static String dbDateForATM;
	/**
	 * Outcome of the last checkTimeAgainstATM run, read right after it by the time picker callback
	 * and by updateScheduledShowing.
	 */
	private static boolean bValidDateTime;
	/**
	 * Start time in "yyyy-MM-ddTHH:mm:ss" form (UTC). This string is sent as the appointment start.
	 */
	private static String sDBDate = "";
	private static final String atmCheckFormat = "EEEE HH:mm";
	private ShowingsRecord showingsRecord;
	private ShowingsRecord.Client client;
	private ShowingsRecord.Listing listing;
	private ShowingsRecord.Appointment appointment;
	/**
	 * Display format of the date field, in the device zone; the same text is later passed to the
	 * success screen.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("EEEE MMM dd, hh:mm aa", Locale.getDefault());
	private SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
	private SimpleDateFormat mysqlFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
	/**
	 * Pairs of type key and label: first is matched against the appointment's type and sent to the
	 * server, and second is the label shown in the spinner.
	 */
	private List<android.util.Pair<String, String>> aAppointmentTypes;
	private String origin = "";
	
	
	@Inject
	public DashboardBuilder dashboardBuilder;
	
	@Inject
	AddNewListingScheduleSuccessBuilder addNewListingScheduleSuccessBuilder;
	
	@Inject
	public ApiService apiService;
	
	public AgentScheduleEdit()
	{
	}
	
	/**
	 * Lets Conductor recreate the controller from a bundle; only the bundle is passed on.
	 */
	public AgentScheduleEdit(Bundle args)
	{
		super(args);
	}
	
	/**
	 * Returns this so creation and setup can be chained, and caches listing, client and
	 * appointment from the record for the view code.
	 */
	public AgentScheduleEdit initialize(ShowingsRecord showingsRecord)
	{
		this.showingsRecord = showingsRecord;
		
		this.listing = showingsRecord.getListing();
		this.client = showingsRecord.getClient();
		this.appointment = showingsRecord.getAppointment();
		
		return this;
	}
	
	
	@Override
	@NonNull
	protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container)
	{
		dbDateForATM = "";
		view = inflater.inflate(R.layout.agent_schedule_edit, container, false);
		LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
		//Initiate ButterKnife
		ButterKnife.bind(this, view);
		SentriSmart sentriSmart = (SentriSmart) this.getApplicationContext();
		// Injection has to come before the next call, which uses apiService.
		SentriSmart.appComponent.inject(this);
		
		// Passes this controller as the listener, so the type list arrives in
		// GetAppointmentTypesResponse; meanwhile the spinner is filled from whatever
		// AppointmentTypes already holds.
		apiService.provideGetAppointmentTypesMyScheduleCall(this)
			.execute(listing.getListingID());
		
		// newFormat and mysqlFormat are UTC, as the stored start dates are; sdf shows the device zone.
		newFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		mysqlFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		if (client != null)
		{
			textName.setText(client.getName());
			textEmail.setText(client.getEmailAddress());
			
		}
		
		// Builds a multi-line address: the street, then address2 on its own line if present, then
		// city, state and zip joined as "City, ST 12345". A missing city gives "ST 12345", and the
		// last line is dropped when all three are empty.
		String sAddress = listing.getAddress();
		
		if (!listing.getAddress2().equals(""))
		{
			sAddress += "\n" + listing.getAddress2();
		}
		
		
		String sCity = listing.getCity();
		
		if (!listing.getStateCode().equals(""))
		{
			if (!sCity.equals(""))
			{
				sCity += ", " + listing.getStateCode();
			}
			else
			{
				sCity = listing.getStateCode();
			}
		}
		
		if (listing.getZipCode() != null && !listing.getZipCode().equals(""))
		{
			if (!sCity.equals(""))
			{
				sCity += " " + listing.getZipCode();
			}
			else
			{
				sCity = listing.getZipCode();
			}
		}
		
		if (!sCity.equals(""))
		{
			sAddress += "\n" + sCity;
		}
		
		textAddress.setText(sAddress);
		textTitle.setText(AppData.getLanguageText("selectdatetime").replace("&amp;", "&"));
		textDateTime.setText(AppData.getLanguageText("showingdatetime"));
		textDuration.setText(AppData.getLanguageText("showingduration"));
		textAppointmentType.setText(AppData.getLanguageText("appointmenttype"));
		buttonUpdateShowing.setText(AppData.getLanguageText("updateshowing"));
		buttonCancel.setText(AppData.getLanguageText("cancel"));
		
		// The four fixed choices are used unless configured durations exist; each label is the
		// translated text for "N minutes", so a configured 45 gives the key "45 minutes".
		String[] items = new String[]{AppData.getLanguageText("30 minutes"), AppData.getLanguageText("60 minutes"), AppData.getLanguageText("90 minutes"), AppData.getLanguageText("120 minutes")};
		if (!AppointmentTypes.getDurations().isEmpty())
		{
			ArrayList<String> aDurationsTypes = AppointmentTypes.getDurations();
			items = new String[aDurationsTypes.size()];
			
			for (int i = 0; i < aDurationsTypes.size(); i++)
			{
				items[i] = AppData.getLanguageText(aDurationsTypes.get(i) + " minutes");
			}
		}
		
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_duration, items);
		arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
		// Must exist before the start-time block below, which formats the first ATM key with it.
		sdfATMCheck = new SimpleDateFormat(atmCheckFormat, Locale.getDefault());
		spinnerDuration.setAdapter(arrayAdapter);
		// setSpinner replaces the adapter just set and selects the entry that matches the
		// appointment's current length.
		setSpinner();
		
		try {
			// If the start fails to parse, the date field stays empty, and updateScheduledShowing
			// then reports a required time.
			Date dApptDate = mysqlFormat.parse(appointment.getStartDate());
			Calendar instance = Calendar.getInstance();
			instance.setTime(dApptDate);
			int iStartMinute = instance.get(Calendar.MINUTE);
			
			Calendar nearest15Instance = Calendar.getInstance();
			nearest15Instance.setTime(dApptDate);
			// Rounds down to the quarter hour, so 10:47 becomes 10:45 and 10:12 becomes 10:00.
			// Seconds are not cleared here.
			nearest15Instance.set(Calendar.MINUTE, (iStartMinute / 15) * 15);
			
			editDateTimeSelect.setText(sdf.format(nearest15Instance.getTime()));
			// The field and the saved time are filled from the same rounded instant. The ATM key
			// uses its half-hour slot, as the time picker below does.
			sDBDate = mysqlFormat.format(nearest15Instance.getTime());
			// A start of 10:47 shows as 10:45 but is checked as the 10:30 slot.
			nearest15Instance.set(Calendar.MINUTE, (iStartMinute < 30) ? 0 : 30);
			dbDateForATM = sdfATMCheck.format(nearest15Instance.getTime());
		}
		catch (ParseException e)
		{
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
			AppData.debuglog("AgentSchedule - OnCreateView: " + e.getMessage());
		}
		
		
		// A photo is loaded only when the URL is non-empty, and it is cropped to a circle.
		if (client != null )
		{
			if (client.getPhotoURL() != null && !client.getPhotoURL().isEmpty())
			{
				Glide.with(getActivity()).load(client.getPhotoURL()).apply(RequestOptions.circleCropTransform()).into(imageClient);
			}
		}
		
		
		((MainActivity) getActivity()).hideAllIcons();
		
		
		// The date picker opens on today and cannot go back before today; its callback then opens
		// a time picker set to the current hour and minute.
		editDateTimeSelect.setOnClickListener(view -> {
			DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, month, dayOfMonth) -> {
				// c starts as now and only its date fields change, so until the time picker runs
				// it still holds the current hour, minute and seconds.
				final Calendar c = Calendar.getInstance();
				
				Integer minute = 0;
				int hour = 0;
				
				Integer mDay = c.get(Calendar.DAY_OF_MONTH);
				Integer mMonth = c.get(Calendar.MONTH);
				c.set(Calendar.YEAR, year);
				c.set(Calendar.MONTH, month);
				c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				
				hour = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);
				
				// launch time picker
				final TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (timePicker, sHour, sMinute) -> {
					// iHour is the hour at the moment the date was chosen, not the hour picked.
					int iHour = c.get(Calendar.HOUR_OF_DAY);
					
					Integer startHour = iHour;
					Integer startMin = timePicker.getMinute();
					Integer compareHour = timePicker.getHour();
					
					// On today's date an hour earlier than now keeps the current time
					if (mMonth == c.get(Calendar.MONTH) && mDay == c.get(Calendar.DAY_OF_MONTH) && compareHour < iHour)
					{
						// For example, at 14:20 today, picking 09:00 gives 14:20 before the minute
						// is rounded.
						startMin = c.get(Calendar.MINUTE);
						startHour = iHour;
					}
					else
					{
						startHour = compareHour;
						startMin = timePicker.getMinute();
					}
					
					// Only the minute goes through this helper. The hour stays as chosen, and the
					// seconds stay those of the moment the date was picked, so sDBDate carries
					// them.
					int nearestIncrement = MiscHelper.getNearest15MinuteIncrement(startMin);
					
					c.set(Calendar.HOUR_OF_DAY, startHour);
					c.set(Calendar.MINUTE, nearestIncrement);
					
					editDateTimeSelect.setText(sdf.format(c.getTime()));
					sDBDate = mysqlFormat.format(c.getTime());
					// The availability keys are half-hour slots, so the key uses the time rounded down to the half hour.
					dbDateForATM = sdfATMCheck.format(AppointmentTypes.halfHourSlot(c));
					
					// Runs the check at once, so an unavailable time is reported when it is chosen
					// and not only on save.
					checkTimeAgainstATM();
					if (!bValidDateTime)
					{
						showMessage(AppData.getLanguageText("aptgenericinvalidtime"), AppData.getLanguageText("required"));
					}
				}, hour, minute, false);
				
				timePickerDialog.setTitle("Select Time");
				timePickerDialog.show();
			}, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
			// Set one second before now so that today itself can still be selected.
			datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
			datePickerDialog.show();
		});
		
		
		// Builds the type list from the cached types, with translated labels and a trailing empty
		// entry. The appointment's own type is preselected by key, or the empty entry when none
		// matches. With no cached types the only entry is the translated current type, and the
		// index stays -1.
		aAppointmentTypes = AppointmentTypes.getAppointmentTypes();
		String[] items2 = new String[]{""};
		if (!appointment.getType().equals(""))
		{
			items2[0] = AppData.getLanguageText(appointment.getType());
		}
		
		int selection = -1;
		if (!aAppointmentTypes.isEmpty())
		{
			items2 = new String[aAppointmentTypes.size() + 1];
			
			
			for (int i = 0; i < aAppointmentTypes.size(); i++)
			{
				items2[i] = AppData.getLanguageText(aAppointmentTypes.get(i).second);
				if (appointment.getType().equals(aAppointmentTypes.get(i).first))
				{
					selection = i;
				}
			}
			
			items2[aAppointmentTypes.size()] = "";
			if (selection == -1)
			{
				selection = aAppointmentTypes.size();
			}
		}
		
		ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_appointment_type, items2);
		arrayAdapter2.setDropDownViewResource(R.layout.spinner_item);
		this.spinnerAppointmentTypeDropdown.setAdapter(arrayAdapter2);
		this.spinnerAppointmentTypeDropdown.setSelection(selection);
		
		return view;
	}
	
	private void getUpdateShowingProgress()
	{
		// Kept in the static field that getUpdateShowingDialog returns.
		updateShowingDialog = new ProgressDialogController().showProgressDialog("", AppData.getLanguageText("updatingshowing"), "");
	}
	
	@OnClick(R.id.button_UpdateShowing)
	public void updateScheduledShowing()
	{
		// Runs again first so the result reflects the current duration, which may have changed
		// since the time was picked.
		checkTimeAgainstATM();
		// The checks run in order (empty time, empty type entry, then availability), and only the
		// first failure is shown.
		if( editDateTimeSelect.getText().toString().length() == 0)
		{
			showMessage(AppData.getLanguageText("apttimereq"), AppData.getLanguageText("required"));
		}
		else if( this.spinnerAppointmentTypeDropdown.getSelectedItem().equals(""))
		{
			showMessage(AppData.getLanguageText("appttypereq"), AppData.getLanguageText("required"));
		}
		else if (!bValidDateTime)
		{
			showMessage(AppData.getLanguageText("aptgenericinvalidtime"), AppData.getLanguageText("required"));
		}
		else
		{
			// The duration comes from the chosen entry, e.g. "90 minutes" gives 90.
			
			String sTime = AgentScheduleEdit.sDBDate;
			
			String sSelectedAppointmentType = "";
			String sDuration = String.valueOf(getSelectedDurationMinutes());
			
			// Both raw and translated labels are matched, because GetAppointmentTypesResponse
			// fills the spinner with untranslated labels while onCreateView uses translated ones.
			// With no match the type is sent empty, and if several match the last one wins.
			String sSelectedLabel = this.spinnerAppointmentTypeDropdown.getSelectedItem().toString();
			for( int i = 0; i < aAppointmentTypes.size(); i++)
			{
				if( sSelectedLabel.equals(aAppointmentTypes.get(i).second) || sSelectedLabel.equals(AppData.getLanguageText(aAppointmentTypes.get(i).second)))
				{
					sSelectedAppointmentType = aAppointmentTypes.get(i).first;
				}
			}
			
			// The showing and listing agents are read without null checks, so the record must
			// carry both.
			String sListingID = listing.getListingID();
			String sShowingAgentID = showingsRecord.getShowingAgent().getAgentID();
			String sListingAgentID = showingsRecord.getListingAgent().getAgentID();
			
			String sShowingID = "";
			// The client's ID goes in the showing ID slot; with no client it stays empty.
			if( showingsRecord.getClient() != null)
			{
				sShowingID = showingsRecord.getClient().getClientID();
			}
			
			// Shown before the request is sent; showServerMessage dismisses it.
			getUpdateShowingProgress();
			
			apiService.provideUpdateAppointmentCall(this)
					.initialize(sListingID, sShowingAgentID, sListingAgentID,
							sTime, sDuration, sSelectedAppointmentType, appointment.getAppointmentID(), sShowingID, null)
					.execute();
		}
	}
	
	// Checks the start slot and each following 30-minute slot of the selected duration against the listing's ATM availability
	private void checkTimeAgainstATM()
	{
		// Starts invalid, so an empty start key leaves the time invalid, while an empty
		// availability map further down makes any time valid.
		AgentScheduleEdit.bValidDateTime = false;
		ArrayList<String> aATMsWithConflict = new ArrayList<>();
		// Number of 30-minute slots after the start, taken from the chosen duration, so 90
		// minutes means 3.
		int iDuration = (getSelectedDurationMinutes() + 29) / 30;
		
		int iTimeSlot = 0;
		if (!AgentScheduleEdit.dbDateForATM.equals(""))
		{
			HashMap<String, String> hmAppointmentATMs = ListingATM.getAppointmentATMs();
			
			if (!hmAppointmentATMs.isEmpty())
			{
				try
				{
					// A key missing from the map makes parseInt throw, and the catch then marks
					// the time valid and skips the follow-on slots. A value other than 1 keeps the
					// time invalid and also skips them.
					iTimeSlot = Integer.parseInt(hmAppointmentATMs.get(AgentScheduleEdit.dbDateForATM));
					if (iTimeSlot != 1)
					{
						aATMsWithConflict.add(AgentScheduleEdit.dbDateForATM);
					}
				}
				catch (Exception ex)
				{
					LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
					AppData.debuglog("ScheduleAppointment checkTimeAgainstATM " + ex.getMessage());
					iTimeSlot = 0;
					AgentScheduleEdit.bValidDateTime = true;
				}
				
				
				if (iTimeSlot == 1)
				{
					AgentScheduleEdit.bValidDateTime = true;
					Calendar calendar = Calendar.getInstance();
					// Slot iSlot is the start plus 30 times iSlot minutes, so a 10:00 start with
					// 90 minutes checks 10:30, 11:00 and 11:30. Only slots before the last can
					// make the time invalid; a value other than 1 in the last slot does not count.
					// Checking stops after the first failing slot.
					for (int iSlot = 1; iSlot <= iDuration; iSlot++)
					{
						if (AgentScheduleEdit.bValidDateTime)
						{
							try
							{
								// A key parsed with only a weekday still rolls over at midnight,
								// so "Friday 23:30" plus 30 minutes formats as "Saturday 00:00".
								calendar.setTime(AgentScheduleEdit.sdfATMCheck.parse(AgentScheduleEdit.dbDateForATM));
								calendar.add(Calendar.MINUTE, 30 * iSlot);
								String sATMTime = AgentScheduleEdit.sdfATMCheck.format(calendar.getTime());
								
								iTimeSlot = Integer.parseInt(hmAppointmentATMs.get(sATMTime));
								if (iTimeSlot != 1)
								{
									if (iSlot + 1 > iDuration)
									{
										if (!AgentScheduleEdit.bValidDateTime)
										{
											aATMsWithConflict.add(sATMTime);
										}
									}
									else
									{
										AgentScheduleEdit.bValidDateTime = false;
										aATMsWithConflict.add(sATMTime);
									}
								}
							}
							catch (Exception ex)
							{
								// A missing or unreadable slot key is treated as available.
								LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
								
								AppData.debuglog("ScheduleAppointment: checkTimeAgainstATM" + ex.getMessage());
								AgentScheduleEdit.bValidDateTime = true;
							}
						}
					}
				}
			}
			else
			{
				AgentScheduleEdit.bValidDateTime = true;
			}
		}
	}
	
	
	/**
	 * A plain notice: OK only closes the dialog, and the screen stays open.
	 */
	public void showMessage(String sMessage, String sTitle)
	{
		BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
		MaterialDialog message = brandedNoImageDialog.showDialog(sTitle, sMessage, AppData.getLanguageText("ok"));
		View posButton = brandedNoImageDialog.getButton("positive");
		posButton.setOnClickListener(v -> message.dismiss());
	}
	
	@Override
	public void showServerMessage(String sTitle, String sMessage, String sResponseCode, String uuid)
	{
		// Returns here when checkLoggedOut reports true for the uuid, leaving the progress dialog
		// as it is.
		if (SentriSmart.checkLoggedOut(uuid))
		{
			return;
		}
		
		final MaterialDialog progressDialog = getUpdateShowingDialog();
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
		
		if (AppData.getActivity() != null)
		{
			// Posted to the UI thread through the stored activity, and no dialog appears when none
			// is stored. OK closes the dialog and pops the current controller through the app
			// router, leaving the edit screen.
			AppData.getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
					MaterialDialog dialog = brandedNoImageDialog.showDialog(sTitle, sMessage, AppData.getLanguageText("ok"));
					View posButton = brandedNoImageDialog.getButton("positive");
					posButton.setOnClickListener(
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
									AppData.getRouter().popCurrentController();
								}
							});
				}
			});
		}
	}
	
	// Minutes for the chosen duration entry, from the configured durations when they fill the spinner.
	private int getSelectedDurationMinutes()
	{
		// Passes both the selected index and the number of entries to
		// AppointmentTypes.getDurationMinutes.
		return AppointmentTypes.getDurationMinutes(this.spinnerDuration.getSelectedItemPosition(), this.spinnerDuration.getCount());
	}
	
	/**
	 * Takes a label such as "90 minutes", rebuilds the duration spinner the same way onCreateView
	 * does, and selects the translated label; an empty label means 60 minutes.
	 */
	private void dealWithSpinner(String sDuration)
	{
		String[] items = new String[]{AppData.getLanguageText("30 minutes"), AppData.getLanguageText("60 minutes"), AppData.getLanguageText("90 minutes"), AppData.getLanguageText("120 minutes")};
		if (sDuration.equals(""))
		{
			sDuration = "60 minutes";
		}
		
		ArrayList<String> aDurationsTypes = AppointmentTypes.getDurations();
		if (!aDurationsTypes.isEmpty())
		{
			items = new String[aDurationsTypes.size()];
			for (int i = 0; i < aDurationsTypes.size(); i++)
			{
				items[i] = AppData.getLanguageText(aDurationsTypes.get(i) + " minutes");
			}
		}
		
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_duration, items);
		arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
		this.spinnerDuration.setAdapter(arrayAdapter);
		
		// Fall back to 60 minutes when the duration is not offered
		int position = arrayAdapter.getPosition(AppData.getLanguageText(sDuration));
		if (position == -1)
		{
			position = arrayAdapter.getPosition(AppData.getLanguageText("60 minutes"));
		}
		this.spinnerDuration.setSelection(position);
	}
	
	@Override
	public MaterialDialog getUpdateShowingDialog()
	{
		return updateShowingDialog;
	}
	
	private void setSpinner()
	{
		try
		{
			// The length is end minus start in whole minutes, so 10:00 to 11:30 gives 90 and the
			// label "90 minutes". A parse failure leaves the spinner unchanged.
			Date dApptStartDate = mysqlFormat.parse(appointment.getStartDate());
			Date dApptEndDate = mysqlFormat.parse(appointment.getEndDate());
			long lDuration = dApptEndDate.getTime() - dApptStartDate.getTime();
			int iDuration = (int) (lDuration / (1000 * 60));
			dealWithSpinner(iDuration + " minutes");
		}
		catch (ParseException e)
		{
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);

			AppData.debuglog("AgentScheduleEdit - setSpinner: "+e.getMessage());
		}
	}
	
	@OnClick(R.id.button_Cancel)
	public void cancelClick()
	{
		// Leaves without saving; nothing has been sent.
		getRouter().popCurrentController();
	}
	
	@Override
	public void GetAppointmentTypesResponse()
	{
		// Reads the types again once the server reply arrives. These labels are not translated,
		// and the current choice is kept by matching its text, otherwise the empty entry is
		// selected. With no types the spinner stays as it was.
		aAppointmentTypes = AppointmentTypes.getAppointmentTypes();
		
		if (!aAppointmentTypes.isEmpty())
		{
			int selection = -1;
			String[] items2 = new String[aAppointmentTypes.size() + 1];
			
			
			for (int i = 0; i < aAppointmentTypes.size(); i++)
			{
				items2[i] = aAppointmentTypes.get(i).second;
				if (this.spinnerAppointmentTypeDropdown.getSelectedItem().equals(items2[i]))
				{
					selection = i;
				}
			}
			
			items2[aAppointmentTypes.size()] = "";
			if (selection == -1)
			{
				selection = aAppointmentTypes.size();
			}
			
			
			ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_appointment_type, items2);
			arrayAdapter2.setDropDownViewResource(R.layout.spinner_item);
			this.spinnerAppointmentTypeDropdown.setAdapter(arrayAdapter2);
			this.spinnerAppointmentTypeDropdown.setSelection(selection);
		}
		
		// Selects the appointment's own length again, since setSpinner rebuilds the duration
		// spinner and replaces any manual choice.
		setSpinner();
	}
	
	@Override
	public void UpdateAppointmentResponse() {
		// Same address composition as in onCreateView, here with null checks on address2 and
		// state.
		String sFullAddress = listing.getAddress();
		
		if (listing.getAddress2() != null && !listing.getAddress2().isEmpty()) {
			sFullAddress += "\n" + listing.getAddress2();
		}
		String sCity = listing.getCity();
		
		if (listing.getStateCode() != null && !listing.getStateCode().isEmpty()) {
			if (!sCity.equals("")) {
				sCity += ", " + listing.getStateCode();
			} else {
				sCity = listing.getStateCode();
			}
		}
		
		if ( listing.getZipCode() != null && !listing.getZipCode().isEmpty()) {
			if (!sCity.equals(""))
			{
				sCity += " " + listing.getZipCode();
			}
			else
			{
				sCity = listing.getZipCode();
			}
		}
		
		if (!sCity.equals(""))
		{
			sFullAddress += "\n" + sCity;
		}
		
		AddNewListingScheduleSuccess addNewListingScheduleSuccess = this.addNewListingScheduleSuccessBuilder.build();
		Objects.requireNonNull(dashboardBuilder.build());
		// With origin at its initial empty string, sOrigin is "agentCalendar"; only
		// "DashboardController" gives "dashboard".
		String sOrigin = this.origin.equals("DashboardController") ? "dashboard" : "agentCalendar";
		// The success screen receives the date field's display text rather than the UTC start
		// string, and a second call names this screen as its caller.
		addNewListingScheduleSuccess.initialize(client, editDateTimeSelect.getText().toString(), sOrigin, sFullAddress, false);
		addNewListingScheduleSuccess.initialize("AgentScheduleEdit");
		// Pushed on top of this controller under a tag, with horizontal transitions in both
		// directions.
		getRouter().pushController(RouterTransaction.with(addNewListingScheduleSuccess)
				.pushChangeHandler(new HorizontalChangeHandler())
				.popChangeHandler(new HorizontalChangeHandler())
				.tag("AddListingScheduleSuccessController"));
	}
	
	
}
