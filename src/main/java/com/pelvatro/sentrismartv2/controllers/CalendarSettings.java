/*
 * Screen controller that lets the user link a calendar through a provider's sign-in page, choose
 * which appointments are synced, or stop syncing. onCreateView binds the views, injects
 * dependencies, sets localized text, wires the listeners, then shows a progress dialog and starts
 * the sync-URL call. Every call result comes back through deliverResponse, which branches on the
 * response type: the URL result picks the synced or unsynced layout, the filter result preselects
 * a radio button, the update result returns to the dashboard, and the stop result confirms and
 * reloads the layout. initialize() must run before the view is created, because the radio listener
 * and the filter result both read syncFilters.
 */
package com.pelvatro.sentrismartv2.controllers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Builders.DashboardBuilder;
import com.pelvatro.sentrismartv2.controllers.MySchedule.Dashboard.Dashboard;
import com.pelvatro.sentrismartv2.controllers.SKSSHomeDashboard.SKSSHomeDashboard;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.controllers.dialogs.ProgressDialogController;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.skssgateway.models.calendar.SyncSettings;
import com.pelvatro.sentrismartv2.tasks.GetNylasUrlCall;
import com.pelvatro.sentrismartv2.tasks.GetSyncFilterCall;
import com.pelvatro.sentrismartv2.tasks.StopNylasSyncCall;
import com.pelvatro.sentrismartv2.tasks.UpdateSyncFilterCall;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Each call built from apiService is given this controller, so its results arrive in
 * deliverResponse and its errors in onError.
 */
public class CalendarSettings extends Controller implements ApiResponse, OnDataSendToView {

    @BindView(R.id.title) TextView titleTv;
    @BindView(R.id.subtitle) TextView subtitleTv;
    @BindView(R.id.subTitle2) TextView subTitleLabel2;
    @BindView(R.id.description) TextView descriptionLabel;
    @BindView(R.id.btnCancel) Button cancel;
    @BindView(R.id.btnSave) Button save;
    @BindView(R.id.group) RadioGroup group;
    @BindView(R.id.allRb) RadioButton allRb;
    @BindView(R.id.laRb) RadioButton laRb;
    @BindView(R.id.saRb) RadioButton saRb;
    @BindView(R.id.syncGmail) ImageButton signInButton;
    @BindView(R.id.syncApple) ImageButton syncApple;
    @BindView(R.id.syncMicrosoft) ImageButton syncMicrosoft;
    @BindView(R.id.sync_stop_button)
    MaterialButton syncStopButton;
    @BindView(R.id.unsynced_container)
    ConstraintLayout unSyncedContainer;
    @BindView(R.id.synced_container) ConstraintLayout syncedContainer;

    @Inject
    public ApiService apiService;
    @Inject
    public DashboardBuilder dashboardBuilder;

    /**
     * A single progress dialog is created on first use by showProgressDialog and reused after
     * that; later calls re-show it without passing their new message.
     */
    public MaterialDialog apiDialog;
    public MaterialDialog stopSyncConfirmDialog;
    /**
     * Stays null until a GET_SYNC_FILTER response arrives; updateCalendarFilter reads its id for
     * the request body.
     */
    private SyncSettings currentSettings;
    /**
     * Holds the filter key ("all", "my-listings" or "my-showings") that is sent as
     * syncAppointments; it is empty until the radio group or the filter response sets it.
     */
    private String selectedOption;
    private OnDataSendToView callback;

    /**
     * Maps filter keys to radio ids and is searched both ways: by key when the server filter
     * arrives, and by id when the user checks a button.
     */
    HashMap <String, Integer> syncFilters;

    /**
     * Resets the per-screen state and returns this so it can be chained after construction; it
     * must be called before onCreateView.
     */
    public CalendarSettings initialize(){
        currentSettings = null;
        selectedOption = "";
        // Anonymous HashMap subclass whose instance initializer fills the three key-to-id pairs.
        syncFilters = new HashMap<String,Integer>() {{
            put("all",R.id.all_rb);
            put("my-listings",R.id.la_rb);
            put("my-showings",R.id.sa_rb);
        }};
        return this;
    }

