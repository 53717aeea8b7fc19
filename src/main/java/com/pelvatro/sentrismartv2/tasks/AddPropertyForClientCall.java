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
 * Links a client to a listing; call one of the initialize overloads before running.
 */
public class AddPropertyForClientCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String ADD_PROPERTY_FOR_CLIENT = "AddPropertyForClientCall";

    /**
     * Filled by initialize() before execution; the common API parameters are appended after it.
     */
    private final List<Pair<String,String>> nameValuePairs = new ArrayList<>();

    @Override
    protected JSONObject doInBackground(String... strings) {
        // Appends on every run, so reusing an instance repeats the parameters.
        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject obj = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLAddPropertyForClient", nameValuePairs, true, false);
            obj = api.post();
            obj.putOpt("jsonResults",api.processAPIResponse(obj));
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), false);
            try {
                obj = new JSONObject();
                obj.put("ResponseText","Service Unavailable");
            } catch (Exception ex1) {
                LogHelper.logExceptionEventAnalytics(ex1, getClass().getSimpleName(), false);
            }
        }
        return obj;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() {
                // The response body is not read; success is signalled with a null payload.
                listener.deliverResponse(new ApiResponseModel(ADD_PROPERTY_FOR_CLIENT, null));
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }

    private final ApiResponse listener;

    /**
     * Initialize add property for client call.
     *
     * @param clientId the client id
     * @param listingId the listing id
     * @return the add property for client call
     */
    public AddPropertyForClientCall initialize(String clientId, String listingId) {
        // Calling initialize more than once adds the same keys again instead of replacing them.
        nameValuePairs.add(new Pair<>("clientid", clientId));
        nameValuePairs.add(new Pair<>("listingid", listingId));
        return this;
    }

    /**
     * Instantiates a new Add property for client call.
     *
     * @param listener the response listener
     */
    public AddPropertyForClientCall(ApiResponse listener) {
        this.listener = listener;
    }

    /**
     * Initialize add property for client call.
     *
     * @param clientId the client id
     * @param listingId the listing id
     * @param type the type
     * @return the add property for client call
     */
    public AddPropertyForClientCall initialize(String clientId, String listingId, String type) {
        // Same as the two-argument form, but also sends "type".
        nameValuePairs.add(new Pair<>("clientid", clientId));
        nameValuePairs.add(new Pair<>("listingid", listingId));
        nameValuePairs.add(new Pair<>("type", type));
        return this;
    }
}
