/*
 * Static helpers write each app event to the Android log and send it to the tracker returned by
 * SentriSmart.getTracker(), as a named event with a Bundle of parameters. Each method builds a
 * fresh Bundle, fills only the keys its event uses and calls logEvent once. Optional null values
 * are left out of the Bluetooth event bundles but put in as null for dialog events. Several
 * overloads funnel into one worker, such as the Throwable form of the exception logger and the
 * logDialogRT chain that ends in logDialogAnalytics.
 */
package com.pelvatro.sentrismartv2.log;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;

public class LogHelper {
    /**
     * States reported by logLifeCycleEventAnalytics; the constant's name is the value sent.
     */
    public enum LifeCycleState {
        OPEN,
        CLOSE,
        FRESH_OPEN,
    }

    /**
     * Connectivity states for the network loggers, sent by name.
     */
    public enum NetworkState {
        ONLINE,
        OFFLINE,
    }

    /**
     * Returns nothing: it writes each frame of the current thread's stack to the log under the
     * logDialog tag, including the frames of this method and of Thread.getStackTrace.
     */
    public static void getStackTrace() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            Log.i("logDialog", stackTraceElement.toString());
        }
    }

    /**
     * Logs the exception and its stack trace, then reports an exception event with the top frame's
     * method name and text, the message, the caller-supplied class name and the wasEmpty flag.
     */
    public static void logExceptionEventAnalytics(@NonNull Exception exc, @NonNull String strClassName, @NonNull boolean wasEmpty) {
        // A null message is replaced by a fixed text, so the log line and the message parameter
        // always hold a string.
        String msg = exc.getMessage() != null ? exc.getMessage() : "No messsage";

        Log.e("Analytics", "Exception -> " + strClassName + "|" + msg);
        exc.printStackTrace();

        Bundle bundle = new Bundle();
        // Each frame field falls back to a fixed text when the trace is null or empty or its first
        // element is null; for example, a trace of length zero yields No method name.
        bundle.putString("method_name", exc.getStackTrace() != null && exc.getStackTrace().length > 0 && exc.getStackTrace()[0] != null ? exc.getStackTrace()[0].getMethodName() : "No method name");
        bundle.putString("first_line", exc.getStackTrace() != null && exc.getStackTrace().length > 0 && exc.getStackTrace()[0] != null ? exc.getStackTrace()[0].toString() : "No first line");
        bundle.putString("message", msg);
        bundle.putString("class_name", strClassName);
        bundle.putBoolean("was_empty", wasEmpty);
        SentriSmart.getTracker().logEvent("exception", bundle);
    }

    /** For a caught Throwable; anything that is not an Exception (an Error) is wrapped in one. */
    public static void logExceptionEventAnalytics(@NonNull Throwable e, @NonNull String strClassName, @NonNull boolean wasEmpty) {
        // For example, an OutOfMemoryError becomes new Exception(error), whose message is the
        // error's toString and whose stack starts here, so method_name reports this method.
        logExceptionEventAnalytics(e instanceof Exception ? (Exception) e : new Exception(e), strClassName, wasEmpty);
    }

    /**
     * Reports one scanned device, with gen4 sent as a boolean parameter.
     */
    public static void logBTScanAnalytics(String device, boolean gen4) {
        Log.i("Analytics", "BT Scan -> " + device);
        Bundle bundle = new Bundle();
        bundle.putString("device", device);
        bundle.putBoolean("gen4", gen4);
        SentriSmart.getTracker().logEvent("bt_scan", bundle);
    }

    public static void logBTEventAnalytics(@NonNull String strTAG, boolean gen4) {
        logBTEventAnalytics(strTAG, null, null, gen4);
    }

    /**
     * A null value or MAC address is left out of the bundle rather than sent as null, while the
     * log line shows undefined for a missing value.
     */
    public static void logBTEventAnalytics(@NonNull String strTAG, String strValue, String macAddress, boolean gen4) {
        Log.i("Analytics", "BT Event -> " + strTAG + " --- " + (strValue != null ? strValue : "undefined"));
        Bundle bundle = new Bundle();
        bundle.putString("tag", strTAG);
        if (strValue != null) {
            bundle.putString("output", strValue);
        }
        if (macAddress != null) {
            bundle.putString("mac_address", macAddress);
        }
        bundle.putBoolean("gen4", gen4);
        SentriSmart.getTracker().logEvent("bt", bundle);
    }

    /**
     * Builds the same bundle as logBTEventAnalytics but sends it as bt_error, so only the event
     * name separates the two.
     */
    public static void logBTEventErrorAnalytics(@NonNull String strTAG, String strValue, String macAddress, boolean gen4) {
        Log.i("Analytics", "BT Event -> " + strTAG + " --- " + (strValue != null ? strValue : "undefined"));
        Bundle bundle = new Bundle();
        bundle.putString("tag", strTAG);
        if (strValue != null) {
            bundle.putString("output", strValue);
        }
        if (macAddress != null) {
            bundle.putString("mac_address", macAddress);
        }
        bundle.putBoolean("gen4", gen4);
        SentriSmart.getTracker().logEvent("bt_error", bundle);
    }

    /**
     * The scan start and end events carry an empty bundle; only the event name marks them.
     */
    public static void logBTScanEndAnalytics() {
        Log.i("Analytics", "BT Scan End -> ");
        Bundle bundle = new Bundle();
        SentriSmart.getTracker().logEvent("bt_scan_end", bundle);
    }

    public static void logBTScanErrorAnalytics(@NonNull String strTAG) {
        Log.i("Analytics", "BT Scan -> " + strTAG);
        Bundle bundle = new Bundle();
        bundle.putString("output", strTAG);
        SentriSmart.getTracker().logEvent("bt_scan_error", bundle);
    }

    public static void logBTScanStartAnalytics() {
        Log.i("Analytics", "BT Scan Start -> ");
        Bundle bundle = new Bundle();
        SentriSmart.getTracker().logEvent("bt_scan_start", bundle);
    }

    /**
     * Joins the frames of exc's trace, each followed by the platform line separator; a trace of
     * two frames gives two lines.
     */
    private static String getStackTrace(Exception exc) {
        StringBuilder stringBuilder = new StringBuilder();
        for (StackTraceElement stackTraceElement : exc.getStackTrace()) {
            stringBuilder.append(stackTraceElement.toString() + System.lineSeparator());
        }
        return stringBuilder.toString();
    }

    public static void logAppFrozenAnalytics(@NonNull String strType) {
        Log.i("Analytics", "App Frozen -> " + strType);
        Bundle bundle = new Bundle();
        bundle.putString("output", strType);
        SentriSmart.getTracker().logEvent("frozen", bundle);
    }

    /**
     * state must not be null, since name() is called on it.
     */
    public static void logLifeCycleEventAnalytics(LifeCycleState state) {
        Log.i("Analytics", "LifecycleState -> " + state.name());
        Bundle bundle = new Bundle();
        bundle.putString("state", state.name());
        SentriSmart.getTracker().logEvent("life_cycle", bundle);
    }

    /**
     * strTag reaches only the verbose log; the event bundle stays empty.
     */
    public static void logNFC(String strTag) {
        Log.v("Analytics", "NFC -> " + strTag);
        Bundle bundle = new Bundle();
        SentriSmart.getTracker().logEvent("nfc", bundle);
    }

    public static void logScreenEventAnalytics(String strName) {
        Log.i("Analytics", "Screen Name -> " + strName);
        Bundle bundle = new Bundle();
        bundle.putString("name", strName);
        SentriSmart.getTracker().logEvent("screen", bundle);
    }

    public static void logWebServiceAnalytics(String strUrl) {
        Log.i("Analytics", "WS Called -> " + strUrl);
        Bundle bundle = new Bundle();
        bundle.putString("url", strUrl);
        SentriSmart.getTracker().logEvent("ws", bundle);
    }

    public static void logWebServiceErrorEventAnalytics(String strUrl, String strErrorCode) {
        // The code is turned into display text by AppData.getLanguageText, and both the code and
        // that text are sent, with url added in this overload.
        String strErrorString = AppData.getLanguageText(strErrorCode);
        Log.e("Analytics", "Network Error -> " + strUrl + " | " + strErrorCode + " | " + strErrorString);
        Bundle bundle = new Bundle();
        bundle.putString("error_code", strErrorCode);
        bundle.putString("full_text", strErrorString);
        bundle.putString("url", strUrl);
        SentriSmart.getTracker().logEvent("ws_error", bundle);
    }

    /**
     * Sends the same ws_error event without a url parameter.
     */
    public static void logWebServiceErrorEventAnalytics(String strErrorCode) {
        String strErrorString = AppData.getLanguageText(strErrorCode);
        Log.e("Analytics", "Network Error -> " + strErrorCode + " | " + strErrorString);
        Bundle bundle = new Bundle();
        bundle.putString("error_code", strErrorCode);
        bundle.putString("full_text", strErrorString);
        SentriSmart.getTracker().logEvent("ws_error", bundle);
    }

    /**
     * Also reported as ws_error, with title taken from strErrorCode, message from strTitle,
     * cancontinue from strCan and url from strUrl.
     */
    public static void logWebServiceEventAnalyticsByTitle(String strErrorCode, String strTitle, String strUrl, String strCan) {
        Log.v("Analytics", "Web Service Event -> " + strErrorCode + " | " + strUrl);
        Bundle bundle = new Bundle();
        bundle.putString("title", strErrorCode);
        bundle.putString("message", strTitle);
        bundle.putString("cancontinue", strCan);
        bundle.putString("url", strUrl);
        SentriSmart.getTracker().logEvent("ws_error", bundle);
    }

    /**
     * Unlike the two-argument form, this sends the network_state event with the state only.
     */
    public static void logNetworkEventAnalytics(NetworkState state) {
        Log.i("Analytics", "Network State -> " + state);
        Bundle bundle = new Bundle();
        bundle.putString("state", state.name());
        SentriSmart.getTracker().logEvent("network_state", bundle);
    }

    /**
     * Sends the network event, not network_state, with the error text under error_code.
     */
    public static void logNetworkEventAnalytics(NetworkState state, String strErrorString) {
        Log.e("Analytics", "Network Event -> " + state.toString() + "|" + strErrorString);
        Bundle bundle = new Bundle();
        bundle.putString("error_code", strErrorString);
        bundle.putString("state", state.name());
        SentriSmart.getTracker().logEvent("network", bundle);
    }

    /**
     * The logDialogRT overloads pass null for any missing title or subtitle and forward to
     * logDialogAnalytics.
     */
    public static void logDialogRT(String title, String message, String subTitle) {
        logDialogAnalytics(title, message, subTitle);
    }

    public static void logDialogRT(String title, String message) {
        logDialogRT(title, message, null);
    }

    public static void logDialogRT(String message) {
        logDialogRT(null, message, null);
    }

    /**
     * A null title, message or subTitle is put into the bundle as null; the log line shows
     * undefined only for a missing message.
     */
    public static void logDialogAnalytics(String title, String message, String subTitle) {
        Log.i("Analytics", "Alert Dialog -> " + (message != null ? message : "undefined"));
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("subTitle", subTitle);
        SentriSmart.getTracker().logEvent("alert_dialog", bundle);
    }
}
