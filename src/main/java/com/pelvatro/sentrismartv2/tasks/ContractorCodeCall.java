/*
 * Fetches contractor code settings for the serial number held in ContractorCodeData and opens the
 * screen that fits the reply. onPreExecute registers the task with ContractorCodeData.
 * doInBackground posts only the "lbsn" parameter and returns the reply JSON, or a "Service
 * Unavailable" object on failure. onPostExecute first closes the stored progress dialog. If
 * "cancontinue" is "false", it shows a blocking message and stops there. Otherwise it may show an
 * init message, and ResponseText then decides between the code display screen, a PIN prompt, a
 * localized error and a return to the root screen.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.ContractorCodeController;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.ContractorCodeDisplayController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.ContractorCodeData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContractorCodeCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject lcJSON = null;

        // create a new list for the connection parameters
        List<Pair<String, String>> params2 = new ArrayList<Pair<String, String>>();
        // Unlike the other task calls, this request sends only the serial number, without
        // AppData's shared API parameters.
        params2.add(new Pair<String, String>("lbsn", ContractorCodeData.LBSN()));

        try {
            Api apiCall = new Api(
                    AppData.getActivity(),
                    "APIURLLBSettings",
                    params2,
                    true,
                    false);
            // putOpt skips a null processAPIResponse result and leaves no "jsonResults" key;
            // onPostExecute then uses an empty object and takes the normal path.
            lcJSON = apiCall.post();
            // Store the processed API response under jsonResults
            lcJSON.putOpt("jsonResults", apiCall.processAPIResponse(lcJSON));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            try {
                lcJSON = new JSONObject();
                lcJSON.put("ResponseText", "Service Unavailable");
            } catch (Exception e2) {
                LogHelper.logExceptionEventAnalytics(e2, this.getClass().getSimpleName(), true);
            }
        }
        return lcJSON;
    }


    @Override
    protected void onPostExecute(JSONObject result) {
        // Variables to hold the contractor code values
        String sCityCode = AppData.getLanguageText("na");
        String sCollectionCode = AppData.getLanguageText("na");
        String sYrNumCode = AppData.getLanguageText("na");

        // Check for progress dialog and kill if it exists
        MaterialDialog lcDlg = ContractorCodeData.getGetCodeProgressDlg();
        if (lcDlg != null) {
            try {
                // A dismiss failure is only logged, so the reply is still handled.
                lcDlg.dismiss();
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            }
        }

        // Empty defaults let the has checks below run even when the reply lacks these sections.
        JSONObject jsonResults = new JSONObject();
        JSONObject settings = new JSONObject();
        JSONArray error_codes = new JSONArray();

        // initialize our controller object
        ContractorCodeController ccc = new ContractorCodeController();

        try {
            if (result.has("jsonResults")) {
                jsonResults = result.getJSONObject("jsonResults");
            }

            // The last argument to showServerMessage is "false" here and "true" for the init
            // message below; on this path no code, PIN or error screen follows.
            if (jsonResults.has("cancontinue") && jsonResults.getString("cancontinue").equals("false")) {
                String initMessage = "";
                String titleMessage = "";
                String messageURL = "";

                if (jsonResults.has("initmessage") && !jsonResults.getString("initmessage").equals("")) {
                    initMessage = jsonResults.getString("initmessage");
                }

                if (jsonResults.has("messageurl") && !jsonResults.getString("messageurl").equals("")) {
                    messageURL = jsonResults.getString("messageurl");
                }

                if (jsonResults.has("title") && !jsonResults.getString("title").equals("")) {
                    titleMessage = jsonResults.getString("title");
                }

                ccc.showServerMessage(titleMessage, initMessage, messageURL, "false");

            } else {

                // SHow INIT message if there is one
                if (jsonResults.has("initmessage") && !jsonResults.getString("initmessage").equals("")) {
                    String initMessage = jsonResults.getString("initmessage");
                    String titleMessage = "";
                    String messageURL = "";

                    if (jsonResults.has("messageurl") && !jsonResults.getString("messageurl").equals("")) {
                        messageURL = jsonResults.getString("messageurl");
                    }

                    if (jsonResults.has("title") && !jsonResults.getString("title").equals("")) {
                        titleMessage = jsonResults.getString("title");
                    }

                    ccc.showServerMessage(titleMessage, initMessage, messageURL, "true");
                }

                // getString throws if ResponseText is missing, which lands in the catch and shows
                // the SE-80020 error.
                if (result.getString("ResponseText").equals("Success")) {
                    // Read from ContractorCodeData again, not from the reply, so the display shows
                    // the serial number that was sent.
                    String sSerialNum = ContractorCodeData.LBSN();

                    // Settings come from the top-level reply, not from jsonResults; e.g. settings
                    // {"ContCode2":{"value":"17"}} yields city na, collection 17, year na.
                    if (result.has("settings")) {
                        settings = result.getJSONObject("settings");
                        if (settings.has("ContCode1")) {
                            JSONObject contCode1 = settings.getJSONObject("ContCode1");
                            if (contCode1.has("value")) {
                                sCityCode = contCode1.getString("value");
                            }
                        }
                        if (settings.has("ContCode2")) {
                            JSONObject contCode2 = settings.getJSONObject("ContCode2");
                            if (contCode2.has("value")) {
                                sCollectionCode = contCode2.getString("value");
                            }
                        }
                        if (settings.has("ContCode3")) {
                            JSONObject contCode3 = settings.getJSONObject("ContCode3");
                            if (contCode3.has("value")) {
                                sYrNumCode = contCode3.getString("value");
                            }
                        }
                    }


                    // Horizontal change handlers on push and pop make the display screen slide in
                    // and slide back out.
                    AppData.getRouter().pushController(RouterTransaction.with(
                            new ContractorCodeDisplayController(sCityCode, sCollectionCode, sYrNumCode, sSerialNum))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                } else if (result.getString("ResponseText").equals("Conflict")) {
                    // The raw server error string is recorded before it is translated.
                    AppData.storeAppEvent(ContractorCodeData.LBSN(), result.getString("error"), this.getClass().getName());

                    if (result.getString("error").equals("SE-80015")) {
                        // SE-80015 leads to a PIN prompt instead of an error dialog.
                        ccc.getPIN(AppData.getLanguageText("SE-80015"));
                    } else {
                        // Get error message string value
                        String sErrorMessage = result.getString("error");
                        if (sErrorMessage.equals("noaccess")) {
                            // getJSONArray throws when "noaccess" arrives without "error_codes",
                            // which sends control to the SE-80020 handler.
                            error_codes = result.getJSONArray("error_codes");
                            if (error_codes.length() > 0) {
                                // if we have error code array then use this
                                for (int i = 0; i < error_codes.length(); i++) {
                                    // Each pass overwrites sErrorMessage, so only the text for the
                                    // last code is shown; for ["A","B"] the dialog shows the text
                                    // for B.
                                    sErrorMessage = AppData.getLanguageText(error_codes.getString(i));
                                }
                            } else {
                                // Use the generic no-access message
                                sErrorMessage = AppData.getLanguageText("noaccess");
                            }

                        } else if (sErrorMessage.equals("invaliddeviceid")) {
                            sErrorMessage = AppData.getLanguageText("SE-80020");
                        } else if (sErrorMessage.equals("unregistereddeviceid")) {
                            sErrorMessage = AppData.getLanguageText("SE-80025");
                        }
                        // Error strings other than the three mapped ones reach the dialog
                        // unchanged, without passing through getLanguageText.
                        ContractorCodeController.showError(sErrorMessage, "");
                    }
                } else if (result.getString("ResponseText").equals("Service Unavailable")) {
                    AppData.storeAppEvent(ContractorCodeData.LBSN(), "SE-80013", this.getClass().getName());

                    // Return to home screen
                    AppData.getRouter().popToRoot();
                } else if (result.getString("ResponseText").equals("SE-80040")) {
                    AppData.storeAppEvent(ContractorCodeData.LBSN(), "SE-80040", this.getClass().getName());
                    ContractorCodeController.showError(AppData.getLanguageText("SE-80040"), "");
                } else {
                    AppData.storeAppEvent(ContractorCodeData.LBSN(), result.getString("ResponseText"), this.getClass().getName());
                    // Any other ResponseText is used as a language key, so its localized text is
                    // shown.
                    ContractorCodeController.showError(AppData.getLanguageText(result.getString("ResponseText")), "");
                }
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);

            // Any exception during handling, such as a missing key, is reported as SE-80020.
            AppData.storeAppEvent(ContractorCodeData.LBSN(), "SE-80020", this.getClass().getName());
            ContractorCodeController.showError(AppData.getLanguageText("SE-80020"), "");
        }
    }

    /**
     * Runs before doInBackground, so the task stays registered for the whole time the request
     * runs.
     */
    @Override
    protected void onPreExecute() {
        // Store this task in the contractor code data
        ContractorCodeData.setTask(this);
    }


}
