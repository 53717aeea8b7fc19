/*
 * Shows the location-awareness opt-in screen and turns the user's choice, together with Android's
 * runtime permission answers, into a stored flag and a confirmation screen. Opting in asks first
 * for fine location and, once that is granted, for background location. Denying fine location or
 * tapping opt-out records the choice as off. Both outcomes end in clickOptINOut, which saves the
 * flag, starts an app-settings upload and pushes LocationOptInConfirm with the same value.
 */
package com.pelvatro.sentrismartv2.controllers.OptIn;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.SAMGeoFenceService;
import com.pelvatro.sentrismartv2.tasks.UpdateAgentSettingsCall;
import com.pelvatro.sentrismartv2.tasks.UploadAppSettingsCall;

public class LocationOptIn extends Controller {

    /**
     * These request codes tell onRequestPermissionsResult which of the two prompts a result
     * belongs to, so they must stay distinct.
     */
    public static final int SENTRISMART_PERMS_LOCATION = 0;
    public static final int SENTRISMART_PERMS_BACKGROUND_LOCATION = 1;

    @BindView(R.id.text_opt_in_title)
    TextView textviewOptInTitle;
    @BindView(R.id.image_random_opt_in)
    ImageView imageOptIn;
    @BindView(R.id.text_opt_in_text)
    TextView textviewOptInText;
    @BindView(R.id.button_opt_in)
    Button buttonOptIn;
    @BindView(R.id.text_opt_in_too_bad)
    TextView textviewOptOut;

    private boolean checkSAMLocationSettings() {
        boolean isLocationGranted = false;
        if (AppData.getSAMNoticeToLeaveFeatureSwitch()) {
            isLocationGranted = true;
            AppData.setSAMNoticeToLeaveAppSetting(true);
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without background location the S.A.M. geofence is removed
                SAMGeoFenceService samGeoFenceService = SentriSmart.samGeoFenceService;
                if (samGeoFenceService != null) {
                  samGeoFenceService.removeGeofence();
                }
                AppData.setSAMNoticeToLeaveAppSetting(false);
                isLocationGranted = false;
            }
        }
        new UpdateAgentSettingsCall().execute();
        return isLocationGranted;
    }


    /**
     * Stores the flag before starting the upload and pushing the confirm screen. The confirm
     * screen gets the same boolean in its arguments, so what it displays always matches what was
     * saved.
     */
    private void clickOptINOut(boolean isOptIn) {

        AppData.setLocationServicesEnabled(isOptIn);
        new UploadAppSettingsCall().execute();

        getRouter().pushController(RouterTransaction.with(new LocationOptInConfirm(isOptIn))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false because Conductor attaches the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.controller_locationoptin, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // The bound fields are null until this call, so every setText below must come after it.
        ButterKnife.bind(this, view);
        // Each string is looked up by key through AppData.getLanguageText, not taken from Android
        // string resources.
        textviewOptInTitle.setText(AppData.getLanguageText("locationawareness"));
        textviewOptInText.setText(AppData.getLanguageText("locationoptin"));
        buttonOptIn.setText(AppData.getLanguageText("optinlocation"));
        textviewOptOut.setText(AppData.getLanguageText("optoutlocation"));
        Glide.with(getActivity()).load(R.drawable.location).into(imageOptIn);

        return view;
    }

    @OnClick(R.id.button_opt_in)
    public void optInClicked() {
        // request Location first
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},SENTRISMART_PERMS_LOCATION);
    }

    /**
     * Opting out skips every permission prompt and goes straight to saving false.
     */
    @OnClick(R.id.text_opt_in_too_bad)
    public void optOutClicked() {
        clickOptINOut(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case SENTRISMART_PERMS_LOCATION:
                // An empty grantResults array, which Android delivers when the prompt is
                // interrupted, falls into the denial branch. Example: the user dismisses the
                // dialog, the array has length 0, and clickOptINOut(false) runs.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Location granted, now ask for background location
                    requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},SENTRISMART_PERMS_BACKGROUND_LOCATION);
                } else {
                    clickOptINOut(false);
                }
                break;
            case SENTRISMART_PERMS_BACKGROUND_LOCATION:
                // Reaching this case means fine location was already granted, so the flag is saved
                // as true whatever the background answer was. Example: fine granted, background
                // denied, so setLocationServicesEnabled(true) runs and the confirm screen shows
                // the opted-in text.
                clickOptINOut(true);
                break;
            // Results for any other request code are ignored.
            default:
                break;
        }

    }
}
