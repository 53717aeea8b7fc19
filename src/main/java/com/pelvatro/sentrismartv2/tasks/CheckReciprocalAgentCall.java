/*
 * Asks the server whether the person described by name, email, phone and listing id matches a
 * reciprocal agent, and reports the outcome to apiResponse under API_CHECK_RECIPORCAL_CALL.
 * initialize adds the five person and listing parameters, and doInBackground appends the shared
 * API parameters and posts them. onPostExecute maps the data object inside TaskHelper's callback.
 * nameValuePairs is never cleared, so initialize belongs before execution.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.MyScheduleShowingAgentRecord;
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

/**
 * This task will check for a reciprocal agent based on listing provided
 */
public class CheckReciprocalAgentCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public static String API_CHECK_RECIPORCAL_CALL = "API_CHECK_RECIPORCAL_CALL";

    private ApiResponse apiResponse;
    private List<Pair<String, String>> nameValuePairs = new ArrayList<>();

    @Override
    protected JSONObject doInBackground(String... strings) {
        // Common API parameters are appended after the five from initialize, so they follow them
        // in the posted list.
        nameValuePairs.addAll(AppData.getAPIParameters());
        Api api = new Api(AppData.getActivity(), "CheckForReciprocalAgent", nameValuePairs, true, false);
        JSONObject object = api.post();
        try {
            // A failure to process the reply is only logged, and the raw object is returned
            // without jsonResults.
            object.putOpt("jsonResults", api.processAPIResponse(object));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), false);
            AppData.debuglog(e.toString());
        }
        return object;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // There are three outcomes. No data key delivers nothing, a JSON null data
                // delivers a model with a null record, and a data object delivers a
                // MyScheduleShowingAgentRecord mapped from it.
                if(result.has("data")){

                    // isNull is checked before getJSONObject because a JSON null data value would
                    // make getJSONObject throw.
                    if(result.isNull("data")){
                        apiResponse.deliverResponse(new ApiResponseModel(API_CHECK_RECIPORCAL_CALL, null));
                    }
                    else {
                        JSONObject jsonObject = result.getJSONObject("data");
                        MyScheduleShowingAgentRecord record = ModelMapperHelper.match(jsonObject, MyScheduleShowingAgentRecord.class);

                        apiResponse.deliverResponse(new ApiResponseModel(API_CHECK_RECIPORCAL_CALL, record));
                    }

                }
            }

            @Override
            public void onError(Throwable ex) {
                apiResponse.onError(ex);
            }
        });
    }

    public CheckReciprocalAgentCall(ApiResponse apiResponse) {
        this.apiResponse = apiResponse;
    }

    /**
     * Each argument is added as given under its own key, with no check for null or empty values.
     */
    public CheckReciprocalAgentCall initialize(String firstName, String lastName, String email, String phoneNumber, String listingId) {
        nameValuePairs.add(new Pair<>("firstname", firstName));
        nameValuePairs.add(new Pair<>("lastname", lastName));
        nameValuePairs.add(new Pair<>("emailaddress", email));
        nameValuePairs.add(new Pair<>("cellphonenumber", phoneNumber));
        nameValuePairs.add(new Pair<>("listingid", listingId));

        return this;
    }
}
