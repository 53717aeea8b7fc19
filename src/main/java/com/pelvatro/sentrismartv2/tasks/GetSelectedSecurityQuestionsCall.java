/*
 * Requests the user's chosen security questions in the background and always calls the listener
 * with a JSONObject. doInBackground posts an empty parameter list and attaches the processed
 * result under "jsonResults". onPostExecute then pulls the "securityquestions" object from the
 * top-level response.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.GetSelectedSecurityQuestionsCallResponse;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSelectedSecurityQuestionsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private GetSelectedSecurityQuestionsCallResponse listener;

    public GetSelectedSecurityQuestionsCall(GetSelectedSecurityQuestionsCallResponse listener){
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... data) {

        ArrayList<Pair<String, String>> nameValuePairs = new ArrayList<>();

        Api api = new Api(AppData.getActivity(), "APIURLGetSelectedSecurityQuestions", nameValuePairs, true, false);

        JSONObject response = api.post();

        JSONObject jsonResults = api.processAPIResponse(response);

        try {
            response.putOpt("jsonResults", jsonResults);
        } catch (Exception e) {
            e.printStackTrace();
            AppData.debuglog(e.toString());
        }

        return response;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // Starts empty so the listener still gets a non-null object. An empty object is delivered
        // when the key is absent or when its value is not a JSON object, because getJSONObject
        // throws in that case and the catch keeps the empty default.
        JSONObject responseText = new JSONObject();
        if(result.has("securityquestions")){
                try{
                    responseText = result.getJSONObject("securityquestions");
                } catch (JSONException j){
                    j.getStackTrace();
                }

            }
        listener.GetSelectedSecurityQuestionsCallResponse(responseText);
        }
    }
