/*
 * Requests a CBS code for a lockbox and date, then shows either the code on a new screen, a server
 * message, or a translated error. onPreExecute registers the task with CBSCodeData. doInBackground
 * posts the code date and lockbox serial from CBSCodeData, without the shared AppData parameters,
 * and attaches the processed reply as "jsonResults". onPostExecute first dismisses any progress
 * dialog, then checks "cancontinue". If it is "false", the server message is shown and handling
 * stops; otherwise an optional message is shown and ResponseText selects the outcome. Any
 * exception while handling the reply is logged and shown as SE-80020.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.CBSCodeController;
import com.pelvatro.sentrismartv2.controllers.CodeControllers.CBSCodeDisplayController;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.CBSCodeData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CBSCodeCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    @Override
    protected JSONObject doInBackground(String... strings) {
        JSONObject response = null;
        List<Pair<String, String>> params = new ArrayList<>();
        // Both values come from static CBSCodeData, so they must be set there before execute is
        // called.
        params.add(new Pair<>("codedate", CBSCodeData.getCodeDate()));
        params.add(new Pair<>("lbsn", CBSCodeData.LBSN()));

        try {
            Api api = new Api(AppData.getActivity(), "APIURLCBSCodeRequest", params, true, false);
            response=api.post();
            response.putOpt("jsonResults",api.processAPIResponse(response));
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),true);
            try {
                response = new JSONObject();
                response.put("ResponseText", "Service Unavailable");
            } catch (Exception error) {
                LogHelper.logExceptionEventAnalytics(error,getClass().getSimpleName(),true);
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(JSONObject response) {

        // A failure to dismiss is only logged, so the reply is still handled.
        MaterialDialog gCodeProg = CBSCodeData.getGetCodeProgressDlg();

        if (gCodeProg != null) {
            try {
                gCodeProg.dismiss();
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),true);
            }
        }
        // This instance is used only for showServerMessage; errors go through the static
        // showError.
        CBSCodeController controller = new CBSCodeController();
        try {
            JSONObject jsonresults = new JSONObject();
            // When "jsonResults" is absent, an empty object stands in, so no message branch fires
            // and only ResponseText is checked.
            if (response.has("jsonResults")) {
                jsonresults = response.getJSONObject("jsonResults");
            }

            // A blocked reply shows the message with "false" as the last argument and never
            // reaches the ResponseText handling, even when ResponseText is Success.
            if (jsonresults.has("cancontinue") && jsonresults.getString("cancontinue").equals("false")) {
                String initmessage = ((jsonresults.has("initmessage")
                        && !jsonresults.getString("initmessage").equals(""))
                        ? jsonresults.getString("initmessage")
                        : "");
                String messageurl = ((jsonresults.has("messageurl")
                        && !jsonresults.getString("messageurl").equals(""))
                        ? jsonresults.getString("messageurl")
                        : "");
                String title = ((jsonresults.has("title")
                        && !jsonresults.getString("title").equals(""))
                        ? jsonresults.getString("title")
                        : "");
                controller.showServerMessage(title,
                        initmessage, messageurl, "false");
            } else {
                // On a reply that can continue, a message is shown with "true" and handling goes
                // on, so the message and the code screen can both appear.
                if (jsonresults.has("initmessage") && !jsonresults.getString("initmessage").equals("")) {
                    String initmessage = jsonresults.getString("initmessage");
                    String messageurl = ((jsonresults.has("messageurl")
                            && !jsonresults.getString("messageurl").equals(""))
                            ? jsonresults.getString("messageurl")
                            : "");
                    String title = ((jsonresults.has("title")
                            && !jsonresults.getString("title").equals(""))
                            ? jsonresults.getString("title")
                            : "");
                    controller.showServerMessage(title,
                            initmessage, messageurl, "true");
                }
                // getString throws when ResponseText is missing, and the catch below then shows
                // SE-80020.
                if (response.getString("ResponseText").equals("Success")) {
                    String lbsn = CBSCodeData.LBSN();
                    // "cbscode" and "datevalid" are read from the top-level response, not from
                    // jsonResults.
                    String code = response.getString("cbscode");
                    String datevalid = response.getString("datevalid");
                    AppData.getRouter().pushController(RouterTransaction.with(
                            new CBSCodeDisplayController(code, lbsn, datevalid))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                } else if (response.getString("ResponseText").equals("Conflict")) {
                    String lbsn = CBSCodeData.LBSN();
                    String error = "";
                    // The raw server error key is stored as the event before it is replaced by
                    // display text.
                    AppData.storeAppEvent(lbsn, response.getString("error"), getClass().getName());
                    error = response.getString("error");
                    if (error.equals("noaccess")) {
                        JSONArray errcodes = response.getJSONArray("error_codes");
                        if (errcodes.length() > 0) {
                            // Each pass overwrites error, so with codes [x, y] only the language
                            // text for y reaches showError.
                            for (int i = 0; i < errcodes.length(); i++) {
                                error = AppData.getLanguageText(errcodes.getString(i));
                            }
                        } else {
                            error = AppData.getLanguageText("noaccess");
                        }
                    } else if (error.equals("invaliddeviceid")) {
                        error = AppData.getLanguageText("SE-80020");
                    } else if (error.equals("unregistereddeviceid")) {
                        error = AppData.getLanguageText("SE-80025");
                    }
                    CBSCodeController.showError(error, "");
                } else if (response.getString("ResponseText").equals("Service Unavailable")) {
                    AppData.storeAppEvent(CBSCodeData.LBSN(), "SE-80013", getClass().getName());
                    AppData.getRouter().popToRoot();
                } else if (response.getString("ResponseText").equals("SE-80040")) {
                    AppData.storeAppEvent(CBSCodeData.LBSN(), "SE-80040", getClass().getName());
                    CBSCodeController.showError(AppData.getLanguageText("SE-80040"), "");
                } else {
                    AppData.storeAppEvent(CBSCodeData.LBSN(), response.getString("ResponseText"), getClass().getName());
                    CBSCodeController.showError(AppData.getLanguageText(response.getString("ResponseText")), "");
                }
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),false);
            AppData.storeAppEvent(CBSCodeData.LBSN(), "SE-80020", getClass().getName());
            CBSCodeController.showError(AppData.getLanguageText("SE-80020"), "");
        }
    }

    @Override
    protected void onPreExecute() {
        // Registers this task in CBSCodeData before the request starts.
        CBSCodeData.setTask(this);
    }
}
