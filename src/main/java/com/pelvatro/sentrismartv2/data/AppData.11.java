package com.pelvatro.sentrismartv2.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedDialogController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.interfaces.OnDataSendToView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.UnregisterCall;
import com.pelvatro.sentrismartv2.tools.Api;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import org.beyka.tiffbitmapfactory.TiffBitmapFactory;
import org.json.JSONObject;

public class AppData {

    private static Properties assetProperties;
    private static HashMap<String, Long> aSAMAppointments;

    public static boolean singleKeyDoorAccessDeniedForCard() {
        if (!getSingleKeyEnabled())
            return false;
        String strCardExpiration = AppData.getCardExpiration();
        // An empty expiration means no card date is stored, which counts as not denied.
        if (strCardExpiration.equals(""))
            return false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String currentdate = sdf.format(new Date());

        try {
            // The current time is formatted and reparsed in the same UTC pattern so both dates
            // carry whole-second precision and compare on equal terms.
            Date dCurrDate = sdf.parse(currentdate);
            Date dCardExpirationDate = sdf.parse(strCardExpiration);
            // Returns true while the card has not yet expired; a current time equal to the
            // expiration still counts as not after it.
            return !dCurrDate.after(dCardExpirationDate);

        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, "AppData", true);
            debuglog("Exception in singleKeyDoorAccessDeniedForCard(): " + ex.getMessage());
        }

