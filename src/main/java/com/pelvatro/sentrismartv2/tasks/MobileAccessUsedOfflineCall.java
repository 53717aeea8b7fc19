/*
 * The caller assigns datevalid before calling execute. doInBackground then sends it as
 * storedutctime, with the LBSN from AccessCodeData, to the APISaveOfflineMACCodes endpoint.
 * onPostExecute checks only ResponseText.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AccessCodeData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;

import org.json.JSONObject;

/*
 * Reports offline access code usage to the API.
 */
public class MobileAccessUsedOfflineCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    protected JSONObject doInBackground(String... urls) {
        JSONObject jsonObject;
        ArrayList<Pair<String, String>> regionSerialList = new ArrayList<>();
        regionSerialList.add(new Pair<>("storedutctime", this.datevalid));
        String lbsn = AccessCodeData.LBSN();
        regionSerialList.add(new Pair<>("lbsn", lbsn));
        Api api = new Api(AppData.getActivity(), "APISaveOfflineMACCodes", regionSerialList, Boolean.TRUE, Boolean.TRUE);
        jsonObject = api.post();
        // The processed outcome is attached under jsonResults on the raw response, and that
        // response is what onPostExecute receives.
        JSONObject outcome = api.processAPIResponse(jsonObject);
        try {
            jsonObject.putOpt("jsonResults", outcome);
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(),false);
            AppData.debuglog(ex.toString());
        }
        return jsonObject;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        try {
            // Three server codes are logged as save errors before returning. Any other text,
            // success included, leads to no further action.
            if(jsonObject.getString("ResponseText").equals("SE-80028") || jsonObject.getString("ResponseText").equals("SE-80025")
                    || jsonObject.getString("ResponseText").equals("SE-80016")) {
                AppData.debuglog("Error during saving data: " + jsonObject.getString("ResponseText"));
                return;
            }
        }
        catch(Exception ex) {
            // A response without ResponseText throws in the check above and is logged here as a
            // parsing exception.
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(),false);
            String errorMessagePS = "Gson parsing exception: " + ex.getMessage();
            AppData.debuglog(errorMessagePS);
        }
    }

    /**
     * Read by doInBackground, so it must be assigned before execute; if left empty, the empty
     * string is sent as storedutctime.
     */
    public String datevalid= "";
}
