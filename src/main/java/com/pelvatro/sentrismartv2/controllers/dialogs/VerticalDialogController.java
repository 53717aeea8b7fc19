/*
 * Shows a non-cancelable dialog from the vertical_dialog layout whose three buttons carry the
 * three texts, and keeps it so dismissDialog can close it. No click listeners are set here, and
 * dismissDialog does nothing if no dialog was shown or it is already closed.
 */
package com.pelvatro.sentrismartv2.controllers.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class VerticalDialogController {
    MaterialDialog dialog;

    public VerticalDialogController() {}

    public MaterialDialog showDialog(String title, String text, String confText) {
        LogHelper.logDialogRT(title, text);
        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.vertical_dialog, null);
        // The layout ids run in reverse: title goes on button3, text on button2 and confText on
        // button1.
        Button button1 = (Button) dialogView.findViewById(R.id.button3);
        Button button2 = (Button) dialogView.findViewById(R.id.button2);
        Button button3 = (Button) dialogView.findViewById(R.id.button1);

        button1.setText(title);
        button2.setText(text);
        button3.setText(confText);

        dialog = new MaterialDialog.Builder(AppData.getActivity())
                .customView(dialogView, false)
                .cancelable(false)
                .show();

        return dialog;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
