/*
 * Asks the server to archive a property for a client, then maps the returned "data" array into
 * ArchiveClientPropertyResponse objects for an ApiResponse listener. doInBackground merges the
 * shared AppData API parameters with clientID and listingsID, posts them through Api, and attaches
 * the processed result under "jsonResults". If that throws, the result is a ResponseText "Service
 * Unavailable" object instead. onPostExecute leaves the success-or-error decision to
 * TaskHelper.onPostExecute, which calls back into the anonymous TaskHelperInterface.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ArchiveClientPropertyResponse;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArchiveClientPropertyCall extends AsyncTaskExecutorService<String,Void,JSONObject> {

    private final ApiResponse listener;
    public static String ARCHIVE_CLIENT_PROPERTY="ArchiveClientPropertyCall";

    public ArchiveClientPropertyCall(ApiResponse listener){
        this.listener=listener;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        // Callers must pass at least two strings, clientID then listingsID. These reads sit
        // outside the try, so fewer arguments throw before any fallback response is built.
        String clientID=strings[0];
        String listingsID=strings[1];
        JSONObject response = null;
        List<Pair<String, String>> params = new ArrayList<>();
        // The shared parameters go first, and the two IDs are appended after them.
        params.addAll(AppData.getAPIParameters());
        params.add(new Pair<>("clientID",clientID));
        params.add(new Pair<>("listingsID",listingsID));
        try {
            Api api = new Api(AppData.getActivity(), "APIURLArchiveClientProperty", params, true, false);
            response=api.post();
            // putOpt adds nothing when the processed value is null, so "jsonResults" can be
            // absent.
            response.putOpt("jsonResults",api.processAPIResponse(response));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),true);
            try {
                response = new JSONObject();
                response.put("ResponseText", "Service Unavailable");
            } catch (Exception error) {
                LogHelper.logExceptionEventAnalytics(error,getClass().getSimpleName(),true);
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        TaskHelper.onPostExecute(jsonObject, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                // Without a "data" key nothing is delivered here. If "data" is not an array,
                // getJSONArray throws a JSONException, which this method declares.
                if(jsonObject.has("data")){
                        JSONArray data=jsonObject.getJSONArray("data");
                        List<ArchiveClientPropertyResponse> responses=ModelMapperHelper.match(data,ArchiveClientPropertyResponse.class);
                        listener.deliverResponse(new ApiResponseModel(ARCHIVE_CLIENT_PROPERTY,responses));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
            }
        });
    }
}
