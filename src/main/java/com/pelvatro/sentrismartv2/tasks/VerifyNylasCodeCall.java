/*
 * Verifies a code through the "APIURLVerifyNylasCode" endpoint and reports the outcome to an
 * ApiResponse listener. The caller builds it with a listener, calls initialize with the code, then
 * executes it. doInBackground posts the code plus the shared API parameters. onPostExecute hands
 * TaskHelper a callback pair that turns the reply's Data object into an ApiResponseModel tagged
 * VERIFY_NYLAS_CODE.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyNylasCodeCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Kept as a field so the code added by initialize before execution is still present when
     * doInBackground appends the shared parameters.
     */
    private final List<Pair<String,String>> nameValuePairs = new ArrayList<Pair<String,String>>();
    /**
     * Tag placed in every ApiResponseModel from this task so the listener can tell which call
     * answered.
     */
    public static String VERIFY_NYLAS_CODE = "VerifyNylasCodeCall";
    private MaterialDialog dialog;
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(String... params) {

        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject jsonResults = null;

        try
        {
            Api api = new Api(AppData.getActivity(), "APIURLVerifyNylasCode", nameValuePairs, true, false);
            jsonResults = api.post();
            //Get results
            jsonResults.putOpt("jsonResults", api.processAPIResponse(jsonResults));
        } catch(Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            // On any failure the result becomes an object with only ResponseText, so it has
            // neither Data nor ResponseCode.
            try {
                jsonResults = new JSONObject();
                jsonResults.put("ResponseText", "Service Unavailable");
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            }
        }

        return jsonResults;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.TaskHelperInterface taskHelperInterface = new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                AbstractMap.SimpleEntry<Object, Object> response = null;
                // Without a Data object the listener still gets a model, with a null entry.
                if(result.has("Data")) {
                    // Pairs Data.success with Data.message as key and value; if either key is
                    // absent, get throws JSONException out of deliverResponse.
                    response = new AbstractMap.SimpleEntry<>(
                            result.getJSONObject("Data").get("success"),
                            result.getJSONObject("Data").get("message")
                    );
                }
                listener.deliverResponse(new ApiResponseModel(VERIFY_NYLAS_CODE, response));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Only an explicit ResponseCode of 200 overrides the error and delivers the
                    // data. A missing code, such as the failure object built above, or any other
                    // code sends the error to the listener.
                    if(!result.has("ResponseCode") || (((int) result.get("ResponseCode")) != 200)) {
                        listener.onError(e);
                    } else {
                        deliverResponse();
                    }
                } catch (Exception ex) {
                    // Exceptions here, including a failing deliverResponse, are only logged, so
                    // the listener hears nothing in that case.
                    LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
                }
            }
        };

        TaskHelper.onPostExecute(result, taskHelperInterface);
    }

    public VerifyNylasCodeCall(ApiResponse stringApiResponseListener) {
        listener = stringApiResponseListener;
    }

    /**
     * Returns this so the call can be chained straight into execution; it must run before
     * execution for the code to be sent.
     */
    public VerifyNylasCodeCall initialize(String code) {
        nameValuePairs.add(new Pair<>("code", code));
        return this;
    }
}
