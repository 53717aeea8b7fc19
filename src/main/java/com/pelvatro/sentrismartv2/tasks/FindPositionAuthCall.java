/*
 * Sends strings[0] as "lbsn" to the find-position auth endpoint and passes the result to the
 * FindPositionAuthResponse listener on the main thread. The result is the server response with
 * processed results added under "jsonResults", or, if any step fails, a new object whose
 * "ResponseText" is "Service Unavailable".
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.FindPositionAuthResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FindPositionAuthCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    private FindPositionAuthResponse listener;

    public FindPositionAuthCall(FindPositionAuthResponse listener){
        this.listener = listener;
    }

    @Override
    protected JSONObject doInBackground(String... strings)  {
        List<Pair<String,String>> params = new ArrayList<>();
        // Callers must pass at least one string; this line runs outside the try block, so a
        // missing argument is not turned into the fallback response.
        params.add(new Pair<String, String>("lbsn",strings[0]));
        JSONObject response = null;
            try {
            Api APIGetFindPositionAuth = new Api(AppData.getActivity(),
                    "APIURLFindPositionAuth",
                    params, true, false);
            response = APIGetFindPositionAuth.post();

            JSONObject jsonResults = APIGetFindPositionAuth.processAPIResponse(response);
            // Any exception from posting, processing or attaching the results, including one
            // caused by a null response, leads to the fallback object built below.
            response.putOpt("jsonResults", jsonResults);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                response = new JSONObject();
                response.put("ResponseText", "Service Unavailable");
            } catch (Exception ee) {
                LogHelper.logExceptionEventAnalytics(ee, this.getClass().getSimpleName(), true);
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // Called unconditionally, so the listener passed to the constructor must be non-null.
        listener.FindPositionAuthResponse(result);
    }
}
