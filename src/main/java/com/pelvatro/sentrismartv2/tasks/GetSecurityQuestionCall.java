/*
 * Fetches the list of security questions on a background thread and hands the result to a
 * ResponseView on the main thread. doInBackground posts an empty parameter list to the
 * security-question endpoint and stores the processed result under "jsonResults" on the raw
 * response. onPostExecute passes that response to TaskHelper.onPostExecute with two callbacks: one
 * builds a question map for the listener and the other forwards errors. When the list is missing
 * and the user is registered, showMessage opens a dialog whose OK button leads to the landing
 * screen.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.controllers.Landing.LandingController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSecurityQuestionCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Receives either the question map through deliverResponse or the failure through onError. The
     * constructor sets it once and nothing else changes it.
     */
    private ResponseView listener;
    private Router router;

    public GetSecurityQuestionCall(ResponseView listener){
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... data) {

        ArrayList<Pair<String, String>> nameValuePairs = new ArrayList<>();

        Api api = new Api(AppData.getActivity(), "APIURLSecurityQuestionRequest", nameValuePairs, true, false);

        JSONObject response = api.post();

        JSONObject jsonResults = api.processAPIResponse(response);

        try {
            // The processed result is attached to the raw response rather than returned on its
            // own. This is why onPostExecute can still read top-level fields such as
            // securityquestionslist and ResponseText.
            response.putOpt("jsonResults", jsonResults);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog(e.toString());
        }

        return response;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        try {
            TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
                @Override
                public void deliverResponse() throws JSONException {
                    if(result.has("securityquestionslist")){
                        // Entries are keyed by SecurityQuestionKey and map to that key's localized
                        // text from AppData.getLanguageText. If two entries share a key, the later
                        // one overwrites the earlier one.
                        Map<String, String> resultObject = new HashMap<>();
                        for (int i=0; i< result.getJSONArray("securityquestionslist").length(); i++){
                            String key = result.getJSONArray("securityquestionslist").getJSONObject(i).get("SecurityQuestionID").toString();
                            String value = result.getJSONArray("securityquestionslist").getJSONObject(i).get("SecurityQuestionKey").toString();
                            resultObject.put(value, AppData.getLanguageText(value));
                        }
                        listener.deliverResponse(resultObject);
                    } else {
                        // Only registered users see the dialog, but the failure text is written to
                        // the debug log in every case. A response without ResponseText makes
                        // getString throw JSONException out of deliverResponse.
                        if(AppData.isRegistered()) {
                            showMessage(AppData.getLanguageText(result.getString("ResponseText")));
                        }
                        AppData.debuglog("Something went wrong: " + AppData.getLanguageText(result.getString("ResponseText")));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    listener.onError(error);
                }
            });
        } catch (Exception exception) {
            // Any exception that escapes TaskHelper.onPostExecute is logged here, and this handler
            // does not notify the listener.
            LogHelper.logExceptionEventAnalytics(exception, this.getClass().getSimpleName(), true);
            AppData.debuglog("Failed to load security questions: " + exception.getMessage());
        }
    }

    /**
     * Shows the message in a branded dialog with an empty title and a localized "ok" button.
     */
    private void showMessage(String message){
        final BrandedNoImageDialog builder = new BrandedNoImageDialog();
        final MaterialDialog dialog = builder.showDialog(
                "",
                AppData.getLanguageText(message),
                AppData.getLanguageText("ok"));

        View yesButton = builder.getButton("positive");
        // The positive button gets its own click listener. OK first pushes LandingController with
        // horizontal transitions in both directions, then dismisses the dialog.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The router field is never assigned, so the app's router is used.
                AppData.getRouter().pushController(RouterTransaction.with(new LandingController())
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
                dialog.dismiss();
            }
        });
    }
}
