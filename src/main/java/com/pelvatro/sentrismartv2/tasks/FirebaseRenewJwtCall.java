/*
 * Requests a renewed chat JWT using only the shared AppData API parameters, then on the main
 * thread passes the "firebaseToken" from the response's "data" object to the ApiResponse callback,
 * tagged FIREBASE_RENEW_JWT. TaskHelper.onPostExecute receives the result and calls back into
 * either deliverResponse or onError.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseRenewJwtCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Tag placed in ApiResponseModel so that a shared ApiResponse can tell which call produced a
     * response.
     */
    public static String FIREBASE_RENEW_JWT = "FirebaseRenewJwtCall";
    private final ApiResponse apiResponse;

    public FirebaseRenewJwtCall(ApiResponse apiResponse) {
        this.apiResponse = apiResponse;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        final List<Pair<String, String>> params = new ArrayList<>(AppData.getAPIParameters());
        Api getJwtApi = new Api(AppData.getActivity(),
                "APIChatRenewJwt",
                params, true, false);

        // The post runs outside the try block and no fallback object is built, so a failed
        // processing step only leaves the raw response without "jsonResults".
        JSONObject response = getJwtApi.post();

        try {
            JSONObject jsonResults = getJwtApi.processAPIResponse(response);
            response.putOpt("jsonResults", jsonResults);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog(e.toString());
        }
        return response;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Without a "data" key, nothing is delivered from here. A missing "firebaseToken"
                // throws JSONException out of this method to TaskHelper.
                if (result.has("data")) {
                    JSONObject data = result.getJSONObject("data");
                    String firebaseToken = data.getString("firebaseToken");
                    apiResponse.deliverResponse(new ApiResponseModel(FIREBASE_RENEW_JWT, firebaseToken));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Forwards errors that TaskHelper reports to the caller's callback.
                apiResponse.onError(e);
            }
        });
    }

}
