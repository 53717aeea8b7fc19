/*
 * Requests a one-day shackle code for a lockbox and shows the outcome. onPreExecute registers the
 * task with OneDayShackleCodeData. doInBackground posts the code date, serial, PIN and fingerprint
 * held there, and attaches the processed reply under "jsonResults". onPostExecute reads the
 * returned object: a Success reply pushes a ShackleCodeDisplayController showing the code, while
 * server messages, conflicts and errors are shown through a ShackleCodeController.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.ShackleCodeController;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.ShackleCodeDisplayController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.OneDayShackleCodeData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OneDayShackleCodeCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    @Override
    protected void onPreExecute() {
        // Hands this running task to OneDayShackleCodeData before the request begins.
        OneDayShackleCodeData.setTask(this);
    }

    @Override
    protected JSONObject doInBackground(String... strings) {

        // The execute arguments are never read; every request field comes from
        // OneDayShackleCodeData, which must be filled before the task is executed.
        JSONObject result = null;

        List<Pair<String, String>> data = new ArrayList<Pair<String, String>>();

        data.add(new Pair<>("codedate", OneDayShackleCodeData.getCodeDate()));
        data.add(new Pair<>("lbsn", OneDayShackleCodeData.LBSN()));
        data.add(new Pair<>("pin", OneDayShackleCodeData.PIN()));
        data.add(new Pair<>("fingerprint", OneDayShackleCodeData.getFingerprint()));

        try {

            // Posting, processing and attaching share one try block, so a failure in any of them
            // discards whatever partial result was built.
            Api api = new Api(AppData.getActivity(), "APIURLOneDayShackleRequest", data, true, false);
            result = api.post();
            JSONObject jsonResults = api.processAPIResponse(result);
            result.putOpt("jsonResults", jsonResults);
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex,getClass().getName(), true);
            try {
                // The fallback holds only ResponseText "Service Unavailable", which onPostExecute
                // turns into an SE-80013 event and a return to the root screen.
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            } catch (Exception pex) {
                LogHelper.logExceptionEventAnalytics(pex,getClass().getName(), true);
            }
        }

        return result;

    }

    @Override
    protected void onPostExecute(JSONObject response) {

        // The dialog is dismissed before any branch runs, and a failure while dismissing is only
        // logged.
        MaterialDialog progressDlg = OneDayShackleCodeData.getGetCodeProgressDlg();

        if(progressDlg != null) {
            try {
                progressDlg.dismiss();
            }catch(Exception ex)
            {
                LogHelper.logExceptionEventAnalytics(ex,getClass().getName(), true);
            }
        }

        ShackleCodeController controller = new ShackleCodeController();
        try {
            // Starts empty, so a reply without jsonResults skips both server-message checks and
            // goes straight to the ResponseText handling.
            JSONObject jsonResults = new JSONObject();
            if (response.has("jsonResults")) {
                jsonResults = response.getJSONObject("jsonResults");
            }

            // A cancontinue of "false" ends handling here: the message is shown with "false" and
            // no display screen is pushed. Missing or empty messageurl and title stay as empty
            // strings.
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
                    // All three keys must be present; a missing one throws before anything is
                    // pushed.
                    String lockbox_serial = response.getString("Lockbox Serial Number");
                    String code = response.getString("Code");
                    String date_valid = response.getString("Date Valid");

                    // The display screen is pushed on the shared router, with a horizontal
                    // transition both on push and on pop.
                    AppData.getRouter().pushController(RouterTransaction.with(new ShackleCodeDisplayController(code, lockbox_serial, date_valid))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));

                } else if (response.getString("ResponseText").equals("Conflict")) {
                    // Each conflict is recorded as an app event under the lockbox serial and the
                    // server's error string before anything is shown.
                    AppData.storeAppEvent(OneDayShackleCodeData.LBSN(),response.getString("error"), getClass().getName());
                    if( response.getString("error").equals("SE-80015"))
                    {
                        // SE-80015 asks the user for the PIN again, using its language text as the
                        // prompt.
                        controller.getPIN(AppData.getLanguageText("SE-80015"));
                    }
                    else
                    {

                        String error = "";
                        if(response.getString("error").equals("noaccess"))
                        {
                            // Each pass overwrites error, so only the text for the last code is
                            // shown: for ["A", "B"] that is the language text for "B". An empty
                            // array falls back to the noaccess text.
                            JSONArray errorCodesArray = response.getJSONArray("error_codes");
                            if(errorCodesArray.length()>0)
                            {
                                for(int i = 0; i < errorCodesArray.length(); i++)
                                {
                                    error = AppData.getLanguageText(errorCodesArray.getString(i));
                                }
                            }
                            else
                            {
                                error = AppData.getLanguageText("noaccess");
                            }

                        }
                        else if( response.getString("error").equals("invaliddeviceid"))
                        {
                            // Device-ID errors are shown through the language text of a fixed
                            // code.
                            error = AppData.getLanguageText("SE-80020");

                        }
                        else if( response.getString("error").equals("unregistereddeviceid"))
                        {
                            error = AppData.getLanguageText("SE-80025");
                        }
                        else
                        {
                            // Any other error string is shown as it is.
                            error = response.getString("error");
                        }
                        // Unlike the one-day code call, every error dialog here is given an empty
                        // title.
                        controller.showError(error, "");

                    }
                } else if (response.getString("ResponseText").equals("Service Unavailable")) {
                    // This outcome is logged as SE-80013 and returns to the root screen without
                    // showing an error dialog.
                    AppData.storeAppEvent(OneDayShackleCodeData.LBSN(),"SE-80013", getClass().getName());
                    AppData.getRouter().popToRoot();
                }else if (response.getString("ResponseText").equals("SE-80040")) {
                    AppData.storeAppEvent(OneDayShackleCodeData.LBSN(),"SE-80040", getClass().getName());
                    controller.showError(AppData.getLanguageText("SE-80040"), "");
                }
                else {
                    AppData.storeAppEvent(OneDayShackleCodeData.LBSN(),response.getString("ResponseText"), getClass().getName());
                    // An unrecognised ResponseText is used as the key for the language-text
                    // lookup.
                    controller.showError(AppData.getLanguageText(response.getString("ResponseText")), "");
                }
            }
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), false);
            // Any exception while reading the reply is logged and shown as SE-80020.
            AppData.storeAppEvent(OneDayShackleCodeData.LBSN(),"SE-80020", getClass().getName());
            controller.showError(AppData.getLanguageText("SE-80020"), "");
        }
    }
}
