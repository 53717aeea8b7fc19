/*
 * Second step of a CLOA sign-in: fetches an access token with the bearer token kept in
 * CLOAPropertyDetailsData, then opens a single-sign-on URL in an external view. doInBackground
 * fills the <BEARERTOKEN> and <LOGINID> placeholders of the stored access-token URL, GETs it with
 * OkHttp, and returns either the parsed body or an object holding only ResponseCode. onPostExecute
 * treats any ResponseCode key as failure, clears the stored bearer token on 400 or 401, and
 * dismisses the controller's static progress dialog. It then launches the SSO URI or shows an
 * invalid-credentials message through cloapropertydetails, which the caller must set before
 * executing.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.CLOAPropertyDetails.CLOAPropertyDetailsController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.CLOAPropertyDetailsData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class cloaGetAccessTokenCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Placeholder strings searched for in the configured URLs and replaced with live values.
     */
    private static final String TAG_CLOA_BEARER_TOKEN = "<BEARERTOKEN>";
    private static final String TAG_CLOA_LOGIN_ID = "<LOGINID>";
    private static final String CLOA_RESULT_ACCESS_TOKEN = "accessToken";
    private static final String TAG_CLOA_MLS_NUMBER = "<MLSNUMBER>";
    private static final String TAG_CLOA_ADDRESS = "<ADDRESS>";
    private static final String TAG_CLOA_ACCESS_TOKEN = "<ACCESSTOKEN>";
    /**
     * Set by the caller before execution. If it is null, the error branch of onPostExecute throws,
     * and the outer catch only logs it.
     */
    public CLOAPropertyDetailsController cloapropertydetails;

    public cloaGetAccessTokenCall() {
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected JSONObject doInBackground(String... params) {

        // The URL comes from CLOAPropertyDetailsData, not from the execute arguments.
        String url = CLOAPropertyDetailsData.getCloaGetAccessTokenURL();
        String bearerToken = CLOAPropertyDetailsData.getCloaBearerToken();
        String loginId = CLOAPropertyDetailsData.getCloaUserId();
        JSONObject jsonResults = null;
        int resultCode = -1;

        try {
            if (url.indexOf(TAG_CLOA_BEARER_TOKEN) > -1) {
                // The bearer token is inserted as is, while the login id below is URL-encoded with
                // Uri.encode.
                url = url.replace(TAG_CLOA_BEARER_TOKEN, bearerToken);
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            // A null URL or value makes the replace throw; it is only logged, and the build step
            // below then fails outside any catch.
            AppData.debuglog(e.getMessage());
        }

        try {
            if (url.indexOf(TAG_CLOA_LOGIN_ID) > -1) {
                url = url.replace(TAG_CLOA_LOGIN_ID, Uri.encode(loginId));
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog(e.getMessage());
        }

        OkHttpClient.Builder client_builder = new OkHttpClient.Builder();
        // The same SS_HTTP_TIMEOUT, read as milliseconds, caps connecting, writing and reading.
        OkHttpClient client = client_builder
                .connectTimeout(Long.valueOf(SentriSmart.SS_HTTP_TIMEOUT), TimeUnit.MILLISECONDS)
                .writeTimeout(Long.valueOf(SentriSmart.SS_HTTP_TIMEOUT), TimeUnit.MILLISECONDS)
                .readTimeout(Long.valueOf(SentriSmart.SS_HTTP_TIMEOUT), TimeUnit.MILLISECONDS)
                .build();

        //Build the request
        Request.Builder builder = new Request.Builder();
        Request request = builder
                .url(url)
                .get()
                .build();

        try {
            Response result = FirebasePerfOkHttpClient.execute( client.newCall(request));
            //Get response content
            String jsonResponse = result.body().string();
            // The body is parsed before the status is read, so a body that is not JSON throws here
            // with resultCode still -1. For example, a 401 with an HTML body comes back as
            // ResponseCode -1.
            jsonResults = new JSONObject(jsonResponse);
            resultCode = result.code();
            if (resultCode != 200) {
                jsonResults = new JSONObject();
                // Non-200 replies are reduced to just their status code, and onPostExecute treats
                // the mere presence of this key as an error.
                jsonResults.put("ResponseCode", resultCode);
            } else {
                // Parsed a second time for the 200 case, giving the same content as above.
                jsonResults = new JSONObject(jsonResponse);
            }

        } catch (JSONException | IOException ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            AppData.debuglog("cloaGetAccessToken: failed API call: " + ex.getMessage());
            try {
                jsonResults = new JSONObject();
                // resultCode is -1 for network failures and for unparseable bodies, because both
                // happen before it is assigned.
                jsonResults.put("ResponseCode", resultCode);
            } catch (Exception e) {
                e.printStackTrace();
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                AppData.debuglog("cloaGetAccessToken: failed JSONObject create: " + ex.getMessage());
            }
        }

        return jsonResults;
    }

    @Override
    protected void onPostExecute(JSONObject response) {

        try {

            boolean checkErrorResponse = false;
            String accessToken = "";
            String uri = "";

            //Check for errors
            if(response.has("ResponseCode")) {
                checkErrorResponse = true;

                try  {
                    AppData.debuglog("cloaGetAccessToken: Error getting access token: ResponseCode " + response.getString("ResponseCode"));
                    // getString renders the stored int as text, so a status of 401 matches "401".
                    // Only 400 and 401 reset the stored bearer token and its expiry to empty
                    // strings.
                    if (response.getString("ResponseCode").equals("400") || response.getString("ResponseCode").equals("401")) {
                        CLOAPropertyDetailsData.setCloaBearerToken("");
                        CLOAPropertyDetailsData.setCloaBearerTokenExpiration("");
                    }

                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
                    AppData.debuglog("cloaGetAccessToken: Error getting access token: ResponseCode not '200'");
                }
            }

            if(!checkErrorResponse) {
                // A success reply lacking the accessToken key is also treated as an error.
                if (response.has(CLOA_RESULT_ACCESS_TOKEN)) {
                    try {
                        accessToken = response.getString(CLOA_RESULT_ACCESS_TOKEN);
                    } catch (Exception e) {
                        checkErrorResponse = true;
                        LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                        AppData.debuglog("cloaGetAccessToken: Error getting access token from API return value: " + e.getMessage());
                    }
                } else {
                    checkErrorResponse = true;
                    AppData.debuglog("cloaGetAccessToken: Missing access token in API return value");
                }
            }

            // The shared progress dialog is closed whether or not the call worked, before either
            // branch below.
            Dialog progressDialog = CLOAPropertyDetailsController.progressDialog;
            if(null != progressDialog && progressDialog.isShowing()) {
                CLOAPropertyDetailsController.progressDialog.dismiss();
            }


            if (!checkErrorResponse) {

                uri = CLOAPropertyDetailsData.getCloaDoSsoURL();
                // The MLS number, address and access token are put into the SSO URI unencoded, and
                // only where their placeholders appear.
                if (uri.indexOf(TAG_CLOA_MLS_NUMBER) > -1) {
                    uri = uri.replace(TAG_CLOA_MLS_NUMBER, CLOAPropertyDetailsData.getCloaMLSNumber());
                }

                if (uri.indexOf(TAG_CLOA_ADDRESS) > -1) {
                    uri = uri.replace(TAG_CLOA_ADDRESS, CLOAPropertyDetailsData.getCloaAddress());
                }

                if (uri.indexOf(TAG_CLOA_ACCESS_TOKEN) > -1) {
                    uri = uri.replace(TAG_CLOA_ACCESS_TOKEN, accessToken);
                }

                Uri data = Uri.parse(uri);
                Intent intent = new Intent(Intent.ACTION_VIEW, data);
                // Defining given flags
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The current activity is finished before the viewer is launched.
                AppData.getActivity().finish();
                //Start the activity with intent
                SentriSmart.getContext().startActivity(intent);

            } else {
                // Any failure, whether an HTTP error, a missing token or an unreadable token,
                // shows the same "invalidcredentials" text.
                cloapropertydetails.showErrorMessage("",AppData.getLanguageText("invalidcredentials"));
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Get Access Token exception: " + e.getMessage());
        }

    }
}
