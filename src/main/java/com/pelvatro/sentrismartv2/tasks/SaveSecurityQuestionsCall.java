/*
 * Saves the user's two chosen security questions and answers on the server, then shows the outcome
 * in a dialog whose OK button moves on to the next screen. The caller sets the four public key and
 * answer fields before starting the task, and doInBackground reads them, adds the shared API
 * parameters and posts to the save endpoint. onPostExecute turns the reply's ResponseText into a
 * language key for showMessage, and the button handler there picks which controller to push.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SaveSecurityQuestionsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * The question keys and answer texts are plain public fields rather than constructor
     * arguments, so they must be assigned before execute; if left alone they are sent as empty
     * strings.
     */
    public String sqonekey = "";
    public String sqtwokey = "";
    public String saone = "";
    public String satwo = "";
    private Router router;

    public SaveSecurityQuestionsCall() {

    }

    @Override
    protected JSONObject doInBackground(String... records) {
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<String, String>("securityquestiononekey", sqonekey));
        nameValuePairs.add(new Pair<String, String>("securityquestiontwokey", sqtwokey));
        nameValuePairs.add(new Pair<String, String>("securityanswerOne", saone));
        nameValuePairs.add(new Pair<String, String>("securityanswerTwo", satwo));

        // Like the other tasks, a failed call with no reply builds a "Service Unavailable" object,
        // so onPostExecute shows it in a dialog.
        JSONObject jsonResult = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLSaveSecurityQuestions", nameValuePairs, true, false);
            jsonResult = api.post();
            // The processed form of the reply is stored inside the same object under jsonResults;
            // if post returns null, this line throws and the catch below takes over.
            jsonResult.putOpt("jsonResults", api.processAPIResponse(jsonResult));

        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            // The fallback is built only when no reply arrived; if post succeeded but the
            // processing step threw, the server's own reply is kept and shown.
            if (jsonResult == null) {
                try {
                    jsonResult = new JSONObject().put("ResponseText", "Service Unavailable");
                } catch (Exception ignored) {
                }
            }
        }

        return jsonResult;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onPostExecute(JSONObject result) {

        try {
            // check reponse
            if (result.getString("ResponseText").equals("Success")) {

                // show message that settings were saved
                showMessage("securityquestionssaved");
            } else {
                AppData.debuglog("Failed to save security questions and answers for the user: " + AppData.getLanguageText(result.getString("ResponseText")));
                // The server's ResponseText is used as a language key; showMessage looks it up.
                showMessage(result.getString("ResponseText"));
            }

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);

        }
    }

    private void showMessage(String message) {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog md = dialog.showDialog("", AppData.getLanguageText(message), AppData.getLanguageText("ok"));
        dialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the landing controller, and either check below can switch it to the
                // dashboard. For example, an agent affiliate with a showing-service subscription
                // gets the dashboard, while an affiliate without one keeps the landing controller
                // but still gets the nav menu.
                Controller c = AppData.getLandingControllerToDisplay();
                MainActivity activity = (MainActivity) MainActivity.getActivity();
                if (activity.showDashboardPageForNonLockboxUser()) {
                    c = activity.getDashboard();
                    activity.showNavMenu();
                }

                if (AppData.isAgentAffiliate()) {
                    activity.showNavMenu();
                    if (AppData.hasShowingServiceSubscription()) {
                        c = activity.getDashboard();
                    }
                }
                AppData.getRouter().pushController(RouterTransaction.with(c)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
                // The dialog is closed only after the push, so the next screen is already on the
                // router when it goes away.
                md.dismiss();
            }
        });
    }
}
