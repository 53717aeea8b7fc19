/*
 * Shows a non-cancelable branded dialog built from a custom layout, with a header, title, body, an
 * image loaded by Glide, and one to three buttons. The shorter showDialog overloads pass null for
 * the buttons they lack, and the longest one decides which buttons appear. The controller keeps
 * the last shown dialog and the button views. Callers use getButton to attach their own click
 * handling and use dismissDialog to close the dialog.
 */
package com.pelvatro.sentrismartv2.controllers.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class BrandedDialogController {
    /**
     * Holds the dialog from the latest showDialog call; stays null until the first call.
     */
    MaterialDialog dialog;

    private Button positiveButton, neutralButton, negativeButton;


    /**
     * Chains to the longer overloads with null for the missing button texts, so only the positive
     * button shows.
     */
    public MaterialDialog showDialog(String title, String body, String header, int image, String positiveButtonText) {
        dialog = showDialog(title, body, header, image, positiveButtonText, null);
        return dialog;
    }

    public MaterialDialog showDialog(String title, String body, String header, int image, String positiveButtonText, String neutralButtonText) {

        dialog = showDialog(title, body, header, image, positiveButtonText, neutralButtonText, null);
        return dialog;
    }

    public MaterialDialog showDialog(String title, String body, String header, int image, String positiveButtonText, String neutralButtonText, String negativeButtonText) {
        // The log call comes first, so it runs even if building the dialog later fails.
        LogHelper.logDialogRT(title, header, body);
        // Inflate the custom layout
        LayoutInflater inflater = (LayoutInflater) AppData.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.branded_dialog, null);

        TextView textHeader = (TextView) dialogView.findViewById(R.id.bd_textView_header);
        TextView textTitle = (TextView) dialogView.findViewById(R.id.bd_textview_title);
        TextView textBody = (TextView) dialogView.findViewById(R.id.bd_textView_body);
        ImageView dialogImage = (ImageView) dialogView.findViewById(R.id.bd_imageView_dialog_image);

        positiveButton = (Button) dialogView.findViewById(R.id.bd_button_positive_button);
        positiveButton.setText(positiveButtonText);

        // Set zero margins if title or body is empty

        if (title != null && title.isEmpty()) {
            int buffer = 0;
            // Set the layout parameters for the title TextView
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,  // Width
                    LinearLayout.LayoutParams.WRAP_CONTENT   // Height
            );
            params.setMargins(0, 0, 0, buffer);
            textTitle.setLayoutParams(params);
        }

        if (body != null && body.isEmpty()) {
            int buffer = 0;
            // Set the layout parameters for the body TextView
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,  // Width
                    LinearLayout.LayoutParams.WRAP_CONTENT   // Height
            );
            params.setMargins(0, 0, 0, buffer);
            textBody.setLayoutParams(params);
        }

        textHeader.setText(header);
        textTitle.setText(title);
        textBody.setText(body);
        // image is a resource id, which Glide loads into the image view on the current activity.
        Glide.with(AppData.getActivity())
                .load(image)
                .into(dialogImage);

        // If there is no neutral and no negative button text
        if ((negativeButtonText == null) && (neutralButtonText == null)) {
            dialog = new MaterialDialog.Builder(AppData.getActivity()).customView(dialogView, false).cancelable(false).show();
        } else if (negativeButtonText == null) {
            neutralButton = (Button) dialogView.findViewById(R.id.bd_button_neutral_button);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(neutralButtonText);
            dialog = new MaterialDialog.Builder(AppData.getActivity()).customView(dialogView, false).cancelable(false).show();


        } else {
            neutralButton = (Button) dialogView.findViewById(R.id.bd_button_neutral_button);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(neutralButtonText);
            negativeButton = (Button) dialogView.findViewById(R.id.bd_button_negative_button);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeButtonText);
            dialog = new MaterialDialog.Builder(AppData.getActivity()).customView(dialogView, false).cancelable(false).show();

        }
        return dialog;
    }

    /**
     * Requires an earlier showDialog call, because dialog is null before one.
     */
    public void dismissDialog() {
        dialog.dismiss();

    }

    /**
     * Both the neutral and the negative fields are set only in the branches that show them. Before
     * such a dialog has been shown they return null, and afterwards they keep pointing at the
     * views from the last dialog that showed them.
     */
    public Button getButton(String type) {
        if (type.equals("positive")) {
            return positiveButton;
        } else if (type.equals("neutral")) {
            return neutralButton;
        } else if (type.equals("negative")) {
            return negativeButton;
        } else
            return null;
    }
}
