/*
 * Gathers device properties, posts them to the initialization API in the background, then on
 * completion applies server settings and picks the screen the router shows next. doInBackground
 * adds the processed API result to the raw response under "jsonResults". onPostExecute reads shake
 * and prance settings and message fields from the raw response, and reads routing flags
 * (isregistered, cancontinue, initmessage, title) from jsonResults. onPreExecute runs first and
 * decides bForceLanguageUpdate for the request. showMessage and showBillingMessage share
 * bDialogShown, which stops a second dialog from opening over the first, and keep the link URL in
 * InitializeData for their button handlers. A task built with a listener and no router ignores the
 * response and only notifies the listener.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.pelvatro.sentrismartv2.data.DeviceData;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.Login.LoginController;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMessages;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMileageList;
import com.pelvatro.sentrismartv2.controllers.SecurityQuestions.SecurityQuestionsController;
import com.pelvatro.sentrismartv2.controllers.SecurityQuestions.VerifyCellNumberController;
import com.pelvatro.sentrismartv2.controllers.UserSettings.UserSettings;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.InitializeData;
import com.pelvatro.sentrismartv2.data.LanguageData;
import com.pelvatro.sentrismartv2.data.MessageCenterData;
import com.pelvatro.sentrismartv2.data.OfflineData;
import com.pelvatro.sentrismartv2.interfaces.RenewCredentialsResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InitializeCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * No constructor sets this, so the caller must assign it before execution. It is passed to Api
     * and cast to MainActivity in onPostExecute, so on the router path it must hold the
     * MainActivity.
     */
    public Activity activity;
    private Router router;
    private RenewCredentialsResponse listener;
    /**
     * bForceLanguageUpdate is set by onPreExecute when the local language table is empty, then
     * copied onto the Api before posting.
     */
    private boolean bAttemptFailOver = false,bForceLanguageUpdate = false;
    /**
     * Read on the background thread as the "frombackground" parameter, so it must be set before
     * execution.
     */
    public boolean fromBackground = false;
    /**
     * Set when either dialog opens and cleared only by that dialog's positive button, so a failure
     * path will not stack a second dialog.
     */
    private boolean bDialogShown = false;
    /**
     * When true, a non-empty "InitMessage" code in the raw response is translated and shown. A
     * non-empty "initmessage" in jsonResults still replaces it.
     */
    private Boolean bFromReg = false;
    /**
     * When true, routing skips every isregistered check and goes to UserSettings. Navigation then
     * shows an account-switch toast and turns off the intro overlay.
     */
    public boolean bFromAccountSwitch = false;
    private JSONArray failoverurls;
    private JSONArray usedurls;

    /**
     * Router path: the response decides the next screen.
     */
    public InitializeCall(Router router) {
        failoverurls = Api.getFailOverUrls();
        usedurls = AppData.getUsedFailoverUrls();
        this.router = router;
    }

    /**
     * Same as the router constructor, but marks the call as coming from registration, which
     * enables the InitMessage lookup in onPostExecute.
     */
    public InitializeCall(Router router, Boolean fromreg) {
        failoverurls = Api.getFailOverUrls();
        usedurls = AppData.getUsedFailoverUrls();
        this.router = router;
        this.bFromReg = fromreg;
    }

    /**
     * Renewal path: router stays null, so onPostExecute only calls
     * listener.RenewCredentialsResponse() and reads nothing from the response.
     */
    public InitializeCall(RenewCredentialsResponse listener) {
        failoverurls = Api.getFailOverUrls();
        usedurls = AppData.getUsedFailoverUrls();
        this.listener = listener;
    }

    /**
     * On any exception, returns whatever jsonobject holds at that moment. If post fails, that is
     * the empty object. If processing fails, it is the raw response without "jsonResults", which
     * onPostExecute treats as an empty result and routes to Initialize(false).
     */
    protected JSONObject doInBackground(String... urls) {
        JSONObject jsonobject = new JSONObject();

        List<Pair<String, String>> params = new ArrayList<>();

        params.add(new Pair("bootloader", DeviceData.getBootloader()));
        params.add(new Pair("brand", DeviceData.getBrand()));
        params.add(new Pair("cpu_abi", DeviceData.getCpu()));
        params.add(new Pair("cpu_abi2", DeviceData.getCpu2()));
        params.add(new Pair("manufacturer", DeviceData.getManufacturer()));
        params.add(new Pair("model", DeviceData.getModel()));
        params.add(new Pair("user", DeviceData.getUser()));
        params.add(new Pair("systemversion", DeviceData.getOsversion()));
        params.add(new Pair("resolution", DeviceData.getResolution()));
        // String.valueOf turns a null object into the text "null". That text is replaced by
        // "false", so the "ble" parameter never carries "null".
        String bletest = String.valueOf(DeviceData.hasBLESupport());
        if (bletest.equals("null")) {
            bletest = "false";
        }
        params.add(new Pair("ble", bletest));
        params.add(new Pair("serial", DeviceData.getSerial()));
        params.add(new Pair("radio", DeviceData.getRadio()));
        // The model value is sent a second time, under the name "modelname".
        params.add(new Pair("modelname", DeviceData.getModel()));
        params.add(new Pair("frombackground", String.valueOf(fromBackground)));

        // If the root check throws, the "rooted" pair is left out and the request still goes
        // ahead.
        try {
            params.add(new Pair("rooted", SentriSmart.checkForRoot()));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(),false);
            AppData.debuglog("Failed to check for root");
        }


        try {
            Api api = new Api(activity, "APIURLInitialize", params, true, false);
            // Holds the value onPreExecute set before this method ran.
            api.bForceLanguageUpdate = bForceLanguageUpdate;
            jsonobject = api.post();
            JSONObject jsonResults = api.processAPIResponse(jsonobject);

            // putOpt does nothing for a null value. In that case "jsonResults" is absent, and
            // onPostExecute falls back to an empty object.
            jsonobject.putOpt("jsonResults", jsonResults);

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);
            AppData.debuglog("Error handling API: " + e.getMessage());

        }
        return jsonobject;

    }

    /**
     * Router path, in order: apply settings, handle "Service Unavailable", choose a controller,
     * show any message, navigate, then act on notification and deep-link intents. Any exception in
     * that path is logged, stored as app event "SE-80020" and shown in a dialog with allowcontinue
     * "false".
     */
    protected void onPostExecute(JSONObject result) {
        if (router != null) {
            try {
                String messageurl = "";

                // Taken from the raw response as a first value. A non-empty "messageurl" in
                // jsonResults replaces it later.
                if (result.has("messageurl") && !result.getString("messageurl").equals("")) {
                    messageurl = result.getString("messageurl");
                }

                // These settings come from the raw response as strings. A non-numeric shake value
                // makes Integer.valueOf throw, which jumps to the outer catch and shows the error
                // dialog instead of routing.
                if (result.has("pranceenabled")) {
                    AppData.setPrancersize(Boolean.valueOf(result.getString("pranceenabled")));
                }

                if (result.has("shakeinterval")) {
                    AppData.setShakeInterval(Integer.valueOf(result.getString("shakeinterval")));
                }

                if (result.has("shakeamount")) {
                    AppData.setNumberOfShakes(Integer.valueOf(result.getString("shakeamount")));
                }

                if (result.has("shakethreshold")) {
                    AppData.setShakeThreshold(Integer.valueOf(result.getString("shakethreshold")));
                }

                if (result.has("shaketimerreset")) {
                    AppData.setShakeTimerReset(Integer.valueOf(result.getString("shaketimerreset")));
                }

                // With offline mode available, the task goes to LandingController as the new root,
                // unless the task was cancelled. Without it, the no-data dialog opens with
                // allowcontinue "false", so pressing OK finishes the activity.
                if (result.has("ResponseText") && result.getString("ResponseText").equals("Service Unavailable")) {

                    if (OfflineData.isOfflineModeAvailable()) {
                        if (!InitializeData.getTaskCancelled()) {
                            router.setRoot(RouterTransaction.with(new LandingController()).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
                        }
                    } else {
                        String message = AppData.getLanguageText("nodata");

                        // If the lookup returns the key itself, a fixed English text is used in
                        // its place.
                        if (message.equals("nodata")) {
                            message = "Data Connection Required";
                        }

                        if (!bDialogShown) {
                            showMessage(message, message, messageurl, "false");
                        }
                    }

                } else {
                    // Example choices: registered, no verification flags and not arriving via a
                    // scheduling link gives AppData's landing controller. isregistered "false"
                    // gives LoginController. An account switch gives UserSettings. A missing
                    // isregistered key, as with empty jsonResults, gives Initialize(false).
                    Controller nextcontroller = null;

                    JSONObject jsonResults = new JSONObject();

                    if (result.has("jsonResults")) {
                        jsonResults = result.getJSONObject("jsonResults");
                    }

                    if (jsonResults.has("isregistered") && jsonResults.getString("isregistered").equals("true") && !bFromAccountSwitch) {
                        // With cell or email verification on and the security-question status set,
                        // an unverified cell number goes to VerifyCellNumberController, or to the
                        // landing controller in offline mode. A verified one goes to
                        // SecurityQuestionsController.
                        if (AppData.getSecurityQuestionCellphoneVerification() ||
                                AppData.getSecurityQuestionEmailVerification()) {
                            if (AppData.getSecurityQuestionStatus()) {
                                if (!Boolean.valueOf(AppData.getUserCellVerified())) {
                                    if (!Api.getUsingOfflineMode()) {
                                        nextcontroller = new VerifyCellNumberController();
                                    } else {
                                        nextcontroller = AppData.getLandingControllerToDisplay();
                                    }
                                } else {
                                    nextcontroller = new SecurityQuestionsController();
                                }
                            } else {
                                nextcontroller = AppData.getLandingControllerToDisplay();
                            }
                        } else {
                            // Coming from login with a pending scheduling link, the link is opened
                            // directly. Initialize.count is bumped from 0 so this happens once,
                            // and nextcontroller stays null, so nothing is pushed below.
                            String thirdPartyDeepLinkSkreAppointment = ((MainActivity) activity).sIntentDataScheduleApppintment;
                            if (LoginController.bFromLogin && !thirdPartyDeepLinkSkreAppointment.equals("") && Initialize.count == 0) {
                                AppData.debuglog("Opening Schedule Appointment as directed from MLS app after Logging into SKRE - " + thirdPartyDeepLinkSkreAppointment);
                                Initialize.count++;
                                ((MainActivity) AppData.getActivity()).displayTopBar(true);
                                ((MainActivity) activity).thirdPartyIntegrationAppointmentScheduling(thirdPartyDeepLinkSkreAppointment);
                            } else {
                                nextcontroller = AppData.getLandingControllerToDisplay();
                            }
                        }
                    } else if (jsonResults.has("isregistered") && jsonResults.getString("isregistered").equals("true") && !bFromAccountSwitch) {
                        nextcontroller = AppData.getLandingControllerToDisplay();
                    } else if (jsonResults.has("isregistered") && !jsonResults.getString("isregistered").equals("true") && !bFromAccountSwitch) {
                        nextcontroller = new LoginController();
                    } else if (bFromAccountSwitch) {
                        nextcontroller = new UserSettings();
                    } else {
                        nextcontroller = new Initialize(false);
                    }

                    // Defaults to "true" when the key is absent or empty. Any other text blocks
                    // navigation, and the dialog's positive button then finishes the activity.
                    String allowcontinue = "true";
                    if (jsonResults.has("cancontinue") && !jsonResults.getString("cancontinue").equals("")) {
                        allowcontinue = jsonResults.getString("cancontinue");
                    }

                    String initmessage = "";

                    // Read before jsonResults, so a non-empty "initmessage" there wins over this
                    // translated code.
                    if (result.has("InitMessage") && !result.getString("InitMessage").equals("") && bFromReg) {
                        initmessage = AppData.getLanguageText(result.getString("InitMessage"));
                        // msgSubs fills the message from the same object it came from: result
                        // here, jsonResults below.
                        initmessage = AppData.msgSubs(initmessage, result);
                    }

                    if (jsonResults.has("initmessage") && !jsonResults.getString("initmessage").equals("")) {
                        initmessage = jsonResults.getString("initmessage");
                        initmessage = AppData.msgSubs(initmessage, jsonResults);
                    }

                    String title = "";

                    if (jsonResults.has("title") && !jsonResults.getString("title").equals("")) {
                        title = jsonResults.getString("title");

                    }

                    if (jsonResults.has("messageurl") && !jsonResults.getString("messageurl").equals("")) {
                        messageurl = jsonResults.getString("messageurl");

                    }

                    // Only non-empty messages are shown, and only when no dialog from this task is
                    // already open.
                    if (!initmessage.equals("") && !bDialogShown) {

                        // The two "InitMessage" codes listed here open the two-button billing
                        // dialog; any other message opens the one-button dialog.
                        if ((result.has("InitMessage") && (result.getString("InitMessage").equals("SW-80008") || result.getString("InitMessage").equals("SW-80009")))) {
                            showBillingMessage(initmessage, title, messageurl, allowcontinue);
                        } else {
                            showMessage(initmessage, title, messageurl, allowcontinue);
                        }
                    }

                    // Navigation depends only on cancontinue and cancellation. An open dialog does
                    // not hold it back, so the dialog stays over the new screen.
                    if (allowcontinue.equals("true") && !InitializeData.getTaskCancelled()) {
                        if (nextcontroller != null) {

                            if (bFromAccountSwitch) {
                                String toastmessage = AppData.getLanguageText("accountswitch");
                                Toast.makeText(SentriSmart.getContext(), toastmessage, Toast.LENGTH_SHORT).show();
                                AppData.setShowIntroOverlay(false);
                                AppData.debuglog("Account Switched: " + toastmessage);

                            }

                            // For registered users on MainActivity not headed to security
                            // questions, the dashboard can replace the chosen controller. That
                            // happens for non-lockbox users as MainActivity decides, and for
                            // affiliates with SKSS access who have a showing-service subscription
                            // but no lockbox subscription.
                            if (jsonResults.has("isregistered") && jsonResults.getString("isregistered").equals("true") && router.getActivity() instanceof MainActivity && !(nextcontroller instanceof SecurityQuestionsController)) {
                                MainActivity mainActivity = (MainActivity) router.getActivity();
                                if (mainActivity.showDashboardPageForNonLockboxUser()) {
                                    nextcontroller = mainActivity.getDashboard();
                                    mainActivity.showNavMenu();
                                }

                                if (AppData.isAgentAffiliate() && AppData.getAllowAffiliateAccessToSKSS()) {
                                    mainActivity.showNavMenu();
                                    if (AppData.hasShowingServiceSubscription() && !AppData.getLockboxSubscriber()){
                                        nextcontroller = mainActivity.getDashboard();
                                    }
                                }
                            }

                            // The unread list is captured now. After 10 seconds the badge is set
                            // from a fresh query, then overwritten by the captured count if that
                            // was non-zero. Example: 3 unread now and 1 later leaves the badge at
                            // 3.
                            MessageCenterData messageCenterData = new MessageCenterData();
                            ArrayList unreadMessages = new ArrayList<>();
                            unreadMessages.addAll(messageCenterData.getUnreadMessages());

                            // Handler() binds to the current thread's Looper. The runnable reads
                            // AppData.getActivity() when it runs, not the activity present now.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    try {
                                        Activity activity = AppData.getActivity();
                                        if (activity instanceof MainActivity) {
                                            ((MainActivity) activity).setMessageCenterBadge(messageCenterData.getUnreadMessages().size());

                                            if (unreadMessages.size() > 0) {
                                                ((MainActivity) activity).setMessageCenterBadge(unreadMessages.size());
                                            }
                                        }
                                    }
                                    catch (ClassCastException e) {
                                        AppData.debuglog("Error during Initialize: " + e.getMessage());

                                    }

                                }
                            }, 10000);

                            // Start the initial Nylas load unless the next screen is the login
                            Activity mainActivity = router.getActivity();
                            if(mainActivity instanceof MainActivity) {
                                MainActivity activity = (MainActivity) mainActivity;
                                if(activity != null) {
                                    if(!(nextcontroller instanceof LoginController)) {
                                        activity.performNylasInitialLoad();
                                    }
                                }
                            }

                            // A LandingController replaces the whole back stack. Other controllers
                            // are pushed, so back returns to the current screen.
                            if (nextcontroller instanceof LandingController) {
                                router.setRoot(RouterTransaction.with(nextcontroller).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
                            } else {
                                router.pushController(RouterTransaction.with(nextcontroller).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
                            }

                           // Runs after navigation, so a pending scheduling deep link, or its
                           // error page, opens above the new screen unless a landing page is
                           // already set. Exceptions are only logged, so the steps below still
                           // run.
                           if (jsonResults.has("isregistered") && jsonResults.getString("isregistered").equals("true") && !bFromAccountSwitch) {

                               try {
                                   if (((MainActivity) this.activity).isSentFromScheduleDeeplink()) {
                                       if (!((MainActivity) AppData.getActivity()).isSetLandingPage())
                                           ((MainActivity) this.activity).navigateToScheduleThirdPartyAppointment();
                                   }

                                   if (((MainActivity) this.activity).isSentFromScheduleDeeplinkError()) {
                                       if (!((MainActivity) AppData.getActivity()).isSetLandingPage())
                                           ((MainActivity) this.activity).navigateToScheduleThirdPartyError();
                                   }
                               }
                               catch (Exception e) {
                                   LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                               }
                           }
                        }
                    }
                }

                // Reached on every router path, including "Service Unavailable". Later runs
                // therefore skip the deep-link navigation above.
                try {
                    ((MainActivity) AppData.getActivity()).setIsSetLandingPage(true);
                }
                catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                }

                // Fetched through MainActivity's static accessor rather than the activity field.
                // Both intent checks below use it.
                MainActivity mainActivity = (MainActivity) MainActivity.getActivity();

                if (AppData.getEnableSAMPendingListings() && AppData.getSAMAssistant()) {
                    Intent samIntent = mainActivity.getIntent();

                    if (samIntent != null) {
                        // The extra is cleared before pushing, so a later initialization with the
                        // same intent does not push SAMMessages again.
                        if (samIntent.hasExtra("openController") && samIntent.getStringExtra("openController").equalsIgnoreCase("sammessages")) {
                            samIntent.putExtra("openController", "");
                            SAMMessages samMessages = new SAMMessages();
                            samMessages.initialize();
                            router.pushController(RouterTransaction.with(samMessages).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
                        }
                    }
                }

                // The mileage list opens only with mileage tracking enabled in both settings and a
                // "selectplan" or "premiumplan" showing-service level.
                if(AppData.getEnableSAMMileageTracking() && AppData.getSAMMileageReportAppSetting() &&
                        (AppData.hasShowingServiceSubscriptionLevel("selectplan") || AppData.hasShowingServiceSubscriptionLevel("premiumplan"))) {
                    Intent mileagesIntent = mainActivity.getIntent();
                    if (mileagesIntent != null) {
                        if (mileagesIntent.hasExtra("openController") && mileagesIntent.getStringExtra("openController") != null && mileagesIntent.getStringExtra("openController").equalsIgnoreCase("sammileages")) {
                            // A non-empty referrerId first dismisses the notification's SAM
                            // message. The extra is then cleared, as with "sammessages".
                            if(!mileagesIntent.getStringExtra("referrerId").isEmpty()) {
                                mainActivity.dismissSAMMessageFromNotification(mileagesIntent);
                            }
                            mileagesIntent.putExtra("openController", "");
                            SAMMileageList samMileages = new SAMMileageList();
                            samMileages.initialize();
                            router.pushController(RouterTransaction.with(samMileages).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
                        }
                    }
                }

                String thirdPartyIntegrationAppointmentScheduling = ((MainActivity) this.activity).getIntent().getDataString();

                if (thirdPartyIntegrationAppointmentScheduling != null && thirdPartyIntegrationAppointmentScheduling.contains("skre://schedule?") && !AppData.getUserAppID().equals("")) {
                    AppData.debuglog("Opening Schedule Appointment as directed from MLS app after Logging into SKRE - " + thirdPartyIntegrationAppointmentScheduling);
                    ((MainActivity) this.activity).thirdPartyIntegrationAppointmentScheduling(thirdPartyIntegrationAppointmentScheduling);
                }

            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(),false);
                AppData.debuglog("Error during Initialize: " + e.getMessage());

                // Text and title both come from the "SE-80020" entries. The dialog passes a null
                // URL, so OK opens nothing and, with "false", finishes the activity.
                String message = AppData.getLanguageText("SE-80020");
                String title = AppData.getTitle("SE-80020");

                AppData.storeAppEvent(null,"SE-80020", this.getClass().getName());

                if (!bDialogShown) {
                    this.showMessage(message, title, null, "false");
                }
            }
        } else {
            // Without a router, report back to the credentials renewal listener
            if (listener != null) {
                listener.RenewCredentialsResponse();
            }
        }
    }

    /**
     * Pay and remind buttons. Pay opens the stored URL, then pushes LoginController when
     * allowcontinue is "true" and no user app ID is stored, and finishes the activity in every
     * other case. Remind only dismisses the dialog and leaves bDialogShown true.
     */
    private void showBillingMessage(String message, String title, final String url, final String allowcontinue) {

        // Stored in InitializeData and read back at click time, not captured by the listener.
        InitializeData.setUrl(url);
        bDialogShown = true;

        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        final MaterialDialog msgDialog = brandedNoImageDialog.showDialog(AppData.getLanguageText(title), message, AppData.getLanguageText("paynow"), AppData.getLanguageText("remindmelater"));

        View positive = brandedNoImageDialog.getButton("positive");
        View neutral = brandedNoImageDialog.getButton("neutral");

        positive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                msgDialog.dismiss();
                bDialogShown = false;

                String linkurl = InitializeData.getUrl();
                if (linkurl != null && !linkurl.equals("")) {

                    // "settings" is a reserved value that opens the system wireless settings
                    // instead of a web page.
                    if (linkurl.equals("settings")) {
                        InitializeData.getActivity().startActivityForResult(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS), 0);
                    }
                    else {
                        Uri uri = Uri.parse((!linkurl.startsWith("http")) ? "https://" + linkurl : linkurl);
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                        // NEW_TASK lets the browser start from a non-Activity context. If it fails
                        // to start, that is logged and the navigation step still runs.
                        launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            AppData.getActivity().startActivity(launchBrowser);
                        }
                        catch (Exception e) {
                            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(),false);
                            AppData.debuglog(e.getMessage());
                        }
                    }
                }

                if (allowcontinue.equals("true") && AppData.getUserAppID().equals("")) {
                    router.pushController(
                            RouterTransaction.with(new LoginController()).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
                } else {

                    AppData.getActivity().finish();
                }

            }
        });


        neutral.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                msgDialog.dismiss();

            }
        });

    }

    /**
     * One-button version of the billing dialog. OK opens the stored URL the same way. It then
     * pushes LoginController when allowcontinue is "true" and no user app ID is stored, finishes
     * the activity when allowcontinue is not "true", and otherwise leaves the current screen.
     */
    private void showMessage(String message, String title, final String url, final String allowcontinue) {
        InitializeData.setUrl(url);

        bDialogShown = true;

        BrandedNoImageDialog brandedNoImageDialog = new BrandedNoImageDialog();
        final MaterialDialog msgDialog = brandedNoImageDialog.showDialog(AppData.getLanguageText(title), message, AppData.getLanguageText("ok"));

        View positive = brandedNoImageDialog.getButton("positive");


        positive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                msgDialog.dismiss();
                bDialogShown = false;

                String linkurl = InitializeData.getUrl();
                if (linkurl != null && !linkurl.equals("")) {

                    if (linkurl.equals("settings")) {
                        InitializeData.getActivity().startActivityForResult(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS), 0);
                    } else {
                        Uri uri = Uri.parse((!linkurl.startsWith("http")) ? "https://" + linkurl : linkurl);
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                        launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            AppData.getActivity().startActivity(launchBrowser);
                        } catch (Exception e) {
                            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(),false);
                            AppData.debuglog(e.getMessage());
                        }
                    }
                }

                // Example: allowcontinue "true" with a stored app ID does nothing further, keeping
                // the screen onPostExecute navigated to.
                if (allowcontinue.equals("true") && AppData.getUserAppID().equals("")) {
                    router.pushController(
                            RouterTransaction.with(new LoginController()).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
                } else if (!allowcontinue.equals("true")) {
                    AppData.getActivity().finish();
                }
            }
        });

    }

    /**
     * Runs before doInBackground, so the flag is decided before the request is built. If the table
     * cannot be opened, the flag stays false and the request proceeds.
     */
    @Override
    protected void onPreExecute() {

        //Force a language update when the language table is empty.
        LanguageData languageData = new LanguageData();
        try {
            languageData.open();

            bForceLanguageUpdate = languageData.isEmptyLanguageTable();
            languageData.close();
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(),false);
            AppData.debuglog("Failed LanguageData.open() " + e.getMessage());
        }
    }
}
