/*
 * Builds the client list for the schedule view and delivers only active clients as
 * MyScheduleClientRecord items. AppData.getElasticClientsSearch selects the source. When it is
 * set, the gateway ClientService is called through Retrofit and its body is used as the result.
 * Otherwise the shared API parameters are posted through Api. Failures on either path are logged
 * and replaced by a "Service Unavailable" object. onPostExecute passes the result through
 * TaskHelper, whose callback maps the "data" array, filters out inactive entries, and delivers the
 * rest.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.MyScheduleClientRecord;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.skssgateway.SKSSGatewayApi;
import com.pelvatro.sentrismartv2.skssgateway.services.ClientService;
import com.pelvatro.sentrismartv2.tools.Api;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GetClientListCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Tag on delivered models, equal to "GetClientListCall".
     */
    public static String GET_CLIENT_LIST = GetClientListCall.class.getSimpleName();


    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(String ... params) {
        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject jsonResultsFin = null;

        try {
            // When this flag is set, the Api parameter list built above goes unused.
            if(AppData.getElasticClientsSearch()){
                ClientService clientService = SKSSGatewayApi.provideClientService();
                // A NoNetworkException falls into the outer catch, which builds the
                // "Service Unavailable" result.
                Response<JsonObject> myResponse = clientService.getClients().execute();

                // An unsuccessful response throws and falls into the outer catch, which builds the
                // "Service Unavailable" result as well.
                if(myResponse.isSuccessful()){
                    // The gateway body is copied into an org.json object as-is, with no
                    // "jsonResults" entry, unlike the Api branch. A successful response with a
                    // null body throws here and also ends in the fallback.
                    jsonResultsFin = new JSONObject(myResponse.body().toString());
                }else{
                    // For example, a 500 reply produces "Error: 500", which is logged before the
                    // fallback object is built.
                    throw new Exception("Error: "+myResponse.code());
                }
            }else{
                Api api = new Api(AppData.getActivity(), "APIURLGetClientList", nameValuePairs, true, false);
                jsonResultsFin = api.post();
                jsonResultsFin.putOpt("jsonResults", api.processAPIResponse(jsonResultsFin));
            }
        } catch (Exception e) {
            // This call logs under the fully qualified class name, while the sibling calls use the
            // simple name.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), true);
            try
            {
                jsonResultsFin = new JSONObject();
                jsonResultsFin.put("ResponseText", "Service Unavailable");
            }
            catch (Exception exc) {
                LogHelper.logExceptionEventAnalytics(exc, this.getClass().getName(), true);
            }
        }

        return jsonResultsFin;
    }

    @Override
    protected void onPostExecute(final JSONObject result) {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                if (result.has("data")) {
                    JSONArray jsonArray = result.getJSONArray("data");
                    List<MyScheduleClientRecord> clients = ModelMapperHelper.match(jsonArray, MyScheduleClientRecord.class);
                    // Inactive clients are dropped before delivery, so the listener receives only
                    // entries whose getActive() is true.
                    clients = removeInactiveClients(clients);
                    listener.deliverResponse(new ApiResponseModel(GET_CLIENT_LIST, clients));
                }
            }

            @Override
            public void onError(Throwable error) {
                // The error is logged here and then forwarded, so each failure reported through
                // this path is recorded once more in analytics.
                LogHelper.logExceptionEventAnalytics(new Exception(error), this.getClass().getName(), true);
                listener.onError(error);
            }
        });
    }

    private List<MyScheduleClientRecord> removeInactiveClients(List<MyScheduleClientRecord> clients) {
        // Walking from the end keeps removals from shifting entries not yet checked. For [A
        // active, B inactive, C inactive], i=2 removes C, i=1 removes B, i=0 keeps A, giving [A].
        for (int i = clients.size() - 1; i >= 0; i--) {
            if (!clients.get(i).getActive()) {
                clients.remove(i);
            }
        }

        // Returns the same list it was given, modified in place.
        return clients;
    }

    public GetClientListCall(ApiResponse listener) {
        super();
        this.listener = listener;
    }

}
