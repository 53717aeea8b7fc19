/*
 * Shows a non-cancelable PIN entry dialog from the pin_entry_dialog layout with a title, a message
 * and one to three buttons. It keeps the buttons and the message view so callers can attach
 * handlers through getButton and update the message through changeText. The shorter overloads pass
 * null for the missing button texts. When the third text equals the "idontknowmypin" language
 * text, that button is hidden if the PIN access-lock feature switch is off. Otherwise the button
 * closes the dialog and pushes a UserSettingsEdit screen for resetting the PIN with security
 * questions.
 */
package com.pelvatro.sentrismartv2.controllers.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.controllers.UserSettings.UserSettingsEdit;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class PinEntryDialog {
    MaterialDialog dialog;
    private Button positiveButton;
    private Button neutralButton;
    private Button negativeButton;
    /**
     * Set by showDialog, so changeText throws if no dialog has been shown.
     */
    private TextView messageText;

    public PinEntryDialog() {}

    public MaterialDialog showDialog(String title, String text, String buttonText) {
        dialog = showDialog(title, text, buttonText, null);
        return dialog;
    }

    public MaterialDialog showDialog(String title, String text, String buttonText, String neutralButtonText) {
        dialog = showDialog(title, text, buttonText, neutralButtonText, null);
        return dialog;
    }

    public MaterialDialog showDialog(String title, String text, String buttonText, String neutralButtonText, String negativeButtonText) {
        LogHelper.logDialogRT(title, text);

        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.pin_entry_dialog, null);
        messageText = dialogView.findViewById(R.id.pin_entry_dialog_title_message);
        TextView titleTextView = dialogView.findViewById(R.id.pin_entry_dialog_title_textview);
        positiveButton = dialogView.findViewById(R.id.pin_entry_dialog_button_yes);

        positiveButton.setText(buttonText);
        messageText.setText(text);
        titleTextView.setText(title);

        // The no button appears only with a second text. A null second text with a non-null third
        // text takes the last branch and shows the no button with no text.
        if (neutralButtonText == null && negativeButtonText == null) {
            dialog = new MaterialDialog.Builder(AppData.getActivity())
                    .customView(dialogView, false)
                    .cancelable(false)
                    .show();
        } else if (neutralButtonText != null && negativeButtonText == null) {
            neutralButton = dialogView.findViewById(R.id.pin_entry_dialog_button_no);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(neutralButtonText);

            dialog = new MaterialDialog.Builder(AppData.getActivity())
                    .customView(dialogView, false)
                    .cancelable(false)
                    .show();
        } else {
            neutralButton = dialogView.findViewById(R.id.pin_entry_dialog_button_no);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(neutralButtonText);

            // The layout's middle button holds the third text and is returned by
            // getButton("negative").
            negativeButton = dialogView.findViewById(R.id.pin_entry_dialog_button_mid);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeButtonText);
            // negativeButtonText is never null here, since the cases with both texts null or only
            // a second text are handled above. Matching is by displayed text, so any other third
            // text leaves this button without a listener from this class.
            if (negativeButtonText.equals(AppData.getLanguageText("idontknowmypin"))) {
                if(!AppData.getPINForAccessLockMobileFeatureSwitch()) {
                    negativeButton.setVisibility(View.GONE);
                } else {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener reads the field when clicked, by which time it holds
                            // the dialog shown below. The reset screen is pushed and popped with
                            // horizontal change handlers.
                            dialog.dismiss();
                            AppData.getRouter().pushController(RouterTransaction.with(new UserSettingsEdit("resetpinwithsecurityquestions"))
                                    .pushChangeHandler(new HorizontalChangeHandler())
                                    .popChangeHandler(new HorizontalChangeHandler()));
                        }
                    });
                }
            }

            dialog = new MaterialDialog.Builder(AppData.getActivity())
                    .customView(dialogView, false)
                    .cancelable(false)
                    .show();
        }

        return dialog;
    }

    public void changeText(String text) {
        messageText.setText(text);
    }

    /**
     * Does nothing when no dialog has been shown or it is no longer showing.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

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
