/*
 * Screen for assigning a lockbox serial number to a listing whose ID and address sit in the static
 * AssignLockboxData. The user confirms the serial, prefilled from initialize, picks an
 * on-listing-since date and chooses a region. assignLockbox checks all three and then starts
 * AssignLockboxCall. The call reports back through deliverResponse or onError; a null response
 * pushes the success screen. Localized text and the custom region list come from AppData, and the
 * date sent to the call lives in the date field, which only the date picker sets.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.SpinnerArrayAdapter;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.AssignLockboxData;
import com.pelvatro.sentrismartv2.data.RegionData;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.AssignLockboxCall;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements ResponseView so AssignLockboxCall can hand its result back to deliverResponse or its
 * failure to onError.
 */
@SuppressWarnings({"unused"})
public class MyListingsAssignLockbox extends Controller implements ResponseView {
	@BindView(R.id.buttonCancel)        Button     buttonCancel;
	@BindView(R.id.addressText)         TextView   addressText;
	@BindView(R.id.spinner)             ProgressBar spinner;
	@BindView(R.id.buttonAssignLockbox) Button     buttonAssignLockbox;
	@BindView(R.id.titleText)           TextView   titleText;
	@BindView(R.id.lbsnText)            TextView   lbsnText;
	@BindView(R.id.noteText)            TextView   noteText;
	@BindView(R.id.onListingSinceText)  TextView   onListingSinceText;
	@BindView(R.id.selectRegionText)    TextView   selectRegionText;
	@BindView(R.id.editTextLbsn)        KeyboardEditText editTextLbsn;
	@BindView(R.id.onListingSinceSelect)
	KeyboardEditText onListingSinceSelect;
	@BindView(R.id.spinnerRegion)       Spinner spinnerRegion;
	// Filled by SentriSmart.appComponent.inject in onCreateView and used only in deliverResponse,
	// so it is null until the view has been created.
	@Inject
	MyListingsAssignLockboxSuccessBuilder myListingsAssignLockboxSuccessBuilder;
	public final  String TAG_ASSIGN_LOCKBOX = "AssignLockboxController";
	// Serial passed to initialize; used only to prefill editTextLbsn, while the serial actually
	// sent is re-read from the field.
	private       String lbsn;
	// Picked date as yyyy-MM-dd for the call; stays null until the user confirms a date in the
	// picker.
	private       String date;

    // Leaves AssignLockboxData's destination as it was, so whatever an earlier flow stored still
    // steers the success screen's Continue button.
    public MyListingsAssignLockbox initialize(String scannedLBSN) {
        lbsn = scannedLBSN;
        return this;
    }
	// Stores the destination in shared AssignLockboxData; the success screen sends Continue to
	// OneDayCodeController whenever that value is non-null.
	public MyListingsAssignLockbox initialize(String scannedLBSN, String destination) {
		lbsn = scannedLBSN;
		AssignLockboxData.setDestination(destination);
		return this;
	}

    // Conductor creates controllers through a no-arg or Bundle constructor, so both must stay
    // public.
    public MyListingsAssignLockbox() {
	}
	@SuppressWarnings({"UnusedParameters", "unused"})
	public MyListingsAssignLockbox(Bundle args) {
		super(args);
	}

	// Returns null when no usable input exists: an empty EditText, a spinner item whose text
	// contains the "selectregion" placeholder text, or any other view type. Otherwise it returns
	// the text, e.g. a field holding "A1" gives "A1".
	private String getInputValue(View fromObject) {
		String inputString = null;
		if (fromObject instanceof EditText) {
			EditText editTextObject = ((EditText) fromObject);
			if (editTextObject.getText().toString().length() != 0) {
				inputString = editTextObject.getText().toString();
			}
		} else if (fromObject instanceof Spinner) {
			Spinner spinnerObject = ((Spinner) fromObject);
			if (!spinnerObject.getSelectedItem().toString().contains(AppData.getLanguageText("selectregion")))
				inputString = spinnerObject.getSelectedItem().toString();
		}
		return inputString;
	}

	// Checks serial, then date, then region; the first missing one shows a "required" dialog and
	// the call is not started.
	@OnClick(R.id.buttonAssignLockbox)
	public void assignLockbox() {
		SentriSmart.hideKeyboard(getActivity());
		// This local shadows the field so the user's edited text, not the scanned value, is
		// validated and sent.
		String lbsn = getInputValue(editTextLbsn);
		String onListingSince = getInputValue(onListingSinceSelect);
		String regionName = getInputValue(spinnerRegion);
		if (lbsn == null)
			showMessage(AppData.getLanguageText("lockbox"), AppData.getLanguageText("required"));
		else if (onListingSince == null)
			showMessage(AppData.getLanguageText("onlistingsince"), AppData.getLanguageText("required"));
		else if (regionName == null)
			showMessage(AppData.getLanguageText("selectaregion"), AppData.getLanguageText("required"));
		else {
			// Made visible here and hidden again by onError or on the success path of
			// deliverResponse.
			spinner.setVisibility(View.VISIBLE);
			// Sends the yyyy-MM-dd value kept in date, not the MM/dd/yyyy text shown in the field,
			// which only proves a date was picked.
			// The spinner shows region names; the call takes the chosen region's id.
			String regionID = regionName;
			// Matches on display name; if no custom region has that name, the name itself is sent
			// as the ID.
			for (RegionData regionData : AppData.getCustomRegions()) {
				if (regionData.getName().equals(regionName)) regionID = regionData.geRegionID();
			}
			// Arguments are listing ID, serial, region ID and date, in that order.
			new AssignLockboxCall(this).execute(AssignLockboxData.getListingID(), lbsn, regionID, date);
		}
	}

