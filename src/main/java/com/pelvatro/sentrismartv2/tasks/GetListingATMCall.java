package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.AgentList;
import com.pelvatro.sentrismartv2.adapters.ListingATM;
import com.pelvatro.sentrismartv2.controllers.ScheduleAppointment.ScheduleAppointment;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Background task that fetches the ATMs for one listing and, on the main thread, stores them or
 * shows the server's message. Set sListingID before executing; the execute() arguments are
 * ignored.
 */
public class GetListingATMCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    public String sListingID;

    /**
     * Posts the listing ID held in sListingID to the listing ATM API
     */
    @Override
    protected JSONObject doInBackground(String... strings) {

        // Create new list
        ScheduleAppointment.setAgentListAdapter(new AgentList());

        // Setup parameters
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<String, String>("listingid", sListingID));

        JSONObject jsonResults = null;
        try {
            Api api = new Api(AppData.getActivity(), "APIURLGetListingATM", nameValuePairs, true, false);

            // Try to get
            jsonResults = api.post();
            // The processed response is nested under "jsonResults" so onPostExecute can tell the
            // processed body apart from the raw fields such as "ResponseText".
            jsonResults.putOpt("jsonResults", api.processAPIResponse(jsonResults));
        }
        // Catch exception
        catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), true);

            // On any failure the result becomes a stub whose ResponseText is "Service
            // Unavailable", so onPostExecute takes its "service unavailable" branch.
            try {
                jsonResults = new JSONObject();
                jsonResults.put("ResponseText", "Service Unavailable");
            }
            catch (Exception exception) {
                LogHelper.logExceptionEventAnalytics(exception, getClass().getName(), true);
            }
        }

        // Return results
        return jsonResults;
    }

    /**
     * After API returns
     * @param jsonResults json results
     */
    @Override
    protected void onPostExecute(JSONObject jsonResults) {
        try {
            // Starts empty so that a missing "jsonResults" key falls through to the branch with no
            // "cancontinue".
            JSONObject results = new JSONObject();
            // Grab results
            if (jsonResults.has("jsonResults")) {
                results = jsonResults.getJSONObject("jsonResults");
            }

            // See if we're sending a message back from the server regarding the continuation of this flow
            if (results.has("cancontinue")) {
                // cancontinue is compared as a string, so only the exact text "false" stops the
                // flow; any other value falls back to the ResponseText checks.
                if (results.getString("cancontinue").equals("false")) {
                    String initMessage = "";

                    // See if the initial message is provided
                    if (results.has("initmessage")) {
                        // Empty strings are treated the same as absent keys, leaving the default
                        // "" in place.
                        if (!(results.getString("initmessage")).equals("")) {
                            initMessage = results.getString("initmessage");
                        }
                    }

                    String messageURL = "";

                    // See if there's a URL in the message
                    if (results.has("messageurl")) {
                        if (!(results.getString("messageurl")).equals("")) {
                            messageURL = results.getString("messageurl");
                        }
                    }

                    String title = "";

                    // See if the message has a title (if not then don't display the title)
                    if (results.has("title")) {
                        if (!(results.getString("title")).equals("")) {
                            title = results.getString("title");
                        }
                    }

                    // Display proper response messages
                    ScheduleAppointment.showServerMessage(title, initMessage, messageURL, "false");
                } else {
                    // getString throws if ResponseText is missing, which sends control to the
                    // generic error message in the catch block.
                    if (jsonResults.getString("ResponseText").equals("Success")) {
                        // Assign the result to static variable
                        if (jsonResults.has("listingatm")) {
                            ListingATM.setAppointmentATMs(jsonResults.getString("listingatm"));
                        }
                    }
                    // Conflict
                    else if (jsonResults.getString("ResponseText").equals("Conflict")) {
                        AppData.storeAppEvent(null, "SE-80024", getClass().getName());

                        String message = AppData.getLanguageText("SE-80024");
                        String title = AppData.getTitle("SE-80024");

                        ScheduleAppointment.showServerMessage(title, message, "", "false");
                    }
                    // See if we received a "service unavailable" message
                    else if (jsonResults.getString("ResponseText").equals("Service Unavailable")) {
                        // Empty title, message and URL are passed as they stand; how they are
                        // shown is decided by showServerMessage.
                        ScheduleAppointment.showServerMessage("", "", "", "false");
                    }
                    else if (jsonResults.getString("ResponseText").contains(AppData.getLanguageText("apptnotcancelable"))) {
                        ScheduleAppointment.showServerMessage("", AppData.getLanguageText("aptnotcancelablemsg"), "", "true");
                    }
                }
            }
            // No name value for cancontinue exists
            else {
                // Same ResponseText handling as the branch above, used when the server sends no
                // cancontinue flag.
                if (jsonResults.getString("ResponseText").equals("Success")) {
                    // Assign the result to static variable
                    if (jsonResults.has("listingatm")) {
                        ListingATM.setAppointmentATMs(jsonResults.getString("listingatm"));
                    }
                }
                // Conflict
                else if (jsonResults.getString("ResponseText").equals("Conflict")) {
                    AppData.storeAppEvent(null, "SE-80024", getClass().getName());

                    String message = AppData.getLanguageText("SE-80024");
                    String title = AppData.getTitle("SE-80024");

                    ScheduleAppointment.showServerMessage(title, message, "", "false");
                }
                // See if we received a "service unavailable" message
                else if (jsonResults.getString("ResponseText").equals("Service Unavailable")) {
                    ScheduleAppointment.showServerMessage("", "", "", "false");
                }
                else if (jsonResults.getString("ResponseText").contains(AppData.getLanguageText("apptnotcancelable"))) {
                    ScheduleAppointment.showServerMessage("", AppData.getLanguageText("aptnotcancelablemsg"), "", "true");
                }
            }

        }
        // Handle errors from the API call
        catch (Exception ex) {
            // Log the exception
            LogHelper.logExceptionEventAnalytics(ex, getClass().getName(), true);
            // Generic error
            String message = AppData.getLanguageText("SE-80020");
            // Also reached if jsonResults is null, because the has() call above would throw inside
            // this try.
            String title = AppData.getTitle("error");
            // Display proper response messages
            ScheduleAppointment.showServerMessage(title, message, "", "true");
        }
    }
}
