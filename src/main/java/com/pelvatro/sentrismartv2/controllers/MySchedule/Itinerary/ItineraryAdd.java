/*
 * Shows one property (address, lockbox serial, photo) and lets the user pick a showing type and a
 * duration before adding the property to the shared itinerary. The property arrives as JSON in the
 * args or through initialize, and it must be set before onCreateView runs. onCreateView binds the
 * views, injects dependencies, fills in the labels and starts the appointment-type call. Until
 * GetAppointmentTypesResponse rebuilds the showing-type spinner, that spinner holds only an empty
 * entry. add checks the selection and the advance-notice rule, stores the item in ItineraryData,
 * then pushes the itinerary list.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary;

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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AppointmentTypes;
import com.pelvatro.sentrismartv2.adapters.MySchedulePropertyRecord;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryListBuilder;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.helpers.ImageHelper;
import com.pelvatro.sentrismartv2.interfaces.GetAppointmentTypesResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetAppointmentTypesMyScheduleCall;

import java.text.ParseException;
import java.util.List;

import javax.inject.Inject;

public class ItineraryAdd extends Controller implements GetAppointmentTypesResponse {
    public final static String TAG_ITINERARY_ADD = "ItineraryAddController";
    /**
     * Read without null checks in onCreateView and add, so it must be filled by the Bundle
     * constructor or by initialize first.
     */
    private MySchedulePropertyRecord property;
    /**
     * Only the second value of each pair is shown in the spinner.
     */
    private List<Pair<String, String>> showingTypes;
    private GetAppointmentTypesMyScheduleCall getAppointmentTypesMyScheduleCall;
    @Inject
    public ApiService apiService;

    @Inject
    public ItineraryListBuilder itineraryListBuilder;

    @BindView(R.id.textTitle)
    TextView textTitle;

    @BindView(R.id.textAddress)
    TextView textAddress;

    @BindView(R.id.textLbsn)
    TextView textLbsn;

    @BindView(R.id.propertyImage)
    ImageView propertyImage;

    @BindView(R.id.add)
    Button add;

    @OnClick(R.id.add)
    public void add(){

        // Before the appointment types arrive, the spinner holds only the empty entry, so pressing
        // add at that point always shows the required message.
        if(spinnerShowingTypeDropdown.getSelectedItem().equals("")){
            showMessage(AppData.getLanguageText("showingtype"), AppData.getLanguageText("required"));
            return;
        }

        try {
            // A parse failure is logged and the add is abandoned without any message to the user.
            if(ItineraryData.isTimeWithinAdvancedNoticeThreshold(property.getAdvancedNotice())) {
                // Fills the three placeholders; for example an advance notice of 1 picks the
                // "hour" text, and 2 picks "hours".
                showMessage(AppData.getLanguageText("cannotaddtoitineraryadvancednotice").
                        replace("<ADDRESS>", property.getAddress()).
                        replace("<ADVANCED_NOTICE>", property.getAdvancedNotice().toString()).
                        replace("<HOUR>", AppData.getLanguageText(property.getAdvancedNotice() == 1 ? "hour" : "hours")),
                        AppData.getLanguageText("error"));
                return;
            }
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
            return;
        }

        // Duration and showing type are stored as the spinners' displayed text, such as the
        // localized label for 30 minutes, not as a minute count.
        ItineraryData.addItem(property, address, spinnerDuration.getSelectedItem().toString(), spinnerShowingTypeDropdown.getSelectedItem().toString());
        // The list screen is pushed only after the item is stored, so it opens with the new entry
        // already counted.
        ItineraryList itinerary = itineraryListBuilder.build();
        itinerary.initialize();
        getRouter().pushController(RouterTransaction.with(itinerary).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()).tag("ItineraryListController"));

    }

    @BindView(R.id.cancel)
    Button cancel;

    @OnClick(R.id.cancel)
    public void cancel(){
        getRouter().popCurrentController();
    }

    @BindView(R.id.textDuration)
    TextView textDuration;

    /**
     * Set in onCreateView from the property's full address and reused by add.
     */
    private String address;

    @BindView(R.id.textShowingType)
    TextView textShowingType;

    @BindView(R.id.spinnerShowingTypeDropdown)
    Spinner spinnerShowingTypeDropdown;

    @BindView(R.id.spinnerDuration)
    Spinner spinnerDuration;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.loadingBar)
    ProgressBar loadingBar;

    View view;
    public ItineraryAdd(Bundle args) {
        super(args);
        // Rebuilds the property from the JSON that initialize wrote, so the controller can be
        // recreated from its args alone.
        property = new Gson().fromJson(args.getString("property"), MySchedulePropertyRecord.class);
    }

    public ItineraryAdd() {
    }

    /**
     * Returns this so the call can be chained after the builder. It stores the reference, and a
     * copy in the args for the Bundle constructor.
     */
    public ItineraryAdd initialize(MySchedulePropertyRecord property){
        this.property = property;
        getArgs().putString("property", new Gson().toJson(property));
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        view = inflater.inflate(R.layout.screen_my_schedule_itinerary_item_add, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());
        // Binding must come before any view field is touched, and injection must come before add
        // uses itineraryListBuilder.
        ButterKnife.bind(this, view);
        SentriSmart scope = (SentriSmart) getApplicationContext();
        SentriSmart.appComponent.inject(this);

        address = property.getFullAddress();
        textAddress.setText(address);
        textLbsn.setText(AppData.getLanguageText("lockboxsn") + ": " + property.getLbsn());

        if(!property.getPhotoURL().isEmpty()){
            ImageHelper.loadImage(propertyImage,property.getPhotoURL(),SentriSmart.getContext(),progress);
        }

        textTitle.setText(AppData.getLanguageText("showinginformation"));
        textDuration.setText(AppData.getLanguageText("showingduration"));
        textShowingType.setText(AppData.getLanguageText("showingtype"));
        add.setText(AppData.getLanguageText("addtoitinerary"));
        cancel.setText(AppData.getLanguageText("cancel"));

        ((MainActivity) getActivity()).hideAllIcons();

        // A single empty entry keeps the spinner selectable while the types load, and it counts as
        // "nothing chosen".
        String[] s = {""};

        showingTypes = AppointmentTypes.getAppointmentTypes();

        loadingBar.setVisibility(View.VISIBLE);
        // Runs asynchronously; its result comes back through GetAppointmentTypesResponse, which
        // hides loadingBar.
        getAppointmentTypesMyScheduleCall = new GetAppointmentTypesMyScheduleCall(this);
        getAppointmentTypesMyScheduleCall.execute(property.getListingID());

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_selected_row_view, s);
        adapter.setDropDownViewResource(R.layout.spinner_row_view);
        spinnerShowingTypeDropdown.setAdapter(adapter);
        spinnerShowingTypeDropdown.setSelection(0);
        String[] durations;

        // Offers six durations when other durations are enabled, otherwise only the four from 30
        // to 120 minutes.
        if(AppData.getEnableOtherApptDurations()){
            durations = new String[]{AppData.getLanguageText("15 minutes"), AppData.getLanguageText("30 minutes"),
                    AppData.getLanguageText("45 minutes"), AppData.getLanguageText("60 minutes"),
                    AppData.getLanguageText("90 minutes"), AppData.getLanguageText("120 minutes")};
        }else{
            durations = new String[]{AppData.getLanguageText("30 minutes"), AppData.getLanguageText("60 minutes"), AppData.getLanguageText("90 minutes"), AppData.getLanguageText("120 minutes")};
        }
        ArrayAdapter<String> durationAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, durations);
        durationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerDuration.setAdapter(durationAdapter);
        SentriSmart.hideKeyboard(AppData.getActivity());

        return view;
    }

    @Override
    public void GetAppointmentTypesResponse() {
        loadingBar.setVisibility(View.GONE);

        // Types are read from AppointmentTypes after the call returns; if the list is empty, the
        // placeholder spinner stays and add stays blocked.
        showingTypes = AppointmentTypes.getAppointmentTypes();
        if(!showingTypes.isEmpty()) {
            // The last entry is an empty choice, selected when the current selection is not among the loaded types
            String[] s = new String[showingTypes.size() + 1];
            // Example: with three types and the empty placeholder still selected, no type matches,
            // so index 3 (the trailing empty entry) is chosen.
            int selectedIndex = -1;
            for (int i = 0; i < showingTypes.size(); i++) {
                s[i] = showingTypes.get(i).second;
                if (spinnerShowingTypeDropdown.getSelectedItem().equals(s[i])) {
                    selectedIndex = i;
                }
            }
            s[showingTypes.size()] = "";

            if (selectedIndex == -1) {
                selectedIndex = showingTypes.size();
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_selected_row_view, s);
            adapter.setDropDownViewResource(R.layout.spinner_row_view);

            spinnerShowingTypeDropdown.setAdapter(adapter);
            spinnerShowingTypeDropdown.setSelection(selectedIndex);
        }
    }

    public void showMessage(String text, String headingText)
    {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog materialDialog = dialog.showDialog(headingText, text, AppData.getLanguageText("ok"));
        // The positive button only closes the dialog; no other action follows.
        dialog.getButton("positive").setOnClickListener(v -> materialDialog.dismiss());
    }
}