	// Pops this screen and returns to whatever controller pushed it.
	@OnClick(R.id.buttonCancel)
	public void cancel() {
		SentriSmart.hideKeyboard(getActivity());
		getRouter().popCurrentController();
	}

	// A null return value is treated as success; the success screen receives the serial as it now
	// reads in the field.
	@Override
	public void deliverResponse(Object returnValue) {
		if (returnValue == null) {
			spinner.setVisibility(View.GONE);
			MyListingsAssignLockboxSuccess myListingsAssignLockboxSuccess = myListingsAssignLockboxSuccessBuilder.build();
			myListingsAssignLockboxSuccess.initialize(AssignLockboxData.getListingID(), getInputValue(editTextLbsn), AssignLockboxData.getAddress());
			getRouter().pushController(RouterTransaction.with(myListingsAssignLockboxSuccess)
			                                           .pushChangeHandler(new HorizontalChangeHandler())
			                                           .popChangeHandler(new HorizontalChangeHandler())
			                                           .tag("MyListingsAssignLockboxSuccessController"));
		}
	}

	// Binds views, injects dependencies, fills localized labels, builds the region list and wires
	// the date picker before returning the inflated layout.
	@NonNull
	@Override
	protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
		View view = inflater.inflate(R.layout.controller_my_listings_assign_lockbox, container, false);
		LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
		// Binding must come before any bound view is touched below.
		ButterKnife.bind(this, view);
		SentriSmart application = ((SentriSmart) getApplicationContext());
		SentriSmart.appComponent.inject(this);
		titleText.setText(AppData.getLanguageText("assignlockbox"));
		addressText.setText(AssignLockboxData.getAddress());
		lbsnText.setText(AppData.getLanguageText("lockboxsn"));
		onListingSinceText.setText(AppData.getLanguageText("onlistingsince"));
		selectRegionText.setText(AppData.getLanguageText("selectaregion"));
		buttonAssignLockbox.setText(AppData.getLanguageText("assignlockbox"));
		buttonCancel.setText(AppData.getLanguageText("cancel"));
		noteText.setText(AppData.getLanguageText("customregionblemessage"));
		editTextLbsn.setText(lbsn);
		// The placeholder is inserted at index 0 after the custom names, so it is the initial
		// selection and getInputValue reports no region until the user picks one.
		List<String> regionNames = new ArrayList<>();
		if (AppData.getCustomRegions() != null) {
			for (RegionData regionData : AppData.getCustomRegions()) {
				regionNames.add(regionData.getName());
			}
		}
		regionNames.add(0, (AppData.getLanguageText("selectregion")));
		SpinnerArrayAdapter adapter = new SpinnerArrayAdapter(SentriSmart.getContext(), R.layout.spinner_dropdown, regionNames, R.color.grey16, false);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerRegion.setAdapter(adapter);

		onListingSinceSelect.setOnClickListener(v -> {
			// The picker opens on today's date; on confirm it writes both the display text and the
			// date field.
			DatePickerDialog listingSinceDatePicker = new DatePickerDialog(getActivity(), (datePicker, year, month, day) -> {
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.YEAR, year);
				// DatePicker months and Calendar.MONTH both start at 0 for January, so the value
				// passes through unchanged.
				calendar.set(Calendar.MONTH, month);
				calendar.set(Calendar.DAY_OF_MONTH, day);
				DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
				// The field shows MM/dd/yyyy while the call gets yyyy-MM-dd; both come from the
				// same Calendar, so they always describe the same day.
				date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
				onListingSinceSelect.setText(dateFormat.format(calendar.getTime()));
			}, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance()
			                                                                                                  .get(Calendar.DAY_OF_MONTH));
			// Capping the picker at one second before now keeps future dates from being chosen.
			listingSinceDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
			listingSinceDatePicker.show();
		});
		((MainActivity) getActivity()).displayDrawer(true);
		((MainActivity) getActivity()).hideAllIcons();
		return view;
	}

	// Logs the error when one is given, and always hides the progress bar so the user can retry.
	@Override
	public void onError(Throwable errorInfo) {
		if (errorInfo != null) {
			LogHelper.logExceptionEventAnalytics(new Exception(errorInfo), this.getClass().getName(), true);
		}
		spinner.setVisibility(View.GONE);
	}

	// showDialog takes the message before the title; the OK button only dismisses the dialog.
	public void showMessage(String title, String message) {
		BrandedNoImageDialog dialog = new BrandedNoImageDialog();
		MaterialDialog materialDialog = dialog
				.showDialog(message, title, AppData.getLanguageText("ok"));
		dialog.getButton("positive").setOnClickListener(v -> materialDialog.dismiss());
	}

	// Once a real region is chosen, the spinner's first child, the view showing the current
	// choice, is recoloured; the placeholder keeps the adapter's colour.
	@OnItemSelected(R.id.spinnerRegion)
	public void spinnerSelect() {
		String selectRegion = AppData.getLanguageText("selectregion");
		TextView selectedHolderText = (TextView) spinnerRegion.getSelectedView();
		String selected = selectedHolderText.getText().toString();
		if (!selectRegion.equals(selected)) {
			TextView spinnerText = (TextView) spinnerRegion.getChildAt(0);
			spinnerText.setTextColor(getResources().getColor(R.color.grey67, null));
		}
	}
}
