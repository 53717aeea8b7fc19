/*
 * Requests a one-day code for a lockbox from the server and routes the answer to the UI.
 * onPreExecute registers the task with OneDayCodeData. doInBackground builds the request from
 * values held there, posts it, and attaches the processed reply under "jsonResults". onPostExecute
 * then reads that object: a Success reply goes to the OneDayCodeResponse listener, while server
 * messages, conflicts and other outcomes become dialogs, a PIN prompt or a return to the root
 * screen through a OneDayCodeController.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.OneDayCodeController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.OneDayCodeData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OneDayCodeCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Called only when the reply's ResponseText is Success and cancontinue is not "false".
     */
    private OneDayCodeResponse listener;
    /**
     * Set from the first execute argument in doInBackground and read again in onPostExecute, so
     * the listing passes through the background step unchanged.
     */
    private String listingID;
    public interface OneDayCodeResponse {
        void onGetData(String code, String lockboxSerial, String validDate, String listingID);
    }

    public OneDayCodeCall(OneDayCodeResponse listener_) {
        listener = listener_;
    }

    @Override
    protected void onPreExecute() {
        OneDayCodeData.setTask(this);
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        // The first argument must be the listing ID; calling with no argument throws here, before
        // any request is made, and the listing ID itself is never sent.
        listingID = strings[0];

        JSONObject result = null;
        JSONObject jsonResults = null;

        List<Pair<String, String>> data = new ArrayList<Pair<String, String>>();

        // Every request field is read from shared state in OneDayCodeData, so that state must be
        // filled before the task is executed.
        data.add(new Pair<>("codedate", OneDayCodeData.getCodeDate()));
        data.add(new Pair<>("lbsn", OneDayCodeData.LBSN()));
        data.add(new Pair<>("pin", OneDayCodeData.PIN()));
        data.add(new Pair<>("assignedto", OneDayCodeData.getAssignedTo()));
        data.add(new Pair<>("fingerprint", OneDayCodeData.getFingerprint()));
        String roleCode = OneDayCodeData.getRoleCode();
        // An empty role code leaves the rolecode field out of the request entirely rather than
        // sending it blank.
        if (!roleCode.equals("")) {
            data.add(new Pair<>("rolecode", roleCode));
        }

        Api api = new Api(AppData.getActivity(), "APIURLGetOneDayCode", data, true, false);

        result = api.post();
        // The processed reply is stored beside the raw one, so onPostExecute can read ResponseText
        // from the raw object and server messages from jsonResults.
        jsonResults = api.processAPIResponse(result);

        try {
            // If attaching fails, the exception is only logged and the raw result is returned
            // without jsonResults, which onPostExecute then treats as an empty object.
            result.putOpt("jsonResults", jsonResults);
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex,getClass().getSimpleName(), false);
            AppData.debuglog(ex.toString());
        }

        return result;

    }

    @Override
    protected void onPostExecute(JSONObject response) {

        // The dialog is dismissed before any branch runs, and a failure while dismissing is logged
        // without stopping the handling of the reply.
        MaterialDialog progressDlg = OneDayCodeData.getGetCodeProgressDlg();

        if(progressDlg != null) {
            try {
                progressDlg.dismiss();
            }catch(Exception ex)
            {
                LogHelper.logExceptionEventAnalytics(ex,getClass().getSimpleName(), true);
            }
        }

        OneDayCodeController controller = new OneDayCodeController();

        try {
            // Starts empty, so a reply without jsonResults skips both server-message checks and
            // goes straight to the ResponseText handling.
            JSONObject jsonResults = new JSONObject();
            if (response.has("jsonResults")) {
                jsonResults = response.getJSONObject("jsonResults");
            }

            // A cancontinue of "false" ends handling here: the message is shown with "false", no
            // ResponseText branch runs, and the listener is never called. Missing or empty
            // initmessage, messageurl and title stay as empty strings.
            if (jsonResults.has("cancontinue") && jsonResults.getString("cancontinue").equals("false")) {
                String message = "";
                String messageURL = "";
                String messageTitle = "";
                if (jsonResults.has("initmessage")) {
                    if (!jsonResults.getString("initmessage").equals("")) {
                        message = jsonResults.getString("initmessage");
                    }
                }
                if (jsonResults.has("messageurl")) {
                    if (!jsonResults.getString("messageurl").equals("")) {
                        messageURL = jsonResults.getString("messageurl");
                    }
                }
                if (jsonResults.has("title")) {
                    if (!jsonResults.getString("title").equals("")) {
                        messageTitle = jsonResults.getString("title");
                    }
                }

                controller.showServerMessage(messageTitle,message, messageURL, "false");

            } else {
                // When handling continues, a non-empty initmessage is shown with "true" first, and
                // the ResponseText checks below still run afterwards.
                if (jsonResults.has("initmessage")) {
                    if (!jsonResults.getString("initmessage").equals("")) {

                        String message = "";
                        String messageURL = "";
                        String messageTitle = "";

                        message = jsonResults.getString("initmessage");

                        if(jsonResults.has("messageurl"))
                        {
                            if(!jsonResults.getString("messageurl").equals(""))
                            {
                                messageURL = jsonResults.getString("messageurl");
                            }
                        }

                        if (jsonResults.has("title")) {
                            if (!jsonResults.getString("title").equals("")) {
                                messageTitle = jsonResults.getString("title");
                            }
                        }

                        controller.showServerMessage(messageTitle,message, messageURL, "true");
                    }
                }

                // A missing ResponseText makes getString throw, which ends in the SE-80020 error
                // at the bottom.
                if (response.getString("ResponseText").equals("Success")) {
                    // Every key read here must be present, including those whose values are not
                    // passed on; a single missing key throws before the listener is called.
                    String lockbox_serial = response.getString("Lockbox Serial Number");
                    String code = response.getString("Code");
                    String retreival_code = response.getString("Retrieval Code");
                    String code_slot = response.getString("Code Slot");
                    String assigned_to = response.getString("Assigned To");
                    String date_valid = response.getString("Date Valid");

                    listener.onGetData(code, lockbox_serial, date_valid, listingID);

                } else if (response.getString("ResponseText").equals("Conflict")) {
                    // Each conflict is recorded as an app event under the lockbox serial and the
                    // server's error string before anything is shown.
                    AppData.storeAppEvent(OneDayCodeData.LBSN(),response.getString("error"), getClass().getName());
                    if( response.getString("error").equals("SE-80015"))
                    {
                        // SE-80015 asks the user for the PIN again, using its language text as the
                        // prompt.
                        controller.getPIN(AppData.getLanguageText("SE-80015"));
                    }
                    else
                    {

                        String error = "";
                        String title = "";
                        if(response.getString("error").equals("noaccess"))
                        {
                            // Each pass overwrites both title and error, so only the last code is
                            // shown. For ["A", "B"], the title is "B" and the text is the language
                            // text for "B". An empty array falls back to the noaccess text with an
                            // empty title.
                            JSONArray errorCodesArray = response.getJSONArray("error_codes");
                            if(errorCodesArray.length()>0)
                            {
                                for(int i = 0; i < errorCodesArray.length(); i++)
                                {
                                    title = errorCodesArray.getString(i);
                                    error = AppData.getLanguageText(title);
                                }
                            }
                            else
                            {
                                error = AppData.getLanguageText("noaccess");
                            }

                        }
                        else if( response.getString("error").equals("invaliddeviceid"))
                        {
                            // Both device-ID errors map to a fixed code, which serves as the
                            // language-text key and as the dialog title.
                            error = AppData.getLanguageText("SE-80020");
                            title = "SE-80020";

                        }
                        else if( response.getString("error").equals("unregistereddeviceid"))
                        {
                            error = AppData.getLanguageText("SE-80025");
                            title = "SE-80025";
                        }
                        else
                        {
                            // Any other error string is shown as it is, with an empty title.
                            error = response.getString("error");
                        }
                        controller.showError(error, title);
                    }
                } else if (response.getString("ResponseText").equals("Service Unavailable")) {
                    // This outcome is logged as SE-80013 and returns to the root screen without
                    // showing an error dialog.
                    AppData.storeAppEvent(OneDayCodeData.LBSN(),"SE-80013", getClass().getName());
                    AppData.getRouter().popToRoot();
                }else if (response.getString("ResponseText").equals("SE-80040")) {
                    AppData.storeAppEvent(OneDayCodeData.LBSN(),"SE-80040", getClass().getName());
                    controller.showError(AppData.getLanguageText("SE-80040"), AppData.getTitle("SE-80040"));
                } else {
                    AppData.storeAppEvent(OneDayCodeData.LBSN(),response.getString("ResponseText"), getClass().getName());
                    // An unrecognised ResponseText serves both as the language-text key and as the
                    // dialog title.
                    controller.showError(AppData.getLanguageText(response.getString("ResponseText")), response.getString("ResponseText"));
                }
            }
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), false);
            // Any exception while reading the reply, including a null response, is logged and
            // shown as SE-80020.
            AppData.storeAppEvent(OneDayCodeData.LBSN(),"SE-80020", getClass().getName());
            controller.showError(AppData.getLanguageText("SE-80020"), "SE-80020");
        }
    }
}
