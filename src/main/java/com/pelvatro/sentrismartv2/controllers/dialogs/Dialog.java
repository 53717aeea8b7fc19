/*
 * Tracks in a static flag whether a dialog is open and announces each open and close as a local
 * "DialogStatusChanged" broadcast, whose extra of the same name is "opened" or "closed". The flag
 * is set and the broadcast sent before the builder is shown or the dialog dismissed.
 */
package com.pelvatro.sentrismartv2.controllers.dialogs;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.SentriSmart;

public class Dialog {
    public static boolean bDialogDisplayed = false;

    public static MaterialDialog show(MaterialDialog.Builder dialog) {
        bDialogDisplayed = true;

        Intent intent = new Intent("DialogStatusChanged");
        intent.putExtra("DialogStatusChanged", "opened");
        LocalBroadcastManager.getInstance(SentriSmart.getContext()).sendBroadcast(intent);

        return dialog.show();
    }

    public static void dismiss(MaterialDialog dialog) {
        bDialogDisplayed = false;

        Intent intent = new Intent("DialogStatusChanged");
        intent.putExtra("DialogStatusChanged", "closed");
        LocalBroadcastManager.getInstance(SentriSmart.getContext()).sendBroadcast(intent);

        dialog.dismiss();
    }
}
