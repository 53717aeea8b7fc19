/*
 * Shows a non-cancelable dialog with a title, a message from single_button_dialog_layout and three
 * action buttons with 16 sp text. The first text goes on the positive button in New_Blue, the
 * second on the neutral button in New_Yellow and the third on the negative button in New_Red. No
 * click callbacks are set here, so callers handle presses through the returned dialog.
 * dismissDialog needs a prior show.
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

public class ThreeButtonDialog {
    MaterialDialog dialog;

    public ThreeButtonDialog() {}

    public MaterialDialog showDialog(String title, String text, String button1Text, String button2Text, String button3Text) {
        LogHelper.logDialogRT(title, text);
        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.single_button_dialog_layout, null);
        TextView message = (TextView)dialogView.findViewById(R.id.single_button_dialog_message_textview);
        message.setText(text);

        // button3Color (New_Yellow) colours the neutral button that holds button2Text, and
        // button2Color (New_Red) colours the negative button that holds button3Text.
        int button1Color = SentriSmart.getContext().getResources().getColor(R.color.New_Blue);
        int button2Color = SentriSmart.getContext().getResources().getColor(R.color.New_Red);
        int button3Color = SentriSmart.getContext().getResources().getColor(R.color.New_Yellow);

        dialog = new MaterialDialog.Builder(AppData.getActivity())
                .title(title)
                .customView(dialogView, false)
                .cancelable(false)
                .positiveText(button1Text)
                .neutralText(button2Text)
                .negativeText(button3Text)
                .positiveColor(button1Color)
                .neutralColor(button3Color)
                .negativeColor(button2Color)
                .show();

        // Each action button is read back from the shown dialog and set to 16 sp.
        TextView button = dialog.getActionButton(DialogAction.POSITIVE);
        button.setTextSize(16);
        TextView button1 = dialog.getActionButton(DialogAction.NEUTRAL);
        button1.setTextSize(16);
        TextView button2 = dialog.getActionButton(DialogAction.NEGATIVE);
        button2.setTextSize(16);
        return dialog;
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
