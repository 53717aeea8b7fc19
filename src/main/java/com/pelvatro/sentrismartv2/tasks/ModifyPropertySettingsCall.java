package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings.PropertyAccessSettings;
import com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings.PropertyAccessSettingsAppointment;
import com.pelvatro.sentrismartv2.controllers.PropertyAccessSettings.PropertyAccessSettingsSuccess;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.data.PropertySettingsData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A class used to create and make a call to the AssignToProperty API, which is used to modify property settings
 */
public class ModifyPropertySettingsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * TAG_PROPERTY_ACCESS_SETTINGS used to store a tag related to the PropertyAccessSettings.class
     */
    public static final String TAG_PROPERTY_ACCESS_SETTINGS = "PropertyAccessSettingsController";

    /**
     * Runs off the main thread and only gathers parameters and posts; every UI step is left to
     * onPostExecute, which receives whatever this returns.
     */
    @Override
    protected JSONObject doInBackground(String... params) {

        //Get the parameter data to send in the API
        String lbsn = PropertySettingsData.getLBSN();
        String listingID = PropertySettingsData.getListingID();
        JSONArray jsonArray = PropertySettingsData.getHomeOwnerNotifications();
        //Create the api parameters
        List<Pair<String, String>> apiParameters = new ArrayList<Pair<String, String>>();

        apiParameters.add(new Pair<String, String>("lbsn", lbsn));
        // The mlsid parameter is sent only for a non-empty listing ID, so an empty or null ID
        // leaves it out of the request rather than sending a blank value.
        if (listingID != null && !listingID.equals("")) {
            apiParameters.add(new Pair<String, String>("mlsid", listingID));
        }

        //Only add the home owner notifications if they exist
        if (jsonArray != null && jsonArray.length() > 0) {
            apiParameters.add(new Pair<String, String>("homeownernotifications", jsonArray.toString()));
        }

        //Only add abao if it is set
        if (!PropertySettingsData.getABAO().equals("")) {
            apiParameters.add(new Pair<String, String>("abao", PropertySettingsData.getABAO()));
        }
        // Showing instructions are always sent, even when empty, unlike the optional parameters
        // above.
        apiParameters.add(new Pair<String, String>("showinginstructions", PropertySettingsData.getJSONShowingInstructions()));

        //Create the JSONObject and catch any error
        JSONObject result = null;
        try {
            // Any failure while building the call, posting or processing the response falls into
            // the catch below, so the caller always gets an object with ResponseText set rather
            // than an exception.
            Api api = new Api(AppData.getActivity(), "APIURLAssignToProperty", apiParameters, true, false);
            result = api.post();
            // The processed response is stored under jsonResults, which onPostExecute reads for
            // cancontinue, initmessage, messageurl and title.
            result.putOpt("jsonResults", api.processAPIResponse(result));
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            //Return a generic message if an error occurs
            try {
                // The inner try only guards the put; if it ever failed, result would still be an
                // empty object without ResponseText.
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            }
            catch(Exception ex) {
                LogHelper.logExceptionEventAnalytics(ex, this.getClass().getSimpleName(), true);
            }
        }
        return result;
    }

    /**
     * onPostExecute is executed after the call is made to the API
     *
     * @param result the JSON object returned by the API
     */
    @Override
    protected void onPostExecute(final JSONObject result) {
        //Hide the android progress dialog
        try {
            // The dialog is dismissed first and in its own try so that a missing dialog cannot
            // stop the response from being handled.
            ModifyListingData.getAssignmentProgressDialog().dismiss();
        }
        catch(Exception ee) {
            LogHelper.logExceptionEventAnalytics(ee, this.getClass().getSimpleName(), true);
        }
        final ModifyListing listing = new ModifyListing();
        try {
            JSONObject jsonResults = new JSONObject();
            // Without jsonResults an empty object is used, so every has() check below is false and
            // flow falls to the ResponseText checks.
            if(result.has("jsonResults")) {
                jsonResults = result.getJSONObject("jsonResults");
            }
            //check if the call should continue
            if(jsonResults.has("cancontinue") && jsonResults.getString("cancontinue").equals("false")) {
                //Determine the value for initmessage, which is the message to display
                String initMessage = "";
                // Only a non-empty value replaces the empty default; the same rule applies to
                // messageurl and title.
                if(jsonResults.has("initmessage") && !jsonResults.getString("initmessage").equals("")) {
                    initMessage = jsonResults.getString("initmessage");
                }
                //Determine the value for messageurl
                String messageurl = "";
                if(jsonResults.has("messageurl") && !jsonResults.getString("messageurl").equals("")) {
                    messageurl = jsonResults.getString("messageurl");
                }
                //Determine the value for title, which is the title of the message to display
                String title = "";
                if(jsonResults.has("title") && !jsonResults.getString("title").equals("")) {
                    title = jsonResults.getString("title");
                }
                //Show the server message
                listing.showServerMessage(title, initMessage, messageurl, "false");
            }
            else {
                //an initial message exists and should be displayed
                if(jsonResults.has("initmessage") && !jsonResults.getString("initmessage").equals("")) {
                    //Determine the value for initmessage, which is the message to display
                    String initMessage = jsonResults.getString("initmessage");
                    //Determine the value for messageurl
                    String messageurl = "";
                    if(jsonResults.has("messageurl") && !jsonResults.getString("messageurl").equals("")) {
                        messageurl = jsonResults.getString("messageurl");
                    }
                    //Determine the value for title, which is the title of the message to display
                    String title = "";
                    if(jsonResults.has("title") && !jsonResults.getString("title").equals("")) {
                        title = jsonResults.getString("title");
                    }
                    //Show the server message
                    listing.showServerMessage(title, initMessage, messageurl, "true");
                }
                //success occurred
                if(result.getString("ResponseText").equals("Success")) {
                    //Get the next page to navigate to
                    String nextPage = PropertySettingsData.getNextPage();
                    // nextPage must be non-null; a value matching none of the three names pushes
                    // no screen at all.
                    if(nextPage.equals("PropertyAccessSettings")) {
                        AppData.getRouter().pushController(RouterTransaction.with(new PropertyAccessSettings(PropertySettingsData.getListingID(), PropertySettingsData.getLBSN(), PropertySettingsData.getAddress(), PropertySettingsData.getAddressl2(), PropertySettingsData.getCity(), PropertySettingsData.getState(), PropertySettingsData.getZipCode()))
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag(TAG_PROPERTY_ACCESS_SETTINGS));
                    }
                    else if(nextPage.equals("PropertyAccessSettingsAppointment")) {
                        AppData.getRouter().pushController(RouterTransaction.with(new PropertyAccessSettingsAppointment(PropertySettingsData.getListingID(), PropertySettingsData.getLBSN(), PropertySettingsData.getAddress(), PropertySettingsData.getAddressl2(), PropertySettingsData.getCity(), PropertySettingsData.getState(), PropertySettingsData.getZipCode()))
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("PropertyAccessSettingsAppointmentController"));
                    }
                    else if(nextPage.equals("PropertyAccessSettingsSuccess")) {
                        AppData.getRouter().pushController(RouterTransaction.with(new PropertyAccessSettingsSuccess(PropertySettingsData.getAddress(), PropertySettingsData.getAddressl2(), PropertySettingsData.getCity(), PropertySettingsData.getState(), PropertySettingsData.getZipCode()))
                                .pushChangeHandler(new HorizontalChangeHandler())
                                .popChangeHandler(new HorizontalChangeHandler())
                                .tag("PropertyAccessSettingsSuccessController"));
                    }
                }
                //API call returned a conflict
                else if(result.getString("ResponseText").equals("Conflict")) {
                    listing.showServerMessage(AppData.getTitle("SE-80024"),AppData.getLanguageText("SE-80024"), "", "false");
                }
                else if(result.getString("ResponseText").equals("6Service Unavailable")) {
                    AppData.getRouter().popToRoot();
                }
                else {
                    listing.showServerMessage(AppData.getTitle("SE-80020"),result.getString("ResponseText"), "", "false");
                }
            }
        }
        catch(Exception e) {
            // Any missing key, such as a result without ResponseText, ends here and shows the
            // generic SE-80020 message.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            //Show an error message to indicate that the API is unavailable
            String serviceMessage = AppData.getLanguageText("SE-80020");
            listing.showServerMessage(AppData.getTitle("SE-80020"),serviceMessage, "", "true");
        }
    }
}
