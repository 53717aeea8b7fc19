/*
 * Shows a non-cancelable dialog with a title, a message from single_button_dialog_layout and two
 * action buttons with 16 sp text. The first text goes on a positive button in New_Blue and the
 * second on a neutral button in New_Yellow. dismissDialog needs a prior show and throws
 * NullPointerException otherwise.
 */
package com.pelvatro.sentrismartv2.controllers.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class TwoButtonDialog {
    MaterialDialog dialog;

    public TwoButtonDialog() {}

    public MaterialDialog showDialog(String title, String text, String button1Text, String button2Text) {
        LogHelper.logDialogRT(title, text);
        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.single_button_dialog_layout, null);
        TextView message = (TextView)dialogView.findViewById(R.id.single_button_dialog_message_textview);
        message.setText(text);

        // The neutral button uses New_Yellow, the same colour the three-button form gives its
        // neutral button.
        int color1 = SentriSmart.getContext().getResources().getColor(R.color.New_Blue);
        int color2 = SentriSmart.getContext().getResources().getColor(R.color.New_Yellow);

        dialog = new MaterialDialog.Builder(AppData.getActivity())
                .title(title)
                .customView(dialogView, false)
                .cancelable(false)
                .positiveText(button1Text)
                .neutralText(button2Text)
                .positiveColor(color1)
                .neutralColor(color2)
                .onPositive((dialog, which) -> {

                })
                .show();

        // Both action buttons are read back from the shown dialog after show and set to 16 sp.
        TextView button = dialog.getActionButton(DialogAction.POSITIVE);
        button.setTextSize(16);
        TextView button1 = dialog.getActionButton(DialogAction.NEUTRAL);
        button1.setTextSize(16);
        return dialog;
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
