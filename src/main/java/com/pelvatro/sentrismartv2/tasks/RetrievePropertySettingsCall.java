/*
 * Fetches one listing's property settings from the server in the background and copies them into
 * the static PropertySettingsData store. doInBackground posts lbsn, listing id and a team-listings
 * flag, and keeps the processed result under "jsonResults". onPostExecute clears the stored
 * settings first. It then reads that result to decide whether to show a server message, and on a
 * "Success" ResponseText it walks the "properties" array to fill the store. The listener is told
 * to proceed only after the store is filled. A "Conflict" ResponseText produces an error dialog
 * through ModifyListing instead.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.controllers.ModifyListing.ModifyListing;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.PropertySettingsData;
import com.pelvatro.sentrismartv2.interfaces.PropertySettingsResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Async call to retrieve and populate our local property settings
 * object.
 */
public class RetrievePropertySettingsCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Set once by the constructor and sent as request parameters; doInBackground ignores its own
     * varargs.
     */
    private String lbsn;
    private String listingID;
    /**
     * Called only on the "Success" path, after PropertySettingsData has been filled.
     */
    private PropertySettingsResponse listener;

    @Override
    protected JSONObject doInBackground(String... strings) {

        // get the parameters.
        JSONObject json = null;
        // includeteamlistings is always "1"; only lbsn and listingid vary between calls.
        List<Pair<String, String>> nameValuePairs = new ArrayList<>();

        nameValuePairs.add(new Pair<>("includeteamlistings", "1"));
        nameValuePairs.add(new Pair<>("lbsn", this.lbsn));
        nameValuePairs.add(new Pair<>("listingid", this.listingID));

        try {
            // get the JSON data from the web service
            Api api = new Api(AppData.getActivity(), "APIURLGetMyProperties", nameValuePairs, true, false);
            json = api.post();

            // The processed response is attached under "jsonResults", which onPostExecute reads
            // for cancontinue, initmessage, messageurl and title, while the top-level object keeps
            // ResponseText and properties.
            json.putOpt("jsonResults", api.processAPIResponse(json));

        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);

            // Replaces any partial response with a bare "Service Unavailable" object, so
            // onPostExecute takes the silent failure branch rather than parsing a half-built
            // result.
            try {
                // throw a flag for service unavailable.
                json = new JSONObject();
                json.put("ResponseText", "Service Unavailable");
            } catch (Exception e1) {
                LogHelper.logExceptionEventAnalytics(e1, getClass().getSimpleName(), true);
            }
        }

        return json;
    }

    @Override
    protected void onPostExecute(JSONObject json) {
        try {
            // controller used to present server messages.
            ModifyListing listing = new ModifyListing();
            JSONObject jsonResult = new JSONObject();

            // When the node is absent, jsonResult stays an empty object, so every later has()
            // check is false and canContinue stays true.
            if (json.has("jsonResults")) {
                jsonResult = json.getJSONObject("jsonResults");
            }

            // housekeeping
            // okay we are about to retrieve some data, but really just
            // create some space first by clearing out the current data.
            resetRetrievalData();


            // see if we cannot continue
            boolean canContinue = true;

            // if we have a json result in this node where we cannot continue set canContinue to false.
            if (jsonResult.has("cancontinue")) {
                // getString coerces the value to text, so both a JSON boolean false and the string
                // "false" stop processing; any other value lets it continue.
                String canContinueVal = jsonResult.getString("cancontinue");
                if (canContinueVal.equals("false")) canContinue = false;
            }

            // This path shows the message and never reads properties or calls the listener, so the
            // store stays in the cleared state left by resetRetrievalData.
            if (!canContinue) {
                // this result came down and we cannot continue.  Present what is contained in the
                // returned message fields.
                String initmessage = "";

                // A missing or blank field is passed on as "", so showServerMessage always
                // receives three non-null strings.
                if (jsonResult.has("initmessage") && !jsonResult.getString("initmessage").equals(""))
                    initmessage = jsonResult.getString("initmessage");

                String messageurl = "";
                if (jsonResult.has("messageurl") && !jsonResult.getString("messageurl").equals(""))
                    messageurl = jsonResult.getString("messageurl");

                String title = "";
                if (jsonResult.has("title") && !jsonResult.getString("title").equals(""))
                    title = jsonResult.getString("title");

                // Same message fields as the continue path, but with "false" as the last argument
                // where that path passes "true".
                listing.showServerMessage(title, initmessage, messageurl, "false");

            } else {
                // there is an initialization message for this, present it.
                if (jsonResult.has("initmessage") && !jsonResult.getString("initmessage").equals("")) {
                    String initmessage = jsonResult.getString("initmessage");

                    String messageurl = "";
                    if (jsonResult.has("messageurl") && !jsonResult.getString("messageurl").equals(""))
                        messageurl = jsonResult.getString("messageurl");

                    String title = "";
                    if (jsonResult.has("title") && !jsonResult.getString("title").equals(""))
                        title = jsonResult.getString("title");

                    // The message is shown only when initmessage is non-blank, and processing of
                    // ResponseText still goes on after it.
                    listing.showServerMessage(title, initmessage, messageurl, "true");

                }

                // check the ResponseText node for the outcome.  okay here is success...
                if (json.getString("ResponseText").equals("Success")) {
                    JSONArray propertiesnode;


                    // If properties is missing or empty, the store keeps its reset values and the
                    // listener below is still called.
                    if (json.has("properties")) {
                        propertiesnode = json.getJSONArray("properties");

                        if (propertiesnode.length() > 0) {
                            // Every property writes the same static fields, so the last entry
                            // wins; with two properties, only index 1's values remain stored.
                            for (int i = 0; i < propertiesnode.length(); i++) {
                                // Stays null when the property has no homeownernotifications, and
                                // that null is what gets stored below.
                                JSONArray ownernotifications = null;
                                if (propertiesnode.getJSONObject(i).has("homeownernotifications")) {
                                    ownernotifications = propertiesnode.getJSONObject(i).getJSONArray("homeownernotifications");

                                    if (ownernotifications.length() > 0) {
                                        for (int k = 0; k < ownernotifications.length(); k++) {
                                            // Position decides the slot: index 0 fills homeowner 1
                                            // and index 1 fills homeowner 2, while later entries
                                            // only remain inside the stored array.
                                            int homeownerid = k + 1;

                                            // okay we have some home owner stuff to track.  Lets begin dealing with this.
                                            String firstname = "";
                                            String lastname = "";
                                            String telephone = "";
                                            // Missing name or phone keys leave "", which the
                                            // completeness check below treats as an incomplete
                                            // entry.
                                            if (ownernotifications.getJSONObject(k).has("FirstName")) {
                                                firstname = ownernotifications.getJSONObject(k).getString("FirstName");
                                            }

                                            if (ownernotifications.getJSONObject(k).has("LastName")) {
                                                lastname = ownernotifications.getJSONObject(k).getString("LastName");
                                            }

                                            if (ownernotifications.getJSONObject(k).has("Telephone")) {
                                                telephone = ownernotifications.getJSONObject(k).getString("Telephone");
                                            }

                                            // All three fields must be non-empty; for example
                                            // FirstName "A" and LastName "B" with no Telephone
                                            // stores three blanks for that owner.
                                            if (homeownerid == 1) {
                                                // okay check to see if we have a complete homeowner1 entry and
                                                // assign it into PropertySettingsData.
                                                if (firstname.equals("") || lastname.equals("") || telephone.equals("")) {
                                                    // this homeowner is really nothing.
                                                    PropertySettingsData.setAllHomeOwner1("", "", "");
                                                } else {
                                                    // this homeowner object is legit.
                                                    PropertySettingsData.setAllHomeOwner1(firstname, lastname, telephone);
                                                }

                                            } else if (homeownerid == 2) {
                                                // okay check to see if we have a complete homeowner2 entry and
                                                // assign it into PropertySettingsData.
                                                if (firstname.equals("") || lastname.equals("") || telephone.equals("")) {
                                                    // this homeowner is really nothing.
                                                    PropertySettingsData.setAllHomeOwner2("", "", "");
                                                } else {
                                                    // this homeowner object is legit.
                                                    PropertySettingsData.setAllHomeOwner2(firstname, lastname, telephone);
                                                }
                                            }
                                        }
                                    }

                                }

                                // define homeowernotifications in our PropertySettingsData
                                PropertySettingsData.setHomeOwnerNotifications(ownernotifications);

                                // create our objects
                                ArrayList<String> showinginstructions = new ArrayList<>();
                                JSONObject showinginstructionsobj;


                                // These three keys get dedicated fields; every other key only
                                // counts if its value is "1".
                                String showinstructionsspecial = "";
                                String showinstructionsalarmcode = "";
                                String mlsshowinstructionsspecial = "";

                                if (propertiesnode.getJSONObject(i).has("showinginstructions")) {
                                    // loop through and collect data.
                                    showinginstructionsobj = propertiesnode.getJSONObject(i).getJSONObject("showinginstructions");

                                    if (showinginstructionsobj.length() > 0) {
                                        for (int k = 0; k < showinginstructionsobj.names().length(); k++) {
                                            // anything that is simply "1" is in the standard showing instructions array.
                                            if (showinginstructionsobj.get(showinginstructionsobj.names().getString(k)).equals("1")) {
                                                showinginstructions.add(showinginstructionsobj.names().getString(k));
                                            }

                                            // These checks are independent of the "1" test, so a
                                            // special key whose value is "1" lands in both the
                                            // list and its own field.
                                            if (showinginstructionsobj.names().getString(k).equals("showinstspecial")) {
                                                // this is the specialshowinginstructions.
                                                showinstructionsspecial = showinginstructionsobj.get(showinginstructionsobj.names().getString(k)).toString();
                                            }

                                            if (showinginstructionsobj.names().getString(k).equals("showinstalarmcode")) {
                                                // this is for some security alarm code.
                                                showinstructionsalarmcode = showinginstructionsobj.get(showinginstructionsobj.names().getString(k)).toString();
                                            }

                                            if (showinginstructionsobj.names().getString(k).equals("mlsshowinstspecial")) {
                                                // this is for mls
                                                mlsshowinstructionsspecial = showinginstructionsobj.get(showinginstructionsobj.names().getString(k)).toString();
                                            }
                                        }
                                    }
                                }

                                // after collecting showing instructions, store them into PropertySettingsData
                                PropertySettingsData.setShowingInstructions(showinginstructions);
                                // Without a showinginstructions node, the list is stored empty and
                                // the three special fields are stored as "".
                                PropertySettingsData.setSpecialShowingInstructions(showinstructionsspecial);
                                PropertySettingsData.setShowingInstructionsAlarmCode(showinstructionsalarmcode);
                                PropertySettingsData.setMLSShowingInstructions(mlsshowinstructionsspecial);

                                // now save the remaining identifiers from the node.

                                String abao = "";

                                // Each missing identifier is stored as "", overwriting whatever an
                                // earlier property in the loop had set.
                                if (propertiesnode.getJSONObject(i).has("abao")) {
                                    // this node has data,
                                    abao = propertiesnode.getJSONObject(i).getString("abao");
                                }

                                PropertySettingsData.setABAO(abao);

                                String listingid = "";
                                if (propertiesnode.getJSONObject(i).has("listingid")) {
                                    // this node has data,
                                    listingid = propertiesnode.getJSONObject(i).getString("listingid");
                                }

                                // The listing id comes from the response node, not from the
                                // listingID field sent in the request.
                                PropertySettingsData.setListingID(listingid);


                                String associdid = "";
                                if (propertiesnode.getJSONObject(i).has("associd")) {
                                    // this node has data,
                                    associdid = propertiesnode.getJSONObject(i).getString("associd");
                                }

                                PropertySettingsData.setAssocId(associdid);

                                // now set the MLSID in our PropertySettingsData.
                                String mlsid = "";
                                if (propertiesnode.getJSONObject(i).has("mlsnumber")) {
                                    // this node has data,
                                    mlsid = propertiesnode.getJSONObject(i).getString("mlsnumber");
                                }

                                // The stored MLS id comes from the mlsnumber key.
                                PropertySettingsData.setMLSID(mlsid);
                            }
                        }
                    }

                    // call the listener for activity work.
                    listener.PropertySettingsResponse();

                } else {
                    // failed for some reason.
                    if (json.getString("ResponseText").equals("Conflict")) {
                        // conflict message
                        ModifyListing.showMessage(AppData.getLanguageText("SE-80024"), "", AppData.getTitle("SE-80024"), R.drawable.modify_listing_error_image, true);
                    } else if (json.getString("ResponseText").equals("Service Unavailable")) {
                        // no connection, do nothing
                    }
                }
            }
        } catch (JSONException e) {
            // A missing ResponseText or any malformed node ends here; the listener is not called,
            // and fields already written earlier in the loop stay as they are.
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            AppData.debuglog(e.getMessage());
        }

    }

    /**
     * lbsn and listingid are required by doInBackground, and listener is invoked on success.
     */
    public RetrievePropertySettingsCall(String lbsn, String listingid, PropertySettingsResponse listener) {
        this.lbsn = lbsn;
        this.listingID = listingid;
        this.listener = listener;
    }

    /**
     * Runs before any parsing, so values from a previous listing do not survive when the new
     * response lacks a node or fails.
     */
    protected void resetRetrievalData() {
        // called to clear out our previous data.
        PropertySettingsData.setMLSID("");
        PropertySettingsData.setABAO("");
        PropertySettingsData.setAllHomeOwner1("", "", "");
        PropertySettingsData.setAllHomeOwner2("", "", "");
        // Notifications and showing instructions are reset to null, not to empty, so readers of
        // PropertySettingsData must handle null until a property fills them.
        PropertySettingsData.setHomeOwnerNotifications(null);
        PropertySettingsData.setShowingInstructions(null);
        PropertySettingsData.setSpecialShowingInstructions("");
        PropertySettingsData.setShowingInstructionsAlarmCode("");
        PropertySettingsData.setMLSShowingInstructions("");
    }
}
