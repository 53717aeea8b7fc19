/*
 * Shows a non-cancelable dialog with a title, a message from single_button_dialog_layout and one
 * positive action button in New_Blue with 16 sp text. Here buttonText is a language key that is
 * looked up through AppData.getLanguageText, not the text to display. dismissDialog needs a prior
 * show.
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

public class SingleButtonDialog {
    MaterialDialog dialog;

    public SingleButtonDialog() {}

    public MaterialDialog showDialog(String title, String text, String buttonText) {
        LogHelper.logDialogRT(title, text);
        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.single_button_dialog_layout, null);
        TextView message = (TextView)dialogView.findViewById(R.id.single_button_dialog_message_textview);
        message.setText(text);

        int color = SentriSmart.getContext().getResources().getColor(R.color.New_Blue);

        dialog = new MaterialDialog.Builder(AppData.getActivity())
                .title(title)
                .customView(dialogView, false)
                .cancelable(false)
                .positiveText(AppData.getLanguageText(buttonText))
                .positiveColor(color)
                .show();

        // The positive button is read back from the shown dialog to set its size, in sp.
        TextView button = dialog.getActionButton(DialogAction.POSITIVE);
        button.setTextSize(16);
        return dialog;
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
