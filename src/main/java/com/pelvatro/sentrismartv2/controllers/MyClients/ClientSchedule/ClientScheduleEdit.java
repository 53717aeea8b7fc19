package com.pelvatro.sentrismartv2.controllers.MyClients.ClientSchedule;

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
import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentTypes;
import com.pelvatro.sentrismartv2.adapters.ClientAppointmentRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.ListingATM;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.AddNewListingScheduleSuccess;
import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewListing.Builders.AddNewListingScheduleSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.MiscHelper;
import com.pelvatro.sentrismartv2.interfaces.UpdateAppointmentResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Lets the user change the date, time and duration of a client's scheduled showing.
 */
public class ClientScheduleEdit extends Controller implements UpdateAppointmentResponse {

	@BindView(R.id.imageClient) ImageView imageClient;
	@BindView(R.id.textName) TextView textName;
	@BindView(R.id.textEmail) TextView textEmail;
	@BindView(R.id.textAddress) TextView textAddress;
	@BindView(R.id.textTitle) TextView textTitle;
	@BindView(R.id.editDateTimeSelect) KeyboardEditText editDateTimeSelect;
	@BindView(R.id.textDateTime) TextView textDateTime;
	@BindView(R.id.spinnerDuration) Spinner spinnerDuration;
	@BindView(R.id.textDuration) TextView textDuration;
	@BindView(R.id.buttonUpdateShowing) Button buttonUpdateShowing;
	@BindView(R.id.buttonCancel) Button buttonCancel;

	/**
	 * Static, so the view and progress dialog outlive this instance and are shared by every
	 * ClientScheduleEdit.
	 */
	public static View view;
	public static MaterialDialog updateShowingDialog;

	/**
	 * Start time in "yyyy-MM-dd HH:mm:ss" form, which is what the update call sends.
	 */
	private static String sDBDate = "";

	@Inject
	public ApiService apiService;


	@Inject
	AddNewListingScheduleSuccessBuilder addNewListingScheduleSuccessBuilder;

	private ClientRecord client;
	private ClientAppointmentRecord appointmentRecord;
	public final String TAG_EDIT_CLIENT_SCHEDULE = "ClientScheduleEditController";

	/**
	 * Display format for the chosen time. The update button treats an empty field as "no time
	 * chosen".
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("EEEE MMM dd, hh:mm aa", Locale.getDefault());
	private SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
	private SimpleDateFormat mysqlFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

	/**
	 * Weekday and 24-hour time, matching the keys of ListingATM.getAppointmentATMs(), so a slot
	 * recurs every week.
	 */
	private static SimpleDateFormat sdfATMCheck;
	private static final String atmCheckFormat = "EEEE HH:mm";
	/**
	 * Written only by checkTimeAgainstATM and read right after it; it stays false when
	 * dbDateForATM is empty.
	 */
	private static boolean bValidDateTime = false;
	private static String dbDateForATM;


	/**
	 * Default constructor.
	 */
	public ClientScheduleEdit() {
		// Default constructor.
	}

	/**
	 * Constructor.
	 */
	public ClientScheduleEdit (Bundle args) {
		super(args);
		this.client = args.getParcelable("client");
		this.appointmentRecord = new Gson().fromJson(args.getString("appointmentRecord"), ClientAppointmentRecord.class);
	}


	/**
	 * Must be called before the view is created, and keeps both values in the args for the Bundle
	 * constructor. onCreateView reads appointmentRecord and the client photo without null checks.
	 */
	public ClientScheduleEdit initialize(ClientRecord client, ClientAppointmentRecord appointmentRecord) {
		this.client = client;
		this.appointmentRecord = appointmentRecord;
		getArgs().putParcelable("client", client);
		getArgs().putString("appointmentRecord", new Gson().toJson(appointmentRecord));
		return this;
	}

	@NonNull
	@Override
	protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
		view = inflater.inflate(R.layout.controller_client_schedule_edit, container, false);
		LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

		ButterKnife.bind(this, view);

