/*
 * Runs the screen where an agent reviews an itinerary of showings, reorders or optimizes it, and
 * then submits it as a new itinerary or as an update. The itinerary itself lives in the static
 * holders ItineraryData and ItineraryBuildDataV2, which every method here reads and writes, so
 * this controller keeps only view bindings, date formats and the results of the save flow. A save
 * starts with a confirmation dialog. It then may run a buyer agreement lookup, then a reciprocity
 * lookup and possibly an agreement dialog, and it always ends in createOrUpdateRoute. The optimize
 * button asks the server for a new order, re-sorts the shared list and rebuilds the adapter. While
 * a request runs, the action buttons are swapped for a spinner.
 */
package com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.AssocStateEntry;
import com.pelvatro.sentrismartv2.adapters.BuyerAgreementRequiredRecord;
import com.pelvatro.sentrismartv2.adapters.ClientRecord;
import com.pelvatro.sentrismartv2.adapters.ItineraryFindOptimizationRouteResponse;
import com.pelvatro.sentrismartv2.adapters.ItineraryListRecord;
import com.pelvatro.sentrismartv2.adapters.ItineraryListV2Adapter;
import com.pelvatro.sentrismartv2.adapters.ItineraryListV2Record;
import com.pelvatro.sentrismartv2.adapters.ItinerarySuggestedRouteListResponse.AppointmentPayload;
import com.pelvatro.sentrismartv2.adapters.LicenseResponse;
import com.pelvatro.sentrismartv2.adapters.ReciprocitySetting;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRoster;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Itinerary.Builders.ItineraryStartBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryListV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ScheduleShowing.Interface.OnButtonClickListenerCheckboxDialog;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectProperty;
import com.pelvatro.sentrismartv2.controllers.MySchedule.SelectPropertyBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.adapter.ItemModel;
import com.pelvatro.sentrismartv2.controllers.MySchedule.dialog.BuyerAgreementDialogFragment;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryBuildDataV2;
import com.pelvatro.sentrismartv2.data.ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.data.ItineraryDataV2;
import com.pelvatro.sentrismartv2.helpers.DateHelper;
import com.pelvatro.sentrismartv2.helpers.GMapsHelper;
import com.pelvatro.sentrismartv2.helpers.ItineraryTouchHelper;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.services.SettingsService;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its own fields hold only bindings, formats and save-flow results (record, lienses,
 * buyerAgreementRequired, isOpenDisableReciprocity); appointment and time-break data are read from
 * ItineraryBuildDataV2 each time they are needed.
 */
public class ItineraryEditListV2 extends Controller {

    public final String TAG_ITINERARY_LIST_V2 = "ItineraryListV2Controller";
    View view;

    @BindView(R.id.optimize_progress_bar)
    ProgressBar optimizeProgressBar;

    @BindView(R.id.layout_optimize)
    ConstraintLayout optimizeLayout;

    @BindView(R.id.optimize_label)
    TextView optimizeLabel;

    @BindView(R.id.text_itinerary_name)
    TextView textItineraryName;

    @BindView(R.id.text_itinerary_date)
    TextView textItineraryDate;

    @BindView(R.id.text_starting_time)
    TextView textStartingTime;

    @BindView(R.id.text_itinerary_count)
    TextView textItineraryCount;

    @BindView(R.id.text_starting_location)
    TextView textStartingLocation;

    @BindView(R.id.add_showing)
    Button addShowing;

    @BindView(R.id.save_changes)
    Button saveChanges;

    @BindView(R.id.create_route)
    Button createRoute;

    @BindView(R.id.view_map)
    Button viewMap;

    @BindView(R.id.spinnerBottom)
    ProgressBar spinnerBottom;

    /**
     * Shown list of appointments and time breaks; setAdapter gives it a new adapter and layout
     * manager each time it runs, including after every successful optimization.
     */
    @BindView(R.id.recycler_itinerary)
    public RecyclerView recyclerItinerary;

    @BindView(R.id.optimize)
    ImageView optimizeButton;

    @BindView(R.id.edit_icon)
    ImageView editIcon;

    /**
     * These injected fields are filled by application.appComponent.inject in onCreateView, so they
     * stay null until the view has been created.
     */
    @Inject
    public ItineraryListV2Builder itineraryListV2Builder;

    @Inject
    public ItineraryStartBuilder itineraryStartBuilder;

    @Inject
    public SelectPropertyBuilder selectPropertyBuilder;

    @Inject
    public ApiService apiService;

    @Inject
    ClientRosterBuilder clientRosterBuilder;



    /**
     * Formats time of day for display; when a user time zone is stored, onCreateView switches it
     * to that zone.
     */
    private SimpleDateFormat itineraryStartTimeFormat = new SimpleDateFormat("h:mm aa", Locale.getDefault());
    private SimpleDateFormat itineraryStartDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private SimpleDateFormat itineraryHeaderDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
    private SimpleDateFormat itineraryTitleFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
    /**
     * Parses the stored start of a new itinerary and formats every appointment start in the
     * request JSON; onCreateView sets it to UTC, which is what makes the literal 'Z' suffix match
     * the output.
     */
    private SimpleDateFormat itineraryStartFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    /**
     * Parses the stored start in edit mode and in getItineraryName; with no zone in the pattern,
     * the UTC zone set in onCreateView decides how the text is read.
     */
    private SimpleDateFormat itineraryStartUpdateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

    /**
     * Reciprocity response stored by getReciprocityData and passed to
     * BuyerAgreementDialogFragment; getReciprocityData assigns it before it can call
     * showBuyerAgreementDialog.
     */
    LicenseResponse record;

    /**
     * Set true only around an optimization request, and saveChangesOnClick returns at once while
     * it is true; switchToLoadingState has a parameter with the same name and does not change this
     * field.
     */
    private boolean isLoading = false;

    /**
     * The agent's answer from the buyer agreement dialog; both createRoute and updateRoute send it
     * as the string "true" or "false", and it stays false if the dialog never appears.
     */
    private boolean buyerAgreementRequired = false;

    /**
     * Comma-joined state codes picked in the buyer agreement dialog, sent only by createRoute; it
     * holds null until the dialog has been answered at least once.
     */
    String lienses;

    /**
     * Appointment types left out of buyer agreement checks; List.contains uses equals, so a type
     * only matches when its case is the same as here.
     */
    private final List<String> affiliateAppointmentTypes = Arrays.asList(
            "photographercontractor",
            "appraisal",
            "inspection"
    );

