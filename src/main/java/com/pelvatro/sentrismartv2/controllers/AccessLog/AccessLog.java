/*
 * Shows the access log screen as a Conductor controller by inflating its layout and recording a
 * screen analytics event each time the view is created. A static helper shows a one-button alert
 * dialog on the activity that AccessLogData returns.
 */
package com.pelvatro.sentrismartv2.controllers.AccessLog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AccessLogData;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

//This controller shows the access log pages
public class AccessLog extends Controller {
    //This is a simple message function to show a message dialog
    public static void showMessage(String title, String message, String extraTitle, String extraText) {
        // The dialog is built on AccessLogData's current activity, so that activity must be set
        // before this is called.
        AlertDialog alert = new AlertDialog.Builder(AccessLogData.getActivity()).create();
        alert.setTitle(title);
        alert.setMessage(message);
        // Tapping outside the dialog does not close it; only the button does.
        alert.setCanceledOnTouchOutside(false);
        // The button label comes from AppData's language lookup for the "ok" key, and pressing it
        // closes the dialog.
        alert.setButton(AppData.getLanguageText("ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AccessLogData.getContext();
                AccessLogData.getActivity();
            }
        });
        // Showing Alert Message
        if (!AccessLogData.getActivity().isFinishing()) {
            alert.show();
        }

    }
    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        
        // The root is not attached here because Conductor adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.access_log_view, container, false);
        LogHelper.logScreenEventAnalytics("AccessLog");
        return view;
    }
}
