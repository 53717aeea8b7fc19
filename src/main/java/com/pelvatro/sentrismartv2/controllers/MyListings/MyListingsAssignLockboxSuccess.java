/*
 * Confirmation screen shown after a lockbox is assigned. initialize must set listing ID, serial
 * and address before the view is created, because onCreateView substitutes the serial and address
 * into the success message. When MyListingSettingsData holds settings, the screen offers Continue
 * and Cancel; otherwise it shows a Done button. Continue goes to OneDayCodeController when
 * AssignLockboxData has a destination; otherwise it writes the serial into the shared settings and
 * opens the grant-access screen. Done and Cancel both push the listing's settings screen.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeController;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.AssignLockboxData;
import com.pelvatro.sentrismartv2.data.MyListingSettingsData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

@SuppressWarnings({"unused"})
public class MyListingsAssignLockboxSuccess extends Controller {
	@BindView(R.id.buttonCancel)  Button buttonCancel;
	@BindView(R.id.textSuccessMessage) TextView textSuccessMessage;
	@BindView(R.id.textSuccessTitle) TextView textSuccessTitle;
	@BindView(R.id.buttonDone) Button buttonDone;
	@BindView(R.id.buttonContinue) Button buttonContinue;
	// Both builders are package-private fields so the members injector in this package can assign
	// them.
	@Inject
	MyListingsSettingsBuilder myListingsSettingsBuilder;
	@Inject
	MyListingsGrantSentriConnectAccessBuilder myListingsGrantSentriConnectAccessBuilder;
	public final String  TAG_MY_LISTINGS_ASSIGN_LOCKBOX_SUCCESS = "MyListingsAssignLockboxSuccessController";
	private       String listingID;
	private String lbsn;
	private String address;

	@OnClick(R.id.buttonContinue)
	public void continueClick(){
		// The destination is set only by the two-argument initialize of the assign screen.
		if(AssignLockboxData.getDestination()!=null){
			getRouter().pushController(
					RouterTransaction.with(new OneDayCodeController(listingID, lbsn))
							.pushChangeHandler(new HorizontalChangeHandler())
							.popChangeHandler(new HorizontalChangeHandler()));
		} else {
			// Continue is made visible only in the branch of onCreateView where these settings
			// exist.
			MyListingsSettingsResponse currentSettings = MyListingSettingsData.getSettings();
			// Writes the new serial into the listing before saving the settings back, so the
			// grant-access screen and later readers see it.
			currentSettings.getListing().setLockboxSN(lbsn);
			MyListingSettingsData.setSettings(currentSettings);
			MyListingsGrantSentriConnectAccess screen = myListingsGrantSentriConnectAccessBuilder.build();
			screen.initialize(currentSettings);
			getRouter().pushController(RouterTransaction.with(screen)
					.pushChangeHandler(new HorizontalChangeHandler())
					.popChangeHandler(new HorizontalChangeHandler())
					.tag("MyListingsGrantSentriConnectAccessController"));
		}
	}

	@OnClick({R.id.buttonDone, R.id.buttonCancel})
	public void doneClick(){
		// Pushes a fresh settings screen for this listing rather than popping back to an earlier
		// one.
		MyListingsSettings screen = myListingsSettingsBuilder.build();
		screen.initialize(listingID, address);
		getRouter().pushController(RouterTransaction.with(screen)
		                                            .pushChangeHandler(new HorizontalChangeHandler())
				                                            .popChangeHandler(new HorizontalChangeHandler())
				                                            .tag("MyListingsSettingsController"));
	}

	public MyListingsAssignLockboxSuccess() {
	}
	// Must run before the view is created, since the success message is built from lbsn and
	// address.
	public MyListingsAssignLockboxSuccess initialize(String listingID, String lbsn, String address) {
		this.listingID = listingID;
		this.lbsn = lbsn;
		this.address = address;
		return this;
	}
	@SuppressWarnings({"UnusedParameters", "unused"})
	public MyListingsAssignLockboxSuccess(Bundle args) {
		super(args);
	}

	@NonNull
	@Override
	protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
		View view = inflater.inflate(R.layout.controller_my_listings_assign_lockbox_success, container, false);
		LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
		SentriSmart application = ((SentriSmart) getApplicationContext());
		// Injection runs before the click handlers can fire, which is when both builders are first
		// used.
		SentriSmart.appComponent.inject(this);
		ButterKnife.bind(this, view);
		textSuccessTitle.setText(AppData.getLanguageText("success"));
		if(MyListingSettingsData.getSettings()!=null) {
			// Fills the <LBSN> and <ADDRESS> tokens in the localized template and swaps the Done
			// button for Continue and Cancel.
			textSuccessMessage.setText(AppData.getLanguageText("successfulassignmentlonggetaccesscode").replace("<LBSN>", lbsn).replace("<ADDRESS>", address));
			buttonDone.setVisibility(View.GONE);
			buttonContinue.setVisibility(View.VISIBLE);
			buttonCancel.setVisibility(View.VISIBLE);
			buttonContinue.setText(AppData.getLanguageText("continue"));
			buttonCancel.setText(AppData.getLanguageText("cancel"));
		} else {
			// Here the address is put on its own line in the message, and only Done gets its text
			// set.
			textSuccessMessage.setText(AppData.getLanguageText("successfulassignmentlong").replace("<LBSN>", lbsn).replace("<ADDRESS>", "\n"+address));
			buttonDone.setText(AppData.getLanguageText("done"));
		}
		((MainActivity)getActivity()).displayDrawer(true);
		((MainActivity)getActivity()).hideAllIcons();
		return view;
	}
}
