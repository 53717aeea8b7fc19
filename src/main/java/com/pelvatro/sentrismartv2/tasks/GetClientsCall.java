/*
 * Loads the full client list and delivers it as ClientRecord items.
 * AppData.getElasticClientsSearch picks the source. When it is set, the gateway ClientService is
 * called synchronously through Retrofit and its body becomes the result. Otherwise the shared API
 * parameters are posted through Api, and the processed results are attached under "jsonResults".
 * Errors on either path are logged and replaced by a "Service Unavailable" object. onPostExecute
 * hands the result to TaskHelper, whose callback maps the "data" array with matchWithAdapter.
 * Unlike the schedule list call, inactive clients are kept.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.ClientRecord;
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

public class GetClientsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Tag on delivered models, equal to "GetClientsCall".
     */
    public static String GET_CLIENTS = GetClientsCall.class.getSimpleName();


    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(String ... params) {
        // Only the Api branch uses this list. The gateway request takes no parameters from here.
        List<Pair<String, String>> nameValuePairs = new ArrayList<Pair<String, String>>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        JSONObject jsonResultsFin = null;

        try {
            if(AppData.getElasticClientsSearch()){
                ClientService clientService = SKSSGatewayApi.provideClientService();
                // The request runs on this background thread. Network errors thrown by execute()
                // fall into the catch below.
                Response<JsonObject> myResponse = clientService.getClients().execute();

                if(myResponse.isSuccessful()){
                    // A successful response with a null body throws at toString() and ends in the
                    // fallback object.
                    jsonResultsFin = new JSONObject(myResponse.body().toString());
                }else{
                    // A non-2xx reply, for example code 404, becomes "Error: 404" and goes through
                    // the same catch as network failures.
                    throw new Exception("Error: "+myResponse.code());
                }
            }else{
                Api api = new Api(AppData.getActivity(), "APIURLGetClients", nameValuePairs, true, false);
                jsonResultsFin = api.post();
                jsonResultsFin.putOpt("jsonResults", api.processAPIResponse(jsonResultsFin));
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try
            {
                jsonResultsFin = new JSONObject();
                // The fallback has no "data" key, so the callback below delivers nothing for it.
                jsonResultsFin.put("ResponseText", "Service Unavailable");
            }
            catch (Exception exc) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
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
                    // This call maps with matchWithAdapter rather than match. The result is passed
                    // on in full, with no filtering.
                    List<ClientRecord> clients = ModelMapperHelper.matchWithAdapter(jsonArray, ClientRecord.class);
                    listener.deliverResponse(new ApiResponseModel(GET_CLIENTS, clients));
                }
            }

            @Override
            public void onError(Throwable error) {
                // Errors from TaskHelper go straight to the listener without extra logging.
                listener.onError(error);
            }
        });
    }

    public GetClientsCall(ApiResponse listener) {
        super();
        this.listener = listener;
    }

}
