/*
 * Drives the itinerary list as a RecyclerView adapter over one mixed list. The list holds
 * appointment records, time breaks, and String rows that stand for an open add or edit form for a
 * time break. The list starts as ItineraryBuildDataV2's sorted list, and a deep-copied backup is
 * kept beside it so a failed or declined change can be rolled back. A drag-and-drop move goes
 * onDrop → getItineraryRestrictions → fetchDistanceMatrixResponse → fetchMatrixCall →
 * bumpItemLogic. That last step recomputes start times and ends in updateScreen, which writes the
 * list back into ItineraryBuildDataV2. Saving or deleting a time break either re-optimizes the
 * route through ApiService and rebuilds the list from the returned path, or edits
 * ItineraryBuildDataV2 directly. Shared static flags such as the adding and deleting time-break
 * flags block a second request while one is pending.
 */
package com.pelvatro.sentrismartv2.adapters;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.Builders.ItineraryAddV2Builder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryAddV2;
import com.pelvatro.sentrismartv2.controllers.MySchedule.ItineraryV2.ItineraryEditListV2;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ItineraryBuildDataV2;
import com.pelvatro.sentrismartv2.data.ItineraryData;
import com.pelvatro.sentrismartv2.data.ItineraryDataV2;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.SortedSet;
import java.util.TimeZone;
import java.util.TreeSet;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View types map to item classes in getItemViewType: 0 is an ItineraryListV2Record, 1 is an
 * ItineraryDataV2.ItineraryTimeBreak, and 2 is any other object, which the code treats as a String
 * form row.
 */
