/*
 * Requests the property record for the current lockbox listing from the server and loads it into
 * the static RetrieveListingData store, then opens the ManuallyEndShowing screen. A caller may
 * call initialize to add an appointment ID. That call must come before the task runs, because
 * doInBackground appends its own parameters to the same nameValuePairs list and posts the whole
 * list. onPreExecute hands the task to RetrieveListingData. onPostExecute first resets the store,
 * then either shows a blocking server message or copies every returned property into it. Last, it
 * chooses a navigation path from RetrieveListingData's tag, even when parsing failed.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Log;
import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.controllers.MyClients.ManuallyEndShowing.ManuallyEndShowing;
import com.pelvatro.sentrismartv2.controllers.Properties.Properties;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.data.ModifyListingData;
import com.pelvatro.sentrismartv2.data.RetrieveListingData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetrievePropertyDataCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private String sAgentIDType = ""; //Agent ID type set by the caller

    /**
     * Both labels are localized through AppData and lower-cased once, when the task object is
     * built, so the language text must already be loadable at construction.
     */
    private final String APPOINTMENT_TYPE_LISTING = AppData.getLanguageText("listing").toLowerCase();
    private final String APPOINTMENT_TYPE_SHOWING = AppData.getLanguageText("realtor").toLowerCase();

    /**
     * Request parameters shared by initialize and doInBackground. Because doInBackground only
     * appends, running the same instance again would send each fixed parameter twice, so each
     * request needs a new task.
     */
    private final List<Pair<String, String>> nameValuePairs = new ArrayList<>();

    @Override
    protected JSONObject doInBackground(String... params) {

        // Fixed flags, each sent as the string "1", that ask the server to include archived
        // listings, team listings and listing agent details.
        nameValuePairs.add(new Pair<String, String>("includearchivedlisting", "1"));
        nameValuePairs.add(new Pair<String, String>("includeteamlistings", "1"));
        nameValuePairs.add(new Pair<String, String>("includelistingagentinfo", "1"));
        // The lockbox serial is sent only when known, but the listing ID on the next line is added
        // even when it is null.
        if(LockboxData.getLBSN() != null) {
            nameValuePairs.add(new Pair<String, String>("lbsn", LockboxData.getLBSN()));
        }
        nameValuePairs.add(new Pair<String, String>("listingid", LockboxData.getListingID()));
        //Check to see if we have a showing agent ID to pass
        try {
            RetrieveListingData.getCalendarListingRecord().getShowingAgent().getAgentID();
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),true);
        }
        // The record and its showing agent are null-checked here. The agent ID is read as it stands.
        if (RetrieveListingData.getCalendarListingRecord() != null && RetrieveListingData.getCalendarListingRecord().getShowingAgent() != null) {
            nameValuePairs.add(new Pair<String, String>("showingagentid", RetrieveListingData.getCalendarListingRecord().getShowingAgent().getAgentID()));
        }
        JSONObject jsonResults = null;

        try {
            // The endpoint is chosen by the key "APIURLGetMyProperties". The processed form of the
            // raw response is stored back into the same object under "jsonResults", which is where
            // onPostExecute looks for the flags and messages.
            Api api = new Api(AppData.getActivity(), "APIURLGetMyProperties", nameValuePairs, true, false);
            jsonResults = api.post();
            jsonResults.put("jsonResults", api.processAPIResponse(jsonResults));
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try {
                jsonResults = new JSONObject();
                jsonResults.put("ResponseText", "Service Unavailable");
            }
            catch(Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, getClass().getSimpleName(), true);
            }
        }

        return jsonResults;

    }

    @Override
    protected void onPostExecute(JSONObject jsonResults) {

        ModifyListing modifyListing;
        try {
            modifyListing = new ModifyListing();
            // With no processed block, results is empty, so the cancontinue and initmessage checks
            // below all fail and only ResponseText decides the outcome.
            JSONObject results = jsonResults.has("jsonResults") ? jsonResults.getJSONObject("jsonResults") : new JSONObject();

            // The reset runs before any branch, so after a kickback or a JSON error the store
            // holds the cleared values rather than the previous listing.
            resetRetrievalData(); //Reset Retrieval Data on each call
            String initialMessage = "";
            String messageURL = "";
            String messageTitle = "";
            // Only the exact text "false" blocks. A missing key or any other value lets parsing
            // continue.
            if(results.has("cancontinue") && results.getString("cancontinue").equals("false")) {
                if (results.has("initmessage")) {
                    // A missing or empty message becomes "". The same rule applies to the URL and
                    // the title below.
                    initialMessage = (results.getString("initmessage").equals("")) ? "" : results.getString("initmessage");
                } else {
                    initialMessage = "";
                }
                if (results.has("messageurl")) {
                    messageURL = (results.getString("messageurl").equals("")) ? "" : results.getString("messageurl");
                } else {
                    messageURL = "";
                }
                if (results.has("title")) {
                    messageTitle = (results.getString("title").equals("")) ? "" : results.getString("title");
                } else {
                    messageTitle = "";
                }
                //Show the message as an error message and kickback
                modifyListing.showServerMessage(messageTitle, initialMessage, messageURL, "false");
            }
            else {
                // This is the non-blocking notice, shown only when the message text is non-empty.
                // Unlike the kickback path, parsing then carries on.
                if(results.has("initmessage") && !results.getString("initmessage").equals("")) {
                    String initMessage = results.getString("initmessage");
                    String initMessageUrl = (results.has("messageurl") && !results.getString("messageurl").equals("")) ? results.getString("messageurl"):"";
                    String initMessageTitle = (results.has("title") && !results.getString("title").equals("")) ? results.getString("title"):"";
                    //Show the message
                    modifyListing.showServerMessage(initMessageTitle, initMessage, initMessageUrl, "true");
                }
                //Retrieves ResponseCode and Listing Pull Completed
                if (jsonResults.getString("ResponseText").equals("Success")) {

                    // Store LBSN and lockboxType
                    if(jsonResults.has("properties")) {
                        JSONArray jArrayResults = jsonResults.getJSONArray("properties");
                        // Every property writes the same static fields, so with several entries
                        // the last one wins for fields set on every pass. Fields set only when
                        // their key exists keep the last entry that had them. Example: entry 0 has
                        // loannumber "A" and entry 1 has none, so the loan number ends as "A".
                        if(jArrayResults.length() > 0) {
                            for(int i=0; i<jArrayResults.length(); i++) {
                                // "lbsn", "mlsnumber" and "listingid" are read without a has()
                                // check. If any is missing, a JSONException ends the loop
                                // part-way, leaving the fields written so far.
                                RetrieveListingData.setLBSN(jArrayResults.getJSONObject(i).getString("lbsn"));

                                if(jArrayResults.getJSONObject(i).has("lockboxtype")) {
                                    Log.e("HERE", "HERE: "+"");
                                    RetrieveListingData.setLockboxType(jArrayResults.getJSONObject(i).getString("lockboxtype"));
                                }

                                // Optional address fields fall back to "" when absent, so each
                                // pass overwrites any earlier entry's value.
                                RetrieveListingData.setCSZ(jArrayResults.getJSONObject(i).has("csz") ? jArrayResults.getJSONObject(i).getString("csz"):"");
                                RetrieveListingData.setAssocId(jArrayResults.getJSONObject(i).has("associd") ? jArrayResults.getJSONObject(i).getString("associd"):"");
                                RetrieveListingData.setAddress(jArrayResults.getJSONObject(i).has("address") ? jArrayResults.getJSONObject(i).getString("address"):"");
                                RetrieveListingData.setAddressL2(jArrayResults.getJSONObject(i).has("addressl2") ? jArrayResults.getJSONObject(i).getString("addressl2"):"");
                                RetrieveListingData.setCity(jArrayResults.getJSONObject(i).has("city") ? jArrayResults.getJSONObject(i).getString("city"):"");
                                RetrieveListingData.setState(jArrayResults.getJSONObject(i).has("state") ? jArrayResults.getJSONObject(i).getString("state"):"");
                                RetrieveListingData.setZipCode(jArrayResults.getJSONObject(i).has("zipcode") ? jArrayResults.getJSONObject(i).getString("zipcode"):"");
                                String mlsnumber = jArrayResults.getJSONObject(i).getString("mlsnumber");
                                //Shrink the mlsnumber if it is 25 characters or longer
                                if(mlsnumber.length() >= 25) {
                                    mlsnumber = mlsnumber.substring(0,25)+"...";
                                }
                                RetrieveListingData.setMLSID(mlsnumber);
                                RetrieveListingData.setMLSUOID(jArrayResults.getJSONObject(i).has("mlsuoid") ? jArrayResults.getJSONObject(i).getString("mlsuoid"):"");
                                if(jArrayResults.getJSONObject(i).has("loannumber")) {
                                    RetrieveListingData.setLoanNumber(jArrayResults.getJSONObject(i).getString("loannumber"));
                                }
                                //Set ListingID here
                                RetrieveListingData.setListingID(jArrayResults.getJSONObject(i).getString("listingid"));
                                //Set Listing Agent ID
                                String listingAgentId = jArrayResults.getJSONObject(i).has("listingagentid") ? jArrayResults.getJSONObject(i).getString("listingagentid"):null;
                                RetrieveListingData.setListingAgentID(listingAgentId);
                                String showingAgentId = jArrayResults.getJSONObject(i).has("agentid") ? jArrayResults.getJSONObject(i).getString("agentid"):null;
                                // The flag is cleared first and set only when both IDs are present
                                // and equal. Example: listingagentid "A1" and agentid "A1" give
                                // true, while a missing agentid gives false.
                                RetrieveListingData.setListingAgentToProperty(false);
                                //Validate that the listing agent is attached to the property regardless if the subscriber has set it
                                if(listingAgentId != null && showingAgentId != null && listingAgentId.equals(showingAgentId)) {
                                    RetrieveListingData.setListingAgentToProperty(true);
                                }
                                //Property Region ID, if it exists
                                if (jArrayResults.getJSONObject(i).has("regionid")) {
                                    RetrieveListingData.setRegion(jArrayResults.getJSONObject(i).getString("regionid"));
                                }
                                //Set MLS Showing Instructions
                                RetrieveListingData.setMLSShowingInstructions("");
                                //Set Showing Instructions here (it may not exist)
                                if(jArrayResults.getJSONObject(i).has("showinginstructions")) {
                                    JSONObject showingInstructionsRoot = jArrayResults.getJSONObject(i).getJSONObject("showinginstructions");
                                    // The size check matters because names() returns null for an
                                    // empty object, and the loop would then fail on
                                    // names().length().
                                    if(showingInstructionsRoot.length() > 0) {
                                        ArrayList<String> showingInstructions = new ArrayList<>();
                                        for(int j=0; j < showingInstructionsRoot.names().length(); j++) {
                                            // Only keys whose value equals the string "1" go into
                                            // the list of active instructions. The four named keys
                                            // below are also stored as text whatever their value,
                                            // so one key can land in both places.
                                            if(showingInstructionsRoot.get(showingInstructionsRoot.names().getString(j)).equals("1")) {
                                                showingInstructions.add(showingInstructionsRoot.names().getString(j));
                                            }
                                            if(showingInstructionsRoot.names().getString(j).equals("showinstlockboxinst")) {
                                                RetrieveListingData.setLockboxShowingInstructions(showingInstructionsRoot.get(showingInstructionsRoot.names().getString(j)).toString());
                                            }
                                            if(showingInstructionsRoot.names().getString(j).equals("showinstspecial")) {
                                                RetrieveListingData.setSpecialShowingInstructions(showingInstructionsRoot.get(showingInstructionsRoot.names().getString(j)).toString());
                                            }
                                            if(showingInstructionsRoot.names().getString(j).equals("showinstalarmcode")) {
                                                RetrieveListingData.setShowingInstructionsAlarmCode(showingInstructionsRoot.get(showingInstructionsRoot.names().getString(j)).toString());
                                            }
                                            if(showingInstructionsRoot.names().getString(j).equals("mlsshowinstspecial")) {
                                                RetrieveListingData.setMLSShowingInstructions(showingInstructionsRoot.get(showingInstructionsRoot.names().getString(j)).toString());
                                            }
                                        }
                                        // The list is stored only for a non-empty instructions
                                        // object. Otherwise it stays null from the reset.
                                        RetrieveListingData.setShowingInstructions(showingInstructions);
                                    }
                                }

                                //Agent Information Listing Agent
                                String id = jArrayResults.getJSONObject(i).has("listingagentid") ? jArrayResults.getJSONObject(i).getString("listingagentid") : null;
                                // The listing agent ID is stored even when null. The name, phone,
                                // email and photo fields then keep their reset null, and company
                                // fields are written only inside the block.
                                RetrieveListingData.setAgentID(id, "listing");
                                //Only Set Listing Agent Information if the Listing Agent exists
                                if (id != null) {
                                    if (jArrayResults.getJSONObject(i).has("listingagentfirstname")) {
                                        RetrieveListingData.setAgentFirstName(jArrayResults.getJSONObject(i).getString("listingagentfirstname"), "listing");
                                    }
                                    if (jArrayResults.getJSONObject(i).has("listingagentlastname")) {
                                        RetrieveListingData.setAgentLastName(jArrayResults.getJSONObject(i).getString("listingagentlastname"), "listing");
                                    }
                                    if (jArrayResults.getJSONObject(i).has("listingagentmobilenumber")) {
                                        RetrieveListingData.setAgentPhone(jArrayResults.getJSONObject(i).getString("listingagentmobilenumber"), "listing");
                                    }
                                    if (jArrayResults.getJSONObject(i).has("listingagentemail")) {
                                        RetrieveListingData.setAgentEmail(jArrayResults.getJSONObject(i).getString("listingagentemail"), "listing");
                                    }
                                    if (jArrayResults.getJSONObject(i).has("listingagentphotourl")) {
                                        RetrieveListingData.setAgentPhotoURL(jArrayResults.getJSONObject(i).getString("listingagentphotourl"), "listing");
                                    }
                                    // Company fields default to "" when their keys are missing,
                                    // unlike the personal fields above, which are skipped and stay
                                    // null.
                                    RetrieveListingData.setCompanyName(jArrayResults.getJSONObject(i).has("listingagentcompanyname") ? jArrayResults.getJSONObject(i).getString("listingagentcompanyname") : "", "listing");
                                    RetrieveListingData.setCompanyAddress(jArrayResults.getJSONObject(i).has("listingagentcompanyaddress") ? jArrayResults.getJSONObject(i).getString("listingagentcompanyaddress") : "", "listing");
                                    RetrieveListingData.setCompanyAddressL2(jArrayResults.getJSONObject(i).has("listingagentcompanyaddressl2") ? jArrayResults.getJSONObject(i).getString("listingagentcompanyaddressl2") : "", "listing");
                                    RetrieveListingData.setCompanyCity(jArrayResults.getJSONObject(i).has("listingagentcompanycity") ? jArrayResults.getJSONObject(i).getString("listingagentcompanycity") : "", "listing");
                                    RetrieveListingData.setCompanyState(jArrayResults.getJSONObject(i).has("listingagentcompanystatecode") ? jArrayResults.getJSONObject(i).getString("listingagentcompanystatecode") : "", "listing");
                                    RetrieveListingData.setCompanyZipCode(jArrayResults.getJSONObject(i).has("listingagentcompanyzipcode") ? jArrayResults.getJSONObject(i).getString("listingagentcompanyzipcode") : "", "listing");
                                }

                                // The showing agent ID is taken from "showingagentid", not from
                                // the "agentid" key used above for the attachment check. Its
                                // company data comes from the unprefixed company keys.
                                id = jArrayResults.getJSONObject(i).has("showingagentid") ? jArrayResults.getJSONObject(i).getString("showingagentid") : null;
                                RetrieveListingData.setAgentID(id, "showing");
                                //Only Set Showing Agent Information if the Showing Agent exists
                                if (id != null) {
                                    if (jArrayResults.getJSONObject(i).has("showingagentfirstname")) {
                                        RetrieveListingData.setAgentFirstName(jArrayResults.getJSONObject(i).getString("showingagentfirstname"), "showing");
                                    }
                                    if (jArrayResults.getJSONObject(i).has("showingagentlastname")) {
                                        RetrieveListingData.setAgentLastName(jArrayResults.getJSONObject(i).getString("showingagentlastname"), "showing");
                                    }
                                    if (jArrayResults.getJSONObject(i).has("showingagentmobilenumber")) {
                                        RetrieveListingData.setAgentPhone(jArrayResults.getJSONObject(i).getString("showingagentmobilenumber"), "showing");
                                    }
                                    if (jArrayResults.getJSONObject(i).has("showingagentemail")) {
                                        RetrieveListingData.setAgentEmail(jArrayResults.getJSONObject(i).getString("showingagentemail"), "showing");
                                    }
                                    if (jArrayResults.getJSONObject(i).has("showingagentphotourl")) {
                                        RetrieveListingData.setAgentPhotoURL(jArrayResults.getJSONObject(i).getString("showingagentphotourl"), "showing");
                                    }
                                    RetrieveListingData.setCompanyName(jArrayResults.getJSONObject(i).has("companyname") ? jArrayResults.getJSONObject(i).getString("companyname") : "", "showing");
                                    RetrieveListingData.setCompanyAddress(jArrayResults.getJSONObject(i).has("companyaddress") ? jArrayResults.getJSONObject(i).getString("companyaddress") : "", "showing");
                                    RetrieveListingData.setCompanyAddressL2(jArrayResults.getJSONObject(i).has("companyaddressl2") ? jArrayResults.getJSONObject(i).getString("companyaddressl2") : "", "showing");
                                    RetrieveListingData.setCompanyCity(jArrayResults.getJSONObject(i).has("companycity") ? jArrayResults.getJSONObject(i).getString("companycity") : "", "showing");
                                    RetrieveListingData.setCompanyState(jArrayResults.getJSONObject(i).has("companystatecode") ? jArrayResults.getJSONObject(i).getString("companystatecode") : "", "showing");
                                    RetrieveListingData.setCompanyZipCode(jArrayResults.getJSONObject(i).has("companyzipcode") ? jArrayResults.getJSONObject(i).getString("companyzipcode") : "", "showing");
                                }

                                //Set Listing Photo URL
                                if (jArrayResults.getJSONObject(i).has("listingphotourl")) {
                                    RetrieveListingData.setListingPhotoURL(jArrayResults.getJSONObject(i).getString("listingphotourl"));
                                }
                                // Additional Info
                                if (jArrayResults.getJSONObject(i).has("additionalinfo")) {
                                    JSONObject additionalInfoRoot = jArrayResults.getJSONObject(i).getJSONObject("additionalinfo");
                                    if(additionalInfoRoot.length() > 0) {
                                        HashMap<String, String> additionalInfo = new HashMap<>();
                                        for(int j = 0; j < additionalInfoRoot.names().length(); j++) {
                                            // Each value is turned into text with toString, so
                                            // numbers and nested objects are kept as their JSON
                                            // text.
                                            additionalInfo.put(additionalInfoRoot.names().getString(j), additionalInfoRoot.get(additionalInfoRoot.names().getString(j)).toString());
                                        }
                                        RetrieveListingData.setAdditionalInfo(additionalInfo);
                                    }
                                }
                                if(jArrayResults.getJSONObject(i).has("lockboxtype")) {
                                    RetrieveListingData.setLockboxType(jArrayResults.getJSONObject(i).getString("lockboxtype"));
                                }
                            }
                        }
                    }

                } else if (jsonResults.getString("ResponseText").equals("Conflict")) {
                    // A conflict records event SE-80024 against ModifyListingData's serial and
                    // shows the error through ModifyListing's static showMessage.
                    AppData.storeAppEvent(ModifyListingData.getLBSN(), "SE-80024", this.getClass().getName());
                    ModifyListing.showMessage(AppData.getLanguageText("SE-80024"), "", AppData.getTitle("SE-80024"), R.drawable.modify_listing_error_image, true);

                } else if (jsonResults.getString("ResponseText").equals("Service Unavailable")) {
                    AppData.storeAppEvent(ModifyListingData.getLBSN(), "SE-80013", this.getClass().getName());
                }
            }
        }
        // There was a JSON Error
        catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),false);
            AppData.debuglog(e.getMessage());
        }

        //Dismiss the old Listing Details Dialog
        //Navigate to the Manually End Showing Page
        if(RetrieveListingData.getTag().equals("")) {
            // The listing details dialog from the Properties screen is closed first, so it does
            // not stay on top of the new screen.
            MaterialDialog listingDetailsDialog = Properties.getListingDetailsDialog();
            if(listingDetailsDialog != null && listingDetailsDialog.isShowing()) {
                listingDetailsDialog.dismiss();
            }
            // The same tag string is used on both push paths, so the router can find this
            // controller by that tag.
            AppData.getRouter().pushController(RouterTransaction.with(new ManuallyEndShowing(RetrieveListingData.getTag()))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("ManuallyEndShowingController"));
        }
        else if(!RetrieveListingData.getTag().equals("MoreSettings")) {
            if(RetrieveListingData.getCalendarListingRecord() != null && RetrieveListingData.getCalendarListingRecord().getListing() != null && RetrieveListingData.getCalendarListingRecord().getListing().getShowingInstructions() != null) {
                // The lockbox type is copied into the calendar record only when the whole chain
                // exists. resetRetrievalData never clears it, so a response without lockboxtype
                // leaves the value from an earlier call.
                RetrieveListingData.getCalendarListingRecord().getListing().getShowingInstructions().setShowingLockboxType(RetrieveListingData.getLockboxtype());
            }
            AppData.getRouter().pushController(RouterTransaction.with(new ManuallyEndShowing(RetrieveListingData.getCalendarListingRecord(), RetrieveListingData.getAgentCalendar(),RetrieveListingData.getTag()))
                    .pushChangeHandler(new HorizontalChangeHandler())
                    .popChangeHandler(new HorizontalChangeHandler())
                    .tag("ManuallyEndShowingController"));
        }
    }

    /**
     * A null ID is skipped. Each call adds one more "appointmentid" pair, and the method returns
     * this so it can be chained into the task's execute call.
     */
    public RetrievePropertyDataCall initialize(String appointmentId) {
        if (appointmentId != null) {
            nameValuePairs.add(new Pair<>("appointmentid", appointmentId));
        }
        return this;
    }

    @Override
    protected void onPreExecute() {
        // The task is registered with RetrieveListingData before the request starts.
        RetrieveListingData.setTask(this);
    }

    protected void resetRetrievalData() {
        RetrieveListingData.setLBSN("");
        RetrieveListingData.setCSZ("");
        RetrieveListingData.setAddress("");
        RetrieveListingData.setMLSID("");
        RetrieveListingData.setLoanNumber("");
        RetrieveListingData.setListingID("");
        RetrieveListingData.setRegion("");
        RetrieveListingData.setSpecialShowingInstructions("");
        RetrieveListingData.setShowingInstructionsAlarmCode("");
        RetrieveListingData.setMLSShowingInstructions("");
        // Showing instructions and additional info are reset to null, not to empty collections,
        // and they stay null unless a property supplies a non-empty object.
        RetrieveListingData.setShowingInstructions(null);
        RetrieveListingData.setListingPhotoURL("");
        RetrieveListingData.setAdditionalInfo(null);
        RetrieveListingData.setMLSUOID("");
        RetrieveListingData.setAgentIDNull("both");
        RetrieveListingData.setAgentFirstName(null, "listing");
        RetrieveListingData.setAgentLastName(null, "listing");
        RetrieveListingData.setAgentEmail(null, "listing");
        RetrieveListingData.setAgentPhone(null, "listing");
        RetrieveListingData.setAgentPhotoURL(null, "listing");
        RetrieveListingData.setAgentFirstName(null, "showing");
        RetrieveListingData.setAgentLastName(null, "showing");
        RetrieveListingData.setAgentEmail(null, "showing");
        RetrieveListingData.setAgentPhone(null, "showing");
        RetrieveListingData.setAgentPhotoURL(null, "showing");
    }

    /**
     * Stores the caller's agent ID type in sAgentIDType. Nothing shown in this class reads it
     * back.
     */
    public void setAgentIDType(String sAgentType) { sAgentIDType = sAgentType; }

}