    @NonNull
    @Override
    protected View onCreateView(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup container
    ) {
        View view = inflater.inflate(R.layout.calendar_settings, container, false);
        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        ButterKnife.bind(this,view);

        // The application context is cast to reach the app's injection component; inject() fills
        // apiService and dashboardBuilder, which must happen before the sync-URL call at the end
        // of this method.
        SentriSmart app =
                (SentriSmart)Objects.requireNonNull(getApplicationContext());

        app.appComponent.inject(this);

        titleTv.setText(AppData.getLanguageText("calendarsettings"));
        subtitleTv.setText(String.format("%s:",AppData.getLanguageText("syncyourcalendar")));
        subTitleLabel2.setText(AppData.getLanguageText("syncedcalendartitle"));
        descriptionLabel.setText(AppData.getLanguageText("calendarsettingsdescription"));

        //handle Nylas v3 migration
        String gmail = (AppData.getNylasV3Migration()) ? "google" : "gmail";
        String outlook = (AppData.getNylasV3Migration()) ? "microsoft" : "outlook";

        // Each provider button opens the stored calendar URL with a provider parameter appended
        // through ACTION_VIEW. For example, when the migration flag is set, this button appends
        // "&provider=google", and the third appends "&provider=microsoft".
        signInButton.setOnClickListener(view1 -> {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(AppData.getNylasCalendarUrl()+"&provider="+gmail)));
        });

        syncApple.setOnClickListener(view1 -> {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(AppData.getNylasCalendarUrl()+"&provider=icloud")));
        });

        syncMicrosoft.setOnClickListener(view1 -> {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(AppData.getNylasCalendarUrl()+"&provider="+outlook)));
        });

        syncStopButton.setText(AppData.getLanguageText("stopcalendarsync"));

        //initialize the buttons
        save.setText(AppData.getLanguageText("save"));
        cancel.setText(AppData.getLanguageText("cancel"));
        allRb.setText(AppData.getLanguageText("allappointments"));
        laRb.setText(AppData.getLanguageText("laappointments"));
        saRb.setText(AppData.getLanguageText("saappointments"));

        // Scans every map entry and keeps the key whose id equals the checked id; if no entry
        // matches, selectedOption is left unchanged. group.check() in deliverResponse also fires
        // this listener.
        this.group.setOnCheckedChangeListener((radioGroup, id) -> {
            this.syncFilters.forEach((s, integer) -> {
                if (integer.equals(id)){
                    this.selectedOption = s;
                }
            });
        });

        cancel.setOnClickListener(view12 -> {
            sendToDashboard();
        });

        // The update result is handled in deliverResponse, which shows a success message and
        // leaves the screen.
        save.setOnClickListener(view1 -> {
            showProgressDialog(AppData.getLanguageText("loading"));
            updateCalendarFilter();
        });

        // The positive button dismisses the confirmation, shows progress and sends the stop call;
        // the neutral button only dismisses it.
        syncStopButton.setOnClickListener(view1 -> {
            BrandedNoImageDialog d = new BrandedNoImageDialog();
            String message = AppData.getLanguageText("stopnylascalendarsyncconfirm");
            stopSyncConfirmDialog = d.showDialog("",message,AppData.getLanguageText("yes"),AppData.getLanguageText("no"));
            View selectedButton = d.getButton("positive");
            View neutral = d.getButton("neutral");
            selectedButton.setTag("yes");
            selectedButton.setOnClickListener(view11 -> {
                stopSyncConfirmDialog.dismiss();
                showProgressDialog(AppData.getLanguageText("stoppingnylascalendarsync"));
                handleStopCalendarSync();
            });
            neutral.setOnClickListener(view111 -> {
                stopSyncConfirmDialog.dismiss();
            });
        });

        // now check the calendar sync url to redirect user to authorize them
        showProgressDialog(AppData.getLanguageText("loading"));
        apiService.provideGetNylasUrlCall(CalendarSettings.this).execute();
        return view;
    }

    /**
     * initialize() is called on the call object before execute(); the result arrives as
     * STOP_NYLAS_SYNC.
     */
    private void handleStopCalendarSync(){
      StopNylasSyncCall nylasSyncCall = apiService.provideStopNylasSyncCall(CalendarSettings.this);
      nylasSyncCall.initialize().execute();
    }

    /**
     * Runs after the URL result and after a stop result. When synced, the progress dialog stays up
     * while the filter is fetched; when not synced, there is nothing more to load, so the dialog
     * is hidden.
     */
    private void loadSyncContainer(){
        if (AppData.isNylasCalendarSynced()){
            showProgressDialog(AppData.getLanguageText("loading"));
            syncedContainer.setVisibility(View.VISIBLE);
            unSyncedContainer.setVisibility(View.GONE);
            apiService.provideGetSyncFilterCall(CalendarSettings.this).execute();
        }else{
            unSyncedContainer.setVisibility(View.VISIBLE);
            syncedContainer.setVisibility(View.GONE);
            apiDialog.hide();
        }
    }

    @Override
    public void deliverResponse(ApiResponseModel apiResponseModel) {
        String type = apiResponseModel.getType();
        if (type.equals(GetNylasUrlCall.GET_NYLAS_URL)){
            // The hosting activity is cast so its menu items can be refreshed once the URL result
            // arrives.
            MainActivity main = (MainActivity)getActivity();
            main.setMenuItems();
            loadSyncContainer();
        }else{
            //close open dialogs
            apiDialog.dismiss();
            if (type.equals(StopNylasSyncCall.STOP_NYLAS_SYNC)){
                BrandedNoImageDialog d = new BrandedNoImageDialog();
                MaterialDialog md = d.showDialog("",
                        AppData.getLanguageText("nylasstopsyncsuccess"),
                        AppData.getLanguageText("ok"));
                View positive = d.getButton("positive");
                positive.setOnClickListener(view -> {
                    md.dismiss();
                });
                // Reloading re-reads the synced flag, so the layout can switch to the unsynced
                // container.
                loadSyncContainer();
            }else if (type.equals(GetSyncFilterCall.GET_SYNC_FILTER)){
                this.currentSettings = (SyncSettings) apiResponseModel.getData();
                String filterOption = this.currentSettings.getSyncAppointments();
                // A missing server value is treated as "all".
                if (filterOption == null){
                    filterOption = "all";
                }
                this.selectedOption = filterOption;
                Integer filterButton = this.syncFilters.get(filterOption);
                // A key with no matching radio id falls back to the "all" button. check() triggers
                // the group listener, which may set selectedOption again.
                this.group.check((filterButton != null) ? filterButton : R.id.all_rb);
                // Appends the linked provider to the button label, so a stop label "X" with
                // provider "icloud" becomes "X (icloud)".
                syncStopButton.setText(String.format("%s (%s)",AppData.getLanguageText("stopcalendarsync"),this.currentSettings.getProvider()));
            }else if (type.equals(UpdateSyncFilterCall.UPDATE_SYNC_FILTER)){
                AppData.showSuccessMessage(AppData.getLanguageText("calendarsettingsupdated"));
                sendToDashboard();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable != null){
            AppData.showMessage(throwable.getMessage());
            if (this.apiDialog != null){
                this.apiDialog.dismiss();
            }
        }
    }

    @Override
    public void sendData(String column, Bundle args) {

    }

    /**
     * Only the first call creates a dialog with the given message; every later call re-shows that
     * same instance.
     */
    private void showProgressDialog(String message){
        ProgressDialogController dg = new ProgressDialogController();
        if (apiDialog == null){
            apiDialog = dg.showProgressDialog("", message,"");
        }else{
            apiDialog.show();
        }
    }

    private void updateCalendarFilter(){
        // Builds {"syncAppointments": selectedOption, "accountId": currentSettings id}. It reads
        // currentSettings, so it depends on a filter response having arrived first.
        JsonObject data = new JsonObject();
        data.addProperty("syncAppointments",this.selectedOption);
        data.addProperty("accountId",this.currentSettings.getId());
        apiService.provideUpdateSyncFilterCall(CalendarSettings.this).initialize().execute(data);
    }

    public void sendToDashboard(){
        // The feature flag chooses which home screen to push. Both branches use horizontal push
        // and pop animations and a fixed router tag.
        if (AppData.getEnableMobileSchedulingRedesign()){
            //this should contain the new dashboard components
            getRouter().pushController(
                    RouterTransaction.with(new SKSSHomeDashboard())
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("SKSSHomeDashboard")
            );
        }else{
            Dashboard dashboard = this.dashboardBuilder.build();
            // The builder-made dashboard is initialized with true before it is pushed.
            dashboard.initialize(true);
            getRouter().pushController(
                    RouterTransaction.with(dashboard)
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler())
                            .tag("DashboardController")
            );
        }
    }
}