    public ItineraryEditListV2() {

    }

    public ItineraryEditListV2(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container)
    {
        // The layout is inflated without attaching, and Conductor adds the returned view to the
        // container itself.
        view = layoutInflater.inflate(R.layout.my_itinerary_edit_list, container, false);

        ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).hideAllIcons();
        // Injection has to happen before setAdapter at the end of this method, because the adapter
        // is given apiService.
        SentriSmart application = (SentriSmart) this.getApplicationContext();
        application.appComponent.inject(this);

        optimizeProgressBar.setVisibility(View.GONE);
        // Both machine formats are pinned to UTC so server timestamps are read and written in UTC
        // whatever the device zone is.
        itineraryStartUpdateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        itineraryStartFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        String userTimeZone = AppData.getUserTimeZone();
        if(userTimeZone != null) {
            TimeZone tz = TimeZone.getTimeZone(userTimeZone);
            // TimeZone.setDefault changes the default for the whole process; SimpleDateFormat
            // objects that already exist keep the zone they were built with, so the two display
            // formats are given tz explicitly.
            TimeZone.setDefault(tz);
            itineraryStartTimeFormat.setTimeZone(tz);
            itineraryTitleFormat.setTimeZone(tz);
        }
        // A stored name wins; otherwise one is built from the client or from the start date and
        // time.
        if (ItineraryData.getItineraryName() == null) {
            textItineraryName.setText(getItineraryName());
        } else {
            textItineraryName.setText(ItineraryData.getItineraryName());
        }

        // The optimize row is shown by default and is hidden again only in edit mode under the
        // 2024 redesign flag.
        optimizeLayout.setVisibility(View.VISIBLE);

        if(ItineraryData.isEditMode()) {

            // In edit mode the stored time has the zone-less update format; a new itinerary stores
            // the ISO form with a trailing Z, handled in the else branch.
            textItineraryDate.setText(DateHelper.formatDate(ItineraryData.getTime(), itineraryStartUpdateFormat, itineraryTitleFormat));

            optimizeLabel.setText(AppData.getLanguageText("optimize"));

            // Edit mode starts with whole-itinerary optimization off; optimizationClick turns it
            // on when the agent asks for it.
            ItineraryBuildDataV2.setOptimizeEntireItinerary(false);

            if(AppData.getEnableItinerariesRedesign2024()) {

                // Under the redesign flag an edited itinerary cannot be optimized: the row is
                // hidden and the shared state is put in manual mode, not optimized.
                optimizeLayout.setVisibility(View.GONE);

                ItineraryBuildDataV2.setOptimized(false);

                ItineraryBuildDataV2.setManualMode(true);

                ItineraryBuildDataV2.setOptimizeEntireItinerary(false);

            }

        } else {

            textItineraryDate.setText(DateHelper.formatDate(ItineraryData.getTime(), itineraryStartFormat, itineraryTitleFormat));

        }

        // The placeholder is swapped for the shared count, so a count of 3 puts "3" where
        // <NUMBER_OF_APPOINTMENTS> stood in the localized text.
        textItineraryCount.setText(AppData.getLanguageText("itineraryincludesappointments").replace("<NUMBER_OF_APPOINTMENTS>", String.valueOf(ItineraryBuildDataV2.getCount())));
        String startLocation = ItineraryData.getLocation();

        // A null location means the device's current location, and the keyword "office" maps to
        // the localized office label; any other value is shown as stored.
        if (startLocation == null) {
            startLocation = AppData.getLanguageText("currentlocation");
        } else if(startLocation.equals("office")) {
            startLocation = AppData.getLanguageText("officeaddress");
        }
        textStartingLocation.setText(startLocation);
        if(ItineraryData.isEditMode()) {
            textStartingTime.setText(DateHelper.formatDate(ItineraryData.getTime(), itineraryStartUpdateFormat, itineraryStartTimeFormat));
        } else {
            textStartingTime.setText(DateHelper.formatDate(ItineraryData.getTime(), itineraryStartFormat, itineraryStartTimeFormat));
        }

        // Review Enable Change Starting Time
        if(AppData.getEnableItinerariesRedesign2024() && ItineraryData.isEditMode()) {

            // The edit icon leads to editItineraryProperties; it is hidden only when the redesign
            // flag and edit mode both hold.
            editIcon.setVisibility(View.GONE);

        } else{

            editIcon.setVisibility(View.VISIBLE);

        }

        // Submission goes through saveChanges, so the create button is never shown on this screen.
        createRoute.setVisibility(View.GONE);
        addShowing.setText(AppData.getLanguageText("addshowing"));
        addShowing.setVisibility(View.VISIBLE);

        // Only the label differs between the modes; the map button starts disabled in both, and
        // switchToLoadingState later changes its visibility but not its enabled state.
        if(ItineraryData.isEditMode()) {
            saveChanges.setText(AppData.getLanguageText("savechanges"));
            viewMap.setEnabled(false);
        } else {
            viewMap.setEnabled(false);
            saveChanges.setText(AppData.getLanguageText("requestshowings"));
        }

        saveChanges.setVisibility(View.VISIBLE);
        // Both checks run again at the end of setAdapter; they run here too so the buttons are
        // right before the list is built.
        checkSaveChanges();
        checkOptimizeButton();

