/*
 * Loads the settings of one listing and delivers them to the ApiResponse listener, mapped to
 * MyListingsSettingsResponse, with three ways of handling failure. The chainable initialize, retry
 * and ignoreError methods must set the listing ID and address before execute, because
 * doInBackground posts the ID and the error message uses the address. With retry set, a failed
 * attempt schedules a fresh instance 250 ms later that carries the attempt count, stopping once
 * the count reaches three. With ignoreError set, a failure is delivered as a settings object
 * flagged as a silent error; otherwise the user sees a message naming the address.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetListingsSettingsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    public static String GET_LISTINGS_SETTINGS = "GetListingsSettingsCall";

    private String address;
    /**
     * Holds the instance that runs the next attempt; it is set to this when work starts and
     * replaced in the retry path.
     */
    private GetListingsSettingsCall call;
    private String listingID;
    /**
     * Attempts made so far in a retry chain; it is passed to each new instance so the limit spans
     * the whole chain.
     */
    private int retries = 0;
    private boolean retry = false;
    public boolean ignoreError = false;
    /**
     * Kept as a field, so parameters would pile up if one instance ran doInBackground more than
     * once; each retry uses a new instance with an empty list.
     */
    List<Pair<String, String>> nameValuePairs = new ArrayList<>();
    public String appointmentId = null;
    private final ApiResponse listener;

    /**
     * GetListingsSettingsCall constructor
     * @param listener of type ApiResponse that receives the response or the error
     */
    public GetListingsSettingsCall(ApiResponse listener) {
        this.listener = listener;
    }

    public GetListingsSettingsCall initialize(String listingID, String address) {
        this.listingID = listingID;
        this.address = address;
        return this;
    }

    public GetListingsSettingsCall initialize(String listingID, String address, String appointmentId) {
        this.listingID = listingID;
        this.address = address;
        this.appointmentId = appointmentId;
        return this;
    }

    /**
     * Used by the retry path to hand the running count to the next instance.
     */
    public GetListingsSettingsCall initialize(String listingID, String address, int retries) {
        this.listingID = listingID;
        this.address = address;
        this.retries = retries;
        return this;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        call = this;

        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<String, String>("listingID", listingID));

        JSONObject jsonResults = null;
        // Setup and execute API call
        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetMyListingsSettings", nameValuePairs, true, false);

            //Try to get
            jsonResults = api.post();
            jsonResults.putOpt("jsonResults", api.processAPIResponse(jsonResults));
        }
        // Catch exception
        catch (Exception ex) {
            // Log the exception
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            try {
                jsonResults = new JSONObject();
                jsonResults.put("ResponseText", "Service Unavailable");
            } catch (Exception exception) {
                LogHelper.logExceptionEventAnalytics(exception, getClass().getSimpleName(), true);
            }
        }

        // Return results
        return jsonResults;
    }

    @Override
    protected void onPostExecute(JSONObject jsonResults) {
        // Runs once for every completed attempt, including each retry, before any result handling.
        ApiService.decreaseAPICalls();
        // The retry flag takes precedence, so ignoreError has no effect on an instance that also
        // has retry set.
        if (retry) {
            // The count rises before the result is checked; starting from 0, attempts end with
            // counts 1, 2 and 3, and at 3 the check below stops retrying.
            retries++;
            TaskHelper.onPostExecuteRetry(jsonResults, new TaskHelper.TaskHelperInterface() {
                @Override
                public void deliverResponse() throws JSONException {
                    retries = 0;
                    if (jsonResults.has("data")) {
                        MyListingsSettingsResponse result = ModelMapperHelper.matchWithAdapter(jsonResults.getJSONObject("data"), MyListingsSettingsResponse.class);
                        // A lockbox instruction ID that fails the validity check is blanked to an
                        // empty string before the listener sees the result.
                        if (!result.getShowingInstructions().isSelectedLockboxIDValid()) {
                            result.getShowingInstructions().setLockboxInstructionID("");
                        }
                        listener.deliverResponse(new ApiResponseModel(GET_LISTINGS_SETTINGS, result));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The next instance is created and executed on the main thread through a
                    // main-looper Handler, after a delay of 250 ms.
                    if (retries < 3) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                call = new GetListingsSettingsCall(listener);
                                // retry() and initialize set separate fields, so their order here
                                // does not matter; the count passed in keeps the chain's total.
                                call.retry();
                                call.initialize(listingID, address, retries);
                                call.execute();
                            }
                        }, 250);
                    } else {
                        retries = 0;
                        // When the user is not registered, neither the message nor
                        // listener.onError happens, so the listener gets no callback at all.
                        if (AppData.isRegistered()) {
                            // Replaces the <ADDRESS> token in the localized text with the trimmed
                            // address, so address must be non-null by this point.
                            SentriConnectAccess.showMessage(AppData.getLanguageText("failedtoloadlistingsettings").replace("<ADDRESS>", address.trim()),
                                    AppData.getLanguageText("error"), false);
                            listener.onError(e);
                        }
                    }
                }
            });
        } else {
            if (!ignoreError) {
                TaskHelper.onPostExecute(jsonResults, new TaskHelper.TaskHelperInterface() {
                    @Override
                    public void deliverResponse() throws JSONException {
                        if (jsonResults.has("data")) {
                            MyListingsSettingsResponse result = ModelMapperHelper.matchWithAdapter(jsonResults.getJSONObject("data"), MyListingsSettingsResponse.class);
                            if (!result.getShowingInstructions().isSelectedLockboxIDValid()) {
                                result.getShowingInstructions().setLockboxInstructionID("");
                            }
                            listener.deliverResponse(new ApiResponseModel(GET_LISTINGS_SETTINGS, result));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (AppData.isRegistered()) {
                            SentriConnectAccess.showMessage(AppData.getLanguageText("failedtoloadlistingsettings").replace("<ADDRESS>", address.trim()),
                                    AppData.getLanguageText("error"), false);
                            listener.onError(e);
                        }
                    }
                });
            } else {
                TaskHelper.onPostExecuteRetry(jsonResults, new TaskHelper.TaskHelperInterface() {
                    @Override
                    public void deliverResponse() throws JSONException {
                        if (jsonResults.has("data")) {
                            MyListingsSettingsResponse result = ModelMapperHelper.matchWithAdapter(jsonResults.getJSONObject("data"), MyListingsSettingsResponse.class);
                            if (!result.getShowingInstructions().isSelectedLockboxIDValid()) {
                                result.getShowingInstructions().setLockboxInstructionID("");
                            }
                            listener.deliverResponse(new ApiResponseModel(GET_LISTINGS_SETTINGS, result));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported as a normal delivery: an empty settings object
                        // with silentError set, which the listener must check because onError is
                        // not called.
                        MyListingsSettingsResponse tempListingSettings = new MyListingsSettingsResponse();
                        tempListingSettings.setSilentError(true);
                        listener.deliverResponse(new ApiResponseModel(GET_LISTINGS_SETTINGS, tempListingSettings));
                    }
                });
            }
        }
    }

    /**
     * Chainable; turns failures into silent-error deliveries, unless retry is also set.
     */
    public GetListingsSettingsCall ignoreError() {
        this.ignoreError = true;
        return this;
    }

    /**
     * Chainable; makes a failure start a new attempt until the retries count reaches 3.
     */
    public GetListingsSettingsCall retry() {
        this.retry = true;
        return this;
    }
}
