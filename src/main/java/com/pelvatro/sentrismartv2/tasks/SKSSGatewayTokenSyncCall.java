/*
 * Fetches the SKSS gateway token synchronously through executeGetJWT rather than through the async
 * pipeline, since doInBackground returns null and onPostExecute does nothing. The method runs on
 * the calling thread and returns the raw post response without processAPIResponse.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Call to fetch the SKSS gateway token.
 */
public class SKSSGatewayTokenSyncCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private List<Pair<String,String>> nameValuePairs = new ArrayList<>();


    /**
     * Not used for the token request; running the task through the executor yields null.
     */
    @Override
    protected JSONObject doInBackground(String... strings) {
        return null;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
    }

    /**
     * Blocks the caller until the post completes, so it should be called from a background thread.
     */
    public JSONObject executeGetJWT() {
        try {
            nameValuePairs.addAll(AppData.getAPIParameters());

            // okay now lets process the call.
            Api api = new Api(AppData.getActivity(), "APIURLSKSSGatewayToken", nameValuePairs, true, false);
            return api.post();

        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(),true);
            try {
                // Failures return an object carrying only ResponseText "Service Unavailable"; null
                // is returned only if building that object also fails.
                return new JSONObject().put("ResponseText", "Service Unavailable");
            } catch (Exception exception) {
                LogHelper.logExceptionEventAnalytics(exception, getClass().getSimpleName(),true);
                return null;
            }
        }
    }

}
