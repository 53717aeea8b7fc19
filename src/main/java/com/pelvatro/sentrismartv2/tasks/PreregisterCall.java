/*
 * Runs the preregister check for the credentials held in RegisterData and routes the user to the
 * next step of registration. onPreExecute reads the username, the password and, when fingerprint
 * login is on, a stored token, and resets the per-run prereg state. doInBackground posts them and
 * returns the raw response, or an empty object on a JSON error. onPostExecute reads top-level keys
 * of that response, stores association and security question data in AppData, then shows an error
 * dialog, shows a yes/no dialog about a bill or remaining registrations, or continues at once
 * through continueRegistration, which starts RegisterCall or pushes the security questions screen.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.Initialize;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.Login.LoginController;
import com.pelvatro.sentrismartv2.controllers.Login.SecurityQuestionsController;
import com.pelvatro.sentrismartv2.controllers.dialogs.BrandedNoImageDialog;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.RegisterData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls the preregister API and decides how the registration process continues.
 */
public class PreregisterCall extends AsyncTaskExecutorService<String, Void, JSONObject> {
    /**
     * Captured in onPreExecute and sent to the preregister API; when registration continues
     * without security questions, they are also passed on to RegisterCall.
     */
    private String username;
    private String password;
    /**
     * Starts empty so the isEmpty checks need no null test. It is set only when fingerprint login
     * is enabled and RegisterData holds a non-empty token. A non-empty token adds a token
     * parameter to the request and makes continueRegistration skip the security questions screen.
     */
    private String token = "";
    /**
     * Set only when 2FA login is on and the response carries a non-null securityquestions object.
     * continueRegistration tests only whether this object is null, not whether both questions were
     * found. onPreExecute resets it to null.
     */
    JSONObject securityQuestionsObject = null;
    /**
     * Router that receives the security questions screen or the Initialize screen; it is set by
     * the constructor and used without a null check.
     */
    public Router routerObject;

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject results = new JSONObject();
        Api apiResults;
        List<Pair<String, String>> parameters = new ArrayList<Pair<String, String>>();

        parameters.add(new Pair<>("username", username));
        parameters.add(new Pair<>("password", password));

        // The token parameter is added only when a token was captured; otherwise the request
        // carries only username and password.
        if(!token.isEmpty()){
            parameters.add(new Pair<>("token", token));
        }

        Boolean success = true;

        try {
            // post() returns the raw response object, and the processed result is nested into it
            // under jsonResults. onPostExecute reads only the top-level keys of that raw object.
            apiResults = new Api(AppData.getActivity(), "APIURLPreregister", parameters, true, false);
            results = apiResults.post();
            JSONObject jsonResults = apiResults.processAPIResponse(results);

            results.putOpt("jsonResults", jsonResults);
        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            success = false;
        }

