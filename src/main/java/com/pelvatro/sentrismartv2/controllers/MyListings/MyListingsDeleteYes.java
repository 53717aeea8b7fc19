/*
 * Shows a screen with a localized message and a Done button; tapping Done builds a
 * MyListingsSettings controller for the same listing and pushes it on the router. A caller creates
 * this controller, calls initialize with the listing id and address, then pushes it. onCreateView
 * binds the views, has the application's component inject the settings builder, fills in the texts
 * and adjusts the MainActivity drawer and icons. The cast to MainActivity means this controller
 * must be hosted by that activity.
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
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import javax.inject.Inject;

public class MyListingsDeleteYes extends Controller{

	public static final String TAG_MY_LISTINGS_DELETE_YES = "MyListingsDeleteYesController";

	/**
	 * Set by the component's inject call in onCreateView, so it stays null until the view has been
	 * created at least once.
	 */
	@Inject
	MyListingsSettingsBuilder myListingsSettingsBuilder;

	@BindView(R.id.button_done)
	Button buttonDone;

	@BindView(R.id.text_message)
	TextView textMessage;

	/**
	 * Held only in memory and passed on unchanged to the settings controller; both fields stay
	 * null if initialize is never called.
	 */
	private String listingID;
	private String address;

	public MyListingsDeleteYes(){
	}

	public MyListingsDeleteYes(Bundle args){
		super(args);
	}

	@NonNull
	@Override
	protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container){

	    View view = inflater.inflate(R.layout.controller_my_listings_delete_yes, container, false);
		LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());

		// Binding must run before the setText calls below, which use the bound views.
		ButterKnife.bind(this, view);
		SentriSmart sentriSmart = (SentriSmart) getApplicationContext();
		sentriSmart.appComponent.inject(this);

		textMessage.setText(AppData.getLanguageText("pleaseremovelockboxfromlisting"));
		buttonDone.setText(AppData.getLanguageText("done"));

		((MainActivity) getActivity()).displayDrawer(true);
		((MainActivity) getActivity()).hideAllIcons();

		return view;
	}

	/**
	 * Returns this so that building, initializing and pushing can be chained in one expression.
	 */
	public MyListingsDeleteYes initialize(String listingID, String address){
		this.listingID = listingID;
		this.address = address;
		return this;
	}

	@OnClick(R.id.button_done)
	public void doneClick(){
		MyListingsSettings myListingsSettings = myListingsSettingsBuilder.build();
		myListingsSettings.initialize(listingID, address);
		// The same horizontal animation is used for push and pop, and the tag lets the router find
		// this settings controller later.
		getRouter()
				.pushController(RouterTransaction.with(myListingsSettings)
						.pushChangeHandler(new HorizontalChangeHandler())
						.popChangeHandler(new HorizontalChangeHandler())
						.tag("MyListingsSettingsController"));
	}
}
