/*
 * Persists a set of string values in the "RegisterData" SharedPreferences file and holds static
 * references to a Context and several UI widgets that other code sets and reads back. Each
 * persisted value has a key constant, a getter that reads it through getSharedPref with "" as the
 * default, and a setter that writes it through setSharedPref, so stored values outlive the
 * process. The widget and Context fields live only in memory, start as null, and stay null until
 * their setters run; reading them never touches storage.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.components.KeyboardEditText;

public class CLOAPropertyDetailsData {

    /**
     * Name of the preference file that both getSharedPref and setSharedPref open; every key below
     * is stored in it, so changing this string makes values written under the old name unreadable
     * through this class.
     */
    public final static String PREFS_NAME = "RegisterData";

    /**
     * The string values, not the constant names, are the on-device keys; this constant is spelled
     * ClOA_FULL_URL but stores under "cloaFullURL". Changing a literal leaves values written
     * earlier stranded under the old key.
     */
    public final static String ClOA_FULL_URL = "cloaFullURL";
    public final static String CLOA_ADDRESS = "cloaAddress";
    public final static String CLOA_MLS_NUMBER = "cloaMLSNumber";
    public final static String CLOA_GET_BEARER_TOKEN_URL = "cloaGetBearerTokenURL";
    public final static String CLOA_GET_ACCESS_TOKEN_URL = "cloaGetAccessTokenURL";
    public final static String CLOA_DO_SSO_URL = "cloaDoSsoURL";
    public final static String CLOA_BEARER_TOKEN = "cloaBearerToken";
    public final static String CLOA_BEARER_TOKEN_EXPIRATION = "cloaBearerTokenExpiration";
    public final static String CLOA_USER_ID = "cloaUserID";


    /**
     * Static in-memory references, not persisted; whatever was set last is what every caller of
     * the matching getter receives.
     */
    private static Dialog regProgressDlg;
    private static Context contextValue;
    private static Button buttonValue;
    private static TextView errorValue;
    private static ProgressBar loadingValue;
    private static KeyboardEditText usernameValue;
    private static KeyboardEditText passwordValue;

    private static RelativeLayout demoMode;

    public static Button getButton() {
        return buttonValue;
    }

    /**
     * Returns "" when the key was never written, so callers cannot tell an unset value from a
     * stored empty string.
     */
    public static String getCloaAddress() {return getSharedPref(CLOA_ADDRESS, ""); }

    public static String getCloaBearerToken() {return getSharedPref(CLOA_BEARER_TOKEN, ""); }

    /**
     * The expiration is kept as an opaque string; nothing here parses or compares it, so any
     * format check is up to the caller.
     */
    public static String getCloaBearerTokenExpiration() {return getSharedPref(CLOA_BEARER_TOKEN_EXPIRATION, ""); }

    public static String getCloaDoSsoURL() {return getSharedPref(CLOA_DO_SSO_URL, ""); }

    public static String getCloaFullURL() {return getSharedPref(ClOA_FULL_URL, ""); }

    public static String getCloaGetAccessTokenURL() {return getSharedPref(CLOA_GET_ACCESS_TOKEN_URL, ""); }

    public static String getCloaGetBearerTokenURL() {return getSharedPref(CLOA_GET_BEARER_TOKEN_URL, ""); }

    public static String getCloaMLSNumber() {return getSharedPref(CLOA_MLS_NUMBER, ""); }

    public static String getCloaUserId() {return getSharedPref(CLOA_USER_ID, ""); }

    public static Context getContext() {
        return contextValue;
    }

    public static TextView getError() {
        return errorValue;
    }

    public static ProgressBar getLoading() {
        return loadingValue;
    }

    public static KeyboardEditText getPassword() {
        return passwordValue;
    }

    public static Dialog getRegProgressDlg() {
        return regProgressDlg;
    }

    /**
     * Reads through the application context from SentriSmart, not the stored contextValue, so it
     * works even before setContext is called.
     */
    private static String getSharedPref(String key, String value) {
        SharedPreferences settings = SentriSmart.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, value);
    }

    public static KeyboardEditText getUsername() {
        return usernameValue;
    }

    public static void setButton(Button button) {
        CLOAPropertyDetailsData.buttonValue = button;
    }

    public static void setCloaAddress(String value) {setSharedPref(CLOA_ADDRESS,value); }

    public static void setCloaBearerToken(String value) {setSharedPref(CLOA_BEARER_TOKEN,value); }

    public static void setCloaBearerTokenExpiration(String value) {setSharedPref(CLOA_BEARER_TOKEN_EXPIRATION,value); }

    public static void setCloaDoSsoURL(String value) {setSharedPref(CLOA_DO_SSO_URL,value); }

    public static void setCloaFullURL(String value) {setSharedPref(ClOA_FULL_URL,value); }

    public static void setCloaGetAccessTokenURL(String value) {setSharedPref(CLOA_GET_ACCESS_TOKEN_URL,value); }

    public static void setCloaGetBearerTokenURL(String value) {setSharedPref(CLOA_GET_BEARER_TOKEN_URL,value); }

    public static void setCloaMLSNumber(String value) {setSharedPref(CLOA_MLS_NUMBER,value); }

    public static void setCloaUserId(String value) {setSharedPref(CLOA_USER_ID,value); }

    public static void setContext(Context context) {
        CLOAPropertyDetailsData.contextValue = context;
    }

    public static void setError(TextView error) {
        CLOAPropertyDetailsData.errorValue = error;
    }

    public static void setLoading(ProgressBar loading) {
        CLOAPropertyDetailsData.loadingValue = loading;
    }

    public static void setPassword(KeyboardEditText password) {
        CLOAPropertyDetailsData.passwordValue = password;
    }

    public static void setRegProgressDlg(Dialog regProgressDlg) {
        CLOAPropertyDetailsData.regProgressDlg = regProgressDlg;
    }

    /**
     * putString with a null value removes the key, so a later getter returns "" again.
     */
    private static void setSharedPref(String key, String value) {
        SharedPreferences settings = SentriSmart.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(key, value);
        // commit writes to storage on the calling thread before returning, so the value is saved
        // by the time the setter finishes.
        editor.commit();
    }

    public static void setUsername(KeyboardEditText username) {
        CLOAPropertyDetailsData.usernameValue = username;
    }


}
