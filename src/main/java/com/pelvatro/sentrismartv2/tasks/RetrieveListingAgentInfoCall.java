/*
 * Looks up the listing agent for a listing identifier in the background and stores that agent's
 * ID, name and phone in the shared listing data under the "listing" type. The constructor takes
 * the callback, and setLBSN supplies the identifier that doInBackground sends. Any failure in the
 * request becomes a reply whose ResponseText is "Service Unavailable". onPostExecute takes the
 * server-message fields from the processed jsonResults object. It takes the agent data from the
 * top-level reply.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.RetrieveListingData;
import com.pelvatro.sentrismartv2.interfaces.RetrieveListingAgentInfoResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrieveListingAgentInfoCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Both type labels are lowercased language texts resolved when the object is constructed.
     */
    private final String APPOINTMENT_TYPE_LISTING  = AppData.getLanguageText("listing").toLowerCase();
    private final String APPOINTMENT_TYPE_SHOWING  = AppData.getLanguageText("realtor").toLowerCase();

    private RetrieveListingAgentInfoResponse listener;
    /**
     * setLBSN is expected to run before the task starts; otherwise the lbsn pair is sent with a
     * null value.
     */
    private String                           lbsn;
    private String                           sAgentIDType;

    @Override
    protected JSONObject doInBackground(String... sets) {
        JSONObject json;
        Api api;
        List<Pair<String, String>> dataToSend = new ArrayList<>();

        json = null;

        // The identifier is the only parameter sent, and it is added even when empty.
        dataToSend.add(new Pair<>("lbsn", lbsn));

        try {
            api = new Api(AppData.getActivity(), "APIURLGetListingAgentFromLBSN", dataToSend, true, false);
            json = api.post();
            // The processed reply is stored under jsonResults, and onPostExecute reads its message
            // and cancontinue fields from that object.
            json.putOpt("jsonResults", api.processAPIResponse(json));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                json = new JSONObject();
                // The fallback object has no jsonResults, so onPostExecute uses its empty default
                // and skips the server-message branches.
                json.put("ResponseText", "Service Unavailable");
            }
            catch (Exception f){
                LogHelper.logExceptionEventAnalytics(f, this.getClass().getSimpleName(), true);
            }
        }
        return json;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        try {
            ModifyListing            modifyListing    = new ModifyListing();
            // An empty default makes every has() check below false when the reply carries no
            // jsonResults.
            JSONObject jsonResults = new JSONObject();

            if (result.has("jsonResults")) {
                jsonResults = result.getJSONObject("jsonResults");
            }

            // cancontinue "false" shows the message with the "false" flag and returns without
            // storing agent data or calling the listener.
            if ((jsonResults.has("cancontinue")) && (jsonResults.getString("cancontinue").equals("false"))){
                String initMessage = ((jsonResults.has("initmessage")) && (!jsonResults.getString("initmessage").equals(""))) ? jsonResults.getString("initmessage") : "";
                String messageURL  = ((jsonResults.has("messageurl")) && (!jsonResults.getString("messageurl").equals("")))   ? jsonResults.getString("messageurl") : "";
                String title       = ((jsonResults.has("title")) && (!jsonResults.getString("title").equals("")))             ? jsonResults.getString("title") : "";

                modifyListing.showServerMessage(title, initMessage, messageURL, "false");
            }
            else {
                // When continuing, an informational message is shown with the "true" flag and
                // processing goes on.
                if ((jsonResults.has("initmessage")) && (!jsonResults.getString("initmessage").equals(""))) {
                    String initMessage = jsonResults.getString("initmessage");
                    String messageURL  = ((jsonResults.has("messageurl")) && (!jsonResults.getString("messageurl").equals("")))   ? jsonResults.getString("messageurl") : "";
                    String title       = ((jsonResults.has("title")) && (!jsonResults.getString("title").equals("")))             ? jsonResults.getString("title") : "";

                    modifyListing.showServerMessage(title, initMessage, messageURL, "true");
                }

                // Agent data is read from the top-level reply, not from jsonResults, and only on
                // Success with a listingagent object present.
                if ((result.getString("ResponseText").equals("Success")) && (result.has("listingagent"))) {
                    JSONObject agentObject = result.getJSONObject("listingagent");

                    // An empty agent object stores nothing and leaves any earlier agent data
                    // unchanged.
                    if (agentObject.length() > 0) {
                        String agentID = null;

                        //set the agent ID
                        if (agentObject.has("listingagentid"))   agentID = agentObject.getString("listingagentid");
                        // The ID is set even when it is null, which records the missing agent for
                        // the "listing" type.
                        RetrieveListingData.setAgentID(agentID, "listing");

                        // If we have a valid agent, then store their first name, last name, and phone number
                        if (agentID != null) {
                            if (agentObject.has("listingagentfirstname"))            RetrieveListingData.setAgentFirstName(agentObject.getString("listingagentfirstname"), "listing");
                            if (agentObject.has("listingagentlastname"))             RetrieveListingData.setAgentLastName(agentObject.getString("listingagentlastname"), "listing");
                            if (agentObject.has("listingagentmobilenumber"))         RetrieveListingData.setAgentPhone(agentObject.getString("listingagentmobilenumber"), "listing");
                        }
                    }
                }
                // The caller is notified whether or not an agent was found, so it must check the
                // stored data itself.
                listener.RetrieveListingAgentInfoResponse();
            }
        } catch (JSONException e) {
            // This log call passes false as its final argument, where the other calls in this file
            // pass true.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog(e.getMessage());
            // A malformed reply still notifies the caller, so the screen waiting on this lookup
            // can go on.
            listener.RetrieveListingAgentInfoResponse();
        }
    }

    //////////////////////////////////////////
    // Constructor code
    //////////////////////////////////////////
    public RetrieveListingAgentInfoCall(RetrieveListingAgentInfoResponse callingClass) {
        this.listener = callingClass;
    }

    public void setLBSN(String currentLBSN) {
        this.lbsn = currentLBSN;
    }
}
