/*
 * Requests a flex code for the sLBSN, start time, end time and assignee set in the public fields;
 * the vararg strings are not read. The listener then gets the code with error false or, on
 * failure, the server's ResponseText (or an empty string) with error true.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.GetFlexCodeResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FlexCodeCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private GetFlexCodeResponse listener;
    public String sLBSN;
    public String sStartTime;
    public String sEndTime;
    public String sAssignedTo;
    public boolean bReturnKey = false;

    public FlexCodeCall(GetFlexCodeResponse listener){
        this.listener = listener;
    }

    private Controller controller;

    @Override
    protected JSONObject doInBackground(String... strings) {
        List<Pair<String, String>> params = new ArrayList<>();
        // The fields are added exactly as set; any field left unset goes in as a null value.
        params.add(new Pair<String, String>("lbsn",sLBSN));
        params.add(new Pair<String, String>("starttime",sStartTime));
        params.add(new Pair<String, String>("endtime",sEndTime));
        params.add(new Pair<String, String>("assignedto",sAssignedTo));
        Api APIGetFlexCode = new Api(AppData.getActivity(),
                "APIURLGetFlexCode",
                params, true, false);
        JSONObject response = APIGetFlexCode.post();
        // Processing runs outside the try block; only a failure in putOpt is caught, and in that
        // case the response is returned without "jsonResults".
        JSONObject jsonResults = APIGetFlexCode.processAPIResponse(response);
        try {
            response.putOpt("jsonResults", jsonResults);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog(e.toString());
        }
        return response;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        boolean error = true;
        String flexCode = "";
        try {
            // Traces: "Success" with "flexcode" gives (code, false). ResponseText "Invalid time"
            // gives ("Invalid time", true). A missing ResponseText throws and gives ("", true).
            // "Success" without "flexcode" gives ("", false), because error was cleared before
            // getString threw.
            if (jsonObject.getString("ResponseText").equals("Success")) {
                error = false;
                flexCode = jsonObject.getString("flexcode");
            } else {
                if (jsonObject.getString("ResponseText") != null && !jsonObject.getString("ResponseText").equals("")) {
                    flexCode = jsonObject.getString("ResponseText");
                }
            }
        } catch (Exception e){
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("FlexCodeCall:: onPostExecute Exception: " + e.getMessage());
        }
        // Reached on every path, including after an exception, so the caller always gets a
        // callback.
        listener.GetFlexCodeResponse(flexCode,error);
    }
}
