/*
 * Runs the device-unregister request in the background and then sends the user back to the
 * Initialize screen. doInBackground posts the device ID, platform and app version. It reduces the
 * reply to one string: "yes" on code 200 or when the stored unique ID is "02", "Service
 * Unavailable" on 503 or a JSON error, and the server's ResponseText otherwise. onPostExecute
 * branches on that string. On "yes" it clears logout preferences, then either calls the
 * LogoutCallBack or pushes Initialize. On "Service Unavailable" it pushes Initialize without
 * clearing anything. Any other text shows the SE-80033 dialog, and any exception while handling
 * the result shows the SE-80020 dialog.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.app.Dialog;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.data.InformationData;
import com.pelvatro.sentrismartv2.helpers.PendoHelper;
import com.pelvatro.sentrismartv2.interfaces.LogoutCallBack;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is to unregister device before user calls Initialize screen
 */
public class UnregisterCall extends AsyncTaskExecutorService<String, Void, String> {

    /**
     * Optional; when it is null, a successful unregister pushes Initialize onto the router instead
     * of calling back.
     */
    private LogoutCallBack logoutCallBack;
    /**
     * Set from AppData only in onPostExecute, so showMessage's click handler depends on
     * onPostExecute having run first.
     */
    public Router routerObject;

    /**
     * Leaves logoutCallBack null, so a successful result always navigates through the router.
     */
    public UnregisterCall(){}

    /**
     * Method to unregister device before user calls Initialize screen
     * @param callback interface - call back when user is logged out
     */
    public UnregisterCall(LogoutCallBack callback) {
        this.logoutCallBack = callback;
    }

    protected String doInBackground(String... args) {
        String ret = "Service Unavailable";
        JSONObject output;
        // For the ID "02" no request is sent and the result is "yes" directly.
        if (!DeviceData.getUniqueID().equals("02")) {
            try {
                //Set post variables
                List<Pair<String,String>> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new Pair<>("deviceid", DeviceData.getUniqueID()));
                nameValuePairs.add(new Pair<>("platform", DeviceData.getPlatform()));
                nameValuePairs.add(new Pair<>("appversion", DeviceData.getAppVersion()));

                Api api = new Api(AppData.getActivity(), "APIURLUnregister", nameValuePairs,true,false);

                //Post to the server
                output = api.post();

                //Process response
                JSONObject jsonResults = api.processAPIResponse(output);
                // A failure to attach the parsed results is only logged; the response code check
                // below still runs on the raw output.
                try {
                    output.putOpt("jsonResults",jsonResults);
                }catch(Exception e){
                    LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),false);
                }

                //save server response
                if(output.getString("ResponseCode").equals("503")){
                    ret = "Service Unavailable";
                }
                else if(output.getString("ResponseCode").equals("200")){
                    ret = "yes";
                }else{
                    // Any other code, e.g. 404, passes the server's ResponseText through, and
                    // onPostExecute then shows the SE-80033 dialog for it.
                    ret = output.getString("ResponseText");
                }
            }catch (JSONException e) {
                LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),false);
                ret = "Service Unavailable";
            }
        }
        else{
            ret = "yes";
        }

        return ret;
    }

    protected void onPostExecute(final String result) {
        Context context = SentriSmart.getContext();
        // Read here so that both the branches below and the dialog's click handler use the current
        // router.
        this.routerObject = AppData.getRouter();
        try {
            if (result.equals("yes")) {
                // Only this value is cleared back to null.
                if(DeviceData.getUniqueID().equals("02")){
                    DeviceData.setUniqueID(null);
                }
                // Preferences are cleared and the helper's session is closed before the callback
                // or navigation runs.
                AppData.clearPrefsForLogout();
                PendoHelper.closePendoSession();
                if(this.logoutCallBack != null){
                    logoutCallBack.Initialize();
                }else {
                    routerObject.pushController(RouterTransaction.with(new Initialize(false))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                }
            }
            else if(result.equals("Service Unavailable")) {
                // An unavailable service still sends the user to Initialize, but preferences and
                // the unique ID are left as they are.
                routerObject.pushController(RouterTransaction.with(new Initialize(false))
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
            }
            else{
                String message = AppData.getLanguageText(context,"SE-80033");
                String title = AppData.getTitle("SE-80033");
                //Store Event
                AppData.storeAppEvent(null,"SE-80033",getClass().getName());
                // isWarning false means tapping OK only dismisses the dialog and does not
                // navigate.
                showMessage(title,message,false);
            }
        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),false);
            //Dismiss Dialog if it is open
            Dialog dialog = InformationData.getUnregProgressDlg();
            if (dialog != null){
                try{
                    dialog.dismiss();
                }catch(Exception ie){
                    LogHelper.logExceptionEventAnalytics(ie,getClass().getSimpleName(),false);
                }
            }

            String message = AppData.getLanguageText(context,"SE-80020");
            String title = AppData.getTitle("SE-80020");
            //Store Event
            AppData.storeAppEvent(null,"SE-80020",getClass().getName());
            showMessage(title,message, false);
        }

    }

    /**
     * Builds a branded dialog with an OK button; its listener dismisses the dialog and, when
     * isWarning is true, pushes Initialize through routerObject.
     */
    private void showMessage(String message, String title, Boolean isWarning){
        BrandedNoImageDialog customDialog = new BrandedNoImageDialog();
        final MaterialDialog sweetAlertDialog = customDialog.showDialog(AppData.getLanguageText(message),AppData.getLanguageText(title),
                AppData.getLanguageText("ok"));

        customDialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sweetAlertDialog.dismiss();
                if(isWarning) {
                    routerObject.pushController(RouterTransaction.with(new Initialize(false))
                            .pushChangeHandler(new HorizontalChangeHandler())
                            .popChangeHandler(new HorizontalChangeHandler()));
                }
            }
        });
    }

    /**
     * Cancels the agent safety timer before the request starts.
     */
    protected void onPreExecute() {
        SentriSmart.cancelAgentSafetyTimer();

    }

}
