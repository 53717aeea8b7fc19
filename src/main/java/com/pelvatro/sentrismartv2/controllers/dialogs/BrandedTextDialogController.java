/*
 * Builds and shows a non-cancelable MaterialDialog from the branded_text_dialog layout with two
 * title texts, a message and one to three buttons. It keeps the shown dialog and the button views
 * so callers can attach click handlers through getButton and close the dialog with dismissDialog.
 * The shorter showDialog overloads pass null for the missing button texts into the six-argument
 * form, which logs the texts, fills in the views, reveals the extra buttons and shows the dialog.
 * getButton and dismissDialog only work after a showDialog call.
 */
package com.pelvatro.sentrismartv2.controllers.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class BrandedTextDialogController {
    /**
     * Holds the last dialog shown by showDialog and stays null until then.
     */
    MaterialDialog dialog;
    private Button positiveButton;
    private Button neutralButton;
    private Button negativeButton;

    public BrandedTextDialogController() {}

    public MaterialDialog showDialog(String title, String text, String confText, String buttonText) {
        dialog = showDialog(title, text, confText, buttonText, null);
        return dialog;
    }

    public MaterialDialog showDialog(String title, String text, String confText, String button1Text, String button2Text) {
        dialog = showDialog(title, text, confText, button1Text, button2Text, null);
        return dialog;
    }

    public MaterialDialog showDialog(String title, String text, String confText, String button1Text, String button2Text, String button3Text) {
        // The texts are logged in the order title, confText, text.
        LogHelper.logDialogRT(title, confText, text);
        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.branded_text_dialog, null);

        TextView title_text = (TextView) dialogView.findViewById(R.id.branded_header_title_textview);
        TextView header_text = (TextView) dialogView.findViewById(R.id.branded_dialog_title_textview);
        TextView message = (TextView) dialogView.findViewById(R.id.branded_message_textview);
        positiveButton = (Button) dialogView.findViewById(R.id.brandedButton1);
        positiveButton.setText(button1Text);
        // confText fills branded_header_title_textview and title fills
        // branded_dialog_title_textview.
        title_text.setText(confText);
        header_text.setText(title);
        message.setText(text);


        // Buttons 2 and 3 keep their layout visibility unless a text is given. A null button2Text
        // with a non-null button3Text falls to the last branch, which shows both buttons and
        // leaves the neutral one with no text.
        if (button2Text == null && button3Text == null) {
            dialog = new MaterialDialog.Builder(AppData.getActivity())
                    .customView(dialogView, false)
                    .cancelable(false)
                    .show();
        } else if (button2Text != null && button3Text == null) {
            // This field is only assigned in the branches that show the button, so on a fresh
            // controller getButton("neutral") returns null for a one-button dialog.
            neutralButton = (Button) dialogView.findViewById(R.id.brandedButton2);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(button2Text);

            dialog = new MaterialDialog.Builder(AppData.getActivity())
                    .customView(dialogView, false)
                    .cancelable(false)
                    .show();
        } else {
            neutralButton = (Button) dialogView.findViewById(R.id.brandedButton2);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(button2Text);

            negativeButton = (Button) dialogView.findViewById(R.id.brandedButton3);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(button3Text);

            dialog = new MaterialDialog.Builder(AppData.getActivity())
                    .customView(dialogView, false)
                    .cancelable(false)
                    .show();
        }

        return dialog;
    }

    /**
     * Throws NullPointerException if no dialog has been shown yet.
     */
    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Maps "positive", "neutral" and "negative" to buttons 1, 2 and 3. Any other id, or a button
     * not yet shown, gives null, and a null id throws.
     */
    public Button getButton(String id) {
        if (id.equals("positive")) {
            return positiveButton;
        } else if (id.equals("neutral")) {
            return neutralButton;
        } else if (id.equals("negative")) {
            return negativeButton;
        } else {
            return null;
        }
    }
}
