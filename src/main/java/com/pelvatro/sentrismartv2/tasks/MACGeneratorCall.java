/*
 * Downloads offline MAC codes one region at a time and stores them locally. The caller passes a
 * JSONArray of region rows to the constructor. onPreExecute raises the app-wide running flag, and
 * doInBackground takes the first region, posts it and saves the returned LBSN-to-code map.
 * onPostExecute then starts a new task on the same, now shorter array, and lowers the flag once
 * the array is empty. The array is shared by reference along that chain of tasks, so each task
 * sees the removals made by the one before.
 */
package com.pelvatro.sentrismartv2.tasks;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.OfflineMACData;
import com.pelvatro.sentrismartv2.data.OfflineMACRegions;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MACGeneratorCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Content type for the request body built in post.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    OkHttpClient client;
    /**
     * 10000 * 60 * 60 milliseconds is 36,000,000 ms, or ten hours, used for the connect, write and
     * read timeouts alike.
     */
    private static final Integer TIMEOUT = 10000 * 60 * 60;
    /**
     * Queue of region rows still to fetch. The constructor replaces it with the caller's array,
     * and doInBackground removes its first element.
     */
    JSONArray regions = new JSONArray();

    protected JSONObject doInBackground(String... urls) {
        JSONObject ret = new JSONObject();

        String url = Api.getDefaultUrls("APIURLOptimizedMobileMAC");
        String apiKey = AppData.getMobileMACKey();

        if(url == null) {
            AppData.debuglog("Unable to get offline MACs, URL is null");
        } else if(apiKey == null) {
            AppData.debuglog("Unable to get offline MACs, key is null");
        } else {
            try {
                // The region is removed before the request is sent, so a region whose request
                // fails is not retried by the next task. An empty array throws here, and the catch
                // below leaves ret empty.
                JSONObject region = this.regions.getJSONObject(0);
                this.regions.remove(0);

                long timeStamp = System.currentTimeMillis();
                JSONObject obj = new JSONObject();

                String regionId = region.getString("RegionID");
                String dateValid = region.getString("DateValid");

                obj.put("regionId", regionId);
                obj.put("date", dateValid);

                // Sends the region's stored last sync date when there is one; a region never
                // synced sends no lastSyncDate.
                if(region.has("LastSyncDate")){
                    obj.put("lastSyncDate", region.getString("LastSyncDate"));
                }

                String params = obj.toString();
                Response response = post(url, apiKey, params, timeStamp);
                // The body is read and parsed as JSON before the status is checked, so a body that
                // is not JSON throws into the catch and leaves ret empty.
                String responseText = response.body().string();
                AppData.debuglog("processAPIResponse");
                AppData.debuglog("API Response\nURL: " + url + "\nTime: " + timeStamp + "\nResponse: " + responseText);
                ret = new JSONObject(responseText);

                // A failed status can still carry a lastSyncDate, which is recorded against the
                // region so the next request for it sends that date.
                if(!response.isSuccessful()) {
                    if(ret.has("lastSyncDate")) {
                        String lastSyncDate = ret.getString("lastSyncDate");

                        OfflineMACRegions ormTable = new OfflineMACRegions();
                        ormTable.updateLastSyncDateForRegionIDDateValid(regionId, dateValid, lastSyncDate);
                    }

                    AppData.debuglog("Error on API for offline MACs: " + response);
                }

            } catch(Exception e) {
                AppData.debuglog("API call for offline MACs failed: " + e.getMessage());
            }

            try {
                // Runs even after a failed call; ret without a "dates" key saves nothing.
                if(ret.has("dates")) {
                    OfflineMACData omd = new OfflineMACData();
                    JSONArray dataToSave = new JSONArray();

                    // The regionId used for saving comes from the response, not from the request.
                    String regionId = ret.getString("regionId");
                    JSONArray dates = ret.getJSONArray("dates");
                    // Only the first entry of "dates" is read. Its "oneDayCodes" object maps each
                    // LBSN to a code, so an object with two keys gives two rows sharing one
                    // RegionID and DateValid.
                    JSONObject date = dates.getJSONObject(0);
                    String dateValid = date.getString("id");
                    JSONObject oneDayCodes = date.getJSONObject("oneDayCodes");

                    Iterator<String> lbsnIdx = oneDayCodes.keys();

                    while(lbsnIdx.hasNext()){
                        String lbsn = lbsnIdx.next().toString();
                        String code = oneDayCodes.getString(lbsn);

                        JSONObject tmpData = new JSONObject();
                        tmpData.put("RegionID", regionId)
                            .put("LBSN", lbsn)
                            .put("Code", code)
                            .put("DateValid", dateValid);

                        dataToSave.put(tmpData);
                     }

                     boolean saved = omd.bulkSaveOfflineMACs(dataToSave);

                     // The sync date moves forward only after the bulk save succeeds, so a failed
                     // save leaves the region at its older date for the next fetch.
                     if(saved) {
                         String lastSyncDate = ret.getString("lastSyncDate");
                         OfflineMACRegions ormTable = new OfflineMACRegions();
                         ormTable.updateLastSyncDateForRegionIDDateValid(regionId, dateValid, lastSyncDate);

                         AppData.debuglog("Saved offline MACs");

                         //delete old offline codes
                         SimpleDateFormat apisdf = new SimpleDateFormat("yyyy-MM-dd");

                         try {
                             // parse reads a leading yyyy-MM-dd and ignores any trailing time
                             // text, so parsing and formatting again trims lastSyncDate to its day
                             // before older codes are deleted. A value that does not start with
                             // that pattern throws and skips the delete.
                             Date dt = apisdf.parse(lastSyncDate);
                             String formatted = apisdf.format(dt);

                             omd.deleteCodesBeforeDate(formatted);
                         } catch(Exception e) {
                             AppData.debuglog("Error converting lastSyncDate to date: " + e.getMessage());
                         }
                     }
                } else {
                    AppData.debuglog("Failed to get offline MACs");
                }
            } catch (Exception e) {
                AppData.debuglog("Failed to get offline MACs: " + e.getMessage());
            }
        }

        // The result is always null; every outcome goes to storage or the log, and onPostExecute
        // does not read it.
        return null;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // When a task removes one region, the chain of tasks ends once the array is empty.
        if(this.regions != null && this.regions.length() > 0) {
            //process the remaining regions in a new task
            AppData.debuglog("Run MACGeneratorCall again");
            new MACGeneratorCall(this.regions).execute();
        } else {
            AppData.debuglog("Finished MACGeneratorCall");
            AppData.setMACGeneratorCallRunning(false);
        }
    }

    /**
     * The array reference is kept rather than copied, so the removals each task makes also shrink
     * the caller's array.
     */
    public MACGeneratorCall(JSONArray regions) {
        client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .build();
        this.regions = regions;
    }

    /**
     * Sends the JSON body with the API key and this device's unique ID as headers. The Firebase
     * Performance wrapper runs the call synchronously on the background thread and records it as a
     * network trace.
     */
    private Response post(String url, String apiKey, String json, long time) throws IOException {
        RequestBody body = RequestBody.create(json, JSON);
        Request request = new Request.Builder()
            .url(url)
            .addHeader("apiKey", apiKey)
            .addHeader("deviceId", DeviceData.getUniqueID())
            .post(body)
            .build();

        AppData.debuglog("API Call\nURL: " + url + "\nTime: " + time + "\nParams: " + json);

        return FirebasePerfOkHttpClient.execute(client.newCall(request));
    }

    @Override
    protected void onPreExecute() {
        // The flag is set again by each follow-up task in the chain and is cleared only after the
        // last region is done.
        super.onPreExecute();

        //flag the call as running until all regions are processed
        AppData.setMACGeneratorCallRunning(true);
    }
}
