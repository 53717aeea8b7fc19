/*
 * Runs the screen shown while a showing is in progress. It builds a swipeable ViewPager of
 * information pages covering showing instructions, property or appointment details, agent details
 * and, when one is pending, a time change. While the screen is open it turns off the activity's
 * navigation and runs a countdown that ends the showing once the stored start time is older than
 * the configured timeout. The mode decides the data source: "schedule" reads the ShowingsRecord
 * passed in plus SessionStore, while any other mode first looks up the PropertyRecord whose
 * lockbox serial matches ListingPrefs. Tapping the activity's timer image pushes
 * ManuallyEndShowingConfirm. The constructor values are written into the args bundle so that
 * Conductor can rebuild the controller.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatro.sentrismart.R;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.PropertyRecord;
import com.pelvatro.sentrismartv2.adapters.ShowingsRecord;
import com.pelvatro.sentrismartv2.adapters.ThirdPartyAdapter;
import com.pelvatro.sentrismartv2.adapters.ThirdPartyRecord;
import com.pelvatro.sentrismartv2.components.ViewPagerAdapter;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.MobileAccessCodeDisplayController;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.data.ListingPrefs;
import com.pelvatro.sentrismartv2.data.LocalizedStrings;
import com.pelvatro.sentrismartv2.data.LocationStore;
import com.pelvatro.sentrismartv2.data.OfflineMode;
import com.pelvatro.sentrismartv2.data.SessionStore;
import com.pelvatro.sentrismartv2.tasks.ImageLoadTask;
import com.pelvatro.sentrismartv2.tasks.SyncTask;
import com.pelvatro.sentrismartv2.ui.dialogs.DialogBuilder;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * mode, showingRecord and isFromSchedule are fixed at construction, while propertyRecord,
 * thirdPartyList and pagerAdapter are filled while the pages are built in onCreateView.
 */
public class ManuallyEndShowing extends Controller {

    /**
     * Bound by ButterKnife in onCreateView, so it is null until bind runs; both setup methods use
     * it and must run after binding.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Attached to viewPager only after the adapter is set, so it shows one dot per page.
     */
    @BindView(R.id.spring_dots_indicator)
    SpringDotsIndicator dotsIndicator;

    /**
     * Hidden at the end of each setup method, once the pages are in the adapter.
     */
    @BindView(R.id.viewPager_spinner)
    ProgressBar spinner;

    /**
     * Static, so it is shared by every instance; showErrorDialog reads it and dismisses it when it
     * is showing before opening a new prompt.
     */
    public static com.afollestad.materialdialogs.MaterialDialog dialog;

    /**
     * Static and replaced on every onCreateView, so it holds the most recently inflated layout of
     * any instance.
     */
    public static View rootView;

    /**
     * Created by startCountdown in onCreateView and cancelled by onDestroyView and endShowing.
     */
    private CountDownTimer countDownTimer = null;

    private ViewPagerAdapter pagerAdapter;
    /**
     * Parses the appointment start, end and alternate timestamps, which carry no zone.
     * populateListingSlide sets this shared instance to UTC, and later parses by getDuration2 use
     * that zone too; the minute difference is the same either way.
     */
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",new Locale("en_US"));
    /**
     * Renders the weekday, month name, day and year, in the format's default zone, for the
     * appointment date row.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM d, yyyy",new Locale("en_US"));
    /**
     * Renders 12-hour time with an AM/PM marker and a zone abbreviation; only isoDateFormat is
     * switched to UTC, so this prints in the default zone.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("h:mmaa z",new Locale("en_US"));
    private SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy hh:mmaa",new Locale("en_US"));

    /**
     * Null when built with the mode-only constructor; the schedule-mode paths dereference its
     * appointment and listing, so they need it set.
     */
    private ShowingsRecord showingRecord;
    private String mode;

    /**
     * A boxed Boolean that may be null. It is stored with putSerializable and handed on unchanged
     * to the confirmation screen.
     */
    private Boolean isFromSchedule;

    /**
     * These three values are compared against the lowercased appointment agent type, so the match
     * is case-insensitive on both sides. They are read from LocalizedStrings once, when the
     * controller is constructed.
     */
    private final String listingType = LocalizedStrings.getString("listing").toLowerCase();
    private final String realtorType = LocalizedStrings.getString("realtor").toLowerCase();
    private final String bothType = LocalizedStrings.getString("both").toLowerCase();

    /**
     * Set by findProperty in non-schedule mode. When it is null, the listing-mode slides leave the
     * address and agent fields at their layout defaults.
     */
    public PropertyRecord propertyRecord;

    /**
     * Loaded by the slide builders before the third-party button gets its click listener;
     * openThirdPartyListing indexes it with ThirdPartyAdapter's selected item.
     */
    private ArrayList<ThirdPartyRecord> thirdPartyList;

    public ManuallyEndShowing(Bundle args) {
        super(args);
        // Restored by Conductor from the values that the other constructors kept in the args.
        showingRecord = new Gson().fromJson(args.getString("SHOWING_RECORD"), ShowingsRecord.class);
        // Read back with the same key and cast that saveArgs used; the value is null when null was
        // saved.
        this.isFromSchedule = (Boolean) args.getSerializable("IS_FROM_SCHEDULE");
        this.mode = args.getString("MODE");
    }

    /**
     * Writes the args straight away, so a controller that Conductor later recreates through the
     * Bundle constructor gets the same record, flag and mode.
     */
    public ManuallyEndShowing(ShowingsRecord thisRecord, Boolean isFromSchedule, String mode) {
        showingRecord = thisRecord;
        this.isFromSchedule = isFromSchedule;
        this.mode = mode;
        saveArgs();
    }

    /**
     * Leaves showingRecord and isFromSchedule null and saves them as such. The non-schedule slides
     * never read showingRecord, because their mode checks short-circuit before it is used.
     */
    public ManuallyEndShowing(String mode) {
        this.mode = mode;
        saveArgs();
    }

    /**
     * Writes the three values under the keys that the Bundle constructor reads; the record goes in
     * as JSON, so ShowingsRecord must round-trip through Gson.
     */
    private void saveArgs() {
        getArgs().putString("SHOWING_RECORD", new Gson().toJson(showingRecord));
        getArgs().putSerializable("IS_FROM_SCHEDULE", isFromSchedule);
        getArgs().putString("MODE", mode);
    }

    /**
     * GONE removes the view from layout entirely, unlike the INVISIBLE used elsewhere in this
     * class, which keeps its space.
     */
    private void hideView(TextView thisTextView){

        thisTextView.setVisibility(View.GONE);
    }