		SentriSmart sentriSmart = ((SentriSmart) getApplicationContext());
		// Injection happens here rather than in the constructor, so apiService and the builder are
		// null until the view exists.
		SentriSmart.appComponent.inject(this);

		// newFormat and mysqlFormat are UTC, as the stored start dates are; sdf shows the device zone.
		newFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		mysqlFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

		if(client != null) {
			textName.setText(client.getName());
			textEmail.setText(client.getEmailAddress());
		}

		if(appointmentRecord != null) {
			textAddress.setText(appointmentRecord.getListing().getAddress());
		}

		// Setup all language specific text.
		textTitle.setText(AppData.getLanguageText("selectdatetime").replace("&amp;", "&"));
		textDateTime.setText(AppData.getLanguageText("showingdatetime"));
		textDuration.setText(AppData.getLanguageText("showingduration"));

		buttonUpdateShowing.setText(AppData.getLanguageText("updateshowing"));
		buttonCancel.setText(AppData.getLanguageText("cancel"));

		String[] spinnerEntries = { AppData.getLanguageText("30 minutes"),
				AppData.getLanguageText("60 minutes"),
				AppData.getLanguageText("90 minutes"),
				AppData.getLanguageText("120 minutes") };
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, spinnerEntries);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerDuration.setAdapter(adapter);

		// Calculate the previous duration and set the corresponding time.  We would otherwise default to 60 minutes which
		// could be incorrect.
		setSpinner();

		dbDateForATM = "";
		sdfATMCheck = new SimpleDateFormat(atmCheckFormat, Locale.getDefault());
		try {
			Date d = mysqlFormat.parse(appointmentRecord.getAppointment().getStartDate());

			// Round the minutes down to the half hour (e.g. 8:23 pm becomes 8:00 pm, 8:45 pm becomes 8:30 pm)
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(d);
			// Rounding to the half hour makes dbDateForATM fall on a slot key, e.g. 14:47 becomes
			// 14:30.
			calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) < 30 ? 0 : 30);
			editDateTimeSelect.setText(sdf.format(calendar.getTime()));
			sDBDate = mysqlFormat.format(calendar.getTime());
			dbDateForATM = sdfATMCheck.format(calendar.getTime());
		} catch (ParseException e) {
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
			AppData.debuglog("ClientScheduleEdit - OnCreateView: " + e.getMessage());
		}

		// See if there is an image to load.
		if(client.getPhotoURL() != null && !client.getPhotoURL().isEmpty()) {
			// Load the profile picture.
			Glide.with(getActivity())
				.load(client.getPhotoURL())
				.apply(RequestOptions.circleCropTransform())
				.into(imageClient);
		}

		// Hide all the icons in the top bar.
		((MainActivity) getActivity()).hideAllIcons();

		// Respond to the date/time select.
		editDateTimeSelect.setOnClickListener(v -> {

			// Initialize a date picker.
			DatePickerDialog datePicker = new DatePickerDialog(getActivity(), (datePickerView, year, monthOfYear, dayOfMonth) -> {

				// pickedDay and pickedMonth are read before the set calls, so they hold today's
				// date, not the picked one.
				final Calendar c = Calendar.getInstance();
				Integer pickedDay = c.get(Calendar.DAY_OF_MONTH);
				Integer pickedMonth = c.get(Calendar.MONTH);

				c.set(Calendar.YEAR, year);
				c.set(Calendar.MONTH, monthOfYear);
				c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				Integer hour = c.get(Calendar.HOUR_OF_DAY);
				Integer minute = c.get(Calendar.MINUTE);

				// Once we get the date then we ask for time. Next dialog if give is the time picker.
				TimePickerDialog timePicker = new TimePickerDialog(getActivity(), (timePickerView, hourOfDay, minuteOfHour) -> {
					Integer selectedHour = hourOfDay;
					Integer selectedMinute = minuteOfHour;

					int current_hour = c.get(Calendar.HOUR_OF_DAY);

					// If the pick is today and the hour is already past, the hour is moved to the
					// current time. Integer values up to 127 are cached, so == on these works.
					if(pickedMonth == c.get(Calendar.MONTH) && pickedDay == c.get(Calendar.DAY_OF_MONTH) && selectedHour < current_hour) {
						selectedHour = c.get(Calendar.HOUR_OF_DAY);
						selectedMinute = c.get(Calendar.MINUTE);
					}

					// Round the minutes to the nearest 15 minute increment.
					selectedMinute = MiscHelper.getNearest15MinuteIncrement(selectedMinute);

					c.set(Calendar.HOUR_OF_DAY, selectedHour);
					c.set(Calendar.MINUTE, selectedMinute);

					editDateTimeSelect.setText(sdf.format(c.getTime()));
					sDBDate = mysqlFormat.format(c.getTime());
					// The availability keys are half-hour slots, so the key uses the time rounded down to the half hour.
					dbDateForATM = sdfATMCheck.format(AppointmentTypes.halfHourSlot(c));

					// Make sure this is an ok time/date to choose.
					checkTimeAgainstATM();

					if(!bValidDateTime) {
						showMessage(AppData.getLanguageText("aptgenericinvalidtime"), AppData.getLanguageText("required"));
					}
				}, hour, minute, false);
				timePicker.setTitle("Select Time");
				timePicker.show();

			}, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

			// One second of slack keeps today selectable despite the time between this call and
			// the dialog opening.
			datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
			datePicker.show();
		});

		return view;
	}



	private void dealWithSpinner(String existingDuration) {
		ArrayAdapter<String> adapter;
		int spinnerPosition;

		String [] sDurations = new String[4];
		sDurations[0] = AppData.getLanguageText("30 minutes");
		sDurations[1] = AppData.getLanguageText("60 minutes");
		sDurations[2] = AppData.getLanguageText("90 minutes");
		sDurations[3] = AppData.getLanguageText("120 minutes");

		// An empty duration falls back to 60 minutes.
		if(existingDuration.equals("")) {
			existingDuration = "60 minutes";
		}

		// Use the configured appointment durations if there are any.
		ArrayList<String> clientDurations = AppointmentTypes.getDurations();
		if(!clientDurations.isEmpty()) {
			sDurations = new String[clientDurations.size()];
			for(int i=0; i< clientDurations.size(); i++) {
				// Configured durations replace the four defaults, so spinner positions may no
				// longer mean 30-minute steps.
				sDurations[i] = AppData.getLanguageText(clientDurations.get(i) + " minutes");
			}
		}

		adapter= new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_3, sDurations);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_3);
		spinnerDuration.setAdapter(adapter);

		spinnerPosition = adapter.getPosition(AppData.getLanguageText(existingDuration));
		// getPosition returns -1 when there is no match, e.g. for a 45-minute showing. The code
		// then tries 60 minutes, which can also be absent.
		if(spinnerPosition == -1) {
			spinnerPosition = adapter.getPosition(AppData.getLanguageText("60 minutes"));
		}
		spinnerDuration.setSelection(spinnerPosition);
	}

	private void getUpdateShowingProgress() {
		ProgressDialogController progressDialog = new ProgressDialogController();
		updateShowingDialog = progressDialog.showProgressDialog("", AppData.getLanguageText("updatingshowing"), "");
	}

	// Minutes for the chosen duration entry, from the configured durations when they fill the spinner.
	private int getSelectedDurationMinutes() {
		return AppointmentTypes.getDurationMinutes(spinnerDuration.getSelectedItemPosition(), spinnerDuration.getCount());
	}


	// Figure out how long the current showing time is and set the corresponding spinner.
	private void setSpinner() {
		try {
			Date startDate = mysqlFormat.parse(appointmentRecord.getAppointment().getStartDate());
			Date endDate = mysqlFormat.parse(appointmentRecord.getAppointment().getEndDate());

			long duration = endDate.getTime() - startDate.getTime();
			// A whole-minute difference, e.g. 10:00 to 11:30 gives 90, which then picks "90
			// minutes".
			int minutes = (int) (duration / (60 * 1000));
			dealWithSpinner(minutes + " minutes");
		} catch (ParseException e) {
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
			AppData.debuglog("AgentScheduleEdit - setSpinner: " + e.getMessage());
		}
	}


	@OnClick(R.id.buttonUpdateShowing)
	public void updateScheduledShowing() {

		// Check if the date/time is an ok selection.
		checkTimeAgainstATM();

		// All request fields must be filled in.
		if(!editDateTimeSelect.getText().toString().equals("")) {
			if(!bValidDateTime) {
				showMessage(AppData.getLanguageText("aptgenericinvalidtime"), AppData.getLanguageText("required"));
			} else {
				// Setup the parameters for the transaction.
				String listing = appointmentRecord.getListing().getListingID();
				String agent = appointmentRecord.getShowingAgent().getAgentID();
				String note = "";
				String time = sDBDate;
				// The duration comes from the chosen entry, e.g. "90 minutes" gives 90.
				String duration = String.valueOf(getSelectedDurationMinutes());
				String type = appointmentRecord.getAppointment().getType();
				String appointmentID = appointmentRecord.getAppointment().getAppointmentID();
				String clientID = client.getClientID();

				// Show the progress dialog.
				getUpdateShowingProgress();

				// Execute the API call.
				apiService.provideUpdateAppointmentCall(this)
						.initialize(listing, agent, note, time, duration, type, appointmentID, clientID, null)
						.execute();

			}
		} else {
			// Failure - show  mandatory fields are missing.
			showMessage(AppData.getLanguageText("apttimereq"), AppData.getLanguageText("required"));
		}
	}


	@OnClick(R.id.buttonCancel)
	public void cancelClick() {
		getRouter().popCurrentController();
	}


	// This call back is invoked after we've successfully updated the showing.
	@Override
	public void UpdateAppointmentResponse() {
		// Build the destination address.
		String destination = appointmentRecord.getListing().getAddress();
		// Blank address parts are skipped so no stray separators appear, e.g. "Austin, TX 78701"
		// or just "78701".
		if(!appointmentRecord.getListing().getAddress2().equals("")) {
			destination = destination + "\n" + appointmentRecord.getListing().getAddress2();
		}

		String address = appointmentRecord.getListing().getCity();
		if(!appointmentRecord.getListing().getStateCode().equals("")) {
			if(!address.equals("")) {
				address = address + ", " + appointmentRecord.getListing().getStateCode();
			} else {
				address = appointmentRecord.getListing().getStateCode();
			}
		}
		if(!appointmentRecord.getListing().getZipCode().equals("")) {
			if(!address.equals("")) {
				address = address + " " + appointmentRecord.getListing().getZipCode();
			} else {
				address = appointmentRecord.getListing().getZipCode();
			}
		}
		if(!address.equals("")) {
			destination = destination + "\n" + address;
		}

		// Go to the success screen. Use Daggers to get a new instance.
		AddNewListingScheduleSuccess addNewListingScheduleSuccess = addNewListingScheduleSuccessBuilder.build();
		addNewListingScheduleSuccess.initialize(client, editDateTimeSelect.getText().toString(), "clientCalendar", destination, false);

		this.getRouter().pushController(RouterTransaction.with(addNewListingScheduleSuccess)
						.pushChangeHandler(new HorizontalChangeHandler())
						.popChangeHandler(new HorizontalChangeHandler())
						.tag("AddListingScheduleSuccessController"));
	}


	// Check the selected date/time against the appointment time slots and record in bValidDateTime whether the
	// required slots are open.
	private void checkTimeAgainstATM() {

		// A missing or non-numeric slot value throws when parsed, and the catch marks the time as
		// valid instead of blocking it.
		bValidDateTime = false;
		ArrayList<String> failedTimes = new ArrayList<>();

		// How many 30-minute slots does this event occupy: 30 minutes gives 1 slot, and 120 minutes gives 4 slots.
		int iSlots = (getSelectedDurationMinutes() + 29) / 30;

		// Is there a selected time to check?
		if(!dbDateForATM.equals("")) {
			HashMap<String, String> apptATM = ListingATM.getAppointmentATMs();
			// With no availability data, any time is accepted.
			if (!apptATM.isEmpty()) {
				// Check the base time. This will usually be the rounded down time so check it first.
				int baseSlotValue = 0;
				try {
					baseSlotValue = Integer.parseInt(apptATM.get(dbDateForATM));

					// If this slot isn't open then time is invalid.
					if (baseSlotValue != 1) {
						failedTimes.add(dbDateForATM);
					}
				} catch (Exception e) {
					LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
					AppData.debuglog("ScheduleAppointment checkTimeAgainstATM " + e.getMessage());
					bValidDateTime = true;
				}

				// If the base slot is open then continue checking the rest of the required slots.
				if (baseSlotValue == 1) {
					bValidDateTime = true;

					// The very first time does not get checked above. So we start checking time+30 minutes first.
					// Check to see if any time we should move to is occupied.
					Calendar cal = Calendar.getInstance();
					// i runs to iSlots inclusive, so it checks the slot at the end of the showing
					// too, e.g. 4 slots check +30 to +120 minutes.
					for (int i = 1; i <= iSlots && bValidDateTime; i++) {
						try {
							// The parsed date only keeps the weekday and time, so adding minutes
							// past midnight still gives the right key.
							cal.setTime(sdfATMCheck.parse(dbDateForATM));
							cal.add(Calendar.MINUTE, i * 30);
							String dateForCheck = sdfATMCheck.format(cal.getTime());

							// Look up the cached availability value for this time slot.
							int timeSlotValue = Integer.parseInt(apptATM.get(dateForCheck));

							if (timeSlotValue != 1) {
								// A closed final slot, at the showing's end time, does not reject
								// the choice. Only the slots inside the showing do.
								if (i + 1 > iSlots) {
									if (!bValidDateTime) {
										failedTimes.add(dateForCheck);
									}
								} else {
									bValidDateTime = false;
									failedTimes.add(dateForCheck);
								}
							}
						} catch (Exception e) {
							LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
							AppData.debuglog("ScheduleAppointment: checkTimeAgainstATM" + e.getMessage());
							bValidDateTime = true;
						}
					}
				}
			} else {
				bValidDateTime = true;
			}
		}
	}


	/**
	 * Display message.
	 */
	public void showMessage(String message, String title){

		BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
		MaterialDialog materialDialog = brandedNoImageDialog.showDialog(title, message, AppData.getLanguageText("ok"));
		View positiveAction = brandedNoImageDialog.getButton("positive");
		positiveAction.setOnClickListener((View v) -> materialDialog.dismiss());
	}


	/**
	 * Generic screen for displaying a noncustomized messages from the server in an AlertDialog.
	 */
	@Override
	public void showServerMessage(String sTitle, final String sMessage, String type, String error_type) {

		// Response could be a server authorization error. If so, log them out and go back to sign in.
		if(SentriSmart.checkLoggedOut(error_type)) return;

		// Get the loading dialog.
		MaterialDialog materialDialog = getUpdateShowingDialog();

		// If we are displaying this the progress dialog, hide it.
		if(materialDialog != null) {
			if (materialDialog.isShowing()) {
				materialDialog.dismiss();
			}
		}

		// Display the individualized alert box.
		if(AppData.getActivity() != null) {
			AppData.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					final BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
					MaterialDialog materialDialog = brandedNoImageDialog.showDialog(sTitle, sMessage, AppData.getLanguageText("ok"));
					View positiveAction = brandedNoImageDialog.getButton("positive");
					positiveAction.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							materialDialog.dismiss();
							// Dismissing the error dialog also leaves this screen.
							AppData.getRouter().popCurrentController();
						}
					});
				}
			});
		}
	}


	@Override
	public MaterialDialog getUpdateShowingDialog() { return updateShowingDialog; }

	@Override
	protected void onDestroyView(@NonNull View view) {
		super.onDestroyView(view);
		if (ClientScheduleEdit.view == view) {
			ClientScheduleEdit.view = null;
		}
	}
}