        // On a JSONException an empty object is returned. Having no ResponseCode or ResponseText,
        // it is then handled in onPostExecute as a 503, which shows the service unavailable
        // message.
        if (!success){
            return new JSONObject();
        }
        else{
            return results;
        }
    }


    @Override
    protected void onPostExecute(JSONObject preregisterResponse) {

        String title;
        String messageText;
        String messageURL = "";
        String associationName;
        // Stays 0 when registrationsremaining is missing, which rules out both
        // remaining-registration branches below.
        Integer registrationsRemaining = 0;
        Boolean continueRegistrationProcess = false;
        Boolean acceptPrereg = true;

        String responseCode;
        String responseText;



        try {

            // Both keys must be present to be used; if either one is missing, the response is
            // handled as 503.
            if(preregisterResponse.has("ResponseText") &&
                    preregisterResponse.has("ResponseCode") ){
                //get response text and code
                responseCode = preregisterResponse.getString("ResponseCode");
                responseText = preregisterResponse.getString("ResponseText");
            }

            else{
                //no response text or code: treat the service as unavailable
                responseText = "Service Unavailable";
                responseCode = "503";
                if (LoginController.progressDialog != null && LoginController.progressDialog.isShowing()){
                    LoginController.progressDialog.dismiss();
                }
            }

            //use the message code if there is one, else keep only SE-/SW-/SI- codes
            if(preregisterResponse.has("messagecode")){
                responseText = preregisterResponse.getString("messagecode");
            }
            else if (responseText.equals("")) {
                responseText = "";
            }
            else if (responseText.substring(0,3).equals("SE-") || responseText.substring(0,3).equals("SW-")
                    || responseText.substring(0,3).equals("SI-")){

            }
            else{
                responseText = "";
            }


            // messageURL reaches only the catch block's dialog; the other showMessage calls in
            // this method pass an empty URL.
            if(preregisterResponse.has("messageurl")){
                messageURL = preregisterResponse.getString("messageurl");
            }

            // The association name is stored in AppData even for error codes. The
            // remaining-registration branch stores it again.
            if(preregisterResponse.has("associationname")){
                associationName = preregisterResponse.getString("associationname");
                AppData.setAssocName(associationName);
            }
            else{
                associationName = "";
            }

            // The 2FA login flag takes the response value when present and otherwise keeps its
            // earlier value. It decides whether the security questions are read at all.
            if(preregisterResponse.has("sentrikey2falogin")){
                AppData.setSentriKey2FAlogin(preregisterResponse.getString("sentrikey2falogin"));
            }

            if(AppData.getSentriKey2FAlogin()){
                // The questions are stored only when both are present. Every other case blanks
                // both, so values from an earlier attempt do not remain.
                if(preregisterResponse.has("securityquestions") && (!preregisterResponse.isNull("securityquestions"))){
                    securityQuestionsObject = preregisterResponse.getJSONObject("securityquestions");
                    if(securityQuestionsObject.has("securityquestionone") && securityQuestionsObject.has("securityquestiontwo")){
                        AppData.setSecurityQuestionOne(securityQuestionsObject.getString("securityquestionone"));
                        AppData.setSecurityQuestionTwo(securityQuestionsObject.getString("securityquestiontwo"));
                    }
                    else{
                        AppData.setSecurityQuestionOne("");
                        AppData.setSecurityQuestionTwo("");
                    }
                }
                else{
                    AppData.setSecurityQuestionOne("");
                    AppData.setSecurityQuestionTwo("");
                }
            }
            else{
                AppData.setSecurityQuestionOne("");
                AppData.setSecurityQuestionTwo("");
            }

            // Any code other than 400, 401 and 503, even a non-numeric one, goes to the
            // registration checks; those three codes go to the error dialog below.
            if (!responseCode.equals("401") && !responseCode.equals("400") && !responseCode.equals("503")){
                if(preregisterResponse.has("registrationsremaining")){
                    registrationsRemaining = preregisterResponse.getInt("registrationsremaining");
                }

                // Missing canregister, samedevice and pendingbillamt default to false, false and
                // 0.00. As a result, a response without canregister always ends in the
                // cannot-register message.
                Boolean canRegister;
                if(preregisterResponse.has("canregister")){
                    canRegister = preregisterResponse.getBoolean("canregister");
                }
                else{
                    canRegister = false;
                }

                Boolean sameDevice;
                if(preregisterResponse.has("samedevice")){
                    sameDevice = preregisterResponse.getBoolean("samedevice");
                }
                else{
                    sameDevice = false;
                }

                String pendingBillAmt;
                // The bill amount is compared as text, so only the exact string 0.00 counts as no
                // bill; 0 or 0.0 from the server leads to the bill dialog.
                if(preregisterResponse.has("pendingbillamt")){
                    pendingBillAmt = preregisterResponse.getString("pendingbillamt");
                }
                else{
                    pendingBillAmt = "0.00";
                }

                //If user cannot register show a message
                if(!canRegister){
                    if (LoginController.progressDialog != null && LoginController.progressDialog.isShowing()){
                        LoginController.progressDialog.dismiss();
                    }

                    // OK with no URL only shows the keyboard.
                    showMessage(AppData.getLanguageText(responseText), AppData.getTitle(responseText), "", "false");
                }

                //user has outstanding bill
                else if(!pendingBillAmt.equals("0.00")){
                    //user is not registering with the same device and has more than one registration left
                    if(!sameDevice && registrationsRemaining > 1){
                        RegisterData.setAcceptPrereg(true);
                        RegisterData.setRegistrationsRemaining(registrationsRemaining);
                    }

                    RegisterData.setAssocName(associationName);
                    RegisterData.setPendingBillAmt(pendingBillAmt);
                    showPendingBillAmtMessage();

                } //user is not registering with the same device and has a registration left
                else if(!sameDevice && registrationsRemaining > 0){
                    AppData.setAssocName(associationName);
                    RegisterData.setAcceptPrereg(true);
                    RegisterData.setRegistrationsRemaining(registrationsRemaining);

                    //show message saying "you have ONE registration left"
                    if(registrationsRemaining==1){
                        showLastRegistrationMessage();
                    }
                    else {
                        //show message with the remaining registration count
                        showDecrementRegistrationMessage();
                    }
                }

                //user can continue with register process without any issues
                else {
                    // Clears the flag so the bill dialog and later steps see no pending prereg
                    // acceptance.
                    RegisterData.setAcceptPrereg(false);
                    continueRegistrationProcess = true;
                }
            }

            else{
                if (LoginController.progressDialog != null && LoginController.progressDialog.isShowing()){
                    LoginController.progressDialog.dismiss();
                }

                //if the response code is 503 (aka service is not available)
                //else just show message
                if(responseCode.equals("503")){
                    messageText = AppData.getLanguageText("serviceunavailable");
                    title = AppData.getLanguageText("serviceunavailable_title");
                }
                else{
                    messageText =AppData.getLanguageText(responseText);
                    title = AppData.getTitle(responseText);
                }

                messageText = AppData.msgSubs(messageText, preregisterResponse);

                showMessage(messageText, title, "", "false");

            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);

            if (LoginController.progressDialog != null && LoginController.progressDialog.isShowing()){
                LoginController.progressDialog.dismiss();
            }

            continueRegistrationProcess = false;

            messageText = AppData.getLanguageText("SE-80020");
            title = AppData.getTitle("SE-80020");
            showMessage(messageText, title, messageURL, "false");
        }


        // Only the no-issues branch continues here. The dialog paths continue later, from their
        // yes buttons.
        if (continueRegistrationProcess){
            continueRegistration();
        }
    }

    public PreregisterCall(Router routerObject){
        this.routerObject = routerObject;
    }

    /**
     * With no security questions object, or with a token, it starts RegisterCall with the stored
     * credentials and leaves the progress dialog up. Otherwise it dismisses the progress dialog
     * and pushes SecurityQuestionsController with horizontal transitions.
     */
    private void continueRegistration(){

        if (securityQuestionsObject==null || !token.equals("")){
            new RegisterCall().execute(username, password);
        }
        else {
            // show security questions view
            if (LoginController.progressDialog != null && LoginController.progressDialog.isShowing()) {
                LoginController.progressDialog.dismiss();
            }
            routerObject.pushController(RouterTransaction.with(new SecurityQuestionsController())
                    .pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
        }
    }

    /**
     * Resets the prereg flag, the bill amount and the security questions object before the call,
     * so values from an earlier preregister response do not carry into this one.
     */
    @Override
    protected void onPreExecute() {
        //set defaults
        securityQuestionsObject = null;
        RegisterData.setAcceptPrereg(false);
        RegisterData.setPendingBillAmt("0.0");
        username = RegisterData.getUsernameBasedOnValue();
        password = RegisterData.getPasswordBasedOnValue();
        if (RegisterData.getToken() != null) {
            // The stored token is used only when fingerprint login is enabled. A null or empty
            // token leaves the field as it was.
            if (AppData.getFingerprintLogInEnabled() && !RegisterData.getToken().isEmpty()) {
                token = RegisterData.getToken();

                // turn off the seen touch ID flag here
                AppData.setSeenTouchID(false);
            }
        }
    }

    /**
     * <COUNT> is one less than the stored remaining count; for example, a stored 3 shows 2. A null
     * or empty association name becomes N/A. Yes resumes registration, and no dismisses the
     * progress dialog and pushes Initialize(true).
     */
    public void showDecrementRegistrationMessage(){
        String messageText = AppData.getLanguageText("regremainingmsg");

        if(messageText.indexOf("<ASSOCNAME>") > -1){
            String assocName = AppData.getAssocName();
            if(assocName == null || assocName.equals("")){
                assocName = "N/A";
            }
            messageText = messageText.replace("<ASSOCNAME>", assocName);
        }
        if(messageText.indexOf("<COUNT>") > -1){
            messageText = messageText.replace("<COUNT>", Integer.valueOf(RegisterData.getRegistrationsRemaining() - 1).toString());
        }

        BrandedNoImageDialog noImageDialog = new BrandedNoImageDialog();
        MaterialDialog dialog = noImageDialog.showDialog("", messageText, AppData.getLanguageText("yes"), AppData.getLanguageText("no"));

        View positiveAction = noImageDialog.getButton("positive");
        View negativeAction = noImageDialog.getButton("neutral");

        positiveAction.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dialog.dismiss();
                resumeRegistration(PreregisterCall.this);
            }
        });

        negativeAction.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if (LoginController.progressDialog != null && LoginController.progressDialog.isShowing()){
                    LoginController.progressDialog.dismiss();
                }
                dialog.dismiss();
                routerObject.pushController(RouterTransaction.with(new Initialize(true))
                        .pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
            }
        });

    }

    /**
     * Unlike the decrement dialog, <REGREMAINING> is replaced with the stored count unchanged. Yes
     * and no act the same way as in that dialog.
     */
    public void showLastRegistrationMessage(){
        String messageText = AppData.getLanguageText("lastregmsg");

        if(messageText.indexOf("<ASSOCNAME>") > -1){
            String assocName = AppData.getAssocName();
            if(assocName == null || assocName.equals("")){
                assocName = "N/A";
            }
            messageText = messageText.replace("<ASSOCNAME>", assocName);
        }
        if(messageText.indexOf("<REGREMAINING>") > -1){
            messageText = messageText.replace("<REGREMAINING>", RegisterData.getRegistrationsRemaining().toString());
        }

        BrandedNoImageDialog noImageDialog = new BrandedNoImageDialog();
        MaterialDialog dialog = noImageDialog.showDialog("", messageText, AppData.getLanguageText("yes"), AppData.getLanguageText("no"));

        View positiveAction = noImageDialog.getButton("positive");
        View negativeAction = noImageDialog.getButton("neutral");

        positiveAction.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dialog.dismiss();
                resumeRegistration(PreregisterCall.this);
            }
        });

        negativeAction.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if (LoginController.progressDialog != null && LoginController.progressDialog.isShowing()){
                    LoginController.progressDialog.dismiss();
                }
                dialog.dismiss();
                routerObject.pushController(RouterTransaction.with(new Initialize(true))
                        .pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
            }
        });

    }

    /**
     * The single OK button acts on url. The value settings opens the wireless settings screen. Any
     * other non-empty value is opened with a view intent started as a new task from RegisterData's
     * context, and the current activity is finished. A null or empty value only shows the
     * keyboard.
     */
    public void showMessage(String messageText, String title, final String url, String dismiss){
        BrandedNoImageDialog noImageDialog = new BrandedNoImageDialog();
        final MaterialDialog dialog = noImageDialog.showDialog(title, messageText, AppData.getLanguageText("ok"));

        View positiveAction = noImageDialog.getButton("positive");

        positiveAction.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (url != null && !url.equals("")) {
                    if (url.equals("settings")) {
                        AppData.getActivity().startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 0);
                    } else {
                        Uri webpage = Uri.parse(url);
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        RegisterData.getContext().startActivity(webIntent);
                        AppData.getActivity().finish();
                    }
                }
                else{
                    SentriSmart.showKeyboard();
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * <BILLAMT> comes from RegisterData, set just before this call, and <ASSOCNAME> from AppData;
     * each falls back to N/A. Yes leads to the last or decrement dialog when prereg acceptance was
     * recorded, choosing by the stored remaining count, and otherwise resumes registration. No
     * returns to Initialize(true).
     */
    public void showPendingBillAmtMessage(){
        String messageText = AppData.getLanguageText("pendingbillmsg");

        if(messageText.indexOf("<BILLAMT>") > -1){
            String billAmt = RegisterData.getPendingBillAmt();
            if(billAmt == null || billAmt.equals("")){
                billAmt = "N/A";
            }
            messageText = messageText.replace("<BILLAMT>", billAmt);
        }
        if(messageText.indexOf("<ASSOCNAME>") > -1){
            String assocName = AppData.getAssocName();

            if(assocName == null || assocName.equals("")){
                assocName = "N/A";
            }
            messageText = messageText.replace("<ASSOCNAME>", assocName);
        }


        BrandedNoImageDialog noImageDialog = new BrandedNoImageDialog();
        MaterialDialog dialog = noImageDialog.showDialog("", messageText, AppData.getLanguageText("yes"), AppData.getLanguageText("no"));

        View positiveAction = noImageDialog.getButton("positive");
        View negativeAction = noImageDialog.getButton("neutral");

        positiveAction.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if (RegisterData.getAcceptPrereg()) {
                    //this is displaying the last registration MESSAGE, not proceeding onwards
                    if(RegisterData.getRegistrationsRemaining() == 1){
                        dialog.dismiss();
                        showLastRegistrationMessage();
                    }
                    else {
                        dialog.dismiss();
                        showDecrementRegistrationMessage();
                    }
                } else {
                    dialog.dismiss();
                    resumeRegistration(PreregisterCall.this);
                }
            }
        });

        negativeAction.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if (LoginController.progressDialog != null && LoginController.progressDialog.isShowing()){
                    LoginController.progressDialog.dismiss();
                }
                dialog.dismiss();
                routerObject.pushController(RouterTransaction.with(new Initialize(true))
                        .pushChangeHandler(new HorizontalChangeHandler()).popChangeHandler(new HorizontalChangeHandler()));
            }
        });

    }

    /**
     * Static entry that the dialog listeners use to continue registration on the given task
     * instance.
     */
    static void resumeRegistration(PreregisterCall caller){
        caller.continueRegistration();
    }

}