    /**
     * Maps the appointment's app ID case-insensitively: "lockbox" gives the appointmentsite text,
     * "mobileapp" gives the appointmentapp text, and anything else gives an empty string, which
     * populateListingSlide treats as hiding the confirmation row.
     */
    private String getAppointmentSourceLabel() {
        String appID = showingRecord.getAppointment().getAppID();
        if (appID.toLowerCase().equals("lockbox")) {
            return LocalizedStrings.getString("appointmentsite");
        } else if(appID.toLowerCase().equals("mobileapp")) {
            return LocalizedStrings.getString("appointmentapp");
        } else {
            return "";
        }
    }

    /**
     * Parses start and end, takes the whole minutes between them, and returns a value only for
     * exactly 30, 60 or 90. For example, a 45-minute span returns "", and the caller then hides
     * the duration row. A parse failure is logged and also yields "".
     */
    private String getDuration2() {
        String duration = "";
        try {
            Date startTime = isoDateFormat.parse(showingRecord.getAppointment().getStartDate());
            Date endTime = isoDateFormat.parse(showingRecord.getAppointment().getEndDate());

            // Integer division truncates, so a span of 89 minutes 59 seconds counts as 89 and
            // gives no duration.
            int diffInMins = (int) ((endTime.getTime() - startTime.getTime()) / 60000);
            if (diffInMins == 30) {
                duration = "30";
            } else if (diffInMins == 60) {
                duration = "60";
            } else if (diffInMins == 90) {
                duration = "90";
            }
        } catch (Exception e) {
            LocalizedStrings.logError("Exception ManuallyEndShowing: getDuration(): " + e.getMessage());
        }
        return duration;
    }

