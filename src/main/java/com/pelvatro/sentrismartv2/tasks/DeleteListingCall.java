/*
 * Posts the listing ID through Api together with the shared AppData parameters and lets TaskHelper
 * route the reply. deliverResponse sends only the DELETE_LISTING tag, so listeners learn that the
 * call succeeded but get none of the reply data. A failure is logged and replaced by a "Service
 * Unavailable" object, and TaskHelper decides which callback that reaches.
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

import org.json.JSONObject;

/**
 * Deletes one listing, identified by params[0], and reports back with the DELETE_LISTING tag and
 * no payload.
 */
public class DeleteListingCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String DELETE_LISTING = "DeleteListingCall";

    private final ApiResponse listener;

    public DeleteListingCall(ApiResponse listener) {
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject returnObj = null;

        // params[0] must hold the listing ID; it is read before the try, so a missing argument is
        // not turned into the fallback reply.
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<>("listingID", params[0]));

        try {
            // Boolean.TRUE and Boolean.FALSE are the same flag values that the other Api tasks
            // pass as true and false.
            Api api = new Api(AppData.getActivity(), "APIURLDeleteListing", nameValuePairs, Boolean.TRUE, Boolean.FALSE);
            returnObj = api.post();
            // putOpt adds jsonResults only when processAPIResponse returns a non-null value.
            returnObj.putOpt("jsonResults", api.processAPIResponse(returnObj));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                returnObj = new JSONObject();
                returnObj.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            }
        }

        return returnObj;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() {
                // The payload is always null; nothing from the reply is passed on.
                listener.deliverResponse(new ApiResponseModel(DeleteListingCall.DELETE_LISTING, null));
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }
}
