/*
 * Fetches the access log for the current lockbox on a background thread and writes the results
 * into shared screen state held by AccessLogData. doInBackground posts the common API parameters
 * plus LockboxData.getLBSN() under "lbsn" and attaches the processed reply under "jsonResults".
 * onPreExecute registers the task with AccessLogData. onPostExecute then reads the record list,
 * adapter, list view, progress dialog and context, which AccessLogData must already hold. A
 * "Success" reply becomes AccessLogRecord rows, or a single "no accesses found" row when there are
 * none. Other replies dismiss the dialog and store an app event.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Dialog;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.ArrayAdapter;

import com.pelvatro.sentrismartv2.adapters.AccessLogRecord;
import com.pelvatro.sentrismartv2.data.AccessLogData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.LockboxData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSONObject built in the background is the only value handed to onPostExecute; every UI
 * target it updates comes from AccessLogData instead.
 */
public class AccessLogCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject obj = null;
        // The common API parameters go first and the "lbsn" pair is appended after them.
        List<Pair<String,String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        nameValuePairs.add(new Pair<>("lbsn", LockboxData.getLBSN()));

        try {
            Api api = new Api(AppData.getActivity(), "APIURLViewAccessLog", nameValuePairs, true, false);
            obj = api.post();
            // putOpt skips a null value, so if processAPIResponse returns null, "jsonResults" is
            // simply absent and onPostExecute falls back to an empty object.
            obj.putOpt("jsonResults",api.processAPIResponse(obj));
        } catch (Exception ex) {
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            // Any failure, including a network error or a null reply from post(), is replaced by
            // an object holding only ResponseText "Service Unavailable", which onPostExecute
            // treats as that response.
            try {
                obj = new JSONObject();
                obj.put("ResponseText","Service Unavailable");
            } catch (Exception ex1) {
                LogHelper.logExceptionEventAnalytics(ex1, getClass().getSimpleName(), true);
            }
        }
        return obj;
    }
    @Override
    protected void onPreExecute() {

        // Stores this running task in AccessLogData before the background work starts.
        AccessLogData.setTask(this);
    }

    @Override
    protected void onPostExecute(JSONObject result) {

        String strMessage = "";
        String strMessageTitle = "";
        String strResponseCode;
        String strResponseText;
        AccessLogRecord tmpRecord;
        // tmpMessages is the list that receives the records and tmpAccessLog is the adapter
        // notified at the end, so the screen must have set both up before this task finishes.
        ArrayList<AccessLogRecord> tmpMessages = AccessLogData.getItems();
        ArrayAdapter<AccessLogRecord> tmpAccessLog = AccessLogData.getList();
        Dialog tmpDlg = AccessLogData.getAccessLogProgressDlg();
        Context context = AccessLogData.getContext();

        try {
            // Starts empty so that a reply without "jsonResults" behaves like one that allows
            // continuing.
            JSONObject jsonObj = new JSONObject();
            if (result.has("jsonResults")) {
                jsonObj = result.getJSONObject("jsonResults");
            }
            // Only the exact string "false" stops here, and the method returns before the record
            // list is cleared or the adapter is notified, so the previous rows stay as they were.
            if (jsonObj.has("cancontinue") && jsonObj.getString("cancontinue").equals("false")) {
                if(jsonObj.has("initmessage") && !jsonObj.getString("initmessage").equals(""))
                {
                    String initmessage = jsonObj.getString("initmessage");
                }
                if(jsonObj.has("messageurl") && !jsonObj.getString("messageurl").equals(""))
                {
                    String messageurl = jsonObj.getString("messageurl");
                }
                if(jsonObj.has("title") && !jsonObj.getString("title").equals(""))
                {
                    String title = jsonObj.getString("title");
                }
                return;
            } else {
                if(jsonObj.has("initmessage") && !jsonObj.getString("initmessage").equals(""))
                {
                    String initmessage = jsonObj.getString("initmessage");
                    if(jsonObj.has("messageurl") && !jsonObj.getString("messageurl").equals(""))
                    {
                        String messageurl = jsonObj.getString("messageurl");
                    }
                    if(jsonObj.has("title") && !jsonObj.getString("title").equals(""))
                    {
                        String title = jsonObj.getString("title");
                    }

                }
            }
            // Records are rebuilt from scratch on each run, so repeated calls do not accumulate
            // rows.
            tmpMessages.clear();
            // determine message to display
            if (result.has("ResponseCode")) {
                strResponseCode = result.getString("ResponseCode");
            } else {
                strResponseCode = "503";
            }
            if (result.has("ResponseText")) {
                strResponseText = result.getString("ResponseText");
            } else {
                strResponseText = "Service Unavailable";
            }
            if (strResponseText.equals("Success")) {
                String tmpAccessedBy = "";
                String tmpDateTime = "";
                String tmpMessageText = "";
                Date tmpDate;
                // The server sends times as "yyyy-MM-dd HH:mm:ss"; the second pattern shows
                // weekday, date and a 12-hour time, and the third shows the date alone.
                SimpleDateFormat regularFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat newFormatter = new SimpleDateFormat("EEEE, MMM dd yyyy - h:mm a");
                SimpleDateFormat AgentListingFormatter = new SimpleDateFormat("EEEE, MMM dd yyyy");
                JSONArray accesses;
                JSONObject tmpEvent;
                if (result.has("accesslog")) {

                    accesses = result.getJSONArray("accesslog");
                    if (accesses.length() > 0) {
                        for (int i = 0; i < accesses.length(); i++) {
                            tmpEvent = accesses.getJSONObject(i);
                            if (tmpEvent.has("showdata")) {
                                JSONObject tmpAccessLogData = tmpEvent.getJSONObject("showdata");
                                // An entry is kept only when it has "datetime" and at least one of
                                // the two name keys; entries that fail this test are skipped
                                // without a row.
                                if (((tmpAccessLogData.has("accessedbyname") || tmpAccessLogData.has("accessedbyuser")) && tmpAccessLogData.has("datetime"))) {
                                    // A non-empty user name is extended with company, phone, email
                                    // and role code, each on its own line joined by CR LF, and
                                    // only for the keys present.
                                    if(tmpAccessLogData.has("accessedbyuser") && !tmpAccessLogData.getString("accessedbyuser").equals(""))
                                    {
                                        tmpAccessedBy = tmpAccessLogData.getString("accessedbyuser");
                                        if(tmpAccessLogData.has("accessedbycompany"))
                                        {
                                            tmpAccessedBy = tmpAccessedBy + "\r\n" + tmpAccessLogData.getString("accessedbycompany");
                                        }
                                        if(tmpAccessLogData.has("accessedbyphone"))
                                        {
                                            tmpAccessedBy = tmpAccessedBy + "\r\n" + tmpAccessLogData.getString("accessedbyphone");
                                        }
                                        if(tmpAccessLogData.has("accessedbyemail"))
                                        {
                                            tmpAccessedBy = tmpAccessedBy + "\r\n" + tmpAccessLogData.getString("accessedbyemail");
                                        }
                                        if(tmpAccessLogData.has("rolecode"))
                                        {
                                            tmpAccessedBy = tmpAccessedBy + "\r\n" + tmpAccessLogData.getString("rolecode");
                                        }
                                    }else{
                                        // If "accessedbyuser" is present but empty and
                                        // "accessedbyname" is missing, getString throws
                                        // JSONException and handling jumps to the catch at the
                                        // end.
                                        tmpAccessedBy = tmpAccessLogData.getString("accessedbyname");
                                    }
                                    tmpDateTime = tmpAccessLogData.getString("datetime");
                                    // A ParseException also lands in the catch, which abandons the
                                    // remaining entries, while rows added so far stay in
                                    // tmpMessages.
                                    tmpDate = regularFormatter.parse(tmpDateTime);

                                    // The check is a substring match on the raw text, so a value
                                    // whose time reads 00:00:00 shows only the weekday and date. A
                                    // value with a time of 14:05:00 ends in "- 2:05 PM" instead.
                                    if (tmpDateTime.contains("00:00:00")) {
                                        tmpDateTime = AgentListingFormatter.format(tmpDate);
                                    } else {
                                        tmpDateTime = newFormatter.format(tmpDate);
                                    }
                                    //  Access Log Record in Record List
                                    tmpRecord = new AccessLogRecord(tmpAccessedBy, tmpDateTime);
                                    tmpMessages.add(tmpRecord);
                                }
                            }
                        }
                        // Each dismiss is wrapped on its own so that a failure to close the dialog
                        // is logged without aborting the update.
                        if (tmpDlg != null) {
                            try {
                                tmpDlg.dismiss();
                            }catch (Exception ex){
                                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
                            }
                        }
                        // The list view is made visible only after the rows are in place.
                        AccessLogData.getListView().setVisibility(View.VISIBLE);
                    }else{
                        //  There were no accesses
                        if (tmpDlg != null) {
                            try {
                                tmpDlg.dismiss();
                            }catch (Exception ex){
                                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
                            }
                        }
                        tmpMessageText = AppData.getLanguageText(context,"noaccessesfound");
                        tmpRecord = new AccessLogRecord(tmpMessageText, null);
                        tmpMessages.add(tmpRecord);

                        AccessLogData.getListView().setVisibility(View.VISIBLE);
                    }
                }else{
                    //  Success without an accesslog object: clear the accesslog and show that the log is empty
                    if (tmpDlg != null) {
                        try {
                            tmpDlg.dismiss();
                        }catch (Exception ex){
                            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
                        }
                    }
                    // A "Success" reply with no "accesslog" key clears the adapter as well as the
                    // record list before adding the same single "no accesses found" row.
                    tmpAccessLog.clear();
                    tmpMessageText = AppData.getLanguageText(context,"noaccessesfound");
                    tmpRecord = new AccessLogRecord(tmpMessageText, null);
                    tmpMessages.add(tmpRecord);
                    AccessLogData.getListView().setVisibility(View.VISIBLE);
                }
            } else {
                // "Conflict" and "Service Unavailable" both dismiss the dialog and store the same
                // app event code, leaving the rows cleared.
                if (strResponseText.equals("Conflict")) {
                    if (tmpDlg != null) {
                        try {
                            tmpDlg.dismiss();
                        }catch (Exception ex){
                            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
                        }
                    }
                    AppData.storeAppEvent(LockboxData.getLBSN(), "SE-80024", getClass().getName());
                } else {
                    if (strResponseText.equals("Service Unavailable")) {
                        if (tmpDlg != null) {
                            try {
                                tmpDlg.dismiss();
                            }catch (Exception ex){
                                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
                            }
                        }
                        AppData.storeAppEvent(LockboxData.getLBSN(), "SE-80024", getClass().getName());
                    } else {
                        // Any other response text clears the adapter and notifies it immediately.
                        if (tmpDlg != null) {
                            try {
                                tmpDlg.dismiss();
                            }catch (Exception ex){
                                LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
                            }
                        }
                        tmpAccessLog.clear();
                        tmpAccessLog.notifyDataSetChanged();
                        strMessageTitle = AppData.getLanguageText(context,strResponseText);
                        String strMessageCode = AppData.getTitle(strResponseCode);

                        // The stored event carries the raw response text rather than a fixed code.
                        AppData.storeAppEvent(LockboxData.getLBSN(), strResponseText, getClass().getName());
                    }
                }
            }
            // A single notify covers every branch that reaches here, so the adapter redraws from
            // the rebuilt list.
            tmpAccessLog.notifyDataSetChanged();
        }
        catch (JSONException | ParseException ex) {
            // On a parse or JSON error the adapter is notified and the progress dialog is
            // dismissed here.
            LogHelper.logExceptionEventAnalytics(ex, getClass().getSimpleName(), true);
            // Even after a JSON or date error, the dialog is closed and the adapter is refreshed
            // with whatever rows were added before the failure.
            if (tmpDlg != null) {
                try {
                    tmpDlg.dismiss();
                }catch (Exception ex1){
                    LogHelper.logExceptionEventAnalytics(ex1, getClass().getSimpleName(), true);
                }
            }
            tmpAccessLog.notifyDataSetChanged();
            String strMessageText = "SE-80020";
            strMessage= AppData.getLanguageText(strMessageText);
            String strMessageCode = strMessageText;
            strMessageTitle= AppData.getTitle(strMessageCode);

            // The failure is recorded as app event SE-80020 against the current lockbox.
            AppData.storeAppEvent(LockboxData.getLBSN(), strMessageText, getClass().getName());
        }
    }
}
