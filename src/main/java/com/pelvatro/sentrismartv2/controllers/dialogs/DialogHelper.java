package com.pelvatro.sentrismartv2.controllers.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;

/**
 * Static helpers that build branded dialogs and wire their buttons; none of them keep a reference
 * to the dialog after showing.
 */
public class DialogHelper {

    public interface OnClick {
        void positiveClick();
        void negativeClick();
    }

    public DialogHelper() {}

    public static void showNewUserMessage(final DialogHelper.OnClick onClick) {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        MaterialDialog materialDialog = dialog.showDialog("", AppData.getLanguageText("sentricardappnewusermessage"), AppData.getLanguageText("agree"), AppData.getLanguageText("disagree"));
        final MaterialDialog dialog2 = materialDialog;

        Button positiveButton = dialog.getButton("positive");
        // The second button of the two-button dialog is stored as "neutral", so that is the one
        // used as the disagree button.
        Button negativeButton = dialog.getButton("neutral");

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's callback runs before dismiss, so it still sees the dialog on
                // screen.
                onClick.positiveClick();
                dialog2.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.negativeClick();
                dialog2.dismiss();
            }
        });
    }

    public static void showOutOfPinAttempts() {
        BrandedDialogController dialog = new BrandedDialogController();
        MaterialDialog materialDialog = dialog.showDialog("", "", AppData.getLanguageText("SE-80160"), R.drawable.lock_logo, "OK");
        final MaterialDialog dialog2 = materialDialog;

        Button okButton = dialog.getButton("positive");

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2.dismiss();

            }
        });
    }

    public static void showPINLockout(AppData.PIN_RESULT pinResult) {
        BrandedDialogController dialog = new BrandedDialogController();

        // The support message is joined to the number with the platform line separator so they
        // show on separate lines.
        String s2 = AppData.getLanguageText("pinlockoutcontactsupport") + System.getProperty("line.separator") + AppData.getSupportNumber();
        String s1 = "";

        // Any result not listed leaves s1 empty, which gives a dialog with an empty header.
        switch (pinResult) {
            case FIVE_MINUTES:
                s1 = AppData.getLanguageText("pinlockoutfiveminutes"); break;
            case SIXTY_MINUTES:
                s1 = AppData.getLanguageText("pinlockoutsixtyminutes"); break;
            case ONE_MINUTE:
                s1 = AppData.getLanguageText("pinlockoutoneminute"); break;
            case WARNING:
                // A warning shows no support text; s2 is cleared so the message view keeps its
                // layout visibility.
                s1 = AppData.getLanguageText("pinlockoutwarning");
                s2 = null; break;
        }

        MaterialDialog materialDialog = dialog.showDialog("", "", s1, R.drawable.lock_logo,  "OK");
        final MaterialDialog dialog2 = materialDialog;

        TextView textView = (TextView) dialog2.findViewById(R.id.bd_textView_header);
        // The header view is looked up on the shown dialog, so this must come after showDialog.
        textView.setTextColor(SentriSmart.getContext().getResources().getColor(R.color.New_Red, null));

        TextView textView2 = (TextView) dialog2.findViewById(R.id.bd_textView_body);
        if (s2 != null) {
            textView2.setText(s2);
            textView2.setVisibility(View.VISIBLE);
        }

        Button okButton = dialog.getButton("positive");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();

            }
        });
    }
}
