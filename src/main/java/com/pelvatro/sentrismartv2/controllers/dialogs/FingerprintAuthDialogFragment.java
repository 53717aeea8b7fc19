/*
 * Shows a non-cancelable fingerprint prompt from the fingerprint_auth_dialog layout, loads its
 * image with Glide and starts fingerprint listening through FingerprintAuth with the caller's
 * callback before the dialog appears. The shorter overloads pass null for the missing button
 * texts. The first button, and the second button in the two-button form, stop listening and record
 * in bCancel whether the user confirmed (false) or cancelled (true). Neither listener closes the
 * dialog, so callers dismiss it through dismissDialog or the returned dialog. setErrorMessage
 * rewrites the message view of the dialog that is shown.
 */
package com.pelvatro.sentrismartv2.controllers.dialogs;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.FingerprintAuth;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class FingerprintAuthDialogFragment {
    /**
     * Holds the last dialog shown and stays null until then, so dismissDialog and setErrorMessage
     * need a prior show.
     */
    MaterialDialog dialog;
    private Button positiveButton;
    private Button neutralButton;
    private Button negativeButton;
    private View mFingerprintContent;
    public Button pinButton;
    /**
     * Starts true and stays true until the first button is pressed. In the two-button form the
     * second button sets it back to true.
     */
    public Boolean bCancel = true;
    public Boolean bPassword = false;
    private String sButtonLanguage = AppData.getLanguageText("confirm");
    /**
     * One FingerprintAuth per dialog object: showFingerprintDialog starts it and the button
     * listeners stop it.
     */
    FingerprintAuth fingerprintAuth = new FingerprintAuth();

    public FingerprintAuthDialogFragment() {}

    public MaterialDialog showFingerprintDialog(String title, String text, String button1Text, FingerprintManager.AuthenticationCallback authenticationCallback) {
        dialog = showFingerprintDialog(title, text, button1Text, null, authenticationCallback);
        return dialog;
    }

    public MaterialDialog showFingerprintDialog(String title, String text, String button1Text, String button2Text, FingerprintManager.AuthenticationCallback authenticationCallback) {
        dialog = showFingerprintDialog(title, text, button1Text, button2Text, null, authenticationCallback);
        return dialog;
    }

    public MaterialDialog showFingerprintDialog(String title, String text, String button1Text, String button2Text, String button3Text, FingerprintManager.AuthenticationCallback authenticationCallback) {
        LogHelper.logDialogRT(title, text);

        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.fingerprint_auth_dialog, null);
        TextView dialogTitle = (TextView)dialogView.findViewById(R.id.dialogTitle);
        TextView dialogMessage = (TextView)dialogView.findViewById(R.id.fingerprint_auth_dialog_container_message_textview);
        ImageView fingerprintImage = (ImageView)dialogView.findViewById(R.id.fingerprint_image);
        positiveButton = (Button) dialogView.findViewById(R.id.fingerprint_dialog_container_yes_button);

        // The image is loaded through Glide against the current activity and not set directly.
        Glide.with(AppData.getActivity()).load(R.drawable.fingerprint_image).into(fingerprintImage);

        dialogMessage.setText(text);
        dialogTitle.setText(title);
        positiveButton.setText(button1Text);

        // Listening starts before the dialog is shown and keeps running until a button whose
        // listener calls stopListening is pressed.
        fingerprintAuth.FingerprintAuth(authenticationCallback);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fingerprintAuth.stopListening();
                bCancel = false;
            }
        });

        // The no button appears only when a second text is given. A null second text with a
        // non-null third text falls to the last branch.
        if (button2Text == null && button3Text == null) {
            dialog = new MaterialDialog.Builder(AppData.getActivity())
                    .customView(dialogView, false)
                    .cancelable(false)
                    .show();
        } else if (button2Text != null && button3Text == null) {
            // In the two-button form the no button gets a cancel listener. In the three-button
            // form it is shown without one, so callers attach their own through getButton.
            neutralButton = (Button) dialogView.findViewById(R.id.fingerprint_dialog_container_no_button);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(button2Text);
            neutralButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    fingerprintAuth.stopListening();
                    bCancel = true;
                }
            });
            dialog = new MaterialDialog.Builder(AppData.getActivity())
                    .customView(dialogView, false)
                    .cancelable(false)
                    .show();
        } else {
            neutralButton = (Button) dialogView.findViewById(R.id.fingerprint_dialog_container_no_button);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(button2Text);

            // The third text goes on the pin button, which getButton returns as "negative".
            negativeButton = (Button) dialogView.findViewById(R.id.fingerprint_dialog_container_pin_button);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(button3Text);

            dialog = new MaterialDialog.Builder(AppData.getActivity())
                    .customView(dialogView, false)
                    .cancelable(false)
                    .show();
        }

        return dialog;
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Maps "positive", "neutral" and "negative" to the yes, no and pin buttons. Unknown ids, or
     * buttons not yet shown, give null.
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

    /**
     * Finds the message view again through the dialog's custom view, so it needs a dialog shown by
     * this object first.
     */
    public void setErrorMessage(String message) {
        TextView t = (TextView)dialog.getCustomView().findViewById(R.id.fingerprint_auth_dialog_container_message_textview);
        t.setText(message);
    }

}
