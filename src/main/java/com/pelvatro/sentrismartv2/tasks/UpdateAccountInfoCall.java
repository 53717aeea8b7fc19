/*
 * Sends account updates to the server in the background and copies the returned contact details
 * into AppData. doInBackground starts from the common API parameters. With no args it adds the
 * stored AccountInfoData upload fields; otherwise it adds one security answer plus a new PIN. It
 * picks the V3 endpoint when either PIN-change option is enabled. onPostExecute clears
 * AccountInfoData and stores the returned email, cell number and verification flags whether or not
 * the update succeeded. It then hands the listener a message: empty on success, otherwise the
 * server's ResponseText.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AccountInfoData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.UpdateAccountInfoCallResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * This class is to update required acccount data like SecurityQuestionOneAnswer, secturityquestionTwoanswer
 */
public class UpdateAccountInfoCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    /**
     * Receives the message string at the end of every onPostExecute, including after an exception.
     */
    private final UpdateAccountInfoCallResponse listener;

    @Override
    protected JSONObject doInBackground(String... args) {
        JSONObject output = null;
        //Set post variables
        List<Pair<String,String>> nameValuePairs = new ArrayList<>();
        nameValuePairs.addAll(AppData.getAPIParameters());
        // With args, args[0] is the question number, args[1] the answer and args[2] the new PIN.
        // Fewer than three args throws ArrayIndexOutOfBoundsException outside the try.
        if(args.length == 0) {
            nameValuePairs.addAll(AccountInfoData.getUploadData());
        }
        else{
            // Only "1" selects question one; any other value, e.g. "2", sends the answer as
            // question two.
            if ((args[0]).equals(String.valueOf(1))) {
                nameValuePairs.add(new Pair<>("securityquestiononeanswer", args[1]));
            } else {
                nameValuePairs.add(new Pair<>("securityquestiontwoanswer", args[1]));
            }

            nameValuePairs.add(new Pair<>("newpin", args[2]));
        }

        try {
            Api api;
            if (AppData.getChangePINviaSecurityQuestionsMobile() || AppData.getChangePINviaText()) {
                api = new Api(AppData.getActivity(), "APIURLUpdateAccountInfoV3", nameValuePairs,true,false);
            }else{
                api = new Api(AppData.getActivity(), "APIURLUpdateAccountInfo", nameValuePairs,true,false);
            }

            //Post to the server
            output = api.post();

            //Process response
            JSONObject jsonResults = api.processAPIResponse(output);
            output.putOpt("jsonResults",jsonResults);
        }
        catch (Exception e) {
            // If post fails, output stays null. onPostExecute then throws on result.has, falls
            // into its catch, and passes an empty message to the listener.
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),false);
            e.printStackTrace();
        }
        return output;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        //Clear data object before updating it.
        AccountInfoData.clearFields();
        String message = "";
        try {
            JSONObject jb = new JSONObject();
            //check if response holds "Response" field
            if (result.has("Response")) {
                jb = result.getJSONObject("Response");
                //Validate status code
                if (jb.getString("ResponseText").equals("Success")) {

                    // Each field is read with getString, so a missing field throws and skips the
                    // setters that follow it.
                    AppData.setUserEmail(result.getString("emailaddress"));
                    AppData.setUserCellNumber(result.getString("cellphonenumber"));
                    AppData.setUserCellVerified(result.getString("cellverified"));
                    AppData.setUserEmailVerified(result.getString("emailverified"));
                    AppData.setUserCellNotVerifiedMsgShown("false");

                } else {
                    //Store user data
                    message = jb.getString("ResponseText");

                    // The failure branch still stores the returned contact details, the same as
                    // the success branch.
                    AppData.debuglog("Failed to update account settings: " + AppData.getLanguageText(message));
                    AppData.setUserEmail(result.getString("emailaddress"));
                    AppData.setUserCellNumber(result.getString("cellphonenumber"));
                    AppData.setUserCellVerified(result.getString("cellverified"));
                    AppData.setUserEmailVerified(result.getString("emailverified"));
                    AppData.setUserCellNotVerifiedMsgShown("false");
                }
            }else {
                message = result.getString("ResponseText");
            }

        }
        catch(Exception e) {
            LogHelper.logExceptionEventAnalytics(e,getClass().getSimpleName(),false);
            AppData.debuglog("Failed to upload account settings: " + e.getMessage());
        }
        listener.UpdateAccountInfoCallResponse(message);
    }

    /**
     * @param listener receives the response text once the call has completed
     */
    public UpdateAccountInfoCall(UpdateAccountInfoCallResponse listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
    }
}
