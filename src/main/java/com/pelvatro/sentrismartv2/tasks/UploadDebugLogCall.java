/*
 * Uploads the app's collected debug log in the background. When cloud logging is enabled and both
 * an upload URL and key are set, it posts the log through its own OkHttp client; otherwise it goes
 * through the Api helper's upload endpoint. Any cloud failure, whether a non-2xx status or an
 * exception, is stored as an app event and then falls back to the same Api path, so one JSON
 * result always reaches onPostExecute. There a "ResponseText" of "Success" clears the stored log,
 * and unless bSilent is set, MainActivity's progress indicator is closed and a result message is
 * shown.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadDebugLogCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * When true, no progress or message UI is touched on MainActivity. The log is still cleared on
     * success, and failure events are still stored.
     */
    public boolean bSilent = false;
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    OkHttpClient client;

    @Override
    protected JSONObject doInBackground(String... params) {
        // All three conditions must hold. If the flag is off or either value is null, the cloud
        // path is skipped entirely.
        if(AppData.getMongoDebugLog() && AppData.getDebugLogUploadKey() != null && AppData.getDebugLogUploadUrl() != null) {
            return cloudUpload();
        }

        return legacyUpload();
    }

    @Override
    protected void onPostExecute(JSONObject response) {
        try {
            // Only the exact text "Success" counts; a missing key or any other text is treated as
            // failure. On the cloud path cloudUpload sets this key itself, and on the legacy path
            // it comes from the server.
            if (response.has("ResponseText") && response.get("ResponseText").equals("Success")) {
                if (!bSilent) {
                    ((MainActivity) AppData.getActivity()).debuglogprogress(false, "");
                    ((MainActivity) AppData.getActivity()).showDebugLogCompleteMessage("uploaddebuglogsuccess");
                }
                // The log is cleared only after a confirmed success, so a failed upload keeps it
                // for a later attempt.
                AppData.clearDebugLog();

            } else {
                AppData.storeAppEvent(null, "uploaddebuglogfailure", this.getClass().getName());
                if(!bSilent) {
                    ((MainActivity) AppData.getActivity()).debuglogprogress(false, "");
                    ((MainActivity) AppData.getActivity()).showDebugLogCompleteMessage("uploaddebuglogfailure");
                }
            }
        } catch (JSONException e) {
            // An unreadable response is handled like a failed upload: the event is stored, the
            // failure message is shown, and the log is kept.
            LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),true);
            AppData.storeAppEvent(null, "uploaddebuglogfailure", this.getClass().getName());
            if(!bSilent) {
                ((MainActivity) AppData.getActivity()).debuglogprogress(false, "");
                ((MainActivity) AppData.getActivity()).showDebugLogCompleteMessage("uploaddebuglogfailure");
            }
        }
    }

    public UploadDebugLogCall(){
        // With retryOnConnectionFailure off, OkHttp does not retry a failed connection itself. The
        // exception goes straight to handleCloudFailure and the legacy fallback.
        client = new OkHttpClient.Builder().connectTimeout(Api.SK_HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                                .writeTimeout(Api.SK_HTTP_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                                .readTimeout(Api.SK_HTTP_READ_TIMEOUT, TimeUnit.MILLISECONDS)
                                .retryOnConnectionFailure(false)
                                .build();
    }

    private JSONObject cloudUpload() {
        AppData.debuglog("Uploading debug log to cloud.");

        JSONObject response = new JSONObject();

        try {
            // The whole debug log is the request body, sent with the JSON media type. The key
            // travels as a query parameter added in post.
            Response resp = post(AppData.getDebugLogUploadUrl(), AppData.getDebugLogUploadKey(), AppData.getDebugLog());

            if(resp.isSuccessful()) {
                response.put("ResponseText", "Success");
            } else {
                // Only the status code is logged; the response text contains the URL with the upload key
                response = handleCloudFailure("HTTP " + resp.code());
            }
        } catch ( Exception e ) {
            // Any exception, such as a network IOException, is routed through the same fallback as
            // a bad HTTP status.
            response = handleCloudFailure(e.getMessage());
        }

        return response;
    }

    private JSONObject handleCloudFailure(String reason) {
        AppData.storeAppEvent("", "Error uploading debuglog to cloud: " +  reason, this.getClass().getName());
        // The fallback's JSON is returned in place of the cloud result. A cloud failure followed
        // by a legacy success therefore still counts as success in onPostExecute.
        return legacyUpload();
    }

    private JSONObject legacyUpload() {
        AppData.debuglog("Uploading debug log to mailing list.");

        List<Pair<String, String>> parameters = new ArrayList<Pair<String, String>>();
        parameters.add(new Pair<String, String>("log", AppData.getDebugLog()));
        Api api = new Api(AppData.getActivity(), "APIURLUploadDebugLog", parameters, true, false);

        JSONObject response = api.post();

        JSONObject jsonResponse = api.processAPIResponse(response);

        try {
            // The processed result is attached under "jsonResults"; putOpt with a null value
            // leaves the key out. If this throws, the error is logged and the raw response is
            // still returned.
            response.putOpt("jsonResults", jsonResponse);
        } catch ( Exception e ) {
            LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),true);
        }

        return response;
    }

    private Response post(String url, String key, String payload) throws IOException {
        RequestBody body = RequestBody.create(payload, JSON);
        // The url must not already carry a query string, since the key is appended after a literal
        // "?" as the key parameter.
        Request request = new Request.Builder()
                .url(url + "?key=" + key)
                .post(body)
                .build();
        Call call = client.newCall(request);
        // The call runs synchronously on the background thread through the Firebase Performance
        // wrapper, so the request is traced. The caller reads only isSuccessful and code from the
        // result.
        Response response = FirebasePerfOkHttpClient.execute(call);
        return response;
    }

}
