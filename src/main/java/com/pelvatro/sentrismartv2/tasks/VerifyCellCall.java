/*
 * Asks the server to send a verification code to cellNumber, then updates the stored verification
 * flags and shows any server message. cellNumber is public and must be set before execute.
 * doInBackground posts it along with AppData's common API parameters. onPostExecute reads
 * "ResponseText" from the nested "Response" object, or a top-level "ResponseText" shown through
 * UserSettingsEdit when that object is absent. The listener gets true or false at the end.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.controllers.UserSettings.UserSettingsEdit;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VerifyCellCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

  private ResponseView listener;

  /**
   * If left unset, an empty string is sent as the cellphone value.
   */
  public String cellNumber = "";

  public VerifyCellCall(ResponseView listener) {
    this.listener = listener;
  }

  @Override protected void onPreExecute() {
  }

  @Override
  protected JSONObject doInBackground(String... urls) {

    // Starts as an empty object, so a failure inside the try still returns non-null. onPostExecute
    // then finds no "ResponseText" and reports false.
    JSONObject jsonResponse = new JSONObject();

    // Store parameters to call API
    List<Pair<String, String>> parameters = new ArrayList<Pair<String, String>>();
    parameters.addAll(AppData.getAPIParameters());
    parameters.add(new Pair<String, String>("cellphone", cellNumber));

    try {
      Api api = new Api(AppData.getActivity(), "APIURLSendPhoneVerification", parameters, true, false);

      jsonResponse = api.post();
      JSONObject jsonhelp = api.processAPIResponse(jsonResponse);

      jsonResponse.putOpt("jsonResults", jsonhelp);
    } catch (Exception e) {
      LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),true);
      AppData.debuglog("Error handling API: " + e.getMessage());
    }

    return jsonResponse;
  }

  @Override
  protected void onPostExecute(JSONObject jsonResponse) {

    boolean success = false;

    try {
      JSONObject jsonData = new JSONObject();

      if (jsonResponse.has("Response")) {
        jsonData = jsonResponse.getJSONObject("Response");

        // After a code is sent, both stored flags are set to "false", marking the number as not
        // verified.
        if (jsonData.getString("ResponseText").equals("Success")) {
          success = true;
          AppData.setUserCellVerified("false");
          AppData.setUserCellNotVerifiedMsgShown("false");
        } else if (jsonData.getString("ResponseText").equals("Invalid cell phone number")) {
          showMessage(AppData.getLanguageText(jsonData.getString("ResponseText")));
          AppData.debuglog(AppData.getLanguageText(jsonData.getString("ResponseText")));
        } else {
          showMessage(AppData.getLanguageText(jsonData.getString("ResponseText")));
          AppData.debuglog("Failed to send verification code to cell: " + AppData.getLanguageText(jsonData.getString("ResponseText")));
          UserSettingsEdit.showError(AppData.getLanguageText(jsonData.getString("ResponseText")));
        }
      } else {
        // With no "Response" object, the top-level text is shown. If that key is missing too, the
        // exception is caught and success stays false.
        UserSettingsEdit.showError(AppData.getLanguageText(jsonResponse.getString("ResponseText")));
      }
    } catch (Exception e) {
      LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);

      AppData.debuglog("Failed to send verification code to cell: " + e.getMessage());
    }

    // Called on every path, after any dialog or error display.
    listener.deliverResponse(success);
  }

  private void showMessage(String message) {
    BrandedNoImageDialog messageDialog = new BrandedNoImageDialog();
    // The message is looked up through getLanguageText again, on top of the lookup callers in this
    // class already do. The dialog has an empty title.
    final MaterialDialog ok = messageDialog.showDialog("", AppData.getLanguageText(message), AppData.getLanguageText("ok"));

    // The positive button only dismisses the dialog; nothing else depends on the user's choice.
    messageDialog.getButton("positive").setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ok.dismiss();
      }
    });
  }
}
