/*
 * Runs the scheduling-link section of a listing's settings screen. populate injects apiService and
 * binds the views. Only when the out-of-area agent link flag is on does it fill the texts, set the
 * switch from the shared settings and attach handlers; with the flag off it hides the whole
 * dropdown. Turning the switch sends an update, plus a delete when turned off. The update response
 * writes the server's value back into settings and, if links are allowed, fetches the link, whose
 * response fills the URL button. Views and apiService stay null until populate runs.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.dropdowns;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.adapters.ScheduleLinkRecord;
import com.pelvatro.sentrismartv2.components.MyListingsSummaryDropdown;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.tasks.GetScheduleLinkCall;
import com.pelvatro.sentrismartv2.tasks.UpdateListingsSettingsCall;

import javax.inject.Inject;

public class ScheduleLinkDropdown implements MyListingSettingDropdown, ApiResponse {

    /**
     * Parent screen that owns the loading indicator, scrolling and starting activities; settings
     * is the shared response whose appointments flag this class reads and writes.
     */
    private MyListingsSettings myListingsSettings;
    private MyListingsSettingsResponse settings;

    @Inject
    ApiService apiService;

    /**
     * Despite its name, this is a layout bound from id scheduleLinkContainer; populate,
     * deliverResponse and onError each set its visibility.
     */
    @BindView(R.id.scheduleLinkContainer)
    ConstraintLayout getScheduleLinkContainer;

    @BindView(R.id.scheduleLink)
    MyListingsSummaryDropdown scheduleLink;

    @BindView(R.id.textScheduleLinkSetting)
    TextView textScheduleLinkSetting;

    @BindView(R.id.textScheduleLinkDescription)
    TextView textScheduleLinkDescription;

    @BindView(R.id.switchScheduleLinkSetting)
    Switch switchScheduleLinkSetting;

    @BindView(R.id.scheduleLinkUrlButton)
    Button scheduleLinkUrlButton;

    @BindView(R.id.scheduleLinkShareButton)
    Button scheduleLinkShareButton;

    @BindView(R.id.scheduleLinkErrorContainer)
    ConstraintLayout scheduleLinkErrorContainer;

    @BindView(R.id.scheduleLinkErrorTextView)
    TextView scheduleLinkErrorTextView;

    public ScheduleLinkDropdown(MyListingsSettings myListingsSettings, MyListingsSettingsResponse settings) {
        this.myListingsSettings = myListingsSettings;
        this.settings = settings;
    }

    @Override
    public void populate(Context context, View expandedDropdown) {
        SentriSmart sentriSmart = ((SentriSmart) context);
        sentriSmart.appComponent.inject(this);
        ButterKnife.bind(this, expandedDropdown);

        // With the flag off, none of the views below get text or listeners, and only the dropdown
        // itself is hidden.
        if (AppData.getEnableOutOfAreaAgentUniqueSchedulingLinks()) {
            // The container starts visible only if the stored settings already allow scheduling
            // links.
            getScheduleLinkContainer.setVisibility(settings.getAppointments().isAllowSchedulingLinks() ? View.VISIBLE : View.GONE);
            // If Showing Hub is enabled change some settings
            if (AppData.getShowinghubEnabled()) {
                textScheduleLinkDescription.setText(AppData.getLanguageText("whentoggledoffshowinghub"));
                // Disabling the switch blocks onScheduleLinkSettingSwitchChange from the UI while
                // Showing Hub is on.
                switchScheduleLinkSetting.setEnabled(false);
            } else {
                textScheduleLinkDescription.setText(AppData.getLanguageText("schedulinglinkswarning"));
                switchScheduleLinkSetting.setEnabled(true);
            }
            textScheduleLinkSetting.setText(AppData.getLanguageText("allowschedulinglinks"));

            // Produces the banner text as "<error text>: <link unavailable text>", both localized.
            StringBuilder sb = new StringBuilder(AppData.getLanguageText("error")).append(": ");
            sb.append(AppData.getLanguageText("linkunavailable"));
            scheduleLinkErrorTextView.setText(sb);

            // Set before the listener is attached, so restoring the saved state does not fire an
            // update request.
            switchScheduleLinkSetting.setChecked(settings.getAppointments().isAllowSchedulingLinks());

            switchScheduleLinkSetting.setOnCheckedChangeListener((compoundButton, isChecked) -> onScheduleLinkSettingSwitchChange(isChecked));

            scheduleLinkUrlButton.setOnClickListener(event -> onScheduleLinkUrlButtonClick(context));

            scheduleLinkShareButton.setOnClickListener(event -> onScheduleLinkShareButtonClick());

        } else {
            scheduleLink.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: loading goes on first, and settings is changed before
     * saveAllowSchedulingLinksSetting reads it. When turned off, the delete request goes out
     * before the update. Loading is cleared only when the update or a failure comes back.
     */
    public void onScheduleLinkSettingSwitchChange(boolean isChecked) {
        myListingsSettings.setLoading(true);
        settings.getAppointments().setAllowSchedulingLinks(isChecked);
        if (!isChecked) {
            deleteLinks();
        }
        saveAllowSchedulingLinksSetting();
    }

    private void onScheduleLinkUrlButtonClick(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The button's current text is parsed as a URI; while a fetch is pending that text is
        // empty, and so is the copied URI.
        ClipData clip = ClipData.newRawUri("Schedule link", Uri.parse(scheduleLinkUrlButton.getText().toString()));
        clipboard.setPrimaryClip(clip);
        // Shows the toast only up to API 32; from Android 13 the system shows its own clipboard
        // confirmation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast toast = Toast.makeText(context, AppData.getLanguageText("linkcopied"), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Shares the same button text as plain text through a chooser titled with the localized
     * "sendto" text, started through the parent screen.
     */
    private void onScheduleLinkShareButtonClick() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, scheduleLinkUrlButton.getText().toString());
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, AppData.getLanguageText("sendto"));
        myListingsSettings.startActivity(shareIntent);
    }

    @Override
    public void onExpand() {
        // Reads the switch view rather than settings, so it reflects the last user toggle even
        // before the server confirms it.
        if (isScheduleLinkSettingChecked()) {
            setLoading(true);
            getScheduleLink();
        }
    }
    @Override
    public void deliverResponse(ApiResponseModel responseObject) {
        // Dispatches on the response type string; responses of any other type fall through with no
        // effect.
        if(responseObject.getType().equals(UpdateListingsSettingsCall.UPDATE_LISTINGS_SETTINGS)) {
            MyListingsSettingsResponse data = responseObject.getObject(MyListingsSettingsResponse.class);
            // The server's value overwrites what onScheduleLinkSettingSwitchChange stored locally.
            settings.getAppointments().setAllowSchedulingLinks(data.getAppointments().isAllowSchedulingLinks());
            myListingsSettings.setLoading(false);

            if (data.getAppointments().isAllowSchedulingLinks()) {
                myListingsSettings.scrollToShowingDropdown();
                // Even with links allowed, Showing Hub keeps the container hidden, but the link is
                // still fetched.
                if (AppData.getShowinghubEnabled()) {
                    getScheduleLinkContainer.setVisibility(View.GONE);
                } else {
                    getScheduleLinkContainer.setVisibility(View.VISIBLE);
                }
                // Loading was just cleared and is turned on again for the fetch, which clears it
                // in its own response.
                setLoading(true);
                getScheduleLink();
            } else {
                // With links off, hide both the link area and any error banner left by an earlier
                // failed fetch.
                getScheduleLinkContainer.setVisibility(View.GONE);
                scheduleLinkErrorContainer.setVisibility(View.GONE);
            }
        } else if (responseObject.getType().equals(GetScheduleLinkCall.GET_SCHEDULE_LINK)) {
            ScheduleLinkRecord scheduleLinkData = responseObject.getObject(ScheduleLinkRecord.class);
            scheduleLinkUrlButton.setText(scheduleLinkData.getUrl());
            if (AppData.getShowinghubEnabled()) {
                getScheduleLinkContainer.setVisibility(View.GONE);
            } else {
                getScheduleLinkContainer.setVisibility(View.VISIBLE);
            }
            // A successful fetch removes an error banner left from a previous failure.
            scheduleLinkErrorContainer.setVisibility(View.GONE);
            myListingsSettings.setLoading(false);
        }
    }

    @Override
    public void onError(Throwable exception) {
        myListingsSettings.setLoading(false);
        // Any failure ends loading, but only one whose message equals the fetch call's type
        // constant shows the banner; other failures change nothing visible here.
        if(exception.getMessage().equals(GetScheduleLinkCall.GET_SCHEDULE_LINK)) {
            getScheduleLinkContainer.setVisibility(View.GONE);
            scheduleLinkErrorContainer.setVisibility(View.VISIBLE); // Only show the error when in the schedule Link section.
        }
    }

    public boolean isScheduleLinkSettingChecked() {
        return switchScheduleLinkSetting.isChecked();
    }

    /**
     * Sends the listing id, section "appointments", key "allowSchedulingLinks" and the value just
     * stored in settings, with this object as the callback.
     */
    public void saveAllowSchedulingLinksSetting() {
        apiService.provideUpdateListingsSettingsCall(this)
                .initialize(settings.getListing().getListingID(), "appointments", "allowSchedulingLinks", settings.getAppointments().isAllowSchedulingLinks())
                .execute();
    }

    public void getScheduleLink() {
        // Blanks the URL first so copy and share do not use a stale link while the request runs.
        resetScheduleLinkUrlButtonText();
        apiService.provideGetScheduleLinkCall(this).initialize(settings.getListing().getListingID(), AppData.getAgentID()).execute();
    }

    /**
     * Requests deletion of links for this listing and the current agent, reporting back to this
     * object.
     */
    public void deleteLinks() {
        apiService.provideDeleteScheduleLinkCall(this).initialize(settings.getListing().getListingID(), AppData.getAgentID()).execute();
    }

    public void setLoading(boolean isLoading) {
        myListingsSettings.setLoading(isLoading);
    }

    public void resetScheduleLinkUrlButtonText() {
        this.scheduleLinkUrlButton.setText("");
    }

    @Override
    public MyListingsSummaryDropdown getDropdown() {
        return this.scheduleLink;
    }

    @Override
    public String getDropdownTitle() {
        return AppData.getLanguageText("allowschedulinglinks");
    }

    /**
     * Re-points an existing instance at a new parent and settings and returns it for chaining; the
     * views stay as populate last bound them.
     */
    public ScheduleLinkDropdown initialize(MyListingsSettings myListingsSettings, MyListingsSettingsResponse settings) {
        this.myListingsSettings = myListingsSettings;
        this.settings = settings;
        return this;
    }
}
