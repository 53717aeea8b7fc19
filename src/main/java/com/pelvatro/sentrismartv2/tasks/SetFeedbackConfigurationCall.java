/*
 * Sends a listing's feedback-request settings to the "APIURLSetFeedbackConfiguration" route.
 * doInBackground parses its single JSON argument into a SetConfigurationPayload, flattens it into
 * string parameters, appends the shared API parameters and posts them. Any request failure becomes
 * a "Service Unavailable" reply. onPostExecute passes the reply to TaskHelper, and its
 * deliverResponse callback calls the listener only when the reply contains "data".
 */
package com.pelvatro.sentrismartv2.tasks;

import android.text.TextUtils;
import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.FeedbackConfiguration;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SetFeedbackConfigurationCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private ResponseView listener;

    public SetFeedbackConfigurationCall(ResponseView responseView) {
        this.listener = responseView;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        JSONObject json = null;

        String getAPIURL = "APIURLSetFeedbackConfiguration";

        List<Pair<String, String>> pairs = new ArrayList<Pair<String, String>>();

        try {
            // The whole configuration arrives as one JSON string in the first argument.
            JSONObject configurationJson = new JSONObject(strings[0]);
            FeedbackConfiguration.SetConfigurationPayload configurationPayload = ModelMapperHelper.match(configurationJson, FeedbackConfiguration.SetConfigurationPayload.class);
            // Any null getter here throws NullPointerException, which the catch below logs;
            // the remaining fields are then skipped.
            pairs.add(new Pair<>("ListingID", configurationPayload.getListingID()));
            pairs.add(new Pair<>("EnableFeedbackRequest", configurationPayload.getEnableFeedbackRequest().toString()));
            pairs.add(new Pair<>("RequestFrequency", configurationPayload.getRequestFrequency().toString()));
            // The questions are joined with commas, so a list of "q1" and "q2" is sent as "q1,q2",
            // and an empty list as an empty string.
            pairs.add(new Pair<>("OptionalQuestions", TextUtils.join(",", configurationPayload.getOptionalQuestions())));
        } catch (JSONException | NullPointerException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
        }

        // The shared API parameters are appended after the configuration fields, whether or not
        // parsing succeeded.
        pairs.addAll(AppData.getAPIParameters());

        try {
            Api api = new Api(AppData.getActivity(), getAPIURL, pairs, true, false);

            json = api.post();

            JSONObject jsonUpdates = api.processAPIResponse(json);
            //add this to main json return object
            json.putOpt("jsonResults", jsonUpdates);

        } catch (Exception sendRequest) {
            // Any post or response-processing failure is replaced by a fresh object whose
            // "ResponseText" is "Service Unavailable", so onPostExecute gets a non-null reply.
            LogHelper.logExceptionEventAnalytics(sendRequest, this.getClass().getSimpleName(), true);
            try {
                json = new JSONObject();
                json.put("ResponseText", "Service Unavailable");
            } catch (Exception fallback) {
                LogHelper.logExceptionEventAnalytics(fallback, this.getClass().getSimpleName(), true);
            }
        }

        return json;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        TaskHelper.onPostExecute(
                jsonObject, new TaskHelper.TaskHelperInterface() {
                    @Override
                    public void deliverResponse() throws JSONException {
                        // Without "data" this callback does not call the listener. When "data" is
                        // present, it is mapped to FeedbackConfiguration, and the listener is
                        // given null rather than the mapped object.
                        if (jsonObject.has("data")) {
                            JSONObject jsonObjectData =
                                    jsonObject.getJSONObject("data");
                            FeedbackConfiguration notesArray = ModelMapperHelper.match(jsonObjectData, FeedbackConfiguration.class);
                            listener.deliverResponse(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }
                });
    }
}