    /**
     * Builds "h:mm a - h:mm a" from two ISO timestamps. It uses local formatter instances, so the
     * shared isoDateFormat keeps its own zone.
     */
    private String formatTimeRange(String start, String end) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("en_US"));
            SimpleDateFormat df = new SimpleDateFormat("h:mm a",new Locale("en_US"));

            // Input is read as UTC while df keeps the default zone. The printed times are
            // therefore converted to device time: 14:30 UTC shows as "2:30 PM" on a device set to
            // UTC.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            String time = "";
            try {
                Date startDate = dateFormat.parse(start);
                Date endDate = dateFormat.parse(end);

                startDate.setTime(startDate.getTime());
                endDate.setTime(endDate.getTime());

                time = df.format(startDate) + " - " + df.format(endDate);
            } catch (ParseException e) {
                LocalizedStrings.logError("CalendarListingAgentAdapter - getHeaderTime(String String) " + e.getMessage());
                // On a parse error the raw strings are joined unchanged, so the pending-change
                // text still shows both values.
                return start + " - " + end;
            }

            return time;
    }

    /**
     * Pushes the confirmation controller with a horizontal slide for both push and pop, and passes
     * the current record and flag. The tag lets the router find it by name.
     */
    private void openConfirmation(View v) {
        Router router = getRouter();
        RouterTransaction transaction = RouterTransaction.with(new ManuallyEndShowingConfirm(showingRecord,isFromSchedule));
        transaction.pushChangeHandler(new HorizontalChangeHandler());
        transaction.popChangeHandler(new HorizontalChangeHandler());
        transaction.tag("ManuallyEndShowingConfirmController");
        router.pushController(transaction);
    }

    private void hideButton(Button thisButton){

        thisButton.setVisibility(View.GONE);
    }

    private void hideImage(ImageView thisImageView){

        thisImageView.setVisibility(View.GONE);
    }

    /**
     * The message is a localization key, not display text; it is resolved through LocalizedStrings
     * along with the OK label.
     */
    public void showErrorDialog(String theMessage) {
        // dismiss already visible prompt, if any...

        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
        }
        DialogBuilder myDialog = new DialogBuilder();
        // The title is empty; only the body and the positive button carry text.
        final Dialog thisDialog = myDialog.showDialog("", LocalizedStrings.getString(theMessage), LocalizedStrings.getString("ok"));

        View.OnClickListener okOnclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thisDialog.dismiss();
            }
        };
        // The OK handler dismisses only the dialog it belongs to, not the static field.
        myDialog.getButton("positive").setOnClickListener(okOnclick);
    }

    /**
     * Converts minutes to milliseconds in int arithmetic: 15 minutes gives 15*60*1000 = 900000 ms
     * with one-second ticks. Values above 35791 minutes overflow int, and a null timeout throws on
     * unboxing.
     */
    public void startCountdown(Integer timeout) {
        countDownTimer = new CountDownTimer((timeout*60)*(1000),1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick calls checkTimeout, so the showing can end before the countdown runs
                // out when the stored start time is earlier than the moment this screen opened.
                checkTimeout();

            }

            // Reaching zero only refreshes the activity's timer; ending the showing is left to
            // checkTimeout.
            @Override
            public void onFinish() {
                ((MainActivity)getActivity()).refreshShowingTimer();
            }
        }.start();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // Inflated first, because ButterKnife binds into this view and the setup methods need the
        // bound fields.
        rootView = inflater.inflate(R.layout.manually_end_showing, container, false);

        // Resets the app's idle timer and marks the showing screen as open in LocalizedStrings.
        SentriSmart.resetIdleTimer();
        LocalizedStrings.setShowingScreenOpen(true);

        startCountdown(LocalizedStrings.getShowingTimeoutMinutes());

        // Must come before setupSchedulePages or setupListingPages, which use viewPager,
        // dotsIndicator and spinner.
        ButterKnife.bind(this, rootView);

        ((MainActivity)getActivity()).refreshShowingTimer();

        ((MainActivity)getActivity()).showShowingTimer();

        ((MainActivity)getActivity()).setNavigationEnabled(false);
        // The timer image belongs to the activity's layout, not to this controller's view, which
        // is why it is found through MainActivity.
        ImageView timerImage = ((MainActivity)getActivity()).findViewById(R.id.timer_image);

        timerImage.setOnClickListener((x) -> {
            openConfirmation(x);
        });

        // mode is compared with equals, so a null mode throws here. In schedule mode the timer
        // image is hidden, so its click listener cannot open the confirmation.
        if (mode.equals("schedule")) {
            timerImage.setVisibility(View.GONE);
            setupSchedulePages();
        } else {
            ((MainActivity)getActivity()).setNavigationEnabled(false);
            // findProperty must run before setupListingPages, because the showing and agent slides
            // read propertyRecord.
            findProperty();
            setupListingPages();
        }

        return rootView;
    }

    @Override
    protected void onDestroyView(View view) {
        // Stops the ticks so that checkTimeout no longer reaches the activity after the view is
        // gone, then gives navigation back.
        countDownTimer.cancel();

        ((MainActivity)getActivity()).setNavigationEnabled(true);
    }

    /**
     * Stops the countdown, refreshes the activity's timer and re-enables navigation; the
     * controller itself stays on the router.
     */
    public void endShowing() {
        countDownTimer.cancel();
        ((MainActivity)getActivity()).refreshShowingTimer();
        ((MainActivity)getActivity()).setNavigationEnabled(true);
    }

    /**
     * Ends the showing at once when none is active. Otherwise it measures the minutes since the
     * stored start and returns while they are below the timeout. With a timeout of 15, a start 20
     * minutes ago gives 20 ≥ 15 and ends the showing.
     */
    public void checkTimeout() {
        Long timeout = 0L;

        if (LocalizedStrings.isShowingActive()) {
            timeout = System.currentTimeMillis() - LocalizedStrings.getShowingStartTime();
            if (timeout != 0) {
                // toMinutes truncates: 899999 ms becomes 14 minutes, which is still below a
                // 15-minute timeout.
                timeout = TimeUnit.MILLISECONDS.toMinutes(timeout);
            }

            if (timeout < LocalizedStrings.getShowingTimeoutMinutes()) {
                return;
            }
        }
        ((MainActivity) getActivity()).refreshShowingTimer();
        // refreshShowingTimer runs here and again inside endShowing.
        endShowing();
    }

    /**
     * Leaves propertyRecord at the property whose lockbox serial matches the stored one. If
     * nothing matches, or the list is empty or missing, propertyRecord is left null.
     */
    public void findProperty() {
        // A null list skips the loop, leaving propertyRecord null.
        ArrayList<PropertyRecord> properties = LocationStore.getProperties();

        propertyRecord = null;
        if (properties != null) {
            for (int x = 0; x < properties.size(); x++) {
                propertyRecord = properties.get(x);

                if (propertyRecord.lbsn != null) {
                    // The first property whose non-null lbsn equals the stored serial wins; later
                    // duplicates are not checked, and properties with a null lbsn are skipped.
                    if (propertyRecord.lbsn.equals(ListingPrefs.getLockboxSerial())) {
                        return;
                    }
                }
            }
            // Without this reset, an unmatched search would leave propertyRecord pointing at the
            // last property in the list.
            propertyRecord = null;
        }
    }

    /**
     * Listing mode always builds three pages in this order: showing instructions, property facts,
     * and the agent, with company and address rows hidden because isSchedule is false.
     */
    public void setupListingPages() {
        Context context = getActivity();
        // Applies AppTheme to the activity before it is used to inflate the page layouts.
        context.setTheme(R.style.AppTheme);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<View> pages = new ArrayList<View>();
        // Inflated with no parent, so the pages stay detached until the adapter adds them to the
        // pager.
        View view1 = inflater.inflate(R.layout.fragment_showing_information_layout, null);
        View view2 = inflater.inflate(R.layout.fragment_property_information_layout, null);
        View view3 = inflater.inflate(R.layout.fragment_agent_information_layout, null);

        populateShowingSlide(view1);
        populatePropertySlide(view2);
        populateAgentSlide(view3,false);

        pages.add(view1);
        pages.add(view2);
        pages.add(view3);

        pagerAdapter = new ViewPagerAdapter(getActivity(), pages,0);

        viewPager.setAdapter(pagerAdapter);
        dotsIndicator.setViewPager(viewPager);

        spinner.setVisibility(View.GONE);

        // Dismisses the landing and access-code dialogs if they are showing, so neither stays
        // above the showing pages.
        Dialog landingDialog = LandingController.getDialog();
        if ((landingDialog != null) && (landingDialog.isShowing())) {
            landingDialog.dismiss();
        }

        Dialog dialog = MobileAccessCodeDisplayController.getDialog();
        if ((dialog != null) && (dialog.isShowing())) {
            dialog.dismiss();
        }
    }

    /**
     * If the list's current selection differs from the stored third party, a SyncTask runs first;
     * then the selection is stored and the listing opens. In schedule mode it opens with
     * SessionStore values; otherwise it needs a matched propertyRecord, or nothing opens.
     */
    public void openThirdPartyListing() {
        if (!LocalizedStrings.getSelectedThirdParty().equals(thirdPartyList.get(ThirdPartyAdapter.getSelectedItem()).sName)) {
            SyncTask syncTask = new SyncTask();
            syncTask.execute();
        }

        // Saved only after the comparison above, so that check sees the previous selection.
        LocalizedStrings.setSelectedThirdParty(thirdPartyList.get(ThirdPartyAdapter.getSelectedItem()).sName);

        if(mode.equals("schedule")) {
            SentriSmart.openThirdPartyListing(SessionStore.getMlsNumber(), SessionStore.getAddress(), SessionStore.getMlsUoid(), getApplicationContext());
        } else if (propertyRecord != null) {
            SentriSmart.openThirdPartyListing(propertyRecord.mlsnumber, propertyRecord.fulladdress, propertyRecord.mlsuoid, getApplicationContext());
        }
    }

    /**
     * Pages, in order: an optional pending-change page, the showing page for realtor or both agent
     * types, the listing or property page, and the agent page. For example, a listing-type
     * appointment with no alternate dates yields two pages, the listing slide and the agent slide.
     */
    public void setupSchedulePages() {
        Context context = getActivity();
        context.setTheme(R.style.AppTheme);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<View> pages = new ArrayList<View>();

        View view1 = null;
        // view1 stays null for listing-type appointments and is then neither populated nor added.
        if ((showingRecord.getAppointment().getAgentType().toLowerCase().equals(realtorType)) ||
                (showingRecord.getAppointment().getAgentType().toLowerCase().equals(bothType))) {
            view1 = inflater.inflate(R.layout.fragment_showing_information_layout, null);
        }

        View view2 = inflater.inflate(R.layout.fragment_property_information_layout, null);
        View view3 = inflater.inflate(R.layout.fragment_agent_information_layout, null);

        if ((showingRecord.getAppointment().getAgentType().toLowerCase().equals(realtorType)) ||
                (showingRecord.getAppointment().getAgentType().toLowerCase().equals(bothType))) {
            populateShowingSlide(view1);
        }

        // Listing and both types get the appointment-detail version of the middle page; realtor
        // and any other type get the property facts.
        if ((showingRecord.getAppointment().getAgentType().toLowerCase().equals(listingType)) ||
                (showingRecord.getAppointment().getAgentType().toLowerCase().equals(bothType))) {
            populateListingSlide(view2);
        } else {
            populatePropertySlide(view2);
        }

        // isSchedule true makes the agent page show the company and the agent's address rows.
        populateAgentSlide(view3,true);

        // a pending time change adds its own first page
        if ((showingRecord.getAppointment().getAlternateStartDate() != null) && (showingRecord.getAppointment().getAlternateEndDate() != null)) {

            // Both alternate dates must be non-null for this page; populateSamSlide shows the
            // current range next to the proposed one.
            View SAMView = inflater.inflate(R.layout.fragment_sam_information_layout, null);

            populateSamSlide(SAMView);

            pages.add(SAMView);
        }

        // Added after the pending-change page, so page order follows the order of these add calls.
        if ((showingRecord.getAppointment().getAgentType().toLowerCase().equals(realtorType)) ||
                (showingRecord.getAppointment().getAgentType().toLowerCase().equals(bothType))) {
            pages.add(view1);
        }

        pages.add(view2);
        pages.add(view3);

        pagerAdapter = new ViewPagerAdapter(getActivity(), pages,0);

        viewPager.setAdapter(pagerAdapter);
        dotsIndicator.setViewPager(viewPager);

        spinner.setVisibility(View.GONE);
    }

    /**
     * Fills the localized pending-change template by replacing <TIMENOW> with the current
     * start-end range and <NEWTIME> with the alternate range, both formatted by formatTimeRange.
     */
    public void populateSamSlide(View v) {
        TextView title = v.findViewById(R.id.text_title);
        TextView text = v.findViewById(R.id.sam_text);
        TextView times = v.findViewById(R.id.sam_times);

        title.setText(LocalizedStrings.getString("pendingappointmentchangetitle"));
        text.setText(LocalizedStrings.getString("pendingappointmentchangetext"));
        times.setText(LocalizedStrings.getString("pendingappointmenttimes").replace("<TIMENOW>",formatTimeRange(showingRecord.getAppointment().getStartDate(),showingRecord.getAppointment().getEndDate())).replace("<NEWTIME>",formatTimeRange(showingRecord.getAppointment().getAlternateStartDate(),showingRecord.getAppointment().getAlternateEndDate())));
    }

    /**
     * Reuses the property layout as an appointment summary: the property-fact rows are hidden, and
     * the date, time, duration and type rows are filled from the appointment.
     */
    public void populateListingSlide(View v) {
        hideView((TextView)v.findViewById(R.id.text_price));
        hideView((TextView)v.findViewById(R.id.text_beds));
        hideView((TextView)v.findViewById(R.id.text_baths));
        hideView((TextView)v.findViewById(R.id.half_baths));
        hideView((TextView)v.findViewById(R.id.text_square_feet));
        hideView((TextView)v.findViewById(R.id.text_status));

        ImageView listingDetailImage = v.findViewById(R.id.listing_detail_image);

        Button listingDetailButton = v.findViewById(R.id.button_details);

        TextView title = v.findViewById(R.id.text_title);
        TextView address = v.findViewById(R.id.text_address);
        TextView mlsNo = v.findViewById(R.id.text_mlsno);
        ImageView propertyImage = v.findViewById(R.id.property_image);
        TextView date = v.findViewById(R.id.text_date);
        TextView time = v.findViewById(R.id.text_time);
        TextView duration = v.findViewById(R.id.text_duration);
        TextView type = v.findViewById(R.id.text_type);
        TextView confirmation = v.findViewById(R.id.text_confirmation);
        TextView timeCreated = v.findViewById(R.id.text_date_created);

        // The created-date row is hidden here and is used only as the anchor that the details
        // layout is placed below.
        timeCreated.setVisibility(View.GONE);

        // Listing-type appointments get no third-party details button or logo. For the other types
        // both are shown, and the details block is moved below the created-date row.
        if (showingRecord.getAppointment().getAgentType().toLowerCase().equals(listingType)) {
            hideImage(listingDetailImage);
            hideButton(listingDetailButton);
        } else {
            listingDetailImage.setVisibility(View.VISIBLE);
            listingDetailButton.setVisibility(View.VISIBLE);
            RelativeLayout rl = v.findViewById(R.id.listing_details_layout);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl.getLayoutParams();
            lp.addRule(RelativeLayout.BELOW,timeCreated.getId());
            rl.setLayoutParams(lp);
        }

        // When offline, only the offline prompt is shown and the summary rows keep their layout
        // defaults.
        if (OfflineMode.isOffline) {
            showErrorDialog("listingsummaryoffline");
        } else {
            title.setText(LocalizedStrings.getString("appointmentinfo"));

            String imageURL = SessionStore.getImageUrl();
            new ImageLoadTask(propertyImage).execute(imageURL);

            String stAddress = SessionStore.getAddress();
            String stAddress2 = SessionStore.getAddress2();
            String city = SessionStore.getCity();
            String state = SessionStore.getState();
            String zip = SessionStore.getZip();

            // The second street line is added only when non-empty. City and state are always
            // joined with ", ", and the zip follows after a space only when it is non-null.
            if ((stAddress2 != null) && (!stAddress2.equals(""))) {
                stAddress += "\n" + stAddress2;
            }

            stAddress = stAddress + "\n" + city + ", " + state + (zip != null ? " " + zip : "");

            address.setText(stAddress);

            String mlsNumber = SessionStore.getMlsNumber();
            if ((mlsNumber != null) && (!mlsNumber.equals(""))) {
                mlsNo.setVisibility(View.VISIBLE);
                mlsNo.setText(LocalizedStrings.getString("mlsno") + " " + mlsNumber);
            }

            try {
                // Switches the shared parser to UTC, so the date and time below are converted from
                // UTC into the default zone that dateFormat and timeFormat use.
                isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String dateStr = dateFormat.format(isoDateFormat.parse(showingRecord.getAppointment().getStartDate()));
                String timeStr = timeFormat.format(isoDateFormat.parse(showingRecord.getAppointment().getStartDate()));
                date.setText(LocalizedStrings.getString("date") + ": " + dateStr);
                time.setText(LocalizedStrings.getString("time") + ": " + timeStr);
            } catch(Exception e){
                LocalizedStrings.logError("Exception ManuallyEndShowing.java: populateShowingSlide2(): " + e.getMessage());
                date.setText(LocalizedStrings.getString("date") + ": " + showingRecord.getAppointment().getStartDate());
                time.setVisibility(View.GONE);
            }

            // An empty result from getDuration2, meaning anything but 30, 60 or 90 minutes, hides
            // the duration row.
            String dur = getDuration2();
            if (dur.equals("")) {
                duration.setVisibility(View.GONE);
            } else {
                duration.setText(LocalizedStrings.getString("duration") + ": " + dur + " " + LocalizedStrings.getString("minutes"));
            }

            String t = showingRecord.getAppointment().getType();
            if ((t == null) || (t.equals(""))) {
                type.setVisibility(View.GONE);
            } else {
                // The appointment type is itself used as a localization key.
                String typeStr = LocalizedStrings.getString(t);
                type.setText(LocalizedStrings.getString("type") + ": " + typeStr);
            }

            String appID = getAppointmentSourceLabel();
            if (appID.equals("")) {
                confirmation.setVisibility(View.GONE);
            } else {
                confirmation.setText(LocalizedStrings.getString("confirmation") + ": " + appID);
            }
        }

        // The confirmation row is hidden after it has been filled above, so it does not show on
        // this slide.
        hideView(confirmation);

        // The third-party details button is set up on this slide only for the both agent type.
        if (showingRecord.getAppointment().getAgentType().toLowerCase().equals(bothType)) {
            thirdPartyList = LocalizedStrings.getThirdPartyList();

            if (LocalizedStrings.isThirdPartyEnabled()) {
                String selectedItem = LocalizedStrings.getSelectedThirdParty();

                // The default is the first entry whose sName equals the stored selection,
                // otherwise 0. For example, a stored "B" in the list [A, B, C] gives index 1.
                int defaultItem = 0;
                for (int x = 0; x < thirdPartyList.size(); x++) {
                    if (thirdPartyList.get(x).sName.equals(selectedItem)) {
                        defaultItem = x;
                        break;
                    }
                }
                // Static state shared with ThirdPartyAdapter; openThirdPartyListing reads it back
                // when the button is tapped.
                ThirdPartyAdapter.setSelectedItem(defaultItem);

                listingDetailButton.setText(LocalizedStrings.getString("openlistingdetails"));

                // Shows the logo of the chosen third party in the details image.
                Glide.with(getActivity()).load(thirdPartyList.get(defaultItem).sLogo).into(listingDetailImage);

                listingDetailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openThirdPartyListing();
                    }
                });
            }
        }
    }
    /**
     * Turns SessionStore's permission keys into one localized line each, then fills the alarm
     * code, special instructions, optional MLS instructions and the address, and hides each
     * section that ends up empty.
     */
    public void populateShowingSlide(View v) {
        TextView title = v.findViewById(R.id.text_title);
        TextView address = v.findViewById(R.id.text_address);
        TextView generalTitle = v.findViewById(R.id.text_sub_title);
        TextView generalContents = v.findViewById(R.id.text_sub_title_contents);
        TextView specialTitle = v.findViewById(R.id.text_special_instructions);
        TextView specialContents = v.findViewById(R.id.text_special_instructions_contents);
        TextView alarmTitle = v.findViewById(R.id.text_alarm_code);
        TextView alarmContents = v.findViewById(R.id.text_alarm_code_contents);
        TextView mlsTitle = v.findViewById(R.id.mls_instructions_title);
        TextView mlsContents = v.findViewById(R.id.mls_instructions_contents);
        RelativeLayout instructionsLayout = v.findViewById(R.id.sub_title_container);
        RelativeLayout specialInstructionsLayout = v.findViewById(R.id.special_instructions_container);
        RelativeLayout alarmContentsLayout = v.findViewById(R.id.alarm_code_container);
        RelativeLayout mlsLayout = v.findViewById(R.id.mls_instructions_container);

        title.setText(LocalizedStrings.getString("showinginformation"));
        generalTitle.setText(LocalizedStrings.getString("standardinstructions"));
        specialTitle.setText(LocalizedStrings.getString("additionalinformation"));

        mlsTitle.setText(LocalizedStrings.getString("showinginstructionmls"));

        ArrayList permissionsArray = SessionStore.getPermissions();

        String permissions = "";
        if ((permissionsArray != null) && (permissionsArray.size() > 0)) {
            StringBuffer output = new StringBuffer();

            for (int x = 0; x < permissionsArray.size(); x++) {
                // In schedule mode a permission key p is first looked up as p+"full". If the
                // lookup returns that same key string, it counts as missing and the plain p text
                // is used instead.
                if (mode.equals("schedule")) {
                    String newStr = LocalizedStrings.getString((String) permissionsArray.get(x) + "full");
                    if (newStr.equals((String) permissionsArray.get(x) + "full")) {
                        output.append(LocalizedStrings.getString((String) permissionsArray.get(x)) + '\n');
                    } else {
                        output.append(newStr + '\n');
                    }
                } else {
                    output.append(LocalizedStrings.getString((String) permissionsArray.get(x)) + '\n');
                }
            }
            // Each line is written with a trailing '\n', including the last one.
            permissions = output.toString();
        }
        String alarmCode = SessionStore.getAlarmCode();
        String specialInstructions = SessionStore.getSpecialInstructions();

        // The MLS section appears only when enabled; an empty instruction string is replaced by
        // the "noneprovided" text.
        if (LocalizedStrings.isMlsInstructionsEnabled()) {
            String mlsInstructions = SessionStore.getMlsInstructions();

            if (mlsInstructions.equals("")) {
                mlsInstructions = LocalizedStrings.getString("noneprovided");
            }

            mlsContents.setText(mlsInstructions);
        } else {
            mlsLayout.setVisibility(View.GONE);
        }

        alarmTitle.setText(LocalizedStrings.getString("alarmcode"));

        alarmContents.setText(alarmCode);

        specialContents.setText(specialInstructions);

        // Schedule mode takes the address from the record's listing. The second line is added when
        // it is not empty, so it must be non-null.
        if(mode.equals("schedule")) {

            String stAddress = showingRecord.getListing().getAddress();
            String stAddress2 = showingRecord.getListing().getAddress2();

            String cityName = showingRecord.getListing().getCity();
            String stateCode = showingRecord.getListing().getStateCode();
            String zip = showingRecord.getListing().getZipCode();

            if (!stAddress2.equals("")) {
                stAddress = stAddress + "\n" + stAddress2;
            }
            stAddress = stAddress + "\n" + cityName + ", " + stateCode + (zip != null ? " " + zip : "");
            address.setText(stAddress);
        } else {
            // Listing mode fills the address only for a matched property with a non-empty
            // listingid; otherwise the field keeps its layout text.
            if ((propertyRecord != null) && (!propertyRecord.listingid.equals("")) && (!propertyRecord.listingid.equals(null))) {

                // A csz of just "," (empty city and state) is cleared on the shared record, so the
                // fallback below prints an empty second line rather than a lone comma.
                if (propertyRecord.csz.equals(",")) {
                    propertyRecord.csz="";
                }

                String stAddress = SessionStore.getAddress();
                String stAddress2 = SessionStore.getAddress2();

                String cityName = SessionStore.getCity();
                String stateCode = SessionStore.getState();
                String zip = SessionStore.getZip();

                // A null street address becomes "", so the single check below chooses between the
                // session address and the property's own.
                if ((stAddress == null) || (stAddress.equals(""))) {
                    stAddress = "";
                }

                if (!stAddress.equals("")) {
                    if ((stAddress2 != null) && (!stAddress2.equals(""))) {
                        stAddress = stAddress + "\n" + stAddress2;
                    }

                    if ((cityName == null) || (cityName.equals(""))) {
                        cityName = "";
                    }

                    // Builds the last line while skipping empty parts: an empty city with state
                    // "ST" and zip "12345" gives "ST 12345", without a leading comma.
                    if ((stateCode != null) && (!stateCode.equals(""))) {
                        if (!cityName.equals("")) {
                            cityName += ", ";
                        }
                        cityName = cityName + stateCode;
                    }

                    if ((zip != null) && (!zip.equals(""))) {
                        if (!cityName.equals("")) {
                            cityName += " ";
                        }
                        cityName = cityName + zip;
                    }

                    if ((cityName != null) && (!cityName.equals(""))) {
                        stAddress = stAddress + "\n" + cityName;
                    }
                }else{
                    // With no session street address, the property's fulladdress and csz are used.
                    stAddress = propertyRecord.fulladdress + "\n" + propertyRecord.csz;
                }

                address.setText(stAddress);
            }
        }

        permissions.trim();
        generalContents.setText(permissions);

        // Each section is hidden when its text is empty, so alarmCode and specialInstructions must
        // be non-null here.
        if (permissions.equals("")) {
            instructionsLayout.setVisibility(View.GONE);
        }

        if (specialInstructions.equals("")) {
            specialInstructionsLayout.setVisibility(View.GONE);
        }

        if (alarmCode.equals("")) {
            alarmContentsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttach(View view) {

        super.onAttach(view);

        // Checked on every attach, so returning to this screen after the limit has passed ends the
        // showing straight away.
        checkTimeout();
    }

    /**
     * Hides the appointment rows and loads the property image. Unless offline, it fills price,
     * beds, baths, square feet and status from the listing-details map, then the address and the
     * third-party button.
     */
    public void populatePropertySlide(View v) {
        hideView((TextView)v.findViewById(R.id.text_date));
        hideView((TextView)v.findViewById(R.id.text_time));
        hideView((TextView)v.findViewById(R.id.text_duration));
        hideView((TextView)v.findViewById(R.id.text_type));
        hideView((TextView)v.findViewById(R.id.text_confirmation));
        hideView((TextView)v.findViewById(R.id.text_date_created));

        // Formats prices in the device's default currency locale.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());

        TextView title = v.findViewById(R.id.text_title);
        TextView address = v.findViewById(R.id.text_address);
        TextView price = v.findViewById(R.id.text_price);
        TextView beds = v.findViewById(R.id.text_beds);
        TextView baths = v.findViewById(R.id.text_baths);
        TextView halfBaths = v.findViewById(R.id.half_baths);
        halfBaths.setVisibility(View.GONE);
        TextView square_feet = v.findViewById(R.id.text_square_feet);
        TextView status = v.findViewById(R.id.text_status);
        ImageView propertyImage = v.findViewById(R.id.property_image);
        ImageView listingDetailImage = v.findViewById(R.id.listing_detail_image);
        Button listingDetailButton = v.findViewById(R.id.button_details);

        String imageURL = SessionStore.getImageUrl();
        new ImageLoadTask(propertyImage).execute(imageURL);

        // Offline, the net result is the button visible and the logo image invisible, with the
        // offline prompt shown.
        if (OfflineMode.isOffline) {
            showErrorDialog("listingsummaryoffline");
            listingDetailButton.setVisibility(View.INVISIBLE);
            listingDetailImage.setVisibility(View.INVISIBLE);
            listingDetailButton.setVisibility(View.VISIBLE);
        } else {
            listingDetailImage.setVisibility(View.VISIBLE);
            listingDetailButton.setVisibility(View.VISIBLE);

            HashMap<String, String> access = SessionStore.getListingDetails();

            // HashMap order is unspecified, so fullbaths and halfbaths can arrive either way. Each
            // branch merges with the existing baths text so that full baths come first: 2 full and
            // 1 half gives "2 baths and 1 half bath" in either order.
            if (access != null) {
                Iterator it = access.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();

                    // The try wraps each entry, so one value that is not an integer skips only
                    // that entry, after logging it.
                    try {
                        switch (pair.getKey().toString()) {
                            case "fullbaths":
                                String andStr = " " + LocalizedStrings.getString("and") + " ";
                                String thisStr;
                                if (!pair.getValue().toString().equals("")) {
                                    // Exactly 1 takes the singular word; "0" or any other number
                                    // takes the plural, and an empty value prints as "0 baths".
                                    if (Integer.valueOf(pair.getValue().toString()) == 1) {
                                        thisStr = pair.getValue().toString() + " " + LocalizedStrings.getString("bath");
                                    } else {
                                        thisStr = pair.getValue().toString() + " " + LocalizedStrings.getString("baths");
                                    }
                                } else {
                                    thisStr = "0 " + LocalizedStrings.getString("baths");
                                }

                                if (!baths.getText().equals("")) {
                                    thisStr = thisStr + andStr + baths.getText();
                                }

                                baths.setText(thisStr);
                                break;
                            case "bedrooms":
                                if (!pair.getValue().toString().equals("")) {
                                    String str = null;
                                    if (Integer.valueOf(pair.getValue().toString()) == 1) {
                                        str = LocalizedStrings.getString("bedroom");
                                    } else {
                                        str = LocalizedStrings.getString("bedrooms");
                                    }
                                    beds.setText(pair.getValue().toString() + " " + str);
                                } else {
                                    beds.setText(0 + " " + LocalizedStrings.getString("bedrooms"));
                                }
                                break;
                            case "halfbaths":
                                andStr = " " + LocalizedStrings.getString("and") + " ";
                                if (!pair.getValue().toString().equals("")) {
                                    if (Integer.valueOf(pair.getValue().toString()) == 1) {
                                        thisStr = pair.getValue().toString() + " " + LocalizedStrings.getString("halfbath");
                                    } else {
                                        thisStr = pair.getValue().toString() + " " + LocalizedStrings.getString("halfbaths");
                                    }
                                } else {
                                    thisStr = "0 " + LocalizedStrings.getString("halfbaths");
                                }

                                if (!baths.getText().equals("")) {
                                    thisStr = baths.getText() + andStr + thisStr;
                                }

                                baths.setText(thisStr);
                                break;
                            case "listingstatus":
                                if (!pair.getValue().toString().equals("")) {
                                    status.setText((String) pair.getValue().toString());
                                }
                                break;
                            case "price":
                                String thisPrice = pair.getValue().toString();

                                if (!thisPrice.equals("")) {
                                    // Integer.valueOf accepts whole numbers only, so a value like
                                    // "350000.50" throws and is logged. In a US locale 350000
                                    // formats as "$350,000.00", and dropping ".00" gives
                                    // "$350,000".
                                    Integer computedPrice = Integer.valueOf(thisPrice);

                                    if (computedPrice != null) {
                                        String newPrice = format.format(Integer.valueOf(thisPrice));
                                        newPrice = newPrice.replace(".00", "");
                                        price.setText(newPrice);
                                    }
                                }
                                break;
                            case "squarefeet":
                                if (!pair.getValue().toString().equals("")) {
                                    square_feet.setText(pair.getValue().toString() + " " + LocalizedStrings.getString("squarefeet"));
                                }
                                break;
                        }
                    } catch (Exception e) {
                        LocalizedStrings.logError("Error parsing listing access: " + e.getMessage());
                    }
                }
            }

            // In schedule mode the address comes from SessionStore, with state and zip always
            // appended after ", " and " ".
            if(mode.equals("schedule")) {

                String stAddress = SessionStore.getAddress();
                String stAddress2 = SessionStore.getAddress2();

                String cityName = SessionStore.getCity();
                String stateCode = SessionStore.getState();
                String zip = SessionStore.getZip();

                if(!stAddress2.equals("")){
                    stAddress = stAddress + "\n" + stAddress2;
                }
                stAddress = stAddress + "\n" + cityName + ", " + stateCode + " " + zip;
                address.setText(stAddress);

            }else{
                // The same matched-property rule and address assembly as in the showing slide.
                if ((propertyRecord != null) && (!propertyRecord.listingid.equals("")) && (!propertyRecord.listingid.equals(null))) {

                    if(propertyRecord.csz.equals(",")){
                        propertyRecord.csz="";
                    }

                    String stAddress = SessionStore.getAddress();
                    String stAddress2 = SessionStore.getAddress2();

                    String cityName = SessionStore.getCity();
                    String stateCode = SessionStore.getState();
                    String zip = SessionStore.getZip();

                    if ((stAddress == null) || (stAddress.equals(""))) {
                        stAddress = "";
                    }

                    if (!stAddress.equals("")) {
                        if ((stAddress2 != null) && (!stAddress2.equals(""))) {
                            stAddress = stAddress + "\n" + stAddress2;
                        }

                        if ((cityName == null) || (cityName.equals(""))) {
                            cityName = "";
                        }

                        if ((stateCode != null) && (!stateCode.equals(""))) {
                            if (!cityName.equals("")) {
                                cityName += ", ";
                            }
                            cityName = cityName + stateCode;
                        }

                        if ((zip != null) && (!zip.equals(""))) {
                            if (!cityName.equals("")) {
                                cityName += " ";
                            }
                            cityName = cityName + zip;
                        }

                        if ((cityName != null) && (!cityName.equals(""))) {
                            stAddress = stAddress + "\n" + cityName;
                        }
                    } else {
                        stAddress = propertyRecord.fulladdress + "\n" + propertyRecord.csz;
                    }

                    address.setText(stAddress);
                }
            }

            // Unlike the listing slide, the third-party button is configured here for every agent
            // type once the feature is enabled.
            thirdPartyList = LocalizedStrings.getThirdPartyList();

            if (LocalizedStrings.isThirdPartyEnabled()) {
                String selectedItem = LocalizedStrings.getSelectedThirdParty();

                int defaultItem = 0;
                for (int x = 0; x < thirdPartyList.size(); x++) {
                    if (thirdPartyList.get(x).sName.equals(selectedItem)) {
                        defaultItem = x;
                        break;
                    }
                }
                ThirdPartyAdapter.setSelectedItem(defaultItem);

                listingDetailButton.setText(LocalizedStrings.getString("openlistingdetails"));

                Glide.with(getActivity()).load(thirdPartyList.get(defaultItem).sLogo).into(listingDetailImage);

                listingDetailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openThirdPartyListing();
                    }
                });
            }

            // The title and button text are set on every online path, whether or not third-party
            // listings are enabled.
            title.setText(LocalizedStrings.getString("propertyinformation"));
            listingDetailButton.setText(LocalizedStrings.getString("openlistingdetails"));
        }

    }

    /**
     * Chooses which SessionStore agent to show. It is "listing" by default, but a schedule-mode
     * listing-type appointment uses the "showing" agent's data and title.
     */
    public void populateAgentSlide(View v,Boolean isSchedule) {
        TextView title = v.findViewById(R.id.text_title);
        TextView address = v.findViewById(R.id.text_address);
        TextView name = v.findViewById(R.id.text_name);
        TextView email = v.findViewById(R.id.text_email);
        TextView phone = v.findViewById(R.id.text_phone);
        ImageView image = v.findViewById(R.id.agent_image);
        TextView company = v.findViewById(R.id.text_company);
        TextView broker = v.findViewById(R.id.text_broker);
        TextView address1 = v.findViewById(R.id.text_address_line1);
        TextView address2 = v.findViewById(R.id.text_address_line2);
        TextView address3 = v.findViewById(R.id.text_address_line3);

        String agentType = "listing";
        if (mode.equals("schedule") && showingRecord.getAppointment().getAgentType().toLowerCase().equals(listingType)) {
            agentType = "showing";
        }

        // Outside schedule these rows start hidden, but the listing-mode branch below shows
        // company and address rows again when SessionStore has values for them.
        if (!isSchedule) {
            company.setVisibility(View.GONE);
            broker.setVisibility(View.GONE);
            address1.setVisibility(View.GONE);
            address2.setVisibility(View.GONE);
            address3.setVisibility(View.GONE);
        } else {
            if (!SessionStore.getAgentCompany(agentType).equals("")) {
                company.setText(LocalizedStrings.getString("company") + ": " + SessionStore.getAgentCompany(agentType));
            } else {
                company.setVisibility(View.GONE);
            }
            // Broker stays INVISIBLE on the schedule path, keeping its space in the layout.
            broker.setVisibility(View.INVISIBLE);
            // The literal text "null" counts as empty as well as "".
            if (!SessionStore.getAgentAddress1(agentType).equals("") && !SessionStore.getAgentAddress1(agentType).equals("null")) {
                address1.setText(SessionStore.getAgentAddress1(agentType));
            } else {
                address1.setVisibility(View.GONE);
            }

            if (!SessionStore.getAgentAddress2(agentType).equals("") && !SessionStore.getAgentAddress2(agentType).equals("null")) {
                address2.setText(SessionStore.getAgentAddress2(agentType));
            } else {
                address2.setVisibility(View.GONE);
            }

            // City, state and zip are joined with ", " and " " only between non-empty parts: city
            // "X" with an empty state and zip "1" gives "X 1".
            String str = "";

            if (!SessionStore.getAgentCity(agentType).equals("") && !SessionStore.getAgentCity(agentType).equals("null")) {
                str = SessionStore.getAgentCity(agentType);
            }

            if (!SessionStore.getAgentState(agentType).equals("") && !SessionStore.getAgentState(agentType).equals("null")) {
                if (!str.equals("")) {
                    str += ", ";
                }
                str += SessionStore.getAgentState(agentType);
            }

            if (!SessionStore.getAgentZip(agentType).equals("") && !SessionStore.getAgentZip(agentType).equals("null")) {
                if (!str.equals("")) {
                    str += " ";
                }
                str += SessionStore.getAgentZip(agentType);
            }

            address3.setText(str);
        }

        // The default title; it is replaced only for schedule-mode listing-type appointments.
        title.setText(LocalizedStrings.getString("listingagent"));

        if (mode.equals("schedule")) {
            if (showingRecord.getAppointment().getAgentType().toLowerCase().equals(listingType)) {
                title.setText(LocalizedStrings.getString("showingagent"));
            }
            name.setText(SessionStore.getAgentFirstName(agentType) + " " + SessionStore.getAgentLastName(agentType));
            email.setText(SessionStore.getAgentEmail(agentType));
            phone.setText(SessionStore.getAgentPhone(agentType));

            String stAddress = SessionStore.getAddress();
            String stAddress2 = SessionStore.getAddress2();

            String cityName = SessionStore.getCity();
            String stateCode = SessionStore.getState();
            String zip = SessionStore.getZip();

            if (!stAddress2.equals("")) {
                stAddress = stAddress + "\n" + stAddress2;
            }
            // The property address here always includes ", " plus state and zip, even when they
            // are empty.
            stAddress = stAddress + "\n" + cityName + ", " + stateCode + " " + zip;
            address.setText(stAddress);
            // Glide crops the agent photo to a circle and shows the placeholder drawable until the
            // image loads.
            Glide.with(getActivity()).load(SessionStore.getAgentPhotoUrl(agentType)).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.placeholderOf(R.drawable.photo_not_available_agent)).into(image);
        } else {
            // Listing mode fills this slide only for a matched property with a non-empty
            // listingid; otherwise the fields keep their layout defaults.
            if ((propertyRecord != null) && (!propertyRecord.listingid.equals("")) && (!propertyRecord.listingid.equals(null))) {
                name.setText(propertyRecord.listingagentname);
                email.setText(propertyRecord.listingagentemailaddress);
                // A null phone number, or the text "null", hides the phone row while keeping its
                // space.
                if ((propertyRecord.listingagentphonenumber == null) || (propertyRecord.listingagentphonenumber.equals("null"))) {
                    phone.setVisibility(View.INVISIBLE);
                } else {
                    phone.setText(propertyRecord.listingagentphonenumber);
                }

                propertyRecord.csz.equals(",");

                String stAddress = SessionStore.getAddress();
                String stAddress2 = SessionStore.getAddress2();

                String cityName = SessionStore.getCity();
                String stateCode = SessionStore.getState();
                String zip = SessionStore.getZip();

                if ((stAddress == null) || (stAddress.equals(""))) {
                    stAddress = "";
                }

                if (!stAddress.equals("")) {
                    if ((stAddress2 != null) && (!stAddress2.equals(""))) {
                        stAddress = stAddress + "\n" + stAddress2;
                    }

                    if ((cityName == null) || (cityName.equals(""))) {
                        cityName = "";
                    }

                    if ((stateCode != null) && (!stateCode.equals(""))) {
                        if (!cityName.equals("")) {
                            cityName += ", ";
                        }
                        cityName = cityName + stateCode;
                    }

                    if ((zip != null) && (!zip.equals(""))) {
                        if (!cityName.equals("")) {
                            cityName += " ";
                        }
                        cityName = cityName + zip;
                    }

                    if ((cityName != null) && (!cityName.equals(""))) {
                        stAddress = stAddress + "\n" + cityName;
                    }
                } else {
                    stAddress = propertyRecord.fulladdress + "\n" + propertyRecord.csz;
                }

                address.setText(stAddress);

                // These branches set VISIBLE again where SessionStore has values, undoing the
                // hiding applied above because isSchedule is false.
                if (!SessionStore.getAgentCompany(agentType).equals("")) {
                    company.setVisibility(View.VISIBLE);
                    company.setText(LocalizedStrings.getString("company") + ": " + SessionStore.getAgentCompany(agentType));
                } else {
                    company.setVisibility(View.GONE);
                }
                if (!SessionStore.getAgentAddress1(agentType).equals("")) {
                    address1.setVisibility(View.VISIBLE);
                    address1.setText(SessionStore.getAgentAddress1(agentType));
                } else {
                    address1.setVisibility(View.GONE);
                }
                if (!SessionStore.getAgentAddress2(agentType).equals("")) {
                    address2.setVisibility(View.VISIBLE);
                    address2.setText(SessionStore.getAgentAddress2(agentType));
                } else {
                    address2.setVisibility(View.GONE);
                }
                String address4 = "";
                if (!SessionStore.getAgentCity(agentType).equals("")) {
                    address4 = SessionStore.getAgentCity(agentType);
                }

                if (!SessionStore.getAgentState(agentType).equals("")) {
                    if (!address4.equals("")) {
                        address4 += ", ";
                    }
                    address4 += SessionStore.getAgentState(agentType);
                }

                if (!SessionStore.getAgentZip(agentType).equals("")) {
                    if (!address4.equals("")) {
                        address4 = address4 + " ";
                    }
                    address4 += SessionStore.getAgentZip(agentType);
                }

                if (!address4.equals("")) {
                    address3.setVisibility(View.VISIBLE);
                    address3.setText(address4);
                } else {
                    // An empty city/state/zip line is made INVISIBLE rather than GONE, so its
                    // space is kept.
                    address3.setVisibility(View.INVISIBLE);
                }

                // The listing agent's thumbnail comes from the matched property, with the same
                // circle crop and placeholder as the schedule path.
                Glide.with(getActivity()).load(propertyRecord.listingagentthumbnailurl).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.placeholderOf(R.drawable.photo_not_available_agent)).into(image);
            }
        }
    }
}
