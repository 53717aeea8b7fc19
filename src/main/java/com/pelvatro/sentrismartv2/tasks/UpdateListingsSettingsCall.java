/*
 * Saves one listing's settings to "APIURLUpdateMyListingsSettings" and hands the updated
 * MyListingsSettingsResponse back to the listener. One of three initialize overloads must run
 * first. It queues "listingID" and a JSON "settings" string, and records the setting type and
 * whether this is an appointment-settings save. doInBackground appends the shared API parameters
 * and posts. onPostExecute decrements the ApiService call counter, then maps "data" into a
 * response tagged with the saved type. On error it shows a message to registered users and, for
 * appointment saves, pushes the settings screen again.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.adapters.MyListingsSettingsResponse;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.Builders.MyListingsSettingsBuilder;
import com.pelvatro.sentrismartv2.controllers.MyListings.MyListingsSettings.MyListingsSettings;
import com.pelvatro.sentrismartv2.controllers.SentriConnect.SentriConnectAccess;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.MyListingsSettingsData;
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

public class UpdateListingsSettingsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private final List<Pair<String, String>> nameValuePairs;
    private final ApiResponse listener;
    /**
     * Kept so the error path can reopen the settings screen for the same listing.
     */
    private String listingID;
    /**
     * Set to true only by the overload that takes a whole MyListingsSettingsResponse; the other
     * two overloads reset it to false.
     */
    private boolean updatingAppointmentSettings = false;
    public static String UPDATE_LISTINGS_SETTINGS = "UpdateListingsSettingsCall";
    /**
     * Copied onto the mapped response so the listener can tell which settings section was saved.
     */
    private String type;
    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject result = null;
        nameValuePairs.addAll(AppData.getAPIParameters());

        try {
            Api api = new Api(AppData.getActivity(), "APIURLUpdateMyListingsSettings", nameValuePairs, true, false);
            // Set before the post, so the flag is in place while the request and its response
            // processing run.
            AppData.setOverrideApiErrorMessage("true");
            result = api.post();
            result.putOpt("jsonResults", api.processAPIResponse(result));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            } catch (Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            }
        }
        return result;
    }
    
    @Override
    protected void onPostExecute(JSONObject result) {
        // Runs before either callback, so the counter drops once per finished task whatever the
        // outcome.
        ApiService.decreaseAPICalls();
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface() {
            @Override
            public void deliverResponse() throws JSONException {
                MyListingsSettingsResponse response;
                // Without "data" this path calls neither listener method.
                if (result.has("data")) {
                    response = ModelMapperHelper.matchWithAdapter(result.getJSONObject("data"), MyListingsSettingsResponse.class);
                    response.setType(type);
                    // A lockbox instruction ID that the response itself reports as not valid is
                    // cleared to "" before delivery.
                    if (!response.getShowingInstructions().isSelectedLockboxIDValid()) {
                        response.getShowingInstructions().setLockboxInstructionID("");
                    }
                    listener.deliverResponse(new ApiResponseModel(UPDATE_LISTINGS_SETTINGS, response));
                }
            }

            @Override
            public void onError(Throwable error) {
                if(AppData.isRegistered()){
                    SentriConnectAccess.showMessage(error.getMessage(),AppData.getLanguageText("error"),false);
                }
                // Failed appointment settings update: reopen the appointment settings screen
                if(updatingAppointmentSettings){
                    MyListingsSettingsBuilder builder = new MyListingsSettingsBuilder();

                    // Presets the dropdown to the localized "appointmentsettings" label and marks
                    // the screen as opened from elsewhere before the controller is built.
                    MyListingsSettingsData.setDropdownActive(AppData.getLanguageText("appointmentsettings"));
                    MyListingsSettingsData.setComingFromOtherScreen(true);
                    MyListingsSettings controller = builder.build();

                    controller.initialize(listingID,"");
                    // Pushed with horizontal transitions for both push and pop, under the tag
                    // "MyListingsSettingsController".
                    AppData.getRouter().pushController(RouterTransaction.with(controller).pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()).tag("MyListingsSettingsController"));
                }

                // The listener still receives the error after any message or navigation above.
                listener.onError(error);
            }
        });

    }

    /**
     * Wraps the serialized settings under one key. For example, settingType "x" with settings that
     * serialize to {"a":1} gives {"x" :{"a":1}}; the key is inserted by string concatenation.
     */
    public UpdateListingsSettingsCall initialize(String listingID, String settingType, Object settings) {
        this.updatingAppointmentSettings = false;
        this.listingID = listingID;
        nameValuePairs.add(new Pair<>("listingID", listingID));
        nameValuePairs.add(new Pair<>("settings", "{\"" + settingType + "\" :" + ModelMapperHelper.convertModelToJsonString(settings) + "}"));
        this.type = settingType;
        return this;
    }

    /**
     * Serializes the whole response and adjusts the copy before sending. It also changes the
     * caller's response object, setting a null or empty temporary access method to "none".
     */
    public UpdateListingsSettingsCall initialize(String listingID,MyListingsSettingsResponse response,String settingType){
        if(response.getAppointments().getSelectedTemporaryAccessMethod() == null || response.getAppointments().getSelectedTemporaryAccessMethod().equalsIgnoreCase("")){
            response.getAppointments().setSelectedTemporaryAccessMethod("none");
        }
        try{

            JSONObject jsonObject = new JSONObject(ModelMapperHelper.convertModelToJsonString(response));

            // The maximum appointment length from showingRestrictions is written into both the
            // showingRestrictions and appointments objects, so both sections send the same value.
            JSONObject showingRestrictions = jsonObject.getJSONObject("showingRestrictions");
            showingRestrictions.put("selectedMaximumAppointmentLength",response.getShowingRestrictions().getSelectedMaximumAppointmentLength());
            JSONObject appt = jsonObject.getJSONObject("appointments");
            appt.put("selectedMaximumAppointmentLength",response.getShowingRestrictions().getSelectedMaximumAppointmentLength());

            // In "goandshow" mode (matched in any case), auto-confirmation is forced off in the
            // sent JSON only; the response object keeps its own value.
            if(response.getAppointments().getAppointmentMode().equalsIgnoreCase("goandshow")){
                appt.put("autoConfirmShowingAcceptance",false);
            }
            jsonObject.put("showingRestrictions",showingRestrictions);
            jsonObject.put("appointments",appt);

            // These pairs and fields are set only after every JSON step succeeds. On JSONException
            // none are added, and updatingAppointmentSettings keeps its earlier value.
            nameValuePairs.add(new Pair<>("listingID", listingID));
            nameValuePairs.add(new Pair<>("settings", jsonObject.toString()));
            this.type = settingType;
            this.updatingAppointmentSettings = true;
            this.listingID = listingID;
        }catch (JSONException je){
            je.printStackTrace();
        }

        return this;
    }

    /**
     * Nests the settings two levels deep. For example, "x", "y" and {"a":1} give {"x" :{"y"
     * :{"a":1}}}, and type records only the outer key.
     */
    public UpdateListingsSettingsCall initialize(String listingID, String settingType1, String settingType2, Object settings) {
        this.updatingAppointmentSettings = false;
        this.listingID = listingID;
        nameValuePairs.add(new Pair<>("listingID", listingID));
        nameValuePairs.add(new Pair<>("settings", "{\"" + settingType1 + "\" :{\"" + settingType2 + "\" :" + ModelMapperHelper.convertModelToJsonString(settings) + "}}"));
        this.type = settingType1;
        return this;
    }

    public UpdateListingsSettingsCall(ApiResponse listener1) {
        nameValuePairs = new ArrayList<>();
        listener = listener1;
    }
}
