/*
 * Holds registration and login screen state in static fields, so any code in the process can reach
 * it without passing references. It keeps the input widgets, the typed username and password, the
 * demo-mode layout, progress and error views, the login token, and server values such as remaining
 * registrations and the pending bill amount. Nothing is initialised here, so each getter returns
 * null until its setter has run. The static view and Context references keep whatever was last set
 * until they are replaced.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvatro.sentrismartv2.components.KeyboardTextInputEditText;

public class RegisterData {
    public static final String PREFS_NAME = "RegisterData";


    //registration token
    private static String sToken;

    // Keyboard Text Input
    private static KeyboardTextInputEditText usernameValue;
    /**
     * Typed values that, when non-null, take priority over the matching widget's text in the
     * *BasedOnValue getters.
     */
    private static String sUsernameValue;

    private static KeyboardTextInputEditText passwordValue;
    private static String sPasswordValue;

    // Demo Mode Layout showed or not
    private static RelativeLayout demoMode;

    // Current Context
    private static Context contextValue;

    // Forgotten Password
    private static TextView forgottenPassword;

    // Loading
    private static ProgressBar loadingValue;

    // Error
    private static TextView errorValue;

    // Registration Progress Dialog
    private static Dialog regProgressDlg;

    // Which button was selected
    private static Button buttonValue;

    // Number of Registrations Remaining
    private static Integer registrationsremainingValue;

    private static String pendingbillamtValue;

    /**
     * Boxed Boolean, so getAcceptPrereg() returns null until set, and unboxing that null throws.
     */
    private static Boolean accceptpreregValue;

    private static String assocnameValue;

    public static AlertDialog newUserDialog;


    /**
     * Returns the stored password string if one was set, otherwise the current text of the
     * password widget. With neither set, getPassword() returns null and this call throws
     * NullPointerException.
     */
    public static String getPasswordBasedOnValue() {
        if(sPasswordValue != null) {
            return sPasswordValue;
        } else {
            return RegisterData.getPassword().getText().toString();
        }
    }

    /**
     * Same rule as getPasswordBasedOnValue: the stored username wins, otherwise the username
     * widget's text is read, which requires setUsername to have been called.
     */
    public static String getUsernameBasedOnValue() {
        if(sUsernameValue != null) {
            return sUsernameValue ;
        } else {
            return RegisterData.getUsername().getText().toString();
        }
    }

    // Setters and Getters
    public static Boolean getAcceptPrereg() {
        return accceptpreregValue;
    }

    public static void setAcceptPrereg(Boolean acceptpreregval) { accceptpreregValue = acceptpreregval; }

    public static void setPendingBillAmt(String pendingbillamt) { pendingbillamtValue = pendingbillamt; }

    public static String getPendingBillAmt() {
        return pendingbillamtValue;
    }
    public static void setUsername(KeyboardTextInputEditText val) {
        usernameValue = val;
    }

    public static Context getContext() {return contextValue;}

    public static void setContext(Context context) { contextValue = context; }

    public static KeyboardTextInputEditText getUsername() {
        return usernameValue;
    }

    public static void setUsernameValue(String val) {
        sUsernameValue = val;
    }

    public static String getUsernameValue() {
        return sUsernameValue;
    }

    public static void setPassword(KeyboardTextInputEditText passval) {
        passwordValue  = passval;
    }

    public static KeyboardTextInputEditText getPassword() {
        return passwordValue;
    }

    public static void setPasswordValue(String passval) {
        sPasswordValue  = passval;
    }

    public static String getPasswordValue() {
        return sPasswordValue;
    }

    public static void setDemoMode(RelativeLayout demoval) {
        demoMode = demoval;
    }

    public static RelativeLayout getDemoMode() {
        return demoMode;
    }

    public static void setForgottenPassword(TextView fpass) {
        forgottenPassword = fpass;
    }

    public static TextView getForgottenPassword() {
        return forgottenPassword;
    }

    public static void setLoading(ProgressBar loadingval) {
        loadingValue = loadingval;
    }

    public static ProgressBar getLoading() {
        return loadingValue;
    }

    public static void setError(TextView errorrval) {
        errorValue = errorrval;
    }

    public static TextView getError() {
        return errorValue;
    }

    public static void setRegProgressDlg(Dialog regProgressdialog) {
        regProgressDlg = regProgressdialog;
    }

    public static Dialog getRegProgressDlg() {
        return regProgressDlg;
    }

    public static void setButton(Button val) {
        buttonValue = val;
    }

    public static Button getButton() {
        return buttonValue;
    }

    public static String getToken() {
        return sToken;
    }

    /**
     * Sets the token to an empty string rather than null, so getToken() after clearing returns ""
     * and an isEmpty() check treats it as no token.
     */
    public static void clearToken() {
        sToken = "";
    }

    public static void setAssocName(String name) { assocnameValue = name; }

    public static String getAssocName() { return assocnameValue; }

    /**
     * Extracts the token from the login response with AppData.getLoginToken and stores it even
     * when empty, replacing any earlier token. Returns true only for a non-empty token.
     */
    public static boolean setToken(String loginResponse) {
        boolean retval = false;
        String token;

        token = AppData.getLoginToken(loginResponse);
        sToken = token;

        if (!token.isEmpty()) {
            retval = true;
        }

        return retval;
    }

    public static void setRegistrationsRemaining(Integer val) {
        registrationsremainingValue = val;
    }

    public static Integer getRegistrationsRemaining() {
        return registrationsremainingValue;
    }
}
