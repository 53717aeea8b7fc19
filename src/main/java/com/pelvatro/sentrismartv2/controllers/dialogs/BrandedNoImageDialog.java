/*
 * Shows a non-cancelable branded dialog with no header image, with a title, a headline, optional
 * body text and up to three buttons. The overloads chain down to the seven-argument showDialog,
 * with null for missing buttons, false for the eye icon and an empty body. That method inflates
 * the layout, stores the buttons, title, images and link text in fields, then shows the dialog
 * only if a current activity exists and is not finishing. The other methods act on the views from
 * the latest call, so showDialog must run before them.
 */
package com.pelvatro.sentrismartv2.controllers.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

public class BrandedNoImageDialog {
    /**
     * Keeps its earlier value whenever a showDialog call skips showing, so the return value may be
     * a dialog from a previous call, or null.
     */
    MaterialDialog dialog;

    private Button positiveButton, neutralButton, negativeButton;
    private TextView titleText, securityQuestionNextText;
    private ImageView successImage, warningImage;

    /**
     * The chain adds defaults step by step: this overload passes null for neutral, the next passes
     * null for negative and false for the eye icon, and the six-argument one passes an empty body.
     */
    public MaterialDialog showDialog(String title, String headline, String positiveButtonText) {
        dialog = showDialog(title, headline, positiveButtonText, null);
        return dialog;
    }

    public MaterialDialog showDialog(String title, String headline, String positiveButtonText, String neutralButtonText) {
        dialog = showDialog(title, headline, positiveButtonText, neutralButtonText, null, false);
        return dialog;
    }

    public MaterialDialog showDialog(String title, String headline, String positiveButtonText, String neutralButtonText, String negativeButtonText) {
        return showDialog(title, headline, positiveButtonText, neutralButtonText, negativeButtonText, false);
    }

    public MaterialDialog showDialog(String title, String headline, String positiveButtonText, String neutralButtonText, String negativeButtonText, Boolean showEyeIcon) {
        return showDialog(title, headline, positiveButtonText, neutralButtonText, negativeButtonText, showEyeIcon, "");
    }

    public MaterialDialog showDialog(String title, String headline, String positiveButtonText, String neutralButtonText, String negativeButtonText, Boolean showEyeIcon, String body) {

        LogHelper.logDialogRT(title, headline, body);
        // Inflate the custom layout
        LayoutInflater inflater = (LayoutInflater) SentriSmart.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.branded_no_image_dialog, null);

        successImage = (ImageView) dialogView.findViewById(R.id.bnid_imageView_success);
        warningImage = (ImageView) dialogView.findViewById(R.id.bnid_imageView_warning);

        TextView textBody = (TextView) dialogView.findViewById(R.id.bnid_textview_headline);
        titleText = (TextView) dialogView.findViewById(R.id.bnid_textview_title);
        TextView contentText = (TextView) dialogView.findViewById(R.id.bnid_textview_content);

        // All three buttons are looked up on every call, so getButton returns the views of the
        // latest dialog even when they stay hidden. Positive maps to primary, negative to tertiary
        // and neutral to secondary.
        positiveButton = (Button) dialogView.findViewById(R.id.bnid_btn_primary);
        negativeButton = (Button) dialogView.findViewById(R.id.bnid_btn_tertiary);
        neutralButton = (Button) dialogView.findViewById(R.id.bnid_btn_secondary);

        securityQuestionNextText = (TextView) dialogView.findViewById(R.id.q_next_questions);

        positiveButton.setText(positiveButtonText);

        textBody.setText(headline);
        titleText.setText(title);

        // An empty body, the default of the shorter overloads, keeps the content view at its
        // layout visibility.
        if(body!=null && !body.equalsIgnoreCase("")){
            contentText.setText(body);
            contentText.setVisibility(View.VISIBLE);
        }

        // The Boolean is unboxed here, so it must not be null.
        if (showEyeIcon) {
            dialogView.findViewById(R.id.bnid_imageView_show_password).setVisibility(View.VISIBLE);
        }

        // With no current activity the Builder has no context to build on, so nothing is shown
        // and dialog keeps its earlier value, as in the check below.
        if (AppData.getActivity() == null) {
            return dialog;
        }

        MaterialDialog.Builder dialogBuilder;
        // If there is no neutral and no negative button text
        if ((negativeButtonText == null) && (neutralButtonText == null)) {
            dialogBuilder = new MaterialDialog.Builder(AppData.getActivity())
                    .customView(dialogView, false)
                    .cancelable(false);
        } else if (negativeButtonText == null) {
            // Finds the same view already stored at the top of the method; the only work done here
            // is setting its visibility and text.
            neutralButton = (Button) dialogView.findViewById(R.id.bnid_btn_secondary);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(neutralButtonText);
            dialogBuilder = new MaterialDialog.Builder(AppData.getActivity())
                    .customView(dialogView, false)
                    .cancelable(false);
        } else {
            neutralButton = (Button) dialogView.findViewById(R.id.bnid_btn_secondary);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(neutralButtonText);
            negativeButton = (Button) dialogView.findViewById(R.id.bnid_btn_tertiary);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeButtonText);
            dialogBuilder = new MaterialDialog.Builder(AppData.getActivity())
                    .customView(dialogView, false)
                    .cancelable(false);
        }

        // The activity is read again, and the dialog is shown only if the activity is not
        // finishing; if it is, nothing is shown and dialog keeps its old value.
        Activity activity = AppData.getActivity();
        if (activity != null && !activity.isFinishing()) {
            // The builder is handed to the Dialog helper, and its result becomes the stored
            // dialog.
            dialog = Dialog.show(dialogBuilder);
        }
        return dialog;
    }

    public void dismissDialog() {
        // Passes the stored dialog, which may be null or left over from an earlier call, to the
        // Dialog helper.
        Dialog.dismiss(dialog);
    }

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

    public TextView getTitleTextView() {
        return titleText;
    }

    /**
     * Requires an earlier showDialog call, because securityQuestionNextText is set there. The text
     * comes from the language table, and the view is made visible before the caller's listener is
     * attached.
     */
    public void setSecurityQuestionOnClickNextListener(View.OnClickListener onClickListener) {
        securityQuestionNextText.setText(AppData.getLanguageText("answeradifferentquestion"));
        securityQuestionNextText.setVisibility(View.VISIBLE);
        securityQuestionNextText.setOnClickListener(onClickListener);
    }

    /**
     * GONE, unlike INVISIBLE, removes the image from the layout so it takes no space. A null
     * argument would throw when it is unboxed.
     */
    public void showSuccessImage(Boolean bool) {
        if (bool) {
            successImage.setVisibility(View.VISIBLE);
        } else {
            successImage.setVisibility(View.GONE);
        }
    }

    /**
     * Works the same way as showSuccessImage, on the warning image of the latest dialog.
     */
    public void showWarningImage(Boolean bool) {
        if (bool) {
            warningImage.setVisibility(View.VISIBLE);
        } else {
            warningImage.setVisibility(View.GONE);
        }
    }
}
