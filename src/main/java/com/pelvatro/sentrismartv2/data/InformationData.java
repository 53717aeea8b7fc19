/*
 * Keeps one Context and one Dialog in static fields shared by the whole process, read and replaced
 * through getters and setters; the dialog field is also public and can be accessed directly.
 */
package com.pelvatro.sentrismartv2.data;

import android.app.Dialog;
import android.content.Context;

public class InformationData {

    private static Context contextValue;
    public static Dialog unregprogressdlgValue;

    public static Context getContext() {
        return contextValue;
    }

    public static Dialog getUnregProgressDlg() {
        return unregprogressdlgValue;
    }

    public static void setContext(Context contextValue) {
        InformationData.contextValue = contextValue;
    }

    public static void setUnregProgressDlg(Dialog unregprogressdlgValue) {
        InformationData.unregprogressdlgValue = unregprogressdlgValue;
    }
}
