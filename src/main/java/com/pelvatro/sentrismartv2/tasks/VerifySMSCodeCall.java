/*
 * Checks an SMS verification code through the "APIURLVerifyCell" endpoint and updates the
 * cell-verified state. The caller sets the code with setCode, then executes the task.
 * doInBackground posts the code with the shared API parameters. onPostExecute reads the nested
 * Response object: on "Success" it stores the verified flags, shows a confirmation dialog and pops
 * the router to its root. Otherwise the translated error text goes to UserSettingsEdit. The
 * dialog's OK button may then push the security-questions or landing screen.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.SecurityQuestions.SecurityQuestionsController;
import com.pelvatro.sentrismartv2.controllers.UserSettings.UserSettingsEdit;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VerifySMSCodeCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private String sCode = null;
    private String sCellNumber = null;
    private Router router;
    Controller transitionController;

    public VerifySMSCodeCall() {
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected JSONObject doInBackground(String... params) {

        JSONObject jsonResults = new JSONObject();
        List<Pair<String,String>> nameValuePairs = new ArrayList<Pair<String,String>>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        // sCode is null unless setCode ran before execution.
        nameValuePairs.add(new Pair<>("code", sCode));
        try
        {
            Api api = new Api(AppData.getActivity(), "APIURLVerifyCell", nameValuePairs, true, false);
            jsonResults = api.post();

            //A 503 response code means the service is unavailable
            if(jsonResults.getString("ResponseCode").equals("503")) {
                // This replacement has no "Response" key, so onPostExecute takes its outer else
                // branch and shows "Service Unavailable".
                jsonResults = new JSONObject();
                jsonResults.put("ResponseText", "Service Unavailable");
            } else {
                //Get results
                jsonResults.putOpt("jsonResults", api.processAPIResponse(jsonResults));
            }

        } catch(Exception ex) {
            // jsonResults keeps the raw reply if only the ResponseCode lookup failed, or stays
            // empty if post() threw; an empty object makes getString fail in onPostExecute, and
            // that is only logged.
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
            AppData.debuglog("Error handling API: " + ex.getMessage());
        }

        return jsonResults;
    }

    @Override
    protected void onPostExecute(JSONObject response) {

        try {
            JSONObject Response = new JSONObject();
            if(response.has("Response")) {
                Response = response.getJSONObject("Response");
                if(Response.getString("ResponseText").equals("Success")) {
                    // Stored as strings and read back with Boolean.valueOf, so only a "true" value
                    // (case ignored) counts as verified.
                    AppData.setUserCellVerified("true");
                    AppData.setUserCellNotVerifiedMsgShown("false");
                    showMessage(AppData.getLanguageText("phoneverificationsuccess"));
                    // Runs right after the dialog is shown, before the user can tap OK, so any
                    // later push in showMessage lands on top of the root.
                    AppData.getRouter().popToRoot();
                } else if(!Boolean.valueOf(AppData.getUserCellVerified())) {
                    if(AppData.isRegistered()) {
                        // The dialog appears only for registered users, but the error is always
                        // passed to UserSettingsEdit below.
                        showMessage(AppData.getLanguageText(Response.getString("ResponseText")));
                    }
                    AppData.debuglog("Failed to verify cell number: " + AppData.getLanguageText(Response.getString("ResponseText")));
                    UserSettingsEdit.showError(AppData.getLanguageText(Response.getString("ResponseText")));
                }
            } else if(!Boolean.valueOf(AppData.getUserCellVerified())) {
                // Reached when the reply has no "Response" object, for example the 503 replacement
                // holding only ResponseText.
                UserSettingsEdit.showError(AppData.getLanguageText(response.getString("ResponseText")));
            }

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Failed to send verification code to cell: " + e.getMessage());
        }
    }

    public VerifySMSCodeCall(Router router) {
        this.router = router;
    }

    public void setCellNumber(String cellNumber) {
        this.sCellNumber = cellNumber;
    }

    public void setCode(String code) {
        this.sCode = code;
    }

    /**
     * The text is passed through getLanguageText once more here, on top of the lookup callers
     * already did, and shown with a translated "ok" button and no title.
     */
    private void showMessage(String Message) {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        final MaterialDialog oneButtonDialog = dialog.showDialog("", AppData.getLanguageText(Message), AppData.getLanguageText("ok"));

        dialog.getButton("positive")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        oneButtonDialog.dismiss();
                        // The follow-up screen is pushed only when cellphone verification is part
                        // of the security-question flow. SecurityQuestionStatus then picks between
                        // the security-questions screen and the landing screen.
                        if(AppData.getSecurityQuestionCellphoneVerification()) {
                            if (AppData.getSecurityQuestionStatus()) {
                                transitionController = new SecurityQuestionsController();
                            } else {
                                transitionController = new LandingController();
                            }

                            if (null != transitionController) {
                                // Uses AppData.getRouter() rather than the router passed to the
                                // constructor, with horizontal animations both when pushing and
                                // when popping.
                                AppData.getRouter().pushController(RouterTransaction.with(transitionController)
                                        .pushChangeHandler(new HorizontalChangeHandler())
                                        .popChangeHandler(new HorizontalChangeHandler()));

                            }
                        }
                    }
                });
    }

}
