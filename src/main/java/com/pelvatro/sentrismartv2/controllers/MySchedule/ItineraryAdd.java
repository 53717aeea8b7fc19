/*
 * Shows a property's details and lets the user pick a showing type and a duration before adding it
 * to the itinerary. The property record is serialized to JSON in the arguments and read back by
 * the bundle constructor. onCreateView() fills the texts, starts a listing load task with this
 * controller as listener, and shows a single empty placeholder in the type spinner.
 * onAppointmentTypesLoaded() then replaces that placeholder with the loaded types. add() checks
 * the chosen type and the advance-notice rule, records the entry, and pushes the itinerary list;
 * cancel() pops this screen.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.gson.Gson;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentTypes;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.data.LocalizedStrings;
import com.pelvatro.sentrismartv2.images.ImageLoader;
import com.pelvatro.sentrismartv2.listeners.AppointmentTypeListener;
import com.pelvatro.sentrismartv2.tasks.ListingLoadTask;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;

import dialog.core.base.AppDialog;

import java.text.ParseException;
import java.util.List;

public class ItineraryAdd extends Controller implements AppointmentTypeListener
{
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.text_lbsn)
    TextView textLbsn;
    @BindView(R.id.property_image)
    ImageView propertyImage;
    @BindView(R.id.button_add)
    Button add;
    @BindView(R.id.button_cancel)
    Button cancel;
    @BindView(R.id.text_duration)
    TextView textDuration;
    @BindView(R.id.text_showing_type)
    TextView textShowingType;
    @BindView(R.id.showing_type_dropdown)
    Spinner spinnerShowingTypeDropdown;
    @BindView(R.id.duration_spinner)
    Spinner spinnerDuration;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.spinner)
    ProgressBar loadingBar;

    View rootView;

    /**
     * Label pairs whose second element is shown in the spinner; this field is read again in the
     * load callback.
     */
    private List<Pair<String, String>> appointmentTypes;

    /**
     * Cached in onCreateView() and passed to addToItinerary() in add().
     */
    private String fullAddress;

    private MySchedulePropertyRecord propertyRecord;

    /**
     * Kept in a field so the task stays referenced while it runs.
     */
    private ListingLoadTask loadTask;

    /**
     * Rebuilds the controller from the record saved in the arguments.
     */
    public ItineraryAdd(Bundle args)
    {
        // Reading the record and passing it to the value constructor writes it back into a fresh
        // argument bundle.
        this(new Gson().fromJson(args.getString("PROPERTY_RECORD"), MySchedulePropertyRecord.class));
    }

    /**
     * The record is held in a field and saved in the arguments, so it is restored if the
     * controller is recreated from its bundle.
     */
    public ItineraryAdd(MySchedulePropertyRecord record)
    {
        super(new BundleBuilder(new Bundle()).putString("PROPERTY_RECORD", new Gson().toJson(record)).build());
        this.propertyRecord = record;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        rootView = inflater.inflate(R.layout.itinerary_add, container, false);
        ButterKnife.bind(this, rootView);

        fullAddress = propertyRecord.getFullAddress();

        textAddress.setText(fullAddress);
        textLbsn.setText(LocalizedStrings.getString("lockboxsn") + ": " + propertyRecord.getLbsn());

        // The photo URL must be non-null, because isEmpty() is called on it; an empty URL skips
        // loading.
        if(!propertyRecord.getPhotoURL().isEmpty())
            ImageLoader.loadImage(propertyImage, propertyRecord.getPhotoURL(), SentriSmart.getAppContext(), progress);

        textTitle.setText(LocalizedStrings.getString("showinginformation"));
        textDuration.setText(LocalizedStrings.getString("showingduration"));
        textShowingType.setText(LocalizedStrings.getString("showingtype"));
        add.setText(LocalizedStrings.getString("addtoitinerary"));
        cancel.setText(LocalizedStrings.getString("cancel"));
        ((MainActivity)getActivity()).updateToolbar();

        appointmentTypes = AppointmentTypes.getAppointmentTypes();

        // Shown until onAppointmentTypesLoaded() hides it.
        loadingBar.setVisibility(View.VISIBLE);

        // Passes this controller as the listener, so the task can call back
        // onAppointmentTypesLoaded().
        loadTask = new ListingLoadTask(this);
        loadTask.execute(propertyRecord.getListingID());

        // Single empty entry used as the "nothing chosen" placeholder; add() rejects it.
        String[] rooms = {""};

        ArrayAdapter<String> roomAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_appt_type_item_blue, rooms);
        roomAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
        spinnerShowingTypeDropdown.setAdapter(roomAdapter);
        spinnerShowingTypeDropdown.setSelection(0);

        // The localized labels double as the duration value that add() passes to the itinerary.
        String[] hours = {LocalizedStrings.getString("30 minutes"), LocalizedStrings.getString("60 minutes"), LocalizedStrings.getString("90 minutes")};

        ArrayAdapter<String> hourAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, hours);
        hourAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerDuration.setAdapter(hourAdapter);

        SentriSmart.setLocale(LocalizedStrings.getLocale());

        return rootView;
    }

    @OnClick(R.id.button_add)
    public void add()
    {
        // An unchanged placeholder means no type was chosen, so a dialog is shown and nothing is
        // added.
        if(spinnerShowingTypeDropdown.getSelectedItem().equals(""))
        {
            // showDialog takes the message first and the title second, so here the "showingtype"
            // text is the message and "required" is the title.
            showDialog(LocalizedStrings.getString("showingtype"), LocalizedStrings.getString("required"));
            return;
        }
        // The advance-notice check runs only after the type check passes; a ParseException is
        // printed and ends the call without adding anything.
        try
        {
            if(ItineraryData.violatesAdvancedNotice(propertyRecord.getAdvancedNotice()))
            {
                // The unit word agrees with the count, e.g. a notice of 1 gives "hour" and a
                // notice of 3 gives "hours".
                showDialog(LocalizedStrings.getString("cannotaddtoitineraryadvancednotice")
                        .replace("<ADDRESS>", propertyRecord.getAddress())
                        .replace("<ADVANCED_NOTICE>", propertyRecord.getAdvancedNotice().toString())
                        .replace("<HOUR>", propertyRecord.getAdvancedNotice() == 1 ? LocalizedStrings.getString("hour") : LocalizedStrings.getString("hours")),
                        LocalizedStrings.getString("error"));
                return;
            }
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            return;
        }

        // The duration and type are passed as the labels shown in the spinners.
        ItineraryData.addToItinerary(propertyRecord,
                fullAddress,
                spinnerDuration.getSelectedItem().toString(),
                spinnerShowingTypeDropdown.getSelectedItem().toString());

        Router router = getRouter();

        // A new itinerary list is pushed on top of the stack; this screen stays beneath it.
        RouterTransaction transaction = RouterTransaction.with(new ItineraryList());
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("ItineraryListController");
        router.pushController(transaction);
    }

    @OnClick(R.id.button_cancel)
    public void cancel()
    {
        // Leaves without adding anything and returns to the previous screen.
        getRouter().popCurrentController();
    }

    public void showDialog(String message, String title)
    {
        DialogBuilder dialog = new DialogBuilder();

        AppDialog alert = dialog.showAlert(title, message, LocalizedStrings.getString("ok"));

        // The positive button's handler is replaced so that a tap only dismisses the alert.
        View ok = dialog.getButton("positive");
        ok.setOnClickListener(view -> alert.dismiss());
    }

    @Override
    public void onAppointmentTypesLoaded()
    {
        // Stays -1 unless a loaded label matches the current selection.
        int pos = -1;
        // Hidden before the empty check, so the bar disappears even when no types load.
        loadingBar.setVisibility(View.GONE);

        appointmentTypes = AppointmentTypes.getAppointmentTypes();
        // With no types the spinner keeps only the empty placeholder, and add() then keeps asking
        // for a type.
        if(appointmentTypes.isEmpty())
            return;

        // One extra slot holds the trailing empty placeholder.
        String[] rooms = new String[appointmentTypes.size() + 1];

        for(int i = 0; i < appointmentTypes.size(); i++)
        {
            rooms[i] = appointmentTypes.get(i).second;
            // This keeps the user's current choice across a reload; with duplicate labels, the
            // last match wins.
            if(spinnerShowingTypeDropdown.getSelectedItem().equals(rooms[i]))
                pos = i;
        }

        rooms[appointmentTypes.size()] = "";
        // With no match the empty placeholder is selected: e.g. two types and a blank selection
        // give ["A", "B", ""] and pos 2, while a current selection of "B" gives pos 1.
        if(pos == -1)
            pos = appointmentTypes.size();

        ArrayAdapter<String> roomAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_appt_type_item_blue, rooms);
        roomAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_blue);
        spinnerShowingTypeDropdown.setAdapter(roomAdapter);
        spinnerShowingTypeDropdown.setSelection(pos);
    }
}
