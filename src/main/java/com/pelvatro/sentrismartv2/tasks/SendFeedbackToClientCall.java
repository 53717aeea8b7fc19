/*
 * Asks the server to pass one feedback entry, chosen by the id given to execute, on to the client,
 * and tells a ResponseView whether that worked. doInBackground posts the id together with the
 * shared API parameters, and onPostExecute lets TaskHelper pick the callback.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SendFeedbackToClientCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private ResponseView listener;
    public SendFeedbackToClientCall(ResponseView listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        // The feedback id is read before the try, so calling execute with no argument throws here
        // instead of producing the fallback reply.
        String id = strings[0];

        List<Pair<String, String>> nameValuePairs = new ArrayList<>();

        nameValuePairs.addAll(AppData.getAPIParameters());

        nameValuePairs.add(new Pair<String, String>("feedbackID", id));

        JSONObject jsonResult = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLSendFeedbackToClient", nameValuePairs, true, false);
            jsonResult = api.post();
            jsonResult.putOpt("jsonResults", api.processAPIResponse(jsonResult));

        } catch (Exception ex) {

            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            try {
                jsonResult = new JSONObject();
                jsonResult.put("ResponseText", "Service Unavailable");

            } catch (Exception exc) {
                LogHelper.logExceptionEventAnalytics(exc, getClass().getSimpleName(), true);

            }
        }
        return jsonResult;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {

        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() {
                // Success carries no payload; the listener receives null.
                listener.deliverResponse(null);
            }

            @Override
            public void onError(Throwable error) {
                if (error != null) {
                    // getClass() here is the anonymous callback class, so the logged name is that
                    // inner class rather than SendFeedbackToClientCall. A null error is passed on
                    // without being logged.
                    LogHelper.logExceptionEventAnalytics(new Exception(error), getClass().getName(), false);
                }

                listener.onError(error);
            }
        });
    }
}
