/*
 * Asks the user to allow background location for the S.A.M. notice-to-leave feature. The answer
 * becomes a stored app setting, a change to the geofence service, and a push of
 * SKREAssistantBackgroundOptInConfirm. Opting in with the permission already held, or granting it
 * at the prompt, sets the setting to true and creates the geofence service if SentriSmart has
 * none. Opting out or denying sets it to false and removes the geofence of any existing service.
 * The FROMOPTIN flag in the argument Bundle sets the button width and is passed to the confirm
 * screen with the outcome.
 */
package com.pelvatro.sentrismartv2.controllers.OptIn;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.SAMGeoFenceService;
import com.pelvatro.sentrismartv2.tools.BundleBuilder;

public class SKREAssistantBackgroundOptIn extends Controller {

    /**
     * The only prompt on this screen, so onRequestPermissionsResult checks just this one code.
     */
    private static final int SENTRISMART_PERMS_LOCATION = 0;

    @BindView(R.id.text_opt_in_title)
    TextView textviewOptInTitle;
    @BindView(R.id.image_random_opt_in)
    ImageView imageOptIn;
    @BindView(R.id.text_opt_in_text1)
    TextView textviewOptInText1;
    @BindView(R.id.text_opt_in_text2)
    TextView textviewOptInText2;
    @BindView(R.id.button_opt_in)
    Button buttonOptIn;
    @BindView(R.id.text_opt_in_too_bad)
    TextView textviewOptOut;

    /**
     * Read from the argument Bundle in the constructor and used for the button width and the
     * confirm screen's arguments.
     */
    Boolean bFromOptIn = false;

    /**
     * Stores the flag under "FROMOPTIN" so that a controller rebuilt through the Bundle
     * constructor gets the same value.
     */
    public SKREAssistantBackgroundOptIn(Boolean bOptInOut) {
        this(new BundleBuilder(new Bundle())
                .putBoolean("FROMOPTIN", bOptInOut)
                .build());
    }

    public SKREAssistantBackgroundOptIn(Bundle bundle) {
        super(bundle);
        // A Bundle without "FROMOPTIN" reads as false, which gives a wrap-content button.
        this.bFromOptIn = bundle.getBoolean("FROMOPTIN", false);
    }

    @Override
    protected void onAttach(@NonNull View view) {
        // onAttach runs on every attach, including a return to this screen, so the title image is
        // set again each time.
        super.onAttach(view);
        MainActivity.setTitleImage();
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_skreassistantbackgroundoptin, container, false);

        LogHelper.logScreenEventAnalytics(getClass().getSimpleName());

        // The bound views are null until this call. The cast on the next line requires the host
        // activity to be a MainActivity, otherwise it throws ClassCastException.
        ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).displayTopBar(false);

        textviewOptInTitle.setText(AppData.getLanguageText("skreassistanttitle"));
        textviewOptInText1.setText(AppData.getLanguageText("sambackgroundlocation"));
        // A null typeface with BOLD keeps the default font family and applies the bold style.
        textviewOptInText1.setTypeface(null, Typeface.BOLD);
        textviewOptInText2.setText(AppData.getLanguageText("sambackgroundlocationtext"));
        buttonOptIn.setText(AppData.getLanguageText("optinsam"));
        // Example: true makes the button fill its parent's width, false sizes it to its text. The
        // view has not been laid out yet, so editing the params in place takes effect on the first
        // layout.
        if (bFromOptIn) {
            buttonOptIn.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            buttonOptIn.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        textviewOptOut.setText(AppData.getLanguageText("optoutofsambackground"));
        Glide.with(getActivity()).load(R.drawable.sam_background_activation).into(imageOptIn);

        return view;
    }

    @OnClick(R.id.button_opt_in)
    public void optInClicked() {
        // If background location is already granted, the prompt is skipped and the opt-in is
        // applied at once.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // call for permissions
            requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, SENTRISMART_PERMS_LOCATION);
        } else {
            // there are already permissions
            AppData.setSAMNoticeToLeaveAppSetting(true);
            // A new geofence service is created only when none exists, so repeated opt-ins reuse
            // one instance.
            if (SentriSmart.samGeoFenceService == null) {
                SentriSmart.initializeSAMGeoFenceService();
            }
            // The service connection is started with the activity returned by
            // MainActivity.getActivity(), after the setting and service are in place.
            MainActivity.startSamServiceConnection(MainActivity.getActivity());
            getRouter().pushController(RouterTransaction.with(new SKREAssistantBackgroundOptInConfirm(true, bFromOptIn))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    @OnClick(R.id.text_opt_in_too_bad)
    public void optOutClicked() {
        // The setting is saved as false before the geofence is removed. The null check means
        // opting out also works when no service was ever created.
        AppData.setSAMNoticeToLeaveAppSetting(false);
        SAMGeoFenceService samGeoFenceService = SentriSmart.samGeoFenceService;
        if (samGeoFenceService != null) {
            samGeoFenceService.removeGeofence();
        }
        getRouter().pushController(RouterTransaction.with(new SKREAssistantBackgroundOptInConfirm(false, bFromOptIn))
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case SENTRISMART_PERMS_LOCATION:
                // background location granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The grant path sets the setting and ensures a geofence service exists before
                    // pushing the confirm screen with true.
                    AppData.setSAMNoticeToLeaveAppSetting(true);
                    if (SentriSmart.samGeoFenceService == null) {
                        SentriSmart.initializeSAMGeoFenceService();
                    }
                    getRouter().pushController(RouterTransaction.with(new SKREAssistantBackgroundOptInConfirm(true, bFromOptIn))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                } else {
                    // A denial does the same as optOutClicked: setting false, geofence removed if
                    // a service exists, confirm screen pushed with false.
                    AppData.setSAMNoticeToLeaveAppSetting(false);
                    SAMGeoFenceService samGeoFenceService = SentriSmart.samGeoFenceService;
                    if (samGeoFenceService != null) {
                        samGeoFenceService.removeGeofence();
                    }
                    getRouter().pushController(RouterTransaction.with(new SKREAssistantBackgroundOptInConfirm(false, bFromOptIn))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                }
                break;
            // Results for other request codes are ignored.
            default:
                break;
        }
    }
}
