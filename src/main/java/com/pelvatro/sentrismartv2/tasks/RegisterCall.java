/*
 * Signs a user in against the register endpoint and then routes the app to the next screen.
 * onPreExecute clears the registered user and picks up a stored fingerprint token. doInBackground
 * posts the username, password, optional security answers and that token, then reduces the server
 * reply to one result string. onPostExecute turns that string into navigation or a dialog. Success
 * pushes the first opt-in controller that applies, or Initialize when none does; a wrong security
 * answer leads back to SecurityQuestionsController, and the fields carry state between these
 * stages.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.Login.LoginController;
import com.pelvatro.sentrismartv2.controllers.Login.SecurityQuestionsController;
import com.pelvatro.sentrismartv2.controllers.OptIn.AgentSafetyOptIn;
import com.pelvatro.sentrismartv2.controllers.OptIn.FingerprintOptIn;
import com.pelvatro.sentrismartv2.controllers.OptIn.LocationOptIn;
import com.pelvatro.sentrismartv2.controllers.OptIn.SKREAssistantOptIn;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.RegisterData;
import com.pelvatro.sentrismartv2.helpers.PendoHelper;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterCall extends AsyncTaskExecutorService<String, Void, String> {

    /**
     * Taken from AppData in onPreExecute and used to push the next controller after the call,
     * including from the security-question dialog.
     */
    public Router routerObject;
    private String username;
    private String password;
    private String securityQuestion;
    /**
     * Set only when the reply carries associationname; it replaces <ASSOCNAME> in the message text
     * shown by onPostExecute.
     */
    String assocName;

    /**
     * Stays empty unless onPreExecute found a stored token while fingerprint login was enabled;
     * only a non-empty token is added to the request.
     */
    private String token = "";

    /**
     * True only when exactly one security answer was passed (three arguments); a fourth argument
     * resets it to false. showSecurityQuestionMessage hands it to setSecondQuestion.
     */
    private boolean answerOne = false;

    /**
     * Optional dialog supplied through setDialog and closed when the call finishes.
     */
    private MaterialDialog progressDialog = null;

    @Override
    protected String doInBackground(String... res) {
        JSONObject response = new JSONObject();
        username = res[0];
        password = res[1];
        try {

            List<Pair<String, String>> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new Pair<>("username", username));
            nameValuePairs.add(new Pair<>("password", password));
            if (res.length > 2){
                securityQuestion = res[2];
                answerOne = true;
                // A null answer still sets answerOne but is left out of the request.
                if (securityQuestion != null)
                    nameValuePairs.add(new Pair<>("securityquestiononeanswer", securityQuestion));
            }
            if (res.length > 3){
                // Overwrites securityQuestion with the second answer, so with four arguments the
                // 401 check below depends only on res[3] being non-null.
                securityQuestion = res[3];
                answerOne = false;
                if (securityQuestion != null)
                    nameValuePairs.add(new Pair<>("securityquestiontwoanswer", securityQuestion));
            }

            if(!token.isEmpty()) {
                nameValuePairs.add(new Pair<>("token", token));
            }

            Api api = new Api(AppData.getActivity(),"APIURLRegister", nameValuePairs, true, false);
            response = api.post();
            JSONObject jsonResults = api.processAPIResponse(response);
            try {
                response.putOpt("jsonResults", jsonResults);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            }

            // The intro overlay flag and the agent photo are applied before the response code is
            // checked, so they take effect for any outcome whose reply contains them.
            AppData.setShowIntroOverlay(response.has("showintrooverlay") && response.getBoolean("showintrooverlay"));

            if(response.has("userphotourl")) {
                AppData.setAgentPhotoUrl(response.getString("userphotourl"));
                AppData.downloadAgentPhoto(response.getString("userphotourl"));
            }

            if (response.getString("ResponseCode").equals("503"))
                return "Service Unavailable";

            // Example: answers sent and code 401 gives SecurityQuestionError; a 401 on a plain
            // username and password login falls through to messagecode instead.
            if (securityQuestion != null && response.getString("ResponseCode").equals("401"))
                return "SecurityQuestionError";

            if (response.getString("ResponseCode").equals("200"))
                return "yes";
            // getString throws if messagecode is missing, which ends in the catch and yields
            // Service Unavailable; associationname is therefore read only when messagecode exists.
            String messageCode = response.getString("messagecode");

            if(response.has("associationname"))
                assocName = response.getString("associationname");

            return messageCode;

        } catch (JSONException jsonexception) {
            LogHelper.logExceptionEventAnalytics(jsonexception, this.getClass().getSimpleName(), true);
        }


        // Reached only after a JSONException, for example when ResponseCode is absent from the
        // reply.
        return "Service Unavailable";
    }

    @Override
    protected void onPostExecute(String result) {
        try {

            if(LoginController.progressDialog != null && LoginController.progressDialog.isShowing())
                LoginController.progressDialog.dismiss();


            if(progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            RegisterData.clearToken();

            // Records the registered user, then picks the first opt-in that applies in a fixed
            // order: location, assistant, agent safety, fingerprint. The Initialize controller is
            // pushed only when none of them apply.
            if (result.equals("yes")) {

                AppData.setRegisteredUser(RegisterData.getUsernameBasedOnValue());
                PendoHelper.initPendo();
                ((MainActivity) AppData.getActivity()).changeBackground(R.drawable.main_drawer_background);
                if(AppData.getShowLocationOptIn())
                {
                    routerObject.pushController(RouterTransaction.with(new LocationOptIn())
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                }
                else if(evaluateShowingSAMOptIn())
                {
                    routerObject.pushController(RouterTransaction.with(new SKREAssistantOptIn(true))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                }
                else if(AppData.getShowAgentSafetyOptIn())
                {
                    routerObject.pushController(RouterTransaction.with(new AgentSafetyOptIn(true))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                }
                else if(AppData.getShowTouchIDOptIn()
                        && AppData.getFingerprintAvailable()
                        && !AppData.getSeenTouchID())
                {
                    routerObject.pushController(RouterTransaction.with(new FingerprintOptIn(true))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                }
                else
                {
                    routerObject.pushController(RouterTransaction.with(new Initialize(true))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                }
            }
            else if(result.equals("Service Unavailable")) {
                if(LoginController.progressDialog != null && LoginController.progressDialog.isShowing())
                    LoginController.progressDialog.dismiss();

                showMessage("", AppData.getLanguageText("serviceunavailable_title"), null, "false");
            }
            else if(result.equals("SecurityQuestionError"))
                showSecurityQuestionMessage();
            else {

                // Any other result is a message code used as the key for both the text and the
                // title.
                String msg = AppData.getLanguageText(result);
                String title = AppData.getTitle(result);

                if (msg.indexOf("<ASSOCNAME>") > -1)
                    msg = msg.replace("<ASSOCNAME>", assocName);

                showMessage(msg, title, "", "false");
            }

        } catch (Exception e)
        {
            // Any failure while building the UI, including the MainActivity cast above, ends in
            // the generic SE-80020 dialog.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            showMessage(AppData.getLanguageText("SE-80020"), AppData.getTitle("SE-80020"), null, "false");
        }
    }


    /**
     * True only for non-installers on the select or premium plan when either assistant feature
     * switch is on and the assistant is not already enabled.
     */
    private boolean evaluateShowingSAMOptIn() {
        if (AppData.isInstaller())
            return false;

        if ((AppData.hasShowingServiceSubscriptionLevel("selectplan") || AppData.hasShowingServiceSubscriptionLevel("premiumplan"))
                && (AppData.getSAMNoticeToLeaveFeatureSwitch() || AppData.getSAMReschedulingItineraryFeatureSwitch())
                && !AppData.getSAMAssistant()) {
            return true;
        }

        return false;
    }

    @Override
    protected void onPreExecute() {

        AppData.setRegisteredUser("");
        if(RegisterData.getToken() != null && AppData.getFingerprintLogInEnabled() && !RegisterData.getToken().isEmpty())
        {
            AppData.setFingerprintLogInEnabled(false);
            token = RegisterData.getToken();
        }

        routerObject = AppData.getRouter();
    }

    /**
     * Lets the caller hand over its own progress dialog so onPostExecute can close it.
     */
    public void setDialog(MaterialDialog Dialog){
        progressDialog = Dialog;
    }

    /**
     * Shows a one-button dialog. With a non-empty url, OK also leaves the screen: "settings" opens
     * the wireless settings, and any other value is opened as a view intent in a new task before
     * the activity is finished. Calls in this class pass null or an empty url, so there OK only
     * dismisses.
     */
    public void showMessage(String msg, String title, final String url, final String allowcontinue)
    {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        final MaterialDialog materialDialog = dialog.showDialog(title, msg, AppData.getLanguageText("ok"));
        View okbutton =  dialog.getButton("positive");
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();

                if (url != null && !url.equals("")){

                    if(url.equals("settings")){
                        Intent settings = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                        AppData.getActivity().startActivityForResult(settings, 0);
                    }else{
                        Uri uri = Uri.parse(url);
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
                        mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        RegisterData.getContext().startActivity(mapIntent);
                        AppData.getActivity().finish();
                    }
                    if (allowcontinue.equals("true")){
                        AppData.getUserAppID().equals("");
                    }

                }
            }
        });

    }


    public void showSecurityQuestionMessage()
    {
        // Captured so the lambda can reach routerObject through this task.
        final RegisterCall parent = this;
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        final MaterialDialog materialDialog = dialog.showDialog("", AppData.getLanguageText("invalidsecurityanswer"), AppData.getLanguageText("OK"));
        View okbutton =  dialog.getButton("positive");
        dialog.setSecurityQuestionOnClickNextListener(view -> {
            materialDialog.dismiss();

            SecurityQuestionsController securityQuestion = new SecurityQuestionsController();

            securityQuestion.setSecondQuestion(answerOne);
            parent.routerObject.pushController(RouterTransaction.with(securityQuestion)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        });
        okbutton.setOnClickListener(view -> {
            materialDialog.dismiss();

        });

    }

}