public class ItineraryListV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to reach the application object for injection in onCreateViewHolder and to read the
     * distance-matrix base URL resource.
     */
    private Context context;
    /**
     * Selected list positions, in ascending order, from the last URL built by
     * encodeDistanceMatrixReqURL. fetchMatrixCall uses them to map each response row back to a
     * record, so they must still match recyclerItems when the response is parsed.
     */
    private Object[] posInItemsArray;
    /**
     * Restricted time windows keyed by listing ID. getItineraryRestrictions replaces the map
     * before each request, and bumpItemLogic reads it to push appointments out of blocked windows.
     */
    private Map<String, ItineraryAvailableTimeForListing> restrictions = new HashMap<>();
    public RecyclerView recyclerView;
    /**
     * Twelve-hour clock with AM/PM in the device's default zone. bindTimeBreakHolder clones it
     * before changing the zone.
     */
    private SimpleDateFormat itineraryTimeDisplay = new SimpleDateFormat("hh:mm aa",Locale.getDefault());
    /**
     * Parses visit start strings from the optimized route path. The "Z" pattern expects a numeric
     * offset such as +0000 at the end of the string.
     */
    private SimpleDateFormat apiParseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ",Locale.getDefault());
    /**
     * Assigned on the worker thread started by fetchMatrixCall for each distance-matrix request.
     */
    private HttpURLConnection connection;
    private AdapterListener onClickListener;
    /**
     * Set by encodeDistanceMatrixReqURL and read by fetchMatrixCall. When true, the first matrix
     * row is the leg from the start address into the first selected appointment.
     */
    private boolean hasStartAddress = false;
    /**
     * Set to true only after a bump is accepted, and never set back in this class. From then on,
     * appointment rows show each record's own travel time instead of the optimized path's minutes.
     */
    private boolean updateDriveTimesLocally = false;
    /**
     * Loaded in onCreateViewHolder, so the bind methods and click handlers depend on at least one
     * holder having been created.
     */
    private Drawable canceled_background;
    private Drawable not_confirmed_background;
    /**
     * Appended as the key parameter of every distance-matrix request URL.
     */
    private String API_KEY = "YOUR_API_KEY";
    /**
     * The live rows the RecyclerView shows. Positions here are adapter positions, and the list may
     * also hold String form rows.
     */
    private List<Object> recyclerItems;
    /**
     * Deep copies of only the records and time breaks in recyclerItems, with no form rows.
     * copyRecyclerItemsBackup restores from it after a failed lookup or a declined confirmation.
     */
    private List<Object> recyclerItemsBackup;
    private ApiService apiService;
    private ItineraryEditListV2 itineraryEditListV2;


    /**
     * Filled when onCreateViewHolder injects the adapter. The edit icon uses it to build the
     * add/edit controller.
     */
    @Inject
    public ItineraryAddV2Builder itineraryAddV2Builder;


    /**
     * Callbacks to the hosting screen. Of the two, the trash flow calls onCancelAppointment after
     * an appointment is canceled.
     */
    public interface AdapterListener {
        void onClick(View v, int position, List<ItineraryListRecord> list);
        void onCancelAppointment();

    }

    /**
     * Holder for view type 0. Both appointment layouts, the redesigned one and the older one, must
     * provide every bound id, because ButterKnife binds the same fields for either.
     */
    public static class AppointmentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textAddress)
        TextView textAddress;

        @BindView(R.id.textStatus)
        TextView textStatus;

        @BindView(R.id.textTime)
        TextView textTime;

        @BindView(R.id.textDetails)
        TextView textDetails;

        @BindView(R.id.textTravelTime)
        TextView textTravelTime;

        @BindView(R.id.textItineraryNumber)
        TextView textItineraryNumber;

        @BindView(R.id.propertyImage)
        ImageView propertyImage;

        @BindView(R.id.editIcon)
        ImageView editIcon;

        @BindView(R.id.trashIcon)
        ImageView trashIcon;

        @BindView(R.id.appointmentDetailsContainer)
        ConstraintLayout appointmentDetailsContainer;

        @BindView(R.id.addTimeBreak)
        Button addTimeBreakButton;

        @BindView(R.id.labelUnavailable)
        TextView labelUnavailable;

        @BindView(R.id.exclamationImg)
        ImageView exclamationImg;

        @BindView(R.id.redCircle)
        ImageView redCircle;

        @BindView(R.id.circleRowLeft)
        RelativeLayout circleRowLeft;

        @BindView(R.id.circleRowRight)
        RelativeLayout circleRowRight;

        @BindView(R.id.samAppointmentImg)
        ImageView samAppointmentImg;

        public AppointmentHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to views inside itemView. Every field stays null until
            // this runs.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for view type 1, a saved time break, with its delete control and a progress bar shown
     * while a delete waits on re-optimization.
     */
    public static class TimeBreakViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.timeBreakTimeTxt)
        TextView timeBreakTime;

        @BindView(R.id.editTimeBreakBtn)
        ImageView editTimeBreakBtn;

        @BindView(R.id.trashTimeBreakBtn)
        ImageView trashTimeBreakBtn;

        @BindView(R.id.layoutTimeBreak)
        ConstraintLayout layoutTimeBreak;

        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        @BindView(R.id.startingLocationText)
        TextView startingLocationText;

        @BindView(R.id.circleRowLeft)
        RelativeLayout circleRowLeft;

        @BindView(R.id.circleRowRight)
        RelativeLayout circleRowRight;

        @BindView(R.id.timeBreakLabelTxt)
        TextView timeBreakLabel;

        public TimeBreakViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for view type 2, the inline form to add a time break or edit an existing one, with
     * duration, location, save and cancel.
     */
    public static class TimeBreakCreationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.saveTimeBreak)
        Button saveTimeBreak;

        @BindView(R.id.cancelTimeBreak)
        TextView cancelTimeBreak;

        @BindView(R.id.durationSpinner)
        Spinner durationSpinner;

        @BindView(R.id.editTextLocation)
        EditText editTextLocation;

        /**
         * A ProgressBar, despite its name. It is shown in place of the save and cancel buttons
         * while a save waits on the route service.
         */
        @BindView(R.id.spinner)
        ProgressBar spinner;

        @BindView(R.id.addTimeBreakTxt)
        TextView addTimeBreakText;

        @BindView(R.id.timeBreakCreationContainer)
        ConstraintLayout timeBreakCreationContainer;




        public TimeBreakCreationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Builds the list from the current sorted itinerary data and takes a backup right away, so a
     * rollback is possible before any change has been saved.
     */
    public ItineraryListV2Adapter(Context context, RecyclerView recyclerView,AdapterListener onClickListener, ApiService apiService,ItineraryEditListV2 itineraryEditListV2) {
        recyclerItems = ItineraryBuildDataV2.getSortedList();
        this.copyRecyclerItems();
        this.context = context;
        this.onClickListener = onClickListener;
        this.recyclerView = recyclerView;
        this.apiService = apiService;
        this.itineraryEditListV2 = itineraryEditListV2;
        // Fixes the parser to UTC. Times shown on screen still go through itineraryTimeDisplay,
        // which keeps the device zone.
        apiParseFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }



    /**
     * Inflates one of five layouts. Appointment and time-break rows each have two variants chosen
     * by the drag-and-drop setting, and view type 2 always uses the creation form layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Injects the adapter every time a holder is created, which ensures itineraryAddV2Builder
        // is set before any edit click can happen.
        SentriSmart app = (SentriSmart) context.getApplicationContext();
        app.appComponent.inject(this);

        // Both backgrounds are cached on the adapter and reused for every bound appointment row.
        canceled_background = AppCompatResources.getDrawable(parent.getContext(),R.drawable.roundedwhitebackground);
        not_confirmed_background = AppCompatResources.getDrawable(parent.getContext(),R.drawable.roundedyellowbackground);

        View itemView;
        if (viewType == 0) {
            if(AppData.getEnableDragAndDropItinerary()){
                itemView = LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.property_itinerary_list_item_redesign,
                        parent, false);
                return new AppointmentHolder(itemView);

            }else{
                itemView = LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.property_itinerary_list_item_v2,
                        parent, false);
                return new AppointmentHolder(itemView);
            }

        } else if (viewType == 1) {
            if(AppData.getEnableDragAndDropItinerary()){
                itemView = LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.itineraries_list_time_break_redesign,
                        parent, false);

                return new TimeBreakViewHolder(itemView);
            }else{
                itemView = LayoutInflater.from(parent
                        .getContext()).inflate(R.layout.itineraries_list_time_break,
                        parent, false);

                return new TimeBreakViewHolder(itemView);
            }

        } else {
            itemView = LayoutInflater.from(parent
                    .getContext()).inflate(R.layout.itineraries_list_time_break_creation,
                    parent, false);

            return new TimeBreakCreationViewHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return recyclerItems.size();
    }


    /**
     * The order of the checks sets the type. Anything that is neither a record nor a time break
     * becomes type 2, and its bind casts it to String.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = recyclerItems.get(position);
        if(object instanceof ItineraryListV2Record){
            return 0;
        }else if(object instanceof ItineraryDataV2.ItineraryTimeBreak){
           return 1;
        }else{
            return 2;
        }
    }


    /**
     * Binds a form row. The row's String is either "ADDTIMEBREAK" for a new break or the JSON of
     * an existing break that onAddTimeBreak took out of the list for editing. The save handler
     * works out the break's start from the row above, builds the break, and picks one of several
     * flows by edit mode and optimization state. Cancel puts back the break being edited, if there
     * is one.
     */
    public void bindTimeBreakCreationHolder(TimeBreakCreationViewHolder slot){

        String timeBreak = (String) recyclerItems.get(slot.getAdapterPosition());
        // Scrolls the list so the newly bound form is on screen.
        recyclerView.smoothScrollToPosition(slot.getAdapterPosition());
        slot.editTextLocation.setImeOptions(EditorInfo.IME_ACTION_DONE);

        ItineraryDataV2.ItineraryTimeBreak existingTimeBreak = null;
        // Rebuilds the break under edit from the JSON that onAddTimeBreak stored in this row.
        if(!timeBreak.equals("ADDTIMEBREAK")){
            existingTimeBreak = (ItineraryDataV2.ItineraryTimeBreak) new Gson().fromJson(timeBreak,ItineraryDataV2.ItineraryTimeBreak.class);
        }

        //SetUp duration spinner
        String durationLabels[] = {AppData.getLanguageText("15min"),AppData.getLanguageText("30min"),AppData.getLanguageText("45min"),AppData.getLanguageText("60min"),AppData.getLanguageText("90min"),AppData.getLanguageText("120min")};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(slot.durationSpinner.getContext(),android.R.layout.simple_spinner_item,
                durationLabels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        slot.durationSpinner.setAdapter(adapter);


        // Maps a saved duration to a spinner index. Up to 60 minutes the steps are 15 minutes, so
        // duration/15 - 1 gives the index, for example 45/15 - 1 = 2. The steps grow after that,
        // so 90 and 120 are matched one by one to indices 4 and 5.
        if(existingTimeBreak != null){
            int duration = existingTimeBreak.getDuration();
            if(duration == 240){
                slot.durationSpinner.setSelection(6);
            }else if(duration == 120){
                slot.durationSpinner.setSelection(5);
            }else if(duration == 90){
                slot.durationSpinner.setSelection(4);
            }else{
                slot.durationSpinner.setSelection((duration/15) - 1);
            }

            slot.editTextLocation.setText(existingTimeBreak.getLocation());
        }else{
            // A new break starts at the first duration, with an empty location.
            slot.durationSpinner.setSelection(0);
            slot.editTextLocation.setText("");
        }
        slot.editTextLocation.setHint(AppData.getLanguageText("enteralocation"));

        if(AppData.getEnableItinerariesRedesign2024()){
            slot.saveTimeBreak.setText(AppData.getLanguageText("savestop"));
            slot.addTimeBreakText.setText(AppData.getLanguageText("addstop"));
        }

        // An effectively final copy so the click handler below can read it.
        ItineraryDataV2.ItineraryTimeBreak finalExistingTimeBreak = existingTimeBreak;
        slot.saveTimeBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The form sits right below the row it was opened from, so the row at beforPos
                // gives the default start time.
                int beforPos = slot.getAdapterPosition() - 1;
                Object objectBeforeTimeBreak = null;
                Date startingDate = null;

                if(beforPos >= 0 && beforPos < recyclerItems.size()){
                    objectBeforeTimeBreak =  recyclerItems.get(beforPos);
                }

                // A break after another break starts when that break ends, and a break after an
                // appointment starts at the appointment's end time. With no row above (position
                // 0), startingDate stays null.
                if(objectBeforeTimeBreak instanceof ItineraryDataV2.ItineraryTimeBreak){
                    startingDate = ((ItineraryDataV2.ItineraryTimeBreak) objectBeforeTimeBreak).getEndTimeAddExtra(0);
                }else if(objectBeforeTimeBreak instanceof ItineraryListV2Record){
                    startingDate = ((ItineraryListV2Record) objectBeforeTimeBreak).getEndTime();
                }

                // When an existing break is being edited, its original start is kept and the row
                // above is ignored.
                if(finalExistingTimeBreak != null){
                    startingDate = finalExistingTimeBreak.getStartDate();
                }

                // Turns the spinner index back into minutes. Indices 0–3 give (index+1)×15, that
                // is 15, 30, 45 or 60, and the checks below replace index 4 with 90 and index 5
                // with 120. For example, index 2 gives 3×15 = 45.
                int timeBreakduration = (slot.durationSpinner.getSelectedItemPosition() + 1) * 15;

                if(slot.durationSpinner.getSelectedItemPosition() == 4){
                    timeBreakduration = 90;
                }else if(slot.durationSpinner.getSelectedItemPosition() == 5){
                    timeBreakduration = 120;
                }else if(slot.durationSpinner.getSelectedItemPosition() == 6){
                    timeBreakduration = 240;
                }

                // The new break gets the form's current adapter position. Its other identifying
                // fields are left null at this point.
                ItineraryDataV2.ItineraryTimeBreak itineraryTimeBreak = new ItineraryDataV2.ItineraryTimeBreak(null,startingDate,null,timeBreakduration,
                        slot.editTextLocation.getText().toString(),null,slot.getAdapterPosition());

                boolean saveChanges = ItineraryBuildDataV2.hasChanges() || ItineraryBuildDataV2.hasTimeBreakChanges();

                if(saveChanges){
                    ItineraryData.isEditMode();
                }

                // Ignores repeat taps while an earlier save is still waiting on the route service.
                // The flag is cleared in optimizeDelivery, optimizeError and the optimizeTimeBreak
                // callbacks.
                if(ItineraryBuildDataV2.isAddingTimeBreak()){
                    return;
                }

                // In edit mode without the 2024 redesign, the user must first confirm adding a
                // break between existing appointments. Choosing yes either runs the drag flow on
                // the new break or asks the service for a partial re-optimization, and choosing
                // cancel removes the form row.
                if(ItineraryData.isEditMode() && !AppData.getEnableItinerariesRedesign2024()){
                    SentriConnectAccess.showMessage(AppData.getLanguageText("addtimebreakbetweenexistingappointments"), AppData.getLanguageText("warning"), AppData.getLanguageText("yes"), AppData.getLanguageText("cancel"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(AppData.getEnableDragAndDropItinerary()){
                                // The form row sits at beforPos+1, so it is replaced by the real
                                // break there. onDrop then treats the break as dropped just below
                                // its predecessor, and bumpItemLogic reschedules it and everything
                                // after it.
                                recyclerItems.remove(beforPos+1);
                                recyclerItems.add(beforPos+1,itineraryTimeBreak);
                                onDrop(beforPos,beforPos+1);
                            }else{
                                optimizeTimeBreak(slot,itineraryTimeBreak);
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            optimizeError(slot.getAdapterPosition());
                        }
                    });
                    return;
                }



                // When the whole itinerary is optimized, the break is added to the shared data and
                // the full route is optimized again. The form shows only its progress bar until
                // the callback runs.
                if(ItineraryBuildDataV2.isOptimized() && ItineraryBuildDataV2.isOptimizeEntireItinerary()){
                    ItineraryBuildDataV2.setAddingTimeBreak(true);
                    slot.spinner.setVisibility(View.VISIBLE);
                    slot.saveTimeBreak.setVisibility(View.GONE);
                    slot.cancelTimeBreak.setVisibility(View.GONE);

                    ItineraryDataV2.ItineraryTimeBreak timeBreak = itineraryTimeBreak;

                    ItineraryBuildDataV2.addTimeBreak(timeBreak);

                    // On success the returned path rebuilds the list in optimizeDelivery. On
                    // failure the form row is removed and the adding flag is cleared.
                    optimizeRoute(apiService,new ApiResponse(){

                        @Override
                        public void deliverResponse(ApiResponseModel response) {
                            ItineraryFindOptimizationRouteResponse routeResponse = response.getObject(ItineraryFindOptimizationRouteResponse.class);
                            optimizeDelivery(slot,routeResponse);

                        }

                        @Override
                        public void onError(Throwable error) {
                            optimizeError(slot.getAdapterPosition());
                        }
                    });

                }else{
                    // Otherwise the user confirms a possible overlap, and choosing cancel removes
                    // the form row.
                    SentriConnectAccess.showMessage(AppData.getLanguageText("timebreakoverlap"), AppData.getLanguageText("warning"), AppData.getLanguageText("yes"), AppData.getLanguageText("cancel"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(AppData.getEnableDragAndDropItinerary()){
                                // In edit mode the break goes straight into the shared data. The
                                // parent screen refreshes its save and optimize buttons, and both
                                // the list and its backup are rebuilt from the newly sorted data.
                                if(ItineraryData.isEditMode()){
                                    ItineraryBuildDataV2.addTimeBreak(itineraryTimeBreak);
                                    ItineraryBuildDataV2.setTimeBreakChanged(true);
                                    itineraryEditListV2.checkSaveChanges();
                                    itineraryEditListV2.checkOptimizeButton();
                                    recyclerItems = ItineraryBuildDataV2.getSortedList();
                                    copyRecyclerItems();
                                    recyclerView.getAdapter().notifyDataSetChanged();
                                }else{
                                    // Outside edit mode, this is the same replace-and-drop flow as
                                    // above, so start times after the break are recomputed
                                    // locally.
                                    recyclerItems.remove(beforPos+1);
                                    recyclerItems.add(beforPos+1,itineraryTimeBreak);
                                    onDrop(beforPos,beforPos+1);
                                }

                            }else {
                                // Without drag and drop, the break is stored in the shared data
                                // and the list is rebuilt from its sorted order.
                                ItineraryBuildDataV2.addTimeBreak(itineraryTimeBreak);
                                ItineraryBuildDataV2.setTimeBreakChanged(true);
                                itineraryEditListV2.checkSaveChanges();
                                itineraryEditListV2.checkOptimizeButton();
                                recyclerItems = ItineraryBuildDataV2.getSortedList();
                                copyRecyclerItems();
                                recyclerView.getAdapter().notifyDataSetChanged();
                            }

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            optimizeError(slot.getAdapterPosition());
                        }
                    });
                }

            }
        });

        // When an edit is canceled, the original break is parsed again from the row's JSON and
        // added back to the shared data, because onAddTimeBreak removed it when the form opened.
        // The form row is then removed from the visible list, and the backup is left alone because
        // it never held the form row.
        slot.cancelTimeBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!timeBreak.equals("ADDTIMEBREAK")){
                    ItineraryDataV2.ItineraryTimeBreak timeBreakToAdd = (ItineraryDataV2.ItineraryTimeBreak) new Gson().fromJson(timeBreak,ItineraryDataV2.ItineraryTimeBreak.class);
                    ItineraryBuildDataV2.addTimeBreak(timeBreakToAdd);
                }
                recyclerItems.remove(slot.getAdapterPosition());
                itineraryEditListV2.checkSaveChanges();
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });

    }

   /**
    * Binds an appointment row. It sets the address and status, styles the status, builds the time
    * range, numbers the appointment among appointments only, and fills the price details, travel
    * time and photo. It also wires the edit, cancel and add-stop controls. Values from the
    * optimized path take priority over the record's own values, unless a local drag update has
    * happened.
    */
   public void bindAppointmentHolder(AppointmentHolder slot){

        ItineraryListV2Record record = (ItineraryListV2Record) recyclerItems.get(slot.getAdapterPosition());
        // Finds the optimized path entry for this listing, or null. When present, its visit start
        // and travel minutes are shown instead of the record's values.
        ItineraryFindOptimizationRouteResponse.Path path = ItineraryBuildDataV2.getPathByListingID(record.getListingID());
        ItineraryBuildDataV2.getPayload().getAppointmentByID(record.getListingID());

        slot.textAddress.setText(record.getFullAddress());
        slot.textStatus.setText(record.getAppointmentStatus());

        // Shows the drag handles when dragging is enabled for the itinerary.
        if(ItineraryData.isDragAndDropEnabled()){
            slot.circleRowLeft.setVisibility(View.VISIBLE);
            slot.circleRowRight.setVisibility(View.VISIBLE);
        }


        // With the drag-and-drop setting on, status is shown by tinting the status label's
        // background. With it off, the container background is swapped and non-confirmed text is
        // colored instead. The status text is compared ignoring case.
        if(record.getAppointmentStatus() != null){
            if(!record.getAppointmentStatus().equals("Confirmed") && !AppData.getEnableDragAndDropItinerary()){
                slot.textStatus.setTextColor(Color.parseColor("#ED0000"));
            }

            if(record.getAppointmentStatus().equalsIgnoreCase("Pending")){
                if(AppData.getEnableDragAndDropItinerary()){
                    slot.textStatus.getBackground().setTint(Color.parseColor("#FFC400"));
                }else{
                    slot.appointmentDetailsContainer.setBackground(not_confirmed_background);
                }
            }else if(record.getAppointmentStatus().equalsIgnoreCase("Canceled")){
                if(AppData.getEnableDragAndDropItinerary()){
                    slot.textStatus.getBackground().setTint(Color.parseColor("#C95757"));
                }else{
                    slot.appointmentDetailsContainer.setBackground(canceled_background);
                }
                slot.editIcon.setVisibility(View.GONE);
            }else if(record.getAppointmentStatus().equalsIgnoreCase("Not Confirmed")){
                if(AppData.getEnableDragAndDropItinerary()){
                    slot.textStatus.getBackground().setTint(Color.parseColor("#FFC400"));
                }else{
                    slot.appointmentDetailsContainer.setBackground(not_confirmed_background);
                }
            }else if(record.getAppointmentStatus().equalsIgnoreCase("Not Requested")){
                // Only in drag-and-drop mode does a "Not Requested" status get a localized label
                // and its own tint.
                if(AppData.getEnableDragAndDropItinerary()){
                    slot.textStatus.setText(AppData.getLanguageText("notyetrequested"));
                    slot.textStatus.getBackground().setTint(Color.parseColor("#032849"));
                }
            }

        }else {
            slot.textStatus.setText(AppData.getLanguageText("notconfirmed"));

            if(AppData.getEnableDragAndDropItinerary()){
                slot.textStatus.getBackground().setTint(Color.parseColor("#FFC400"));
            }else{
                slot.textStatus.setTextColor(Color.parseColor("#ED0000"));
                slot.appointmentDetailsContainer.setBackground(not_confirmed_background);
            }
        }

        // The SAM flag's tint is applied after the status tint, so it wins unless the appointment
        // is Confirmed. The Confirmed tint below is applied later and overrides it.
        if(record.getSamFlag()){
            if(AppData.getEnableDragAndDropItinerary()){
                slot.samAppointmentImg.setVisibility(View.VISIBLE);
                slot.textStatus.getBackground().setTint(Color.parseColor("#ff5fd9"));
            }else{
                slot.appointmentDetailsContainer.setBackground(canceled_background);
            }

        }

        // A record whose appointment status is null is treated as not confirmed here, as in the
        // branch above.
        if("Confirmed".equalsIgnoreCase(record.getAppointmentStatus()) && AppData.getEnableDragAndDropItinerary()){
            slot.textStatus.getBackground().setTint(Color.parseColor("#64A2D4"));
        }


       // The unavailable warning is only shown in drag-and-drop mode, for records that
       // bumpItemLogic marked after a move that would leave the day. The red circle only appears
       // if the edit icon is visible at this point.
       if(AppData.getEnableDragAndDropItinerary()){
           slot.labelUnavailable.setText(AppData.getLanguageText("timeunavailableondrop"));
           if(record.getIsTimeUnavailable()){
               slot.labelUnavailable.setVisibility(View.VISIBLE);
               slot.exclamationImg.setVisibility(View.VISIBLE);

               if(slot.editIcon.getVisibility() == View.VISIBLE){
                   slot.redCircle.setVisibility(View.VISIBLE);
               }

           }else{
               slot.labelUnavailable.setVisibility(View.GONE);
               slot.exclamationImg.setVisibility(View.GONE);
               slot.redCircle.setVisibility(View.GONE);
           }
       }


       // Builds the shown time range. The start comes from the path's visit time, parsed as UTC,
       // or else from the record. Seconds are dropped, and the end is start plus duration. For
       // example, a start of 09:30:45 with 45 minutes gives "09:30 AM - 10:15 AM". If parsing
       // fails, the exception is caught and the time text is left unchanged.
       try {
            Date startingDate = null;

            Calendar calInst = Calendar.getInstance();
           if(path != null){
               calInst.setTime(apiParseFormat.parse(path.getVisitStart()));
           }else{
               calInst.setTime(record.getStartTime());
           }

            calInst.set(Calendar.SECOND,0);
            startingDate = calInst.getTime();

            calInst.setTime(startingDate);
            calInst.add(Calendar.MINUTE,record.getDuration());
            calInst.set(Calendar.SECOND,0);

            Date endingDate = calInst.getTime();

           slot.textTime.setText(itineraryTimeDisplay.format(startingDate) + " - " + itineraryTimeDisplay.format(endingDate));

       }catch(Exception e){
            e.printStackTrace();
       }

       //Get Index per Appointment. Skipping time breaks
        List<ItineraryListV2Record> recordList =  new ArrayList<>();
       for(Object object: recyclerItems){
           if(object instanceof ItineraryListV2Record){
               recordList.add((ItineraryListV2Record) object);
           }
       }
       int index = recordList.indexOf(record);
       slot.textItineraryNumber.setText(String.valueOf(index+1));

       // Prices are shown in US dollars with no cents. The amount is rounded first, and any "US"
       // text the locale adds to the symbol is removed.
       NumberFormat formatter = NumberFormat.getCurrencyInstance();
       formatter.setMaximumFractionDigits(0);
       formatter.setCurrency(Currency.getInstance("USD"));

       String details = "";
       // The details line reads "price | listing status | MLS number". A price of 0 shows the
       // no-price text instead. The price string must parse as a float. When price or listing
       // status is null, the details view is hidden and its text set to empty.
       if(record.getPrice() != null && record.getListingStatus() != null){
           String noPriceString = AppData.getLanguageText("nopriceprovided");

           float price = Float.parseFloat(record.getPrice());

           String priceString = (price != 0)?formatter.format(Math.round(price)).replace("US",""):noPriceString;

           details += priceString + " | " + record.getListingStatus() + " | ";
           if(record.getMlsNumber() != null){
               details += record.getMlsNumber();
           }

       }else{
           slot.textDetails.setVisibility(View.GONE);
       }

       slot.textDetails.setText(details);

       // Three visibility rules apply in order, and later ones win. The view is shown when
       // optimized or with drag-and-drop on, always shown when itinerary dragging is disabled, and
       // made invisible (still taking up space) in redesigned edit mode.
       if(ItineraryBuildDataV2.isOptimizeEntireItinerary() || ItineraryBuildDataV2.isOptimized() || AppData.getEnableDragAndDropItinerary()){
           slot.textTravelTime.setVisibility(View.VISIBLE);
       }else{
           slot.textTravelTime.setVisibility(View.GONE);
       }

       if(!ItineraryData.isDragAndDropEnabled()){
           slot.textTravelTime.setVisibility(View.VISIBLE);
       }

       if(AppData.getEnableItinerariesRedesign2024() && ItineraryData.isEditMode()){
           slot.textTravelTime.setVisibility(View.INVISIBLE);
       }

       // Travel text uses the record's rounded minutes when there is no path, the path's minutes
       // when this listing has a path entry, and the record's minutes again once local drive times
       // are in use. The last write wins, and "<TIME>" in the localized template is replaced.
       if(ItineraryBuildDataV2.getPath() == null || ItineraryBuildDataV2.getPath().size() == 0){
           slot.textTravelTime.setText(AppData.getLanguageText("traveltimeinminutes").replace("<TIME>",String.valueOf(Math.round(record.getTravelTimeInMinutes()))));
       }

       if(path != null){
           slot.textTravelTime.setText(AppData.getLanguageText("traveltimeinminutes").replace("<TIME>",String.valueOf(path.getTravelMinutes())));
       }

       if(updateDriveTimesLocally){
           slot.textTravelTime.setText(AppData.getLanguageText("traveltimeinminutes").replace("<TIME>",String.valueOf(Math.round(record.getTravelTimeInMinutes()))));
       }

       //Set Up ImageView
       Glide.with(slot.itemView.getContext())
               .load(record.getPhotoURL())
               .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
               .placeholder(R.drawable.missing_property_photo)
               .into(slot.propertyImage);

       // Appointments that are canceled or already started, meaning their start time is before
       // now, lose their edit and trash icons.
       if("canceled".equalsIgnoreCase(record.getAppointmentStatus()) || record.getStartTime().getTime() < new Date().getTime() ){
           slot.editIcon.setVisibility(View.GONE);
           slot.trashIcon.setVisibility(View.GONE);
       }else{
           slot.editIcon.setVisibility(View.VISIBLE);
           slot.trashIcon.setVisibility(View.VISIBLE);
       }

       // Editing clears the unavailable mark and stores the current duration as the original. It
       // then opens the add/edit controller, built by the injected builder, with horizontal push
       // and pop transitions.
       slot.editIcon.setOnClickListener(v -> {
           record.setIsTimeUnavailable(false);
           MySchedulePropertyRecord mySchedulePropertyRecord = new MySchedulePropertyRecord(record);
           mySchedulePropertyRecord.setEditMode(true);
           ItineraryBuildDataV2.setOriginalDuration(record.getDuration());

           ItineraryAddV2 itineraryAddV2 = itineraryAddV2Builder.build();
           itineraryAddV2.initialize(mySchedulePropertyRecord,record);

           AppData.getRouter().pushController(RouterTransaction.with(itineraryAddV2)
                   .pushChangeHandler(new HorizontalChangeHandler())
                   .popChangeHandler(new HorizontalChangeHandler())
                   .tag("ItineraryAddV2Controller"));

       });

       // Trash asks for confirmation. Choosing yes cancels the appointment in the shared data by
       // adapter position, rebuilds the list and backup, marks the bound record Canceled, and
       // tells the listener.
       slot.trashIcon.setOnClickListener(v -> {

           BrandedNoImageDialog dialog = new BrandedNoImageDialog();
           MaterialDialog materialDialog = dialog.showDialog("", AppData.getLanguageText("doyouwanttocancelappointment"), AppData.getLanguageText("yes"), AppData.getLanguageText("no"));
           View positiveAction = dialog.getButton("positive");
           View neutralAction = dialog.getButton("neutral");

           positiveAction.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   materialDialog.dismiss();
                   if(ItineraryData.isEditMode()){
                       // In edit mode, the shared data is changed only when the appointment ID is
                       // null or has no hyphen. The bound record is marked Canceled in every case.
                       if(record.getAppointmentID() == null || !record.getAppointmentID().contains("-")){
                           ItineraryBuildDataV2.cancelAppointment(slot.getAdapterPosition());
                       }
                   }else{
                       ItineraryBuildDataV2.cancelAppointment(slot.getAdapterPosition());
                   }


                   recyclerItems = ItineraryBuildDataV2.getSortedList();
                   copyRecyclerItems();
                   record.setAppointmentStatus("Canceled");

                   if(AppData.getEnableDragAndDropItinerary()){
                       slot.textStatus.setBackground(canceled_background);
                   }else{
                       slot.appointmentDetailsContainer.setBackground(canceled_background);
                   }

                   recyclerView.getAdapter().notifyDataSetChanged();
                   onClickListener.onCancelAppointment();
               }
           });

           neutralAction.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   materialDialog.dismiss();
               }
           });


       });

       // The add-stop button is shown unless the next row is already a time break. The posInList >
       // 0 check skips the lookup when the holder has no position, since getAdapterPosition then
       // returns -1 and posInList is 0.
       slot.addTimeBreakButton.setVisibility(View.VISIBLE);
       if(AppData.getEnableItinerariesRedesign2024()){
           slot.addTimeBreakButton.setText(AppData.getLanguageText("addstop"));
       }

       int posInList = slot.getAdapterPosition() + 1;
       if(posInList > 0 && posInList < recyclerItems.size()){
           Object object = recyclerItems.get(posInList);
           if(object instanceof ItineraryDataV2.ItineraryTimeBreak){
               slot.addTimeBreakButton.setVisibility(View.GONE);
           }
       }

       // Opens a new, empty time-break form right below this appointment.
       slot.addTimeBreakButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               onAddTimeBreak(slot,null);
           }
       });

       // Resets the details container to wrap-content height and asks for a new layout.
       ViewGroup.LayoutParams lp = slot.appointmentDetailsContainer.getLayoutParams();
       lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
       slot.appointmentDetailsContainer.requestLayout();



   }

   /**
    * Binds a saved time break. The row shows the break's start and end in the user's time zone, or
    * only its length in drag-and-drop mode, plus its location if it has one. Delete either
    * re-optimizes the whole route or removes the break locally.
    */
   public void bindTimeBreakHolder(TimeBreakViewHolder slot){

       ItineraryDataV2.ItineraryTimeBreak timeBreak = (ItineraryDataV2.ItineraryTimeBreak) recyclerItems.get(slot.getAdapterPosition());
       Date startingDate = timeBreak.getStartDate();
       Date endingDate = timeBreak.getEndTimeAddExtra(0);
       // A copy of the formatter shared with appointment rows is used, so setting the user time
       // zone here does not affect appointment times.
       SimpleDateFormat timeBreakDisplay = (SimpleDateFormat) itineraryTimeDisplay.clone();
       timeBreakDisplay.setTimeZone(ItineraryDataV2.getUserTimeZone());
       String timeString = null;

       timeString = timeBreakDisplay.format(startingDate) + " - " + timeBreakDisplay.format(endingDate);

       // In drag-and-drop mode only the length is shown, for example "30 minutes", because start
       // times can change after any move.
       if(AppData.getEnableDragAndDropItinerary()){
           timeString = Integer.toString(timeBreak.getDuration()) + " " + AppData.getLanguageText("minutes");
       }

       slot.timeBreakTime.setText(timeString);

       if(AppData.getEnableItinerariesRedesign2024()){
           slot.timeBreakLabel.setText(AppData.getLanguageText("stop"));
       }


       // The drag handles appear only in the older drag-and-drop layout, not in the 2024 redesign.
       if(!AppData.getEnableItinerariesRedesign2024() && AppData.getEnableDragAndDropItinerary()){
           slot.circleRowRight.setVisibility(View.VISIBLE);
           slot.circleRowLeft.setVisibility(View.VISIBLE);
       }

       if(timeBreak.getLocation() != null && !timeBreak.getLocation().isEmpty()){
           slot.startingLocationText.setVisibility(View.VISIBLE);
           slot.startingLocationText.setText(timeBreak.getLocation());
       }else{
           slot.startingLocationText.setVisibility(View.GONE);
       }

       // The deleting flag blocks a second delete while one is waiting on the route service. Both
       // the success and the error callback clear it.
       slot.trashTimeBreakBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

             if(ItineraryBuildDataV2.isDeleteingTimeBreak()){
                 return;
             }

             // When the whole itinerary is optimized, the break is removed from the shared data
             // and the route is optimized again. The new path is then stored, the data re-sorted,
             // and the list and backup replaced.
             if(ItineraryBuildDataV2.isOptimizeEntireItinerary()){

                 ItineraryBuildDataV2.setDeleteingTimeBreak(true);


                  slot.trashTimeBreakBtn.setVisibility(View.GONE);
                  slot.editTimeBreakBtn.setVisibility(View.GONE);

                 slot.progressBar.setVisibility(View.VISIBLE);
                 ItineraryBuildDataV2.removeTimeBreak(timeBreak);

                 optimizeRoute(apiService,new ApiResponse(){
                     @Override
                     public void deliverResponse(ApiResponseModel response) {
                         ItineraryBuildDataV2.setDeleteingTimeBreak(false);
                         ItineraryFindOptimizationRouteResponse apiResponse =  response.getObject(ItineraryFindOptimizationRouteResponse.class);


                         //Update RecyclerView Content
                         ItineraryBuildDataV2.setTimeBreakChanged(true);
                         ItineraryBuildDataV2.setOptimized(true);
                         ItineraryBuildDataV2.setOptimizeEntireItinerary(true);
                         ItineraryBuildDataV2.setManualMode(false);
                         ItineraryBuildDataV2.setTimeBreakChanged(true);
                         itineraryEditListV2.checkSaveChanges();
                         itineraryEditListV2.checkOptimizeButton();
                         recyclerView.smoothScrollToPosition(slot.getAdapterPosition());

                         ItineraryBuildDataV2.setPath(apiResponse.getPath());
                         ItineraryBuildDataV2.organizeSort();
                         recyclerItems = ItineraryBuildDataV2.getSortedList();

                         copyRecyclerItems();

                         recyclerView.getAdapter().notifyDataSetChanged();
                     }

                     @Override
                     public void onError(Throwable error) {
                         ItineraryBuildDataV2.setDeleteingTimeBreak(false);
                     }
                 });
             }else{
                 // Otherwise the break is removed from the shared data and from the list right
                 // away. The index is read before removal so only that row is notified and
                 // animated out, and the backup is refreshed to match.
                 ItineraryBuildDataV2.removeTimeBreak(timeBreak);
                 ItineraryBuildDataV2.setTimeBreakChanged(true);
                 itineraryEditListV2.checkSaveChanges();
                 itineraryEditListV2.checkOptimizeButton();
                 int index = recyclerItems.indexOf(timeBreak);
                 recyclerItems.remove(timeBreak);
                 copyRecyclerItems();
                 itineraryEditListV2.checkSaveChanges();
                 recyclerView.getAdapter().notifyItemRemoved(index);

             }

           }
       });

       // Editing a saved break from this row is turned off. The edit button is hidden on every
       // bind.
       slot.editTimeBreakBtn.setVisibility(View.GONE);

       // Plays the fade-in every time the row is bound, which includes recycling and full
       // refreshes.
       Animation animation = AnimationUtils.loadAnimation(slot.layoutTimeBreak.getContext(),R.anim.fade_in);
       slot.layoutTimeBreak.startAnimation(animation);

   }

    /**
     * Sends each row to its bind method by view type. The bind methods read their item through the
     * holder's adapter position, not through the position argument.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);
        if(type == 0){
            final AppointmentHolder slot = (AppointmentHolder) holder;
            bindAppointmentHolder(slot);
        }else if(type == 1){
            final TimeBreakViewHolder slot = (TimeBreakViewHolder) holder;
            bindTimeBreakHolder(slot);

        }else{
            final TimeBreakCreationViewHolder slot = (TimeBreakCreationViewHolder) holder;
            bindTimeBreakCreationHolder(slot);

        }

    }

    /**
     * Recomputes times after a drop, walking down from destinationPostion. Appointments start
     * after the previous end plus their travel time, and breaks start at the previous end. Each is
     * then pushed past any overlapping restriction. The walk stops when a move would change the
     * day or stops pushing items later. Confirmed appointments that get moved need the user's
     * approval, and other moves go straight to updateScreen. For example, with a previous end of
     * 10:00, 12 travel minutes and 30 minutes' duration, the result is 10:12–10:42.
     */
    public void bumpItemLogic(int originalPostion, int destinationPostion){

        Calendar cal = Calendar.getInstance();
        Date endTime = null;

       int recordPos = -1;
       // Looks upward for the end time to start from. Canceled appointments are passed over, and
       // the first time break or non-canceled appointment found supplies it.
       for (int i=destinationPostion-1; i >= 0; i--){
           if(recyclerItems.get(i) instanceof ItineraryListV2Record && !((ItineraryListV2Record) recyclerItems.get(i)).getAppointmentStatus().equals("Canceled")){
               recordPos = i;
               endTime = ((ItineraryListV2Record) recyclerItems.get(i)).getEndTime();
               break;
           }else if(recyclerItems.get(i) instanceof ItineraryDataV2.ItineraryTimeBreak){
               endTime = ((ItineraryDataV2.ItineraryTimeBreak) recyclerItems.get(i)).getEndTimeAddExtra(0);
               break;
           }
       }

       // With nothing usable above the destination, the itinerary's own start time is used.
       if(endTime == null){
           endTime = ItineraryBuildDataV2.getPayload().getStartTimeAsDate();
       }


       boolean confirmedBumped = false;
       for(int i=destinationPostion; i < recyclerItems.size(); i++){

            Object object = recyclerItems.get(i);

            // Canceled appointments keep their time and are skipped
            if(!(object instanceof ItineraryListV2Record) || !((ItineraryListV2Record) recyclerItems.get(i)).getAppointmentStatus().equals("Canceled")){
                Date startingTimeDate = null;
                Date originalStartingDate = null;
                int duration = 0;
                int travelTime = 0;

                if(object instanceof ItineraryListV2Record){
                    // The start is copied into new Date objects because startingTimeDate is
                    // changed in place below, and the record's own Date must stay as it was until
                    // it is deliberately replaced.
                    startingTimeDate =  new Date(((ItineraryListV2Record) object).getStartTime().getTime());
                    originalStartingDate =  new Date(((ItineraryListV2Record) object).getStartTime().getTime());
                    duration = ((ItineraryListV2Record) object).getDuration();
                    travelTime = ((ItineraryListV2Record) recyclerItems.get(i)).getRoundedTravelTime();
                    recordPos = i;
                }else if(object instanceof ItineraryDataV2.ItineraryTimeBreak){
                    startingTimeDate =  new Date(((ItineraryDataV2.ItineraryTimeBreak) object).getStartDate().getTime());
                    originalStartingDate = new Date(((ItineraryDataV2.ItineraryTimeBreak) object).getStartDate().getTime());
                    duration = ((ItineraryDataV2.ItineraryTimeBreak) object).getDuration();
                }

                //Calculate a new starting Time
                if(object instanceof ItineraryListV2Record){
                    cal.setTime(endTime);
                    cal.add(Calendar.MINUTE,travelTime);
                    endTime = cal.getTime();
                }

                startingTimeDate.setTime(endTime.getTime());

                cal.setTime(startingTimeDate);
                cal.add(Calendar.MINUTE, duration);
                Date endDate = cal.getTime();

                //Check if new time conflict with dropoff restriction
                List<ItineraryAvailableTimeForListing.Appointment> restrictionsRecord =  new ArrayList<>();
                if(object instanceof ItineraryListV2Record){
                    String appointmentID = ((ItineraryListV2Record) object).getAppointmentID();

                    if(restrictions.size() > 0){
                        ItineraryAvailableTimeForListing itineraryAvailableTimeForListing = restrictions.get(((ItineraryListV2Record) object).getListingID());
                        restrictionsRecord = itineraryAvailableTimeForListing.getRestrictions(appointmentID);
                    }
                }

                for(ItineraryAvailableTimeForListing.Appointment apRes: restrictionsRecord){
                    Date startingDateRest = apRes.getDateTimeStart();
                    Date endingDateRest = apRes.getDateTimeEnd();

                    // Standard overlap test. The new slot overlaps when it ends after the
                    // restriction starts and starts before the restriction ends. A slot from 10:12
                    // to 10:42 against a restriction from 10:00 to 10:50 overlaps, while one
                    // ending exactly at 10:00 does not.
                    if (  (endDate.compareTo(startingDateRest) > 0) && (startingTimeDate.compareTo(endingDateRest) < 0)){
                        cal.setTime(new Date(endingDateRest.getTime()));

                        //Move into 15 minute increment
                        int minute = cal.get(Calendar.MINUTE);
                        minute = (int)(Math.ceil(minute / 15.0) * 15);
                        cal.set(Calendar.MINUTE, minute);

                        startingTimeDate = cal.getTime();

                        cal.add(Calendar.MINUTE, duration);
                        endDate = cal.getTime();
                    }
                }
                // This item's end becomes the starting point for the next item.
                endTime = new Date(endDate.getTime());


                if(object instanceof ItineraryListV2Record){
                    ((ItineraryListV2Record) recyclerItems.get(i)).setIsTimeUnavailable(false);
                }

                //Stop if end date goes to the next day;
                if(startingTimeDate.getDay() != originalStartingDate.getDay() || endDate.getDay() != originalStartingDate.getDay()){
                    copyRecyclerItemsBackup();
                    if(recordPos != -1){
                        if(recyclerItems.get(originalPostion) instanceof ItineraryListV2Record){
                            ((ItineraryListV2Record) recyclerItems.get(originalPostion)).setIsTimeUnavailable(true);
                        }
                    }
                    itineraryEditListV2.setSpinnerBottomVisibility(View.GONE);
                    break;
                }else{
                    // The dropped item is always rescheduled. Later items are updated only while
                    // the chain still pushes them. Once an item's computed start is not after its
                    // original start, the walk stops.
                    if(i == destinationPostion || startingTimeDate.compareTo(originalStartingDate) > 0 ){
                        if(object instanceof ItineraryListV2Record){
                            ((ItineraryListV2Record) object).setStartTime(new Date(startingTimeDate.getTime()));
                            // These checks run one after another on the same record. A Confirmed
                            // appointment becomes Not Confirmed, sets confirmedBumped, and then
                            // falls through to Not Requested. Not Confirmed and Pending also end
                            // as Not Requested.
                            if(((ItineraryListV2Record) object).getAppointmentStatus().equals("Confirmed")){
                                ((ItineraryListV2Record) object).setAppointmentStatus("Not Confirmed");
                                confirmedBumped = true;
                            }
                            if(((ItineraryListV2Record) object).getAppointmentStatus().equals("Not Confirmed")){
                                ((ItineraryListV2Record) object).setAppointmentStatus("Not Requested");
                            }

                            if(((ItineraryListV2Record) object).getAppointmentStatus().equals("Pending")){
                                ((ItineraryListV2Record) object).setAppointmentStatus("Not Requested");
                            }

                        }else if(object instanceof ItineraryDataV2.ItineraryTimeBreak){
                            ((ItineraryDataV2.ItineraryTimeBreak) object).setStartDate(new Date(startingTimeDate.getTime()));
                        }
                    }else{
                        break;
                    }
                }
            }
       }

       // When a Confirmed appointment was moved, the user decides in a dialog. Otherwise the new
       // times are kept, the backup is refreshed, and the shared data is updated.
       if(confirmedBumped){
          showConfirmedAppointmentWarning(originalPostion,destinationPostion);
       }else{
           updateDriveTimesLocally = true;
           copyRecyclerItems();
           updateScreen();
       }

    }


    /**
     * Replaces the backup with fresh deep copies of every record and time break. String form rows
     * are left out, so the backup's indexes run behind the live list's whenever a form row sits
     * above them.
     */
    public void copyRecyclerItems(){
        recyclerItemsBackup = new ArrayList<>();

        List<ItineraryListV2Record> recordList =  new ArrayList<>();
        List<ItineraryDataV2.ItineraryTimeBreak> timeBreakList = new ArrayList<>();

        for(Object object : recyclerItems){
            if(object instanceof ItineraryListV2Record){
                recyclerItemsBackup.add(((ItineraryListV2Record) object).copy());
                recordList.add((ItineraryListV2Record) object);
            }else if(object instanceof ItineraryDataV2.ItineraryTimeBreak){
                recyclerItemsBackup.add(((ItineraryDataV2.ItineraryTimeBreak) object).copy());
                timeBreakList.add((ItineraryDataV2.ItineraryTimeBreak) object);
            }
        }
    }

    /**
     * Rebuilds the live list from copies of the backup rather than the backup objects themselves,
     * so the backup stays unchanged and can be restored again after a later failure.
     */
    public void copyRecyclerItemsBackup(){
        recyclerItems = new ArrayList<>();

        for(Object object : recyclerItemsBackup){
            if(object instanceof ItineraryListV2Record){
                recyclerItems.add(((ItineraryListV2Record) object).copy());
            }else if(object instanceof ItineraryDataV2.ItineraryTimeBreak){
                recyclerItems.add(((ItineraryDataV2.ItineraryTimeBreak) object).copy());
            }
        }

        (recyclerView.getAdapter()).notifyDataSetChanged();

    }

    /**
     * Swaps two entries in place without notifying the RecyclerView or touching the backup.
     */
    public void swapRecyclerItems(int from, int to){
        Collections.swap(recyclerItems,from,to);
    }



    /**
     * Builds a matrix request whose diagonal gives each selected appointment's incoming leg.
     * Origins are the start address, if there is one, then every selected position except the
     * last. Destinations start at the first selected position when a start address exists, and at
     * the second otherwise. For example, positions {2,4,5} with no start address give origins
     * "addr2|addr4" and destinations "addr4|addr5".
     */
    public StringBuilder encodeDistanceMatrixReqURL(SortedSet<Integer> sortedSet) {

        String uri="";
        StringBuilder urlString=new StringBuilder();
        StringBuilder orig=new StringBuilder();
        StringBuilder dest=new StringBuilder();

        urlString.append(context.getString(R.string.maps_api_base_url));

        this.posInItemsArray  = sortedSet.toArray();
        urlString.append("origins=");
        if (ItineraryBuildDataV2.getPayload().getStartAddress().isEmpty()){
            hasStartAddress = false;
        }else{
            orig.append(ItineraryBuildDataV2.getPayload().getStartAddress());
            orig.append("|");
            hasStartAddress = true;
        }

        for(int i=0;i < posInItemsArray.length-1;i++){

            ItineraryListV2Record record = (ItineraryListV2Record) recyclerItems.get((int) posInItemsArray[i]);
            orig.append(record.getFullAddressWithoutNewLine());

            if(i < (posInItemsArray.length - 2)){
                orig.append("|");
            }
        }

        try {
            // URLEncoder turns spaces into "+", so they are changed to %20. The pipe separators
            // are percent-encoded along with the addresses.
            uri=URLEncoder.encode(orig.toString(),"UTF-8").replace("+","%20");
            urlString.append(uri);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        urlString.append("&destinations=");
        for(int i=hasStartAddress?0:1;i < posInItemsArray.length;i++){

            ItineraryListV2Record record = (ItineraryListV2Record) recyclerItems.get((int) posInItemsArray[i]);
            dest.append(record.getFullAddressWithoutNewLine());
            if(i < posInItemsArray.length-1){
                dest.append("|");
            }
        }

        try {
            uri=URLEncoder.encode(dest.toString(),"UTF-8").replace("+","%20");
            urlString.append(uri);
        }catch (Exception ex){
            ex.printStackTrace();

        }

        // Distances are asked for in imperial units. Only each element's duration is read later.
        urlString.append("&units=imperial&key=");
        urlString.append(API_KEY);
        return urlString;
    }

    /**
     * Loads restricted windows for every appointment in the list, then continues the drop chain.
     * If the list holds anything other than records and time breaks, such as an open form row, the
     * drop is cancelled and the backup restored.
     */
    public void getItineraryRestrictions(int originalPosition, int destinationPosition) throws JSONException {

        //Get Start Date and End date
        List<String> listingIDs = new ArrayList<>();
        String latestEndDateUTC = "";
        String startDateUTC = "";

        for(Object object: recyclerItems){
            if(object instanceof  ItineraryListV2Record){
                ItineraryListV2Record record = (ItineraryListV2Record) object;
                listingIDs.add(record.getListingID());
                String endTimeUTC =  record.getEndTimeAsUtc();
                if(latestEndDateUTC.equals("") || latestEndDateUTC.compareTo(endTimeUTC) < 0){
                    latestEndDateUTC = endTimeUTC;
                }

            }else if(object instanceof ItineraryDataV2.ItineraryTimeBreak){

            }else{
                //move item back to last position
                copyRecyclerItemsBackup();
                itineraryEditListV2.setSpinnerBottomVisibility(View.GONE);
                return;
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(ItineraryBuildDataV2.getPayload().getStartTimeAsDate());
        // HOUR is the 12-hour field. Setting it to 0 gives midnight only when the start is in the
        // AM. The query window then runs from that time to the same time on the next day,
        // formatted in UTC with a 24-hour "HH" pattern.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        startDateUTC = sdf.format(calendar.getTime());

        // Moves to the same time on the next day. Calendar is lenient, so for example the 31st of
        // January rolls over to the 1st of February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH)+1);
        latestEndDateUTC = sdf.format(calendar.getTime());

        // Clears the old restrictions before the request, so a failed call never leaves stale
        // windows in place.
        this.restrictions = new HashMap<>();

        if(listingIDs.size() != 0){
            // On success a null payload becomes an empty map, and the chain continues to the
            // distance lookup. On failure the user sees an error and the list is rolled back from
            // the backup.
            apiService.provideGetItineraryAvailableTimeForListingsCall(new ApiResponse() {
                @Override
                public void deliverResponse(ApiResponseModel response) {


                    if(response.getData() == null){
                        restrictions = new HashMap<>();
                    }else{
                        restrictions = (Map<String, ItineraryAvailableTimeForListing>) response.getData();
                    }



                    fetchDistanceMatrixResponse(originalPosition,destinationPosition);
                }

                @Override
                public void onError(Throwable error) {
                    showUnableToGetAPIResponseMessage();
                    copyRecyclerItemsBackup();
                    itineraryEditListV2.setSpinnerBottomVisibility(View.GONE);
                    error.printStackTrace();
                }
            }).initialize(listingIDs, ItineraryData.getAppointmentRouteId(), startDateUTC, latestEndDateUTC).execute();
        }



    }

    /**
     * Picks the appointment positions whose travel times must be refreshed. These are the
     * non-canceled appointment just above the original position, if there is one, plus every
     * non-canceled appointment from one row above the destination to the end. For example, with
     * [R0, R1, R2, B3, R4], originalPosition 4 and destinationPosition 1 give {0, 1, 2, 4}. The
     * TreeSet drops duplicates and keeps the positions in ascending order.
     */
    public void fetchDistanceMatrixResponse(int originalPosition, int destinationPosition){

        SortedSet<Integer> selectedRecordPositions = new TreeSet<Integer>();

        //Add Origin Index
        if(originalPosition > 0 && recyclerItems.get(originalPosition - 1) instanceof ItineraryListV2Record && !((ItineraryListV2Record) recyclerItems.get(originalPosition - 1)).getAppointmentStatus().equals("Canceled")){
            selectedRecordPositions.add(originalPosition -1);
        }

        // A drop at the top has no row above it, so the scan starts at 0.
        int destinationAppointmentPostion = destinationPosition -1;
        if(destinationAppointmentPostion < 0){
            destinationAppointmentPostion = 0;
        }

        for(int i=destinationAppointmentPostion;i < recyclerItems.size() ; i++){
            if(recyclerItems.get(i) instanceof ItineraryListV2Record && !((ItineraryListV2Record) recyclerItems.get(i)).getAppointmentStatus().equals("Canceled")){
                selectedRecordPositions.add(i);
            }
        }



        // With no positions, the bump is run here and no request is sent.
        if(selectedRecordPositions.size() == 0){
            bumpItemLogic(originalPosition, destinationPosition);
            return;
        }

        StringBuilder requestURL = encodeDistanceMatrixReqURL(selectedRecordPositions);


        fetchMatrixCall(requestURL, originalPosition,destinationPosition);
    }

    /**
     * Sends the matrix request and writes the rounded-up travel minutes into the selected records.
     * For example, a leg of 61 seconds becomes 2 minutes.
     */
    public void fetchMatrixCall(StringBuilder buildURI, int originalPostion, int destinationPosition){
        // The request runs on a worker thread, because network I/O on the main thread is not
        // allowed. When it finishes, the bump and any error handling are posted to the main
        // thread.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {

                StringBuffer response = new StringBuffer();
                try {

                    URL url = new URL(buildURI.toString());
                    connection =(HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);  //set timeout to 5 seconds
                    connection.setReadTimeout(5000);
                    BufferedReader reader;
                    String line;

                    int status=connection.getResponseCode();
                    // Codes above 299 have their error body read instead of the normal body. It
                    // then reaches the JSON parse like any other response, and if it has no
                    // "rows", no travel time changes.
                    if (status > 299) {
                        reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));

                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                        reader.close();
                    }
                    else {
                        reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                        while ((line = reader.readLine()) != null) {
                            response.append(line);
                        }
                        reader.close();
                    }


                    JSONObject obj = new JSONObject(response.toString());


                    if(obj.has("rows")){
                        JSONArray detailrow= obj.getJSONArray("rows");


                        int detailStartIndex = 0;

                        // Without a start address, the first selected appointment has no leg
                        // into it, so its travel time is set to 0 and each row is the leg into
                        // the next selected appointment.
                        if(!hasStartAddress){
                            detailStartIndex = 1;

                            float travelTimeInMinutes = 0;

                            // The first selected appointment gets 0 travel minutes, since no
                            // matrix row ends at it.
                            ItineraryListV2Record record = (ItineraryListV2Record) recyclerItems.get((int) posInItemsArray[0]);
                            record.setTravelTimeInMinutes(travelTimeInMinutes);

                        }

                        for(int i= 0;i < detailrow.length() ; i++){
                            JSONArray detailElement =  detailrow.getJSONObject(i).getJSONArray("elements");

                            for (int j=0; j < detailElement.length(); j++){
                                // Only the diagonal element is used. Element [i][i] is the leg
                                // into posInItemsArray[i + detailStartIndex]. Durations are
                                // rounded up to whole minutes, so 61 seconds becomes 2.
                                if(i == j){

                                    double seconds=detailElement.getJSONObject(j).getJSONObject("duration").getDouble("value");
                                    float travelTimeInMinutes = (float) Math.ceil(seconds / 60);

                                    ItineraryListV2Record record = (ItineraryListV2Record) recyclerItems.get((int) posInItemsArray[i + detailStartIndex]);
                                    record.setTravelTimeInMinutes(travelTimeInMinutes);
                                }
                            }


                        }
                    }

                }catch (Exception ex){
                    // Any failure, whether network, HTTP or JSON, posts the error message and a
                    // rollback to the main thread.
                    recyclerView.post(() -> {
                        showUnableToGetAPIResponseMessage();
                        copyRecyclerItemsBackup();
                        itineraryEditListV2.setSpinnerBottomVisibility(View.GONE);
                    });


                    ex.printStackTrace();

                }

                recyclerView.post(() -> bumpItemLogic(originalPostion,destinationPosition));
            }
        });
        thread.start();
    }

    /**
     * Writes the edited list back to the shared data as separate lists of appointments and time
     * breaks. If the itinerary was optimized, it warns that optimization is now off, then marks
     * the data as changed and not optimized. Finally it refreshes the parent's buttons, redraws
     * the list and hides the bottom spinner.
     */
    public void updateScreen(){


        List<ItineraryListV2Record> properties = new ArrayList<>();
        List<ItineraryDataV2.ItineraryTimeBreak> timeBreaks = new ArrayList<>();

        for(Object object : recyclerItems){
            if(object instanceof ItineraryListV2Record){
                properties.add((ItineraryListV2Record) object);
            }else if(object instanceof ItineraryDataV2.ItineraryTimeBreak){
                timeBreaks.add(((ItineraryDataV2.ItineraryTimeBreak) object));
            }
        }

        if(ItineraryBuildDataV2.isOptimized()){
            showNotOptimized();
        }

        ItineraryBuildDataV2.setProperties(properties);
        ItineraryBuildDataV2.setTimebreaks(timeBreaks);

        ItineraryBuildDataV2.setOptimized(false);
        ItineraryBuildDataV2.setChanged(true);

        itineraryEditListV2.checkOptimizeButton();
        itineraryEditListV2.checkSaveChanges();

        recyclerView.getAdapter().notifyDataSetChanged();
        itineraryEditListV2.setSpinnerBottomVisibility(View.GONE);

    }

    /**
     * One-button notice, shown from updateScreen, that a manual change has turned optimization
     * off.
     */
    public void showNotOptimized(){

            BrandedNoImageDialog dialog = new BrandedNoImageDialog();
            MaterialDialog materialDialog = dialog.showDialog("", AppData.getLanguageText("optimizationoffwarning"), AppData.getLanguageText("ok"));
            View positiveAction = dialog.getButton("positive");

            positiveAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog.dismiss();
                }
            });


    }

    /**
     * Acknowledging this notice puts the form in its waiting state: the progress bar is shown and
     * the save and cancel buttons are hidden.
     */
    public void showNotAvailableDialog(TimeBreakCreationViewHolder slot){
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog materialDialog = dialog.showDialog("", AppData.getLanguageText("selecteditinerarydatenoshowingsavailable"), AppData.getLanguageText("ok"));
        View positiveAction = dialog.getButton("positive");

        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
                slot.spinner.setVisibility(View.VISIBLE);
                slot.saveTimeBreak.setVisibility(View.GONE);
                slot.cancelTimeBreak.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Choosing yes keeps the bumped times, exactly as when no confirmed appointment moved.
     * Choosing no restores the backup and hides the bottom spinner.
     */
    public void showConfirmedAppointmentWarning(int originPosition, int destinationPosition){
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog materialDialog = dialog.showDialog("", AppData.getLanguageText("confirmappointmentchanges") + " " + AppData.getLanguageText("doyouwanttoproceed"), AppData.getLanguageText("yes"), AppData.getLanguageText("no"));
        View positiveAction = dialog.getButton("positive");
        View neutralAction = dialog.getButton("neutral");

        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDriveTimesLocally = true;
                copyRecyclerItems();
                updateScreen();
                materialDialog.dismiss();
            }
        });

        neutralAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyRecyclerItemsBackup();
                itineraryEditListV2.setSpinnerBottomVisibility(View.GONE);
                materialDialog.dismiss();
            }
        });
    }

    /**
     * Shows the localized text stored under the "SE-80014" key, and is used whenever the
     * restrictions or distance lookup fails.
     */
    public void showUnableToGetAPIResponseMessage(){
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog materialDialog = dialog.showDialog("", AppData.getLanguageText("SE-80014"), AppData.getLanguageText("ok"));
        View positiveAction = dialog.getButton("positive");


        positiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();

            }
        });
    }

    /**
     * Inserts a form row just below the given holder. The row is "ADDTIMEBREAK" for a new break,
     * or the JSON of existingTimeBreak for an edit. Nothing is added if the next row is already a
     * form. For an edit, the original break is also removed from the list, the backup, the shared
     * data, and the payload's appointments.
     */
    public void onAddTimeBreak(RecyclerView.ViewHolder holder, ItineraryDataV2.ItineraryTimeBreak existingTimeBreak){


            int nextPosition = holder.getAdapterPosition() + 1;

            //Check if next position is a current time break creation and don't add new one if there is
            if(nextPosition < recyclerItems.size() && recyclerItems.get(nextPosition) instanceof String){
                return;
            }

            String timeBreak = "ADDTIMEBREAK";

            if(existingTimeBreak != null){
                timeBreak = ModelMapperHelper.convertModelToJsonString(existingTimeBreak);
            }

            recyclerItems.add(nextPosition,timeBreak);
            copyRecyclerItems();

            if(existingTimeBreak != null){
                int index = recyclerItems.indexOf(existingTimeBreak);
                if(index > -1){
                    recyclerItems.remove(index);
                    recyclerItemsBackup.remove(index);
                }

                ItineraryBuildDataV2.removeTimeBreak(existingTimeBreak);
                // Finds the first payload appointment whose location equals the break's location.
                // Appointments with a null location are skipped, and a break with a null location
                // matches none of them.
                Optional<ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload.ItineraryV2SuggestedRouteAppointment> timeBreakAppointmentVO = ItineraryBuildDataV2.getPayload().getAppointments().stream().filter(appointmentVO -> appointmentVO.getLocation() != null).filter(appointmentVO -> appointmentVO.getLocation().equals(existingTimeBreak.getLocation())).findFirst();
                timeBreakAppointmentVO.ifPresent(appointmentVO -> ItineraryBuildDataV2.getPayload().getAppointments().remove(appointmentVO));
            }


            recyclerView.getAdapter().notifyDataSetChanged();

    }

    /**
     * Starts the chain that reschedules after a drag. A drop onto its own position does nothing. A
     * drop onto a canceled appointment only redraws the list, and no times are recomputed.
     */
    public void onDrop(int fromPosition, int toPosition){

        if(fromPosition == toPosition){
            return;
        }

        if(recyclerItems.get(toPosition) instanceof ItineraryListV2Record && ((ItineraryListV2Record) recyclerItems.get(toPosition)).getAppointmentStatus().equals("Canceled")){
            recyclerView.getAdapter().notifyDataSetChanged();

            return;
        }

        // The bottom spinner stays visible until the chain finishes, rolls back, or stops at the
        // confirmation dialog.
        itineraryEditListV2.setSpinnerBottomVisibility(View.VISIBLE);

        try {
            getItineraryRestrictions(fromPosition,toPosition);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Asks the route service to re-optimize from the new break onward. If some appointments cannot
     * be fitted, their addresses are listed in a confirmation. Choosing yes removes those
     * appointments and tries again, and choosing cancel abandons the form row.
     */
    public void optimizeTimeBreak(TimeBreakCreationViewHolder slot, ItineraryDataV2.ItineraryTimeBreak itineraryTimeBreak){
        slot.spinner.setVisibility(View.VISIBLE);
        slot.saveTimeBreak.setVisibility(View.GONE);
        slot.cancelTimeBreak.setVisibility(View.GONE);
        ItineraryBuildDataV2.setAddingTimeBreak(true);


        optimizeRouteForTimeBreak(apiService,new ApiResponse(){

            @Override
            public void deliverResponse(ApiResponseModel response) {
                ItineraryBuildDataV2.setAddingTimeBreak(false);

                ItineraryFindOptimizationRouteResponse routeResponse = response.getObject(ItineraryFindOptimizationRouteResponse.class);

                //Ask before removing appointments that failed to reschedule
                if(routeResponse.getFailed() != null && routeResponse.getFailed().size() > 0){

                    String items = "";
                    // Joins the failed appointments' addresses with ", " to fill the "<LISTINGS>"
                    // slot in the warning text.
                    for(String listingID: routeResponse.getFailed()){
                        ItineraryListV2Record failedAppointment = ItineraryBuildDataV2.getRecordByListingId(listingID);
                        String appointmentName = failedAppointment.getAddress();
                        if(items.length() > 0){
                            items += ", ";
                        }
                        items += appointmentName;
                    }

                    SentriConnectAccess.showMessage(AppData.getLanguageText("cannotreschedulelistingsfortb").replace("<LISTINGS>",items), AppData.getLanguageText("warning"), AppData.getLanguageText("yes"), AppData.getLanguageText("cancel"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ItineraryBuildDataV2.removeAppointmentsByListingIDs(routeResponse.getFailed());
                            optimizeTimeBreak(slot,itineraryTimeBreak);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            optimizeError(slot.getAdapterPosition());
                        }
                    });
                }else{
                    optimizeDelivery(slot,routeResponse);
                }


            }

            @Override
            public void onError(Throwable error) {
                ItineraryBuildDataV2.setAddingTimeBreak(false);
                optimizeError(slot.getAdapterPosition());
            }
        },itineraryTimeBreak);
    }

    /**
     * Abandons a time-break save or edit. It clears the adding flag, removes the row at the given
     * position, and refreshes the save button and the list.
     */
    public void optimizeError(int position){
        ItineraryBuildDataV2.setAddingTimeBreak(false);
        // The position is that of the creation row being abandoned. The backup holds no creation
        // rows, so it is left as it is.
        recyclerItems.remove(position);


        itineraryEditListV2.checkSaveChanges();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Applies a successful optimization. The form's controls come back, the data is marked
     * optimized and out of manual mode, the parent's buttons are refreshed, and the list and
     * backup are rebuilt from the new path in sorted order.
     */
    public void optimizeDelivery(TimeBreakCreationViewHolder slot, ItineraryFindOptimizationRouteResponse routeResponse){
        ItineraryBuildDataV2.setAddingTimeBreak(false);
        slot.spinner.setVisibility(View.GONE);
        slot.saveTimeBreak.setVisibility(View.VISIBLE);
        slot.cancelTimeBreak.setVisibility(View.VISIBLE);

        //Update RecyclerView Content
        ItineraryBuildDataV2.setTimeBreakChanged(true);
        ItineraryBuildDataV2.setOptimized(true);
        ItineraryBuildDataV2.setOptimizeEntireItinerary(true);
        ItineraryBuildDataV2.setManualMode(false);
        ItineraryBuildDataV2.setTimeBreakChanged(true);
        itineraryEditListV2.checkSaveChanges();
        itineraryEditListV2.checkOptimizeButton();
        recyclerView.smoothScrollToPosition(slot.getAdapterPosition());

        ItineraryBuildDataV2.setPath(routeResponse.getPath());
        ItineraryBuildDataV2.organizeSort();
        recyclerItems = ItineraryBuildDataV2.getSortedList();

        copyRecyclerItems();

        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Adds the break to the shared data, then finds the nearest appointment at or before the break
     * in the sorted list. The request starts at that appointment's end time and address and holds
     * only the payload appointments from the break's index onward. This needs the payload's
     * appointment order to match the sorted list. If the break is not found, indexOf returns -1,
     * the loop never runs, and onError is called.
     */
    public void optimizeRouteForTimeBreak(ApiService apiService, ApiResponse response,ItineraryDataV2.ItineraryTimeBreak timeBreak){
        ItineraryBuildDataV2.addTimeBreak(timeBreak);


        List<Object> objects = ItineraryBuildDataV2.getSortedList();
        int indexOfTimeBreak = objects.indexOf(timeBreak);

        ItineraryListV2Record nextRecord = null;

        for(int i= indexOfTimeBreak; i >= 0; i--){
            if(objects.get(i) instanceof ItineraryListV2Record){
                nextRecord = ((ItineraryListV2Record) objects.get(i));
                break;
            }
        }

        if(nextRecord == null){
            response.onError(new Exception("Unable to find first record before time break"));
            return;
        }

        ItineraryAddV2.getOptimizedPayload(ItineraryBuildDataV2.getPayload());

        ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload payLoad = ItineraryBuildDataV2.createPayload(nextRecord.getEndTimeAsUtc(),nextRecord.getFullAddress());
        List<ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload.ItineraryV2SuggestedRouteAppointment> apps = payLoad.getAppointments();
        apps = apps.subList(indexOfTimeBreak,payLoad.getAppointments().size());
        payLoad.setAppointments(apps);

        ItineraryBuildDataV2.setRequestPayLoad(payLoad);

        ItineraryBuildDataV2.getOptimizedRoute(payLoad, apiService, response);
    }

    /**
     * Rebuilds the request payload from the current payload's start time and start address, stores
     * it as the request payload, and asks for the optimized route for the whole itinerary.
     */
    public void optimizeRoute(ApiService apiService, ApiResponse response){
        ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload previousPayload = ItineraryBuildDataV2.getPayload();
        ItineraryBuildDataV2.ItineraryV2SuggestedRoutePayload payLoad = ItineraryBuildDataV2.createPayload(previousPayload.getStartTime(),previousPayload.getStartAddress());
        ItineraryBuildDataV2.setRequestPayLoad(payLoad);

        ItineraryBuildDataV2.getOptimizedRoute(payLoad, apiService,response);
    }

}