        setAdapter();
        return view;
    }

    /**
     * Tints the optimize icon and label with colorBright once optimized and colorAccent before
     * that. Without drag and drop, an unoptimized state tints only the label, and the icon keeps
     * the drawable's own color. The drawable is wrapped with DrawableCompat so the tint calls also
     * work on older platform versions.
     */
    public void checkOptimizeButton() {
        Drawable optimizeButtonDrawable = AppCompatResources.getDrawable(Objects.requireNonNull(getApplicationContext()), R.drawable.optimize_icon);
        Drawable wrappedDrawable = DrawableCompat.wrap(Objects.requireNonNull(optimizeButtonDrawable));
        if(AppData.getEnableDragAndDropItinerary()) {
            if(ItineraryBuildDataV2.isOptimized()) {
                int textColor = ContextCompat.getColor(getApplicationContext(), R.color.colorBright);
                DrawableCompat.setTint(wrappedDrawable, textColor);
                optimizeLabel.setTextColor(textColor);
            } else {
                DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                optimizeLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
            }
        } else {
            if(ItineraryBuildDataV2.isOptimized()) {
                int textColor = ContextCompat.getColor(getApplicationContext(), R.color.colorBright);
                DrawableCompat.setTint(wrappedDrawable, textColor);
                optimizeLabel.setTextColor(textColor);
            } else {
                optimizeLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
            }

        }

        optimizeButton.setImageDrawable(wrappedDrawable);
    }

    /**
     * Saving is allowed whenever time breaks changed, even with no appointments; otherwise it
     * needs at least one appointment plus a change. For example, a count of 0 with hasChanges true
     * still leaves the button disabled.
     */
    public void checkSaveChanges() {
        if(ItineraryBuildDataV2.hasTimeBreakChanges()) {
            saveChanges.setEnabled(true);
        } else if(ItineraryBuildDataV2.getCount() > 0 && ItineraryBuildDataV2.hasChanges()) {
            saveChanges.setEnabled(true);
        } else {
            saveChanges.setEnabled(false);
        }
    }

    /**
     * Counts appointments that are not canceled. For example, statuses null, "Canceled" and
     * "Scheduled" give 2. addShowing and the success messages use this count.
     */
    private int countValidAppointments() {
        List<ItineraryListV2Record> records = ItineraryBuildDataV2.getProperties() ;
        int validCount = 0;
        for (ItineraryListV2Record record: records){
            // The status is compared without regard to case, and a null status counts as valid.
            if(record.getAppointmentStatus() == null || !record.getAppointmentStatus().equalsIgnoreCase("canceled")){
                validCount++;
            }
        }
        return validCount;
    }

    /**
     * Looks up whether a buyer agreement is needed, using the associations of newly added,
     * non-affiliate showings plus, when there is anything new, the agent's own association. If no
     * IDs are left, the route is saved at once; otherwise the answer is passed on to
     * getReciprocityData.
     */
    private void getBuyerAgreementRequired(){
        //collect list of properties
        List<ItineraryListV2Record> itineraryList = ItineraryBuildDataV2.getProperties();

        List<ItineraryListV2Record> filteredList = itineraryList.stream()
                .filter(itineraryRecord -> !itineraryRecord.IsExistingItem())
                .filter(itineraryRecord -> !affiliateAppointmentTypes.contains(itineraryRecord.getAppointmentType())) // Filter out affiliate types
                .collect(Collectors.toList());

        List<String> assocIDList = filteredList.stream()
                .map(ItineraryListV2Record::getAssocID)
                .collect(Collectors.toList());

        List<AssocStateEntry> stateCodeList = filteredList.stream()
                .map(record -> new AssocStateEntry(record.getAssocID(), record.getStateCode()))
                .collect(Collectors.toList());

        // For example, in edit mode where every item already existed, assocIDList is empty, the
        // agent's association is not added, and the route is saved without any lookup.
        boolean shouldAddAgentAssociation = false;

        // New itinerary, or edit mode with new showings
        if (!ItineraryData.isEditMode() || (ItineraryData.isEditMode() && !assocIDList.isEmpty())) {
            shouldAddAgentAssociation = true;
        }

        if (!AppData.getAssocId().isEmpty() && shouldAddAgentAssociation) {
            assocIDList.add(AppData.getAssocId());
        }

        // A HashSet removes repeated IDs, so three showings in one association send that ID once;
        // the order of IDs is not kept.
        Set<String> uniqueAssocIDs = new HashSet<>(assocIDList);

        ArrayList<String> newAssocIDList = new ArrayList<>(uniqueAssocIDs);

        if (newAssocIDList.isEmpty()) {
            createOrUpdateRoute();
        } else {
            SettingsService settingsService = SKSSGatewayApi.provideSettingsService();

            // Buttons are hidden during the lookup and restored as soon as any response arrives,
            // so they are visible again while the reciprocity call runs.
            switchToLoadingState(true);
            Call<JsonObject> call = settingsService.getBuyerAgreementRequired(newAssocIDList);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    switchToLoadingState(false);
                    if (response.isSuccessful() && response.body() != null) {
                        String jsonRecords = response.body().toString();
                        try {
                            JSONObject jsonObject = new JSONObject(jsonRecords);
                            // statusCode comes from the JSON body and is checked on top of the
                            // HTTP success check above; a body code other than 200 shows the
                            // body's ResponseText as the error.
                            if (jsonObject.getInt("statusCode") == 200) {
                                BuyerAgreementRequiredRecord buyerAgreementRecord = ModelMapperHelper.match(jsonObject.getJSONObject("data"), BuyerAgreementRequiredRecord.class);
                                getReciprocityData(buyerAgreementRecord.BuyerAgreementRequired, newAssocIDList, stateCodeList, itineraryList);
                            } else {
                                onError(new Throwable(jsonObject.getString("ResponseText")));
                            }
                        } catch (JSONException e) {
                            onError(e);
                        }
                    } else {
                        onError(new Throwable("Error"));
                    }
                }

                // A transport failure only logs and restores the buttons; no message is shown,
                // unlike the other error paths, which go through onError.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("Error:", String.valueOf(t));
                    switchToLoadingState(false);
                }
            });
        }
    }

    /**
     * Keeps the reciprocity settings whose value is true and whose association was asked about,
     * then collects the distinct, non-empty state codes of showings in those associations. For
     * example, settings A(true), B(false) and C(true, not asked about) with entries A/"TX",
     * A/"TX", B/"OK" give settings [A] and codes ["TX"]. The dialog opens when an agreement is
     * required or the response disables reciprocity; otherwise the route is saved directly.
     */
    private void getReciprocityData(Boolean buyerAgreementRequiredData, ArrayList<String> newAssocIDList, List<AssocStateEntry> mStateCodeList, List<ItineraryListV2Record> itineraryList){
        SKSSGatewayApi.provideShowingService().getReciprocityData(AppData.getAgentID(), newAssocIDList)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String jsonRecords = response.body().toString();
                            try {
                                JSONObject jsonObject = new JSONObject(jsonRecords);
                                if (jsonObject.getInt("statusCode") == 200) {

                                    // Stored in the field before any dialog is built, because
                                    // showBuyerAgreementDialog passes this same record to the
                                    // fragment.
                                    record = ModelMapperHelper.match(jsonObject.getJSONObject("data"), LicenseResponse.class);
                                    List<ReciprocitySetting> mReciprocitySettingsList = record.getReciprocitySettings().stream()
                                            .filter(setting -> setting.isValue() && newAssocIDList.contains(setting.getAssocID()))
                                            .collect(Collectors.toList());

                                    List<String> finalStateCodeList = mReciprocitySettingsList.stream()
                                            .flatMap(setting -> mStateCodeList.stream()
                                                    .filter(stateCodeEntry -> stateCodeEntry.getAssocID().equals(setting.getAssocID()))
                                                    .map(AssocStateEntry::getStateCode))
                                            .filter(stateCode -> stateCode != null && !stateCode.isEmpty())
                                            .distinct()
                                            .collect(Collectors.toList());

                                    //Check if disagreedReciprocity
                                    isOpenDisableReciprocity = false;

                                    // Compares against every itinerary property, existing ones
                                    // included, not just the new items used for the state codes.
                                    itineraryList.forEach(property -> {
                                        mReciprocitySettingsList.forEach(reciprocitySetting -> {
                                            if(reciprocitySetting.getAssocID().equals(property.getAssocID())) isOpenDisableReciprocity = true;
                                        });
                                    });

                                    // Unboxes the Boolean; on the path from saveChangesOnClick it
                                    // is false, so only isDisableReciprocity can open the dialog
                                    // there.
                                    if(buyerAgreementRequiredData || record.isDisableReciprocity()){
                                        showBuyerAgreementDialog(buyerAgreementRequiredData, mReciprocitySettingsList, finalStateCodeList);
                                    } else {
                                        createOrUpdateRoute();
                                    }

                                } else {
                                    onError(new Throwable(jsonObject.getString("ResponseText")));
                                }
                            } catch (JSONException e) {
                                onError(e);
                            }
                        } else {
                            onError(new Throwable("Error"));
                        }
                    }

                    // Unlike the buyer agreement call, a failure here goes to onError, which shows
                    // a message.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        onError(t);
                    }
                });
    }

    /**
     * True only when the feature flag is on, the agent is neither LB-only nor an affiliate, and at
     * least one non-affiliate appointment exists. Existing items count here, although the lookup
     * itself ignores them.
     */
    private boolean shouldCheckForBuyerAgreement() {
        List<ItineraryListV2Record> itineraryList = ItineraryBuildDataV2.getProperties();
        List<ItineraryListV2Record> filteredList = itineraryList.stream()
                .filter(itineraryRecord -> !affiliateAppointmentTypes.contains(itineraryRecord.getAppointmentType())) // Filter out affiliate types
                .collect(Collectors.toList());

        return AppData.getEnableBuyerAgreement() && !AppData.isLBOnlyAgent() && !AppData.isAgentAffiliate() && !filteredList.isEmpty();
    }

    /**
     * Shows a fragment that cannot be cancelled, so the agent has to answer. Either answer stores
     * the choice, joins the selected state codes and saves the route. For example, selecting TX
     * and OK gives "TX,OK"; selecting nothing gives an empty string.
     */
    private void showBuyerAgreementDialog(Boolean buyerAgreementRequired, List<ReciprocitySetting> mReciprocitySettingsList, List<String> mStateCodeList) {

        BuyerAgreementDialogFragment reptypeAgreementFragment = new BuyerAgreementDialogFragment(new OnButtonClickListenerCheckboxDialog() {
            @Override
            public void onButtonClick(Boolean value, List<ItemModel> mItemModel) {

                // The two branches differ only in the boolean stored; both rebuild lienses from
                // the selected items the same way.
                if(value) {

                    ItineraryEditListV2.this.buyerAgreementRequired = true;

                    StringBuilder stateCodes = new StringBuilder();

                    if(!mItemModel.isEmpty()) {
                        for (ItemModel item : mItemModel) {
                            if (item.isSelected()) {
                                // Append the state code followed by a comma
                                stateCodes.append(item.getStateCode()).append(",");
                            }
                        }
                    }

                    lienses = "";

                    // Check if there are any state codes
                    if (stateCodes.length() > 0) {
                        // Remove the last comma
                        lienses = stateCodes.substring(0, stateCodes.length() - 1);
                    }

                    createOrUpdateRoute();

                } else {

                    ItineraryEditListV2.this.buyerAgreementRequired = false;

                    StringBuilder stateCodes = new StringBuilder();

                    if(!mItemModel.isEmpty()) {
                        for (ItemModel item : mItemModel) {
                            if (item.isSelected()) {
                                // Append the state code followed by a comma
                                stateCodes.append(item.getStateCode()).append(",");
                            }
                        }
                    }

                    lienses = "";

                    // Check if there are any state codes
                    if (stateCodes.length() > 0) {
                        // Remove the last comma
                        lienses = stateCodes.substring(0, stateCodes.length() - 1);
                    }

                    createOrUpdateRoute();

                }

            }

        }, record);

        // Copied into ArrayLists because the Bundle setters below accept only ArrayList.
        ArrayList<ReciprocitySetting> mReciprocitySettingsListArray = new ArrayList<>(mReciprocitySettingsList);
        ArrayList<String> mStateCodeListArray = new ArrayList<>(mStateCodeList);

        Bundle args = new Bundle();
        // This parameter shadows the field: the bundle gets the server's answer, while the field
        // is later set from the agent's choice in the listener.
        args.putBoolean("BUYER_AGREEMENT_REQUIRED", buyerAgreementRequired);
        args.putParcelableArrayList("RECIPROCITY_LIST_KEY", mReciprocitySettingsListArray);
        args.putStringArrayList("STATE_CODE_LIST", mStateCodeListArray);

        reptypeAgreementFragment.setArguments(args);
        reptypeAgreementFragment.setCancelable(false);

        // The dialog is a support Fragment on the activity's fragment manager, outside the
        // Conductor router, so it stays up over this controller.
        reptypeAgreementFragment.show(((MainActivity) getActivity()).getSupportFragmentManager(), BuyerAgreementDialogFragment.class.getSimpleName());

    }

    /**
     * Opens property selection while fewer than nine non-canceled appointments exist. For example,
     * a count of 8 opens the picker and a count of 9 shows the limit message.
     */
    @OnClick(R.id.add_showing)
    public void addShowing() {

        int count = countValidAppointments();
        if(count < 9) {
            // Only edit mode without the redesign marks the itinerary optimized before picking;
            // under the redesign, onCreateView has already put it in manual, unoptimized mode.
            if(ItineraryData.isEditMode() && !AppData.getEnableItinerariesRedesign2024()) {
                ItineraryBuildDataV2.setOptimized(true);
            }

            SelectProperty newController = selectPropertyBuilder.build();
            newController.initialize("addtoitinerary");
            getRouter().pushController(RouterTransaction.with(newController)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("SelectProperty"));
        } else {
            AppData.showMessage(AppData.getLanguageText("maximumnumberofappointmentsforanitinerary"));
        }
    }

    /**
     * Submits a new itinerary: the ordered appointment and break JSON, the payload's start address
     * and time, a generated name, the client ID, the agreement flag and the selected state codes.
     * On success, edit data and the changed flag are cleared and the list screen is pushed. An
     * error only restores the buttons.
     */
    public void createRoute() {

        // A new itinerary always gets a generated name here, while updateRoute uses the stored
        // name first.
        String itineraryName = getItineraryName();
        String clientID = null;

        // clientID stays null when there is no client or the client has no ID.
        if(ItineraryData.getClient() != null) {
            if(ItineraryData.getClient().getClientID() != null) {
                clientID = ItineraryData.getClient().getClientID();
            }
        }

        apiService.provideRequestMultipleShowings(new ApiResponse() {

            @Override
            public void deliverResponse(ApiResponseModel response) {
                clearEditData();
                ItineraryBuildDataV2.setChanged(false);
                ItineraryListV2 itineraryListController = itineraryListV2Builder.build();

                getRouter().pushController(RouterTransaction.with(itineraryListController)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag(ItineraryListV2.TAG_MY_ITINERARY_LIST));

                // Counted from the shared properties, which the navigation above does not change,
                // so the message reports the submitted number.
                int validCount = countValidAppointments();


                showSuccess(ItineraryBuildDataV2.getPayload().getFormattedStartTime(), validCount, ItineraryData.getClient());
            }

            @Override
            public void onError(Throwable error) {
                switchToLoadingState(false);
            }

        }).initialize(getAppointmentsAndTimeBreaks().toString(), ItineraryBuildDataV2.getPayload().getStartAddress(), ItineraryBuildDataV2.getPayload().getStartTime(), itineraryName
        , clientID, String.valueOf(buyerAgreementRequired), lienses).execute();

        // The buttons are hidden after the call has been started; success navigates away instead
        // of turning them back on.
        switchToLoadingState(true);
    }

    /**
     * With a client, the full name replaces <CLIENT_NAME>. Otherwise the stored time is parsed
     * with the UTC update format and fills <DATE> as MM/dd/yyyy and <TIME> as h:mm aa in the
     * display zone. For example, a stored time ending in T14:30:00 gives 2:30 PM when the user
     * zone is UTC.
     */
    public String getItineraryName() {

        String itineraryName = "";

        if(ItineraryData.getClient() != null && ItineraryData.getClient().getFullName() != null) {

            itineraryName = AppData.getLanguageText("itinerarywithclient");
            itineraryName = itineraryName.replace("<CLIENT_NAME>", ItineraryData.getClient().getFullName());

        } else {
            String itineraryDate = DateHelper.formatDate(ItineraryData.getTime(), itineraryStartUpdateFormat, itineraryHeaderDateFormat);
            String itineraryStartTime = DateHelper.formatDate(ItineraryData.getTime(), itineraryStartUpdateFormat, itineraryStartTimeFormat);

            itineraryName = AppData.getLanguageText("itineraryfordateandtime");
            itineraryName = itineraryName.replace("<DATE>", itineraryDate);
            itineraryName = itineraryName.replace("<TIME>", itineraryStartTime);

        }

        return itineraryName;

    }

    /**
     * Builds a maps route URL from the payload's start address through the listed appointments in
     * list order. It keeps only records with a non-null status other than exactly "Canceled", so a
     * null status is dropped here although countValidAppointments counts it. The last record is
     * the destination and the others are waypoints. For example, records A, B and C give
     * destination C and waypoints A and B; a single record gives null waypoints. It returns null
     * when nothing is left or encoding fails.
     */
    public String getSuggestedRouteURL() {

        try {

            ArrayList<ItineraryListV2Record> appointmentsAndBreaks = new ArrayList<ItineraryListV2Record>(ItineraryBuildDataV2.getProperties()
                    .stream()
                    .filter(itineraryRecord -> itineraryRecord.getAppointmentStatus() != null && !itineraryRecord.getAppointmentStatus().equals("Canceled"))
                    .collect(Collectors.toList()));

            if(appointmentsAndBreaks.size() == 0) {
                return null;
            }

            // Newlines in multi-line addresses are replaced with spaces before they go into the
            // URL.
            String startAddress = ItineraryBuildDataV2.getPayload().getStartAddress().replace("\n", " ");

            String destination = appointmentsAndBreaks.get(appointmentsAndBreaks.size() - 1).getFullAddress().replace("\n", " ");

            // The destination is removed so it is not repeated as a waypoint.
            appointmentsAndBreaks.remove(appointmentsAndBreaks.size() - 1);

            ArrayList<String> waypoints = null;
            if(appointmentsAndBreaks.size() > 0) {
                waypoints = new ArrayList<>(appointmentsAndBreaks.stream()
                        .map(record -> record.getFullAddress().replace("\n", " ")).collect(Collectors.toList()));
            }

            String url = GMapsHelper.buildRouteURL(startAddress, destination, waypoints);
            return url;

        } catch (UnsupportedEncodingException e) {
            return null;
        }

    }

    /**
     * Walks the sorted list, which mixes appointments and time breaks, and keeps its order in the
     * JSON sent by createRoute. Appointments with a null or "Canceled" status are skipped, and
     * every appointment gets the same virtual showing flag from ItineraryData. Time breaks use
     * toJsonObject. An entry whose JSON fails is printed and left out, and the rest still go
     * through.
     */
    public JSONArray getAppointmentsAndTimeBreaks() {

        JSONArray appointmentsJsonArray = new JSONArray();

        List<AppointmentPayload> appointmentArray = new ArrayList<>();
        Object[] sortedItineraryList = ItineraryBuildDataV2.getSortedList().toArray();

        for (Object object: sortedItineraryList) {

            if (object instanceof ItineraryListV2Record) {

                ItineraryListV2Record record = (ItineraryListV2Record) object;

                if(record.getAppointmentStatus() != null && !record.getAppointmentStatus().equals("Canceled")) {

                    String appointmentId = null;

                    // Only an ID that contains a hyphen is sent; any other ID, or none, goes out
                    // as null.
                    if(record.getAppointmentID() != null) {
                        if(record.getAppointmentID().contains("-")) {
                            appointmentId = record.getAppointmentID();
                        }
                    }

                    // Each start is formatted with the UTC ISO format, so the payload carries the
                    // trailing Z.
                    AppointmentPayload payloadRecord = new AppointmentPayload(record.getListingID(), String.valueOf(record.getDuration()), record.getAppointmentType(), record.getAgentID(), this.itineraryStartFormat.format(record.getStartTime()), record.getType(), appointmentId);
                    ItineraryData.getSuggestedRoutePayload();

                    payloadRecord.setVirtualShowing(ItineraryData.isVirtualShowing());
                    appointmentArray.add(payloadRecord);

                    try {
                        appointmentsJsonArray.put(payloadRecord.toJsonObject());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } else if (object instanceof ItineraryDataV2.ItineraryTimeBreak) {
                ItineraryDataV2.ItineraryTimeBreak timeBreakRecord = (ItineraryDataV2.ItineraryTimeBreak) object;
                try {
                    appointmentsJsonArray.put(timeBreakRecord.toJsonObject());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

        return appointmentsJsonArray;

    }

    /**
     * Same walk as getAppointmentsAndTimeBreaks, used by updateRoute; the one difference is that
     * time breaks are written with toJsonUpdateObject.
     */
    public JSONArray getUpdateRouteAppointmentsAndTimeBreaks() {

        JSONArray appointmentsJsonArray = new JSONArray();
        Object[] sortedItineraryList = ItineraryBuildDataV2.getSortedList().toArray();

        for (Object object: sortedItineraryList) {

            if (object instanceof ItineraryListV2Record) {

                ItineraryListV2Record record = (ItineraryListV2Record) object;

                if(record.getAppointmentStatus() != null && !record.getAppointmentStatus().equals("Canceled")) {

                    String appointmentId = null;

                    if(record.getAppointmentID() != null) {
                        if(record.getAppointmentID().contains("-")) {
                            appointmentId = record.getAppointmentID();
                        }
                    }

                    AppointmentPayload payloadRecord = new AppointmentPayload(record.getListingID(), String.valueOf(record.getDuration()), record.getAppointmentType(), record.getAgentID(), this.itineraryStartFormat.format(record.getStartTime()), record.getType(), appointmentId);
                    payloadRecord.setVirtualShowing(ItineraryData.isVirtualShowing());

                    try {
                        appointmentsJsonArray.put(payloadRecord.toJsonObject());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } else if (object instanceof ItineraryDataV2.ItineraryTimeBreak) {
                ItineraryDataV2.ItineraryTimeBreak timeBreakRecord = (ItineraryDataV2.ItineraryTimeBreak) object;
                try {
                    appointmentsJsonArray.put(timeBreakRecord.toJsonUpdateObject());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

        return appointmentsJsonArray;

    }

    /**
     * Ignored during an optimization. After confirmation it either takes the buyer agreement path
     * or goes straight to the reciprocity lookup with false for the agreement. The direct path
     * keeps affiliate types in its ID list. Unlike getBuyerAgreementRequired, it also calls the
     * reciprocity service when the list is empty.
     */
    @OnClick(R.id.save_changes)
    public void saveChangesOnClick() {

        if (isLoading) {
            return;
        }

        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();

        MaterialDialog dialog = brandedNoImageDialog.showDialog("", AppData.getLanguageText("clientconfirmationtodisableoptimizedroute"), AppData.getLanguageText("continue"), AppData.getLanguageText("cancel"));

        View positiveAction = brandedNoImageDialog.getButton("positive");
        View neutralAction = brandedNoImageDialog.getButton("neutral");

        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                if(shouldCheckForBuyerAgreement()){
                    getBuyerAgreementRequired();
                } else {

                    List<ItineraryListV2Record> itineraryList = ItineraryBuildDataV2.getProperties();
                    List<ItineraryListV2Record> filteredList = itineraryList.stream()
                            .filter(itineraryRecord -> !itineraryRecord.IsExistingItem())
                            .collect(Collectors.toList());

                    List<String> assocIDList = filteredList.stream()
                            .map(ItineraryListV2Record::getAssocID)
                            .collect(Collectors.toList());

                    boolean shouldAddAgentAssociation = false;

                    // New itinerary, or edit mode with new showings
                    if (!ItineraryData.isEditMode() || (ItineraryData.isEditMode() && !assocIDList.isEmpty())) {
                        shouldAddAgentAssociation = true;
                    }

                    if (!AppData.getAssocId().isEmpty() && shouldAddAgentAssociation) {
                        assocIDList.add(AppData.getAssocId());
                    }

                    List<AssocStateEntry> stateCodeList = filteredList.stream()
                            .map(record -> new AssocStateEntry(record.getAssocID(), record.getStateCode()))
                            .collect(Collectors.toList());

                    Set<String> uniqueAssocIDs = new HashSet<>(assocIDList);

                    ArrayList<String> newAssocIDList = new ArrayList<>(uniqueAssocIDs);

                    getReciprocityData(false, newAssocIDList, stateCodeList, itineraryList);

                }

            }
        });

        neutralAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Edit mode chooses between updating and creating. Edit data is cleared when the request
     * succeeds, so a failed save can be retried as an update.
     */
    private void createOrUpdateRoute() {
        if (ItineraryData.isEditMode()) {
            updateRoute();
        } else {
            createRoute();
        }
    }

    /**
     * Sends the route ID, agent ID, update-form JSON, client ID, name, the stored route start and
     * the agreement flag. The selected state codes in lienses are not part of this request. On
     * success, it clears edit data and returns to the list.
     */
    public void updateRoute() {

        String clientID = null;

        if(ItineraryData.getClient() != null) {
            clientID = ItineraryData.getClient().getClientID();
        }

        // A stored name is kept on update and a name is only generated when none is stored.
        String itineraryName = ItineraryData.getItineraryName() == null ? getItineraryName() : ItineraryData.getItineraryName();

        apiService.provideUpdateOptimizedRouteCall(new ApiResponse() {
            @Override
            public void deliverResponse(ApiResponseModel response) {

                clearEditData();
                ItineraryBuildDataV2.setChanged(false);
                ItineraryListV2 itineraryListController = itineraryListV2Builder.build();
                getRouter().pushController(RouterTransaction.with(itineraryListController)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler())
                        .tag(ItineraryListV2.TAG_MY_ITINERARY_LIST));

                // This clears edit mode again after success, on top of clearEditData, which
                // already ran at the start of this callback.
                ItineraryData.setEditMode(false);

                int validCount = countValidAppointments();

                showSuccess(ItineraryBuildDataV2.getPayload().getFormattedStartTime(), validCount, ItineraryData.getClient());
            }

            @Override
            public void onError(Throwable error) {
                switchToLoadingState(false);
            }

        }).initialize(ItineraryData.getAppointmentRouteId(), AppData.getAgentID(), getUpdateRouteAppointmentsAndTimeBreaks().toString(), clientID
                , itineraryName, ItineraryData.getRouteStart(), String.valueOf(buyerAgreementRequired)).execute();


        // As in createRoute, the buttons are hidden after the call is started, and only the error
        // callback shows them again.
        switchToLoadingState(true);

    }

    /**
     * Fills the localized success text. For example, totalAppointments 4 replaces
     * <NUMEROFSHOWINGS> with "4", and start replaces <DATE>; the <CLIENT> placeholder is filled
     * only when a client exists.
     */
    public void showSuccess(String start, int totalAppointments, ClientRecord client) {

        String message = "";

        if(client != null) {

            message = AppData.getLanguageText("requestshowingswithclientsuccess");
            message = message.replace("<CLIENT>", client.getFullName());

        } else {

            message = AppData.getLanguageText("requestshowingswithnoclientsuccess");

        }

        message = message.replace("<DATE>", start);

        message = message.replace("<NUMEROFSHOWINGS>", Integer.toString(totalAppointments));

        SentriConnectAccess.showMessage(message, AppData.getLanguageText("success"), true);

    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * Builds a fresh adapter each time, so after optimizeRoute re-sorts the shared data the list
     * shows the new order. With drag and drop enabled, it also attaches an ItineraryTouchHelper
     * and tints the list background.
     */
    public void setAdapter() {

        ItineraryListV2Adapter itineraryAdapter = getAdapter();
        recyclerItinerary.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerItinerary.setAdapter(itineraryAdapter);

        if (ItineraryData.isDragAndDropEnabled()) {
            //the below code handles the drag and and drop
            ItemTouchHelper.Callback callback = new ItineraryTouchHelper(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, itineraryAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerItinerary); //Attach itineraryTouchHelper TO RECYCLER VIEW
            int color = ContextCompat.getColor(getApplicationContext(), R.color.primary_subtle);
            recyclerItinerary.setBackgroundColor(color);
        }

        checkSaveChanges();
        checkOptimizeButton();
    }

    /**
     * The adapter receives apiService and this controller; row clicks do nothing, and cancelling a
     * row only re-evaluates the save button.
     */
    public ItineraryListV2Adapter getAdapter() {

        return new ItineraryListV2Adapter(getApplicationContext(), recyclerItinerary, new ItineraryListV2Adapter.AdapterListener() {
            @Override
            public void onClick(View v, int position, List<ItineraryListRecord> records) {}

            @Override
            public void onCancelAppointment() {
                // This counts appointments that are not canceled. A new
                // itinerary with none left cannot be saved, while edit mode stays savable so that
                // cancellations can be submitted.
                long notCanceledCount = ItineraryBuildDataV2.getProperties().stream()
                        .filter(record -> record.getAppointmentStatus() == null || !record.getAppointmentStatus().equals("Canceled"))
                        .count();

                if (!ItineraryData.isEditMode() && notCanceledCount == 0) {
                    saveChanges.setEnabled(false);
                } else {
                    saveChanges.setEnabled(true);
                }
            }

        }, apiService, this);

    }

    /**
     * The value from super is not used; returning true always keeps the router from popping, and
     * the dialogs below decide where to go.
     */
    @Override
    public boolean handleBack() {

        super.handleBack();

        if (ItineraryData.isEditMode()) {
            showEditBackDialog();
        } else {
            showConfirmBackDialog();
        }

        return true;

    }

    /**
     * Returns this so a builder can chain the call after creating the controller.
     */
    public ItineraryEditListV2 initialize() {
        return this;
    }

    /**
     * Marks the itinerary as existing and opens the client roster in "intinerarystart" mode; this
     * push goes through AppData.getRouter rather than this controller's own router.
     */
    @OnClick(R.id.edit_icon)
    public void editItineraryProperties() {
        ItineraryData.setExistingItinerary(true);
        ClientRoster newController = clientRosterBuilder.build();
        newController.initialize("intinerarystart");
        AppData.getRouter().pushController(RouterTransaction.with(newController)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler())
                .tag("ClientRosterController"));

    }

    /**
     * Continuing drops unsaved changes and returns to the list screen; if that screen is not in
     * the back stack, a new one is pushed. Edit data is cleared after navigation in both cases.
     */
    public void showConfirmBackDialog() {

        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();

        MaterialDialog dialog = brandedNoImageDialog.showDialog("", AppData.getLanguageText("itinerarycontiuewithoutsavingwarning"), AppData.getLanguageText("continue"), AppData.getLanguageText("cancel"));

        View positiveAction = brandedNoImageDialog.getButton("positive");
        View neutralAction = brandedNoImageDialog.getButton("neutral");

        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                saveChanges.setEnabled(false);
                ItineraryBuildDataV2.setChanged(false);

                if(!getRouter().popToTag(ItineraryListV2.TAG_MY_ITINERARY_LIST)) {

                    ItineraryListV2 newController = itineraryListV2Builder.build();
                    AppData.getRouter().pushController(RouterTransaction.with(newController)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag(ItineraryListV2.TAG_MY_ITINERARY_LIST));

                }

                clearEditData();

            }
        });

        neutralAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Leaving edit mode together with the null route ID makes the next save from this screen a
     * create rather than an update.
     */
    public void clearEditData() {
        ItineraryData.setEditMode(false);
        ItineraryData.setAppointmentRouteId(null);
    }

    /**
     * With no network a generic offline message is shown, and otherwise the throwable's own
     * message; only the bottom spinner is hidden here.
     */
    public void onError(Throwable e) {
        if (!SentriSmart.isNetworkAvailable()) {
            AppData.showMessageWithTitle(AppData.getLanguageText("nointernetconnection"), AppData.getLanguageText("pleasecheckyourinternetconnection"), AppData.getLanguageText("ok"));
        } else {
            AppData.showMessage(e.getMessage());
        }
        spinnerBottom.setVisibility(View.GONE);
    }

    /**
     * Swaps the optimize icon and label for a progress bar while optimizing, and back again
     * afterwards.
     */
    public void toggleOptimizationButton(boolean isActive) {
        if(isActive) {
            optimizeProgressBar.setVisibility(View.VISIBLE);
            optimizeLabel.setVisibility(View.GONE);
            optimizeButton.setVisibility(View.GONE);
        } else {
            optimizeProgressBar.setVisibility(View.GONE);
            optimizeLabel.setVisibility(View.VISIBLE);
            optimizeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true hides add, map and save and shows the spinner; false reverses this. Only visibility
     * changes, so viewMap keeps the enabled state set in onCreateView.
     */
    public void switchToLoadingState(boolean isLoading) {
        setAddShowingVisibility(isLoading ? View.GONE : View.VISIBLE);
        setViewMapVisibility(isLoading ? View.GONE : View.VISIBLE);
        setSaveChangesVisibility(isLoading ? View.GONE : View.VISIBLE);
        setSpinnerBottomVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    public void setAddShowingVisibility(int visibility) {
        addShowing.setVisibility(visibility);
    }

    public void setViewMapVisibility(int visibility) {
        viewMap.setVisibility(visibility);
    }

    public void setSaveChangesVisibility(int visibility) {
        saveChanges.setVisibility(visibility);
    }

    public void setSpinnerBottomVisibility(int visibility) {
        this.spinnerBottom.setVisibility(visibility);
    }

    /**
     * Set by getReciprocityData to true when any itinerary property belongs to an association with
     * an enabled reciprocity setting.
     */
    boolean isOpenDisableReciprocity = false;

    /**
     * Shown on back in edit mode and cannot be cancelled. Yes leaves edit mode, resets the save
     * state and pops to the list screen. Unlike clearEditData, it leaves the route ID as it is,
     * and it pushes nothing when the list screen is missing.
     */
    public void showEditBackDialog() {

        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with the application context's inflater and no parent, then used as the
        // dialog's custom view.
        View alertLayout = inflater.inflate(R.layout.itinerary_edit_list_v2, null);

        TextView titleReptype = alertLayout.findViewById(R.id.title_reptype);
        TextView textReptype = alertLayout.findViewById(R.id.text_reptype);

        Button btnContinueReptype = alertLayout.findViewById(R.id.btn_continue_reptype);
        Button btnCancelReptype = alertLayout.findViewById(R.id.btn_cancel_reptype);

        titleReptype.setText(AppData.getLanguageText("nochangeshavebeensaved"));
        textReptype.setText(AppData.getLanguageText("doyouwanttoproceed"));

        btnContinueReptype.setText(AppData.getLanguageText("yes"));
        btnCancelReptype.setText(AppData.getLanguageText("no"));

        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(alertLayout, false)
                .cancelable(false)
                .show();

        btnContinueReptype.setOnClickListener(view -> {
            dialog.dismiss();
            ItineraryData.setEditMode(false);
            saveChanges.setEnabled(false);
            ItineraryBuildDataV2.setChanged(false);
            getRouter().popToTag(ItineraryListV2.TAG_MY_ITINERARY_LIST);
        });

        btnCancelReptype.setOnClickListener(view -> dialog.dismiss());

    }

    /**
     * After a warning, starts a full optimization. In edit mode the start address and UTC start
     * come from the loaded itinerary; otherwise they come from the build payload.
     */
    @OnClick(R.id.optimize)
    public void optimizeRefresh() {

        SentriConnectAccess.showMessage(AppData.getLanguageText("optimizingmaychangeappointments"), AppData.getLanguageText("warning"), AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String startAddress = ItineraryData.isEditMode() ? ItineraryData.getItineraryData().getStartAddress() : ItineraryBuildDataV2.getPayload().getStartAddress();

                String startTime = ItineraryData.isEditMode() ? ItineraryData.getItineraryData().getUtcRouteStart() : ItineraryBuildDataV2.getPayload().getStartTimeAsUtc();

                ItineraryEditListV2.this.optimizationClick(startAddress, startTime, ItineraryBuildDataV2.getPayload());

            }
        });

    }

    /**
     * Builds a fresh payload from the current payload's start time and address and stores it as
     * the request payload, replacing the one optimizationClick set just before; the optimized
     * route is then requested with it.
     */
    public void optimizeRoute(ApiService apiService, ApiResponse apiResponse) {

        ItineraryV2SuggestedRoutePayload currentPayload = ItineraryBuildDataV2.getPayload();
        ItineraryV2SuggestedRoutePayload newPayload = ItineraryBuildDataV2.createPayload(currentPayload.getStartTime(),  currentPayload.getStartAddress());
        ItineraryBuildDataV2.setRequestPayLoad(newPayload);

        ItineraryBuildDataV2.getOptimizedRoute(newPayload, apiService, apiResponse);
    }

    /**
     * Sets the shared flags and start values before the request, because optimizeRoute builds its
     * payload from this shared state. On success it stores the new path, re-sorts, marks time
     * breaks changed so checkSaveChanges enables saving, and rebuilds the list. On error it shows
     * a message and restores the button.
     */
    public void optimizationClick(String startAddress, String startTime, ItineraryV2SuggestedRoutePayload payload) {
        setLoading(true);
        ItineraryBuildDataV2.setOptimizeEntireItinerary(true);
        ItineraryBuildDataV2.setRequestPayLoad(payload);
        ItineraryBuildDataV2.setItineraryStartAddress(startAddress);
        ItineraryBuildDataV2.setItineraryStartTime(startTime);

        ItineraryBuildDataV2.setOptimizingWithButton(true);

        toggleOptimizationButton(true);

        this.optimizeRoute(this.apiService, new ApiResponse(){

            @Override
            public void deliverResponse(ApiResponseModel response) {

                toggleOptimizationButton(false);

                ItineraryBuildDataV2.setOptimizeEntireItinerary(true);
                ItineraryBuildDataV2.setOptimized(true);
                ItineraryBuildDataV2.setTimeBreakChanged(true);
                ItineraryBuildDataV2.setPath(response.getObject(ItineraryFindOptimizationRouteResponse.class).getPath());
                // organizeSort must run after setPath and before setAdapter, so the new adapter is
                // built from the re-sorted list.
                ItineraryBuildDataV2.organizeSort();
                checkSaveChanges();
                checkOptimizeButton();
                setAdapter();
                setLoading(false);
                ItineraryBuildDataV2.setOptimizingWithButton(false);
            }

            @Override
            public void onError(Throwable error) {
                AppData.showMessage(AppData.getLanguageText("unabletofitappointments"));
                toggleOptimizationButton(false);
                setLoading(false);
            }

        });
    }

    /**
     * Opens the suggested route in maps; getSuggestedRouteURL may return null, and any exception
     * from building or opening the route is ignored.
     */
    @OnClick(R.id.view_map)
    public void openGoogleMap()  {

        try {

            String route = getSuggestedRouteURL();
            GMapsHelper.openMap(route);

        } catch (Exception ignore) { }

    }

}
