/*
 * Sends a new listing to the API in the background and hands the outcome to an ApiResponse
 * listener supplied at construction. doInBackground reads twelve positional strings and builds the
 * request from them. The address, city, state, zip and country fields are always sent, while each
 * optional field is sent only when it is non-null. The processed reply is attached under
 * "jsonResults", or replaced by a "Service Unavailable" object on any exception. onPostExecute
 * passes the result to TaskHelper.onPostExecute with two callbacks: one maps "data" onto
 * AddListingResponse tagged ADD_NEW_LISTING, and the other forwards the error.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.AddListingResponse;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewListingCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Tag placed on the ApiResponseModel so the listener can tell which call produced the
     * response.
     */
    public static String ADD_NEW_LISTING = "AddNewListingCall";

    @Override
    protected JSONObject doInBackground(String... params) {
        List<Pair<String,String>> nameValuePairs = new ArrayList<>();
        // The caller must pass at least twelve strings in this exact order; fewer throws
        // ArrayIndexOutOfBoundsException here, outside the try, so no fallback object is built.
        String address = params[0];
        String addressL2 = params[1];
        String city = params[2];
        String stateCode = params[3];
        String zipCode = params[4];
        String mlsNumber = params[5];
        String price = params[6];
        String numBedrooms = params[7];
        String numBathrooms = params[8];
        String numHalfBathrooms = params[9];
        String sqft = params[10];
        String countryCode = params[11];
        // The common parameters come first; countryCode sits last among the arguments but is sent
        // right after zipCode.
        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<>("address", address));
        nameValuePairs.add(new Pair<>("city", city));
        nameValuePairs.add(new Pair<>("stateCode", stateCode));
        nameValuePairs.add(new Pair<>("zipCode", zipCode));
        nameValuePairs.add(new Pair<>("countryCode", countryCode));
        // A null optional value leaves its key out of the request entirely. For example, passing
        // null as the seventh argument sends no "price" pair at all.
        if(addressL2!=null){
            nameValuePairs.add(new Pair<>("addressL2", addressL2));
        }
        if(mlsNumber!=null){
            nameValuePairs.add(new Pair<>("mlsNumber", mlsNumber));
        }
        if(price!=null){
            nameValuePairs.add(new Pair<>("price", price));
        }
        if(numBedrooms!=null){
            nameValuePairs.add(new Pair<>("numBedrooms", numBedrooms));
        }
        if(numBathrooms!=null){
            nameValuePairs.add(new Pair<>("numBathrooms", numBathrooms));
        }
        if(numHalfBathrooms!=null){
            nameValuePairs.add(new Pair<>("numHalfBathrooms", numHalfBathrooms));
        }
        if(sqft!=null){
            nameValuePairs.add(new Pair<>("sqft", sqft));
        }

        JSONObject obj = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLAddNewListing", nameValuePairs, true, false);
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
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Without a "data" object the listener receives no deliverResponse call.
                if (result.has("data")) {
                    AddListingResponse response = ModelMapperHelper.match(result.getJSONObject("data"), AddListingResponse.class);
                    listener.deliverResponse(new ApiResponseModel(ADD_NEW_LISTING, response));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors are forwarded unchanged and, unlike AddClientCall, are not logged here.
                listener.onError(throwable);
            }
        });
    }

    private final com.pelvatro.sentrismartv2.interfaces.ApiResponse listener;

    public AddNewListingCall(com.pelvatro.sentrismartv2.interfaces.ApiResponse listener) {
        this.listener = listener;
    }
}