        return false;
    }

    public static void startBLETimeout() {
        Time tt = new Time();
        tt.setToNow();
        setBLETimeoutStart(tt.toMillis(false));
    }

    public static void storeAppEvent(String lbsn, String message, String task) {

        // With app action logging off, nothing reaches Crashlytics or the retry queue.
        if (!getAppActionsLogging())
            return;

        debuglog("Store event from " + task + " for " + lbsn + " : " + message);

        // Log event to crashlytics
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.e(getRegisteredUser());
        crashlytics.setCustomKey("lbsn", lbsn);
        crashlytics.setCustomKey("message", message);
        crashlytics.setCustomKey("task", task);
        crashlytics.setCustomKey("username", getRegisteredUser());
        crashlytics.c(message);

        // Add event to retry log
        try {
            StoreAndForwardData storeAndForwardData = new StoreAndForwardData();
            storeAndForwardData.open();

            List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
            list.add(new Pair<String, String>("lbsn", lbsn));
            list.add(new Pair<String, String>("message", message));
            list.add(new Pair<String, String>("task", task));

            // The event is queued at low priority under the APIURLUploadAppEvent key; the pairs
            // are stored as the list's toString form, e.g. "[Pair{lbsn x}, Pair{message y},
            // Pair{task z}]".
            storeAndForwardData.saveAPICall("APIURLUploadAppEvent", list.toString(), SentriSmart.STORE_AND_FORWARD_LOW_PRIORITY, 0, null);

            storeAndForwardData.close();
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, "AppData", true);
        }
    }

    public static void toggleServerURLNotification() {
        String customBaseURL = Api.getOverridBaseUrl();
        // The notification appears only when server changes are allowed and the override is
        // non-empty and differs from the packaged APIURLBase; otherwise any earlier one is
        // removed.
        if (AppData.canChangeServer() &&
                customBaseURL != null && !customBaseURL.equals("") && !customBaseURL.equals(assetPropertiesGetProperty("APIURLBase"))) {
            SentriSmart.showNotification(R.drawable.warning,
                    "Custom URL",
                    customBaseURL, SentriSmart.CUSTOM_URL_NOTIFICATION);
        } else {
            SentriSmart.hideNotification(SentriSmart.CUSTOM_URL_NOTIFICATION);
        }
    }

    public static void trackPartnerServiceClick(String partnerService) {
        Bundle bundle = new Bundle();
        bundle.putString("username", getAgentName());
        bundle.putString("email", getUserEmail());
        bundle.putString("platform", "Android");
        bundle.putString("partner_service", partnerService);

        // The timestamp uses the device's default time zone, unlike the UTC format in
        // singleKeyDoorAccessDeniedForCard.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm");
        Date now = new Date();
        bundle.putString("timestamp", dateFormat.format(now));

        ((MainActivity) AppData.getActivity()).mFirebaseAnalytics.a("partner_service_click", bundle);

    }

    public static void unregisterprogress() {
        final Activity currActivity = getActivity();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(currActivity);
        final ProgressBar pbProgBar = new ProgressBar(currActivity);
        dialogBuilder.setTitle(getLanguageText("logout"));
        dialogBuilder.setView(pbProgBar);
        dialogBuilder.setMessage(getLanguageText("loggingout"));

        Dialog unregProgress = dialogBuilder.create();
        // The dialog is handed to InformationData so the unregister flow can dismiss it later.
        InformationData.setUnregProgressDlg(unregProgress);

        unregProgress.setCanceledOnTouchOutside(false);
        // Not cancelable, so the user cannot dismiss the progress while logout runs.
        unregProgress.setCancelable(false);
        // Showing a dialog on a finishing activity would fail, so it is skipped then.
        if (!AppData.getCurrentActivity().isFinishing())
            unregProgress.show();
    }

    /**
     * Downloads a TIFF to a temp file and decodes it off the main thread, because
     * TiffBitmapFactory decodes from a file rather than a stream.
     */
    public static class LoadTiffImageTask extends AsyncTask<Void, Void, Bitmap> {

        private final String url;
        private final ImageView imageView;
        private final CircularProgressDrawable progressDrawable;

        LoadTiffImageTask(String url, ImageView imageView, CircularProgressDrawable progressDrawable) {
            this.url = url;
            this.imageView = imageView;
            this.progressDrawable = progressDrawable;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            if (isCancelled()) return null;
            Bitmap bitmap = null;
            try {
                File tempFile = File.createTempFile("tempImage", ".tif");
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                connection.connect();
                InputStream input = connection.getInputStream();
                FileOutputStream output = new FileOutputStream(tempFile);
                byte[] data = new byte[1024];
                int count;
                while ((count = input.read(data)) != -1) {
                    // Cancellation is checked per 1 KB chunk; the partial file is deleted and no
                    // bitmap is returned.
                    if (isCancelled()) {
                        input.close();
                        output.close();
                        tempFile.delete();
                        return null;
                    }
                    output.write(data, 0, count);
                }

                output.close();
                input.close();

                TiffBitmapFactory.Options options = new TiffBitmapFactory.Options();
                bitmap = TiffBitmapFactory.decodeFile(tempFile, options);

                tempFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The spinner is stopped whether or not decoding succeeded.
            progressDrawable.stop();
            if (result != null) {
                imageView.setImageBitmap(result);
            }
        }
    }

    public static void updateSAMAppointments(String appt_id) {
        aSAMAppointments = getSAMAppointments();
        // The map is emptied before the insert, so it only ever holds the latest appointment id
        // and the containsKey check below always sees an empty map.
        aSAMAppointments.clear();
        if (!aSAMAppointments.containsKey(appt_id)) {
            aSAMAppointments.put(appt_id, System.currentTimeMillis());
        }
        setSAMAppointments();
    }

    public static boolean usingDemoMode() {
        // Demo mode depends solely on the device unique id equalling "02".
        return DeviceData.getUniqueID().equals("02");
    }

    public enum PIN_RESULT {
        INVALID, OUT_OF_ATTEMPTS, OK, WARNING, ONE_MINUTE, FIVE_MINUTES, SIXTY_MINUTES, UNLOCKED
    }


    public static PIN_RESULT validatePIN(String PIN, Activity activity) {
        PIN_RESULT pinStatus = AppData.getPINStatus();
        // Any status other than UNLOCKED is returned unchanged, so a locked-out user cannot test
        // PINs at all until getPINStatus reports UNLOCKED.
        if (pinStatus != PIN_RESULT.UNLOCKED)
            return pinStatus;

        int pinAttempt = AppData.getPinAttempts();
        // Check the entered PIN
        boolean isPinCodeOk = AppData.checkPIN(PIN);
        if (isPinCodeOk) {
            // A correct PIN clears both the attempt counter and the reset time, so the next
            // failure starts again from attempt one.
            AppData.setPinResetTime(0);
            AppData.setPinAttempts(0);
            return PIN_RESULT.OK;
        }

        // Every failed attempt restarts the reset clock, so the lockout window is measured from
        // the latest wrong PIN.
        AppData.setPinResetTime(System.currentTimeMillis());

        pinAttempt++;
        AppData.setPinAttempts(pinAttempt);
        // Third wrong PIN warns, fourth to sixth map to escalating lockouts; attempts beyond six,
        // and the first two, fall through to INVALID.
        switch (pinAttempt) {
            case 3:
                AppData.storeAppEvent(null, "PIN lockout: warning", activity.getClass().getName());
                return PIN_RESULT.WARNING;
            case 4:
                AppData.storeAppEvent(null, "PIN lockout: 1 minute", activity.getClass().getName());
                return PIN_RESULT.ONE_MINUTE;
            case 5:
                AppData.storeAppEvent(null, "PIN lockout: 5 minutes", activity.getClass().getName());
                return PIN_RESULT.FIVE_MINUTES;
            case 6:
                AppData.storeAppEvent(null, "PIN lockout: 60 minutes", activity.getClass().getName());
                return PIN_RESULT.SIXTY_MINUTES;
        }
        return PIN_RESULT.INVALID;
    }

    public static void setUserAppID(String s) {
        setSharedPref("userappid", s);
    }

    public static void setUserCellNotVerifiedMsgShown(String s) {
        setSharedPref("registeredusercellnotverifiedmsgshown", s);
    }

    public static void setUserCellNumber(String s) {
        setSharedPref("registeredusercell", s);
    }

    public static void setUserCellVerified(String s) {
        setSharedPref("registeredusercellverified", s);
    }

    public static void setUserEmail(String s) {
        setSharedPref("registereduseremail", s);
    }

    public static void setUserEmailVerified(String s) {
        setSharedPref("registereduseremailverified", s);
    }

    public static void setUserTimeZone(String s) {
        setSharedPref("usertimezone", s);
    }

    public static void setVirtualShowingsFeature(String s) {
        setSharedPref("enablevirtualshowings", s);
    }

    public static void setbTest(Boolean bTest) {
        assetProperties.setProperty("bTest", String.valueOf(bTest));
    }

    private static void showAgentFeeMessage(final Context context, final Activity activity, final String message, final String url, final String initMessageCode, final String allowcontinue) {
        InitializeData.setUrl(url);

        // For SW-80008 the dialog is shown only once until acknowledged; showing it records the
        // flag and clears the fee-due shown date.
        if (initMessageCode.equals("SW-80008")) {
            // The blocking fee message is shown only once until it is acknowledged
            if (getAgentFeeMessage())
                return;

            setFeeDueShownDate(null);
            setAgentFeeMessage("true");
        }

        final AlertDialog alert = new AlertDialog.Builder(activity).create();

        alert.setMessage(message);

        alert.setButton(AlertDialog.BUTTON_NEGATIVE, getLanguageText(context, "paynow"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                setAgentFeeMessage("false");

                if (initMessageCode.equals("SW-80008")) {
                    setFeeDueShownDate(null);
                }

                String url = InitializeData.getUrl();
                // An empty url opens nothing; the value "settings" opens wireless settings instead
                // of a browser.
                if (!url.equals("")) {
                    if (url.equals("settings")) {
                        InitializeData.getActivity().startActivityForResult(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS), 0);
                    } else {
                        Uri uriUrl = Uri.parse(url);
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                        // NEW_TASK is required because context may not be an activity.
                        launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchBrowser);
                    }
                }

                // The activity is finished only when allowcontinue is not "true"; the registered
                // user id does not change that outcome.
                if (!((allowcontinue.equals("true")) && (!getUserAppID().equals("")))) {
                    if (!allowcontinue.equals("true")) {
                        activity.finish();
                    }
                }
            }
        });

        // SW-80009 offers a dismiss-only reminder; SW-80008 instead offers logout in the same
        // positive slot.
        if (initMessageCode.equals("SW-80009")) {
            alert.setButton(AlertDialog.BUTTON_POSITIVE, getLanguageText(context, "remindmelater"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss(); // Close the dialog
                }
            });
        }

        if (initMessageCode.equals("SW-80008")) {
            alert.setButton(AlertDialog.BUTTON_POSITIVE, getLanguageText(context, "logout"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    setAgentFeeMessage("false");
                    unregisterprogress();
                    // Offline, the stored registration is wiped locally and the app restarts at
                    // Initialize; online, logout goes through UnregisterCall.
                    if (Api.getUsingOfflineMode()) {
                        setRegisteredUser("");
                        setRegisteredUserCardSN("");
                        setCardExpiration("");
                        setRenewalCodes(new JSONObject());
                        setUserAppID("");
                        setLastSyncDate("");
                        setFeeDueShownDate(null);
                        OfflineData.setLastOfflineRequestDate(null);

                        Intent initialize = new Intent(context, Initialize.class);
                        // CLEAR_TOP drops the activities above Initialize so the user cannot go
                        // back into the logged-in screens.
                        initialize.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(initialize);
                    } else
                        new UnregisterCall().execute();
                }
            });
        }

        // Not cancelable, so the user must choose one of the buttons.
        alert.setCancelable(false);
        if (!activity.isFinishing())
            alert.show();
    }

    public static void showConfirmationMessage(String message, String messageKey, final OnDataSendToView onDataSendToView, final Bundle bundle
    ) {
        final BrandedNoImageDialog brandedMessageDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = brandedMessageDialog.showDialog(messageKey, message, AppData.getLanguageText("ok"), AppData.getLanguageText("cancel"));
        final View positiveBtn = brandedMessageDialog.getButton("positive");
        final View neutralBtn = brandedMessageDialog.getButton("neutral");
        brandedMessageDialog.showWarningImage(true);

        // Positive and neutral clicks forward the same bundle and callback, letting the caller
        // tell the choices apart.
        positiveBtn.setOnClickListener((v) -> AppData.onPositiveClicked(onDataSendToView, bundle, dialog, v));

        neutralBtn.setOnClickListener((v) -> AppData.onNeutralClicked(dialog, onDataSendToView, bundle, v));
    }

    public static void showMessage(String messageKey) {
        final BrandedNoImageDialog brandedMessageDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = brandedMessageDialog.showDialog("", AppData.getLanguageText(messageKey), AppData.getLanguageText("ok"));
        View positiveBtn = brandedMessageDialog.getButton("positive");

        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static void showMessageWithTitle(String title, String messageKey, String okButton) {
        final BrandedNoImageDialog brandedMessageDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = brandedMessageDialog.showDialog(
                title,
                AppData.getLanguageText(messageKey),
                AppData.getLanguageText(okButton));
        View positiveBtn = brandedMessageDialog.getButton("positive");

        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static void showSuccessMessage(String subTitle) {
        final BrandedDialogController brandedMessageDialog = new BrandedDialogController();
        final MaterialDialog dialog = brandedMessageDialog.showDialog(AppData.getLanguageText("success"), "", subTitle, R.drawable.success_check_icon, AppData.getLanguageText("done"));

        // The window is widened to full width after showDialog, since the attributes apply only
        // once the window exists.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        View positiveBtn = brandedMessageDialog.getButton("positive");

        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
