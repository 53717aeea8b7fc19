/*
 * Links another account to the current user. The task posts the linking credentials and, on a
 * retry, one security-question answer, then drives the UI from the reply. Security questions in
 * the reply are stored in AppData. If the reply is also a 200, the security-questions screen is
 * pushed so the user can answer. Any other 200 that carries data passes the linked account's name
 * and id to the spinner listener, confirms with a dialog and returns to user settings. Failures
 * are resolved to a text key. An invalid-answer key offers to retry with a security question, and
 * other failures show a message and navigate only for registered users.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Dialog;
import android.util.Pair;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.controllers.Login.SecurityQuestionsController;
import com.pelvatro.sentrismartv2.controllers.UserSettings.UserSettings;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.SpinnerResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LinkAcountCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Receives the linked account's name and id, with "N/A" for any id or name the reply lacks.
     */
    private SpinnerResponse listner;

    /**
     * The username and password are set by the caller before execution. They are sent as the
     * linking credentials and are also copied into any SecurityQuestionsController this task
     * creates.
     */
    public String userName = "";
    public String password = "";

    public String securityQuestionAnswer = "";
    /**
     * 0 sends no answer. 1 or 2 chooses which answer parameter carries securityQuestionAnswer, and
     * any other value sends none. The value 2 also leads to one toggleQuestion call when the
     * questions screen is built.
     */
    public int securityQuestionIndex = 0;

    public Router routerObject;

    /**
     * Cached, so repeated showSecurityQuestions calls on one task push the same controller
     * instance.
     */
    SecurityQuestionsController securityQuestionsController = null;

    protected JSONObject doInBackground(String...strings) {

        Api api;
        JSONObject jsonObject = null;
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();

        nameValuePairs.addAll(AppData.getAPIParameters());

        //POST parameters for the linkingaccount API
            nameValuePairs.add(new Pair<>("linkingusername", userName));
            nameValuePairs.add(new Pair<>("linkingpassword", password));
        // For example, an index of 2 with the answer "blue" adds only the pair
        // securityquestiontwoanswer=blue.
        if(securityQuestionIndex > 0){
            if(securityQuestionIndex == 1){
                //Question 1: answer
                nameValuePairs.add(new Pair<>("securityquestiononeanswer", securityQuestionAnswer));
            }else if(securityQuestionIndex == 2){
                //Question 2: answer
                nameValuePairs.add(new Pair<>("securityquestiontwoanswer", securityQuestionAnswer));
            }
        }

        try {
            api = new Api(AppData.getActivity(), "APIURLLinkAccount", nameValuePairs, true, false);
            jsonObject = api.post();
            JSONObject jsonResponseObject = api.processAPIResponse(jsonObject);
            jsonObject.putOpt("jsonResults", jsonResponseObject);
        }catch (Exception e){
            // jsonObject stays null if post threw. If so, the first result.has in onPostExecute
            // throws, and its catch only logs the exception.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        }

        return jsonObject;
    }

    protected void onPostExecute(final JSONObject result) {

        // Both static progress dialogs are dismissed before any parsing, so they close on every
        // outcome, including a null or unparsable result.
        Dialog securityProgressDialog = SecurityQuestionsController.progressDialog;
        if(securityProgressDialog != null) {
            if (securityProgressDialog.isShowing()) {
                SecurityQuestionsController.progressDialog.dismiss();
            }
        }

        Dialog settingsProgressDialog = UserSettings.progressDialog;
        if(settingsProgressDialog != null) {
            if (settingsProgressDialog.isShowing()) {
                UserSettings.progressDialog.dismiss();
            }
        }

        try {
            JSONObject dataObject = new JSONObject();
            boolean secQuestions = false;
            boolean noSecQuestions = true;
            if(result.has("securityquestions")){
                dataObject = result.getJSONObject("securityquestions");
                // Both keys have to be present and non-empty. If only one question arrives, both
                // stored questions are cleared.
                if(dataObject.has("securityquestionone") && dataObject.has("securityquestiontwo") && !dataObject.getString("securityquestionone").equals("") && !dataObject.getString("securityquestiontwo").equals("")){
                    AppData.setSecurityQuestionOne(dataObject.getString("securityquestionone"));
                    AppData.setSecurityQuestionTwo(dataObject.getString("securityquestiontwo"));
                    noSecQuestions = false;
                    if(result.has("ResponseCode")){
                        if (result.getString("ResponseCode").equals("200")) {
                            secQuestions = true;
                        }
                    }
                }
            }

            // Clearing here keeps questions from an earlier attempt from lingering in AppData.
            if(noSecQuestions){
                AppData.setSecurityQuestionOne("");
                AppData.setSecurityQuestionTwo("");
            }
            // A reply without "ResponseCode" (a failed post answers "Service Unavailable") is
            // reported as a failure below.
            if(result.optString("ResponseCode").equals("200")) {
                String accountName = "";
                String accountId = "";

                // When a 200 reply carries questions, the link is not finished, and the user is
                // sent to answer them instead.
                if(!secQuestions) {
                    // A 200 without "data" still returns to user settings, but it calls no
                    // listener and shows no message.
                    if (result.has("data")) {
                        dataObject = result.getJSONObject("data");
                        if (dataObject.has("assocname")) {
                            accountName = dataObject.getString("assocname");
                        } else {
                            accountName = "N/A";
                        }
                        if (dataObject.has("associd")) {
                            accountId = dataObject.getString("associd");
                        } else {
                            accountId = "N/A";
                        }

                        listner.spinnerResponse(accountName, accountId);

                        String linkAccountsSuccess = AppData.getLanguageText("accountlinked");
                        // The "<ACCOUNT>" placeholder in the localized text is replaced. For
                        // example, "Linked <ACCOUNT>" with an assocname of "North Office" becomes
                        // "Linked North Office".
                        linkAccountsSuccess = linkAccountsSuccess.replace("<ACCOUNT>", accountName);
                        showMessage(linkAccountsSuccess);
                    }
                    backToUserSettings();

                }else{
                    showSecurityQuestions();
                }
            }else {
                // The failure key is taken from data.ResponseText if that is non-empty, then from
                // the top-level ResponseText, and otherwise stays "". For example, a data
                // ResponseText of "" with a top-level ResponseText of "Conflict" gives "Conflict".
                String respcode = "";
                if(result.has("data")){
                    dataObject = result.getJSONObject("data");
                    if(dataObject.has("ResponseText") && !dataObject.getString("ResponseText").equals("")){
                        respcode = dataObject.getString("ResponseText");
                    }else{
                        if(result.has("ResponseText")) {
                            respcode = result.getString("ResponseText");
                        }
                    }
                }else{
                    if(result.has("ResponseText")) {
                        respcode = result.getString("ResponseText");
                    }
                }
                // Matches either the raw key or its localized text, since either form may arrive
                // in ResponseText.
                if (respcode.equals("invalidsecurityanswer") || respcode.equals(AppData.getLanguageText("invalidsecurityanswer"))) {
                    showSecurityQuestionMessage();
                }else{
                    AppData.debuglog("Failed to link accounts: " + AppData.getLanguageText(respcode));
                    // For unregistered users, a failure only writes a debug log: it shows no
                    // dialog and does no navigation.
                    if(AppData.isRegistered()) {
                        showMessage(AppData.getLanguageText(respcode));
                        backToUserSettings();
                    }
                }
            }
        }catch (Exception e){
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Failed to link accounts: " + e.getMessage());
        }

    }

    public LinkAcountCall(SpinnerResponse listener, Router router){
        this.listner = listener;
        routerObject = router;
    }

    /**
     * When MainActivity.popToBackstack returns false for the UserSettings instance, a new
     * UserSettings screen is pushed with horizontal transitions in both directions.
     */
    private void backToUserSettings(){
        if(!MainActivity.popToBackstack(UserSettings.getInstance())) {
            routerObject.pushController(RouterTransaction.with(new UserSettings())
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    /**
     * The message is passed through getLanguageText before it is displayed, and the dialog has an
     * empty title. The positive button only dismisses the dialog.
     */
    private void showMessage(String message){
        String title = "";
        String positiveButtonText = AppData.getLanguageText("ok");
        final BrandedNoImageDialog brandedDialogbox = new BrandedNoImageDialog();
        final MaterialDialog materialDialog = brandedDialogbox.showDialog(title, AppData.getLanguageText(message), positiveButtonText);
        View positiveButton = brandedDialogbox.getButton("positive");
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
            }
        });
    }

    private void showSecurityQuestions() {

        // The controller is configured only on first creation. It is marked as coming from account
        // linking and receives the credentials for its own retry.
        if(securityQuestionsController == null) {
            securityQuestionsController = new SecurityQuestionsController();
            securityQuestionsController.fromPreRegister = false;
            securityQuestionsController.fromLinkAccount = true;
            securityQuestionsController.linkAccountUserName = userName;
            securityQuestionsController.linkAccountPassword = password;
            if(securityQuestionIndex == 2){
                securityQuestionsController.toggleQuestion();
            }
        }

        routerObject.pushController(RouterTransaction.with(securityQuestionsController)
                .pushChangeHandler(new HorizontalChangeHandler())
                .popChangeHandler(new HorizontalChangeHandler()));
    }

    /**
     * The dialog's next action builds a new, uncached controller that always has toggleQuestion
     * called once. Its positive button only dismisses the dialog.
     */
    public void showSecurityQuestionMessage(){
        String title = "";
        String positiveButtonText = AppData.getLanguageText("OK");
        final BrandedNoImageDialog brandedDialogbox = new BrandedNoImageDialog();
        final MaterialDialog materialDialog = brandedDialogbox.showDialog(title, AppData.getLanguageText("invalidsecurityanswer"), positiveButtonText);
        View positiveButton = brandedDialogbox.getButton("positive");
        brandedDialogbox.setSecurityQuestionOnClickNextListener(view -> {
            materialDialog.dismiss();
            SecurityQuestionsController controller = new SecurityQuestionsController();
            controller.fromPreRegister = false;
            controller.fromLinkAccount = true;
            controller.linkAccountUserName = userName;
            controller.linkAccountPassword = password;
            controller.toggleQuestion();
            routerObject.pushController(RouterTransaction.with(controller)
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler()));
        });
        positiveButton.setOnClickListener(view -> materialDialog.dismiss());
    }
}
