/*
 * First step of a CLOA sign-in: exchanges the stored login id and a password for a bearer token,
 * saves it with its expiry in CLOAPropertyDetailsData, and on success starts
 * cloaGetAccessTokenCall. The caller executes it with the token URL and the password, and must set
 * cloapropertydetails first. doInBackground fills the URL placeholders, GETs it with OkHttp and
 * returns the parsed body or an object holding only ResponseCode. onPostExecute runs a chain of
 * checks gated by one error flag. Any failure hides the controller's progress bar and shows an
 * invalid-credentials message.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Activity;
import android.content.Context;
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

/**
 * The activity and context fields are public and assigned by callers; none of the shown methods
 * read them.
 */
public class cloaGetBearerTokenCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private static final String TAG_CLOA_LOGIN_ID = "<LOGINID>";
    private static final String TAG_CLOA_PASSWORD = "<PASSWORD>";
    private static final String CLOA_RESULT_BEARER_TOKEN = "bearerToken";
    private static final String CLOA_RESULT_BEARER_TOKEN_EXPIRATION = "bearerTokenExpireTime";
    public Activity activity;
    public Context context;
    public CLOAPropertyDetailsController cloapropertydetails;


    public cloaGetBearerTokenCall() {
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected JSONObject doInBackground(String... params) {

        // Execute must be given at least two strings, the URL first and the password second. Fewer
        // throw before the try block.
        String url = params[0];
        String password = params[1];
        String loginId = CLOAPropertyDetailsData.getCloaUserId();
        JSONObject jsonResults = null;
        int resultCode = -1;

        if (url.indexOf(TAG_CLOA_LOGIN_ID) > -1) {
            // Both the login id and the password are URL-encoded before substitution, since they
            // go into the query string.
            url = url.replace(TAG_CLOA_LOGIN_ID, Uri.encode(loginId));
        }

        if (url.indexOf(TAG_CLOA_PASSWORD) > -1) {
            url = url.replace(TAG_CLOA_PASSWORD, Uri.encode(password));
        }

        OkHttpClient.Builder _client = new OkHttpClient.Builder();
        OkHttpClient client = _client
                .connectTimeout(Long.valueOf(SentriSmart.SS_HTTP_TIMEOUT), TimeUnit.MILLISECONDS)
                .writeTimeout(Long.valueOf(SentriSmart.SS_HTTP_TIMEOUT), TimeUnit.MILLISECONDS)
                .readTimeout(Long.valueOf(SentriSmart.SS_HTTP_TIMEOUT), TimeUnit.MILLISECONDS)
                .build();

        //Build the request
        Request.Builder requestBuilder = new Request.Builder();
        Request request = requestBuilder.url(url).get().build();

        try {

            // SS_HTTP_TIMEOUT, in milliseconds, caps connecting, writing and reading.
            Response result = FirebasePerfOkHttpClient.execute( client.newCall(request));
            //Get response content
            String jsonResponse = result.body().string();
            // The body is parsed before the status is read, so a non-JSON error body throws here
            // and the catch records ResponseCode -1 instead of the real status.
            jsonResults = new JSONObject(jsonResponse);
            resultCode = result.code();
            if (resultCode != 200) {
                jsonResults = new JSONObject();
                jsonResults.put("ResponseCode", resultCode);
            } else {
                jsonResults = new JSONObject(jsonResponse);
            }

        } catch (JSONException | IOException ex) {
            LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), false);
            AppData.debuglog("cloaGetBearerToken: failed API call: " + ex.getMessage());
            try {
                jsonResults = new JSONObject();
                // Network and parse failures become a ResponseCode-only object, so onPostExecute
                // treats them the same as a non-200 reply.
                jsonResults.put("ResponseCode", resultCode);
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                AppData.debuglog("cloaGetBearerToken: failed JSONObject create: " + ex.getMessage());
            }
        }

        return jsonResults;
    }

    @Override
    protected void onPostExecute(JSONObject response) {

        try {

            boolean checkErrorResponse = false;

            //Check for errors
            if(response.has("ResponseCode")) {
                checkErrorResponse = true;

                try  {
                    AppData.debuglog("cloaGetBearerToken: Error getting bearer token: ResponseCode " + response.getString("ResponseCode"));

                } catch (Exception e) {
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                    AppData.debuglog("cloaGetBearerToken: Error getting bearer token: ResponseCode not '200'");
                }
            }

            if(!checkErrorResponse) {
                // Both the token and its expiry must be present before either is stored.
                if (!response.has(CLOA_RESULT_BEARER_TOKEN) || !response.has(CLOA_RESULT_BEARER_TOKEN_EXPIRATION)) {
                    checkErrorResponse = true;
                    AppData.debuglog("cloaGetBearerToken: Error getting bearer token: Missing return values");
                }
            }

            if(!checkErrorResponse) {
                try {
                    // The token is saved before its expiry. If the expiry read fails, the new
                    // token stays stored with the old expiry.
                    CLOAPropertyDetailsData.setCloaBearerToken(response.getString(CLOA_RESULT_BEARER_TOKEN));
                } catch (Exception e) {
                    checkErrorResponse = true;
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                    AppData.debuglog("cloaGetBearerToken: Error getting bearer token from API response: " + e.getMessage());
                }
            }

            if(!checkErrorResponse) {
                try {
                    CLOAPropertyDetailsData.setCloaBearerTokenExpiration(response.getString(CLOA_RESULT_BEARER_TOKEN_EXPIRATION));
                } catch (Exception e) {
                    checkErrorResponse = true;
                    LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
                    AppData.debuglog("cloaGetBearerToken: Error getting bearer token expiration from API response: " + e.getMessage());
                }
            }

            //Make call to get access token
            if(!checkErrorResponse) {

                String getaccesstokenurl = CLOAPropertyDetailsData.getCloaGetAccessTokenURL();
                // When the access-token URL is empty, the chain stops with a log entry only: the
                // flag stays false, so no error is shown and the progress bar is not hidden.
                if( !getaccesstokenurl.equals("")) {
                    cloaGetAccessTokenCall accessTokenCall = new cloaGetAccessTokenCall();
                    // Passes the controller on so the access-token step can close its dialog or
                    // report its own errors.
                    accessTokenCall.cloapropertydetails = cloapropertydetails;
                    // The URL passed here is not what cloaGetAccessTokenCall requests; it reads
                    // the same URL from CLOAPropertyDetailsData itself.
                    accessTokenCall.execute(getaccesstokenurl);
                } else {
                    AppData.debuglog("cloaGetBearerToken: Error getting access token URL: Not found");
                }
            }


            // All failure paths end here with the same "invalidcredentials" text, whatever the
            // cause.
            if(checkErrorResponse) {
                cloapropertydetails.showProgressBar(false);
                cloapropertydetails.showErrorMessage("",AppData.getLanguageText("invalidcredentials"));
            }

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("Get Bearer Token exception: " + e.getMessage());
        }

    }
}
