/*
 * Shows a non-cancelable dialog with a title, a message and a progress bar from the
 * progress_dialog layout, plus one neutral action button in New_Blue with 16 sp text.
 * closeProgressDialog dismisses the dialog from the last show, so it needs a prior call.
 */
package com.pelvatro.sentrismartv2.controllers.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class ProgressDialogController {
    MaterialDialog dialog;

    public ProgressDialogController() {}

    public MaterialDialog showProgressDialog(String title, String text, String buttonText) {
        LogHelper.logDialogRT(title, text);

        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.progress_dialog, null);
        TextView textView = dialogView.findViewById(R.id.progress_dialog_message_textview);

        textView.setText(text);

        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progress_dialog_progress_bar);
        // Indeterminate mode makes the bar animate continuously instead of showing a fraction of
        // max.
        progressBar.setMax(0);
        progressBar.setIndeterminate(true);

        int color = SentriSmart.getContext().getResources().getColor(R.color.New_Blue);

        dialog = new MaterialDialog.Builder(AppData.getActivity())
                .title(title)
                .customView(dialogView, false)
                .cancelable(false)
                .neutralText(buttonText)
                .neutralColor(color)
                .show();

        // The size is set on the shown dialog's own neutral action button. TextView.setTextSize
        // with one argument takes sp.
        TextView button = dialog.getActionButton(DialogAction.NEUTRAL);
        button.setTextSize(16);

        return dialog;
    }

    public void closeProgressDialog() {
        dialog.dismiss();
    }
}
