/*
 * Shows three fixed dialogs built from language texts: a new-user agreement whose two buttons
 * report to an OnClick callback, an out-of-PIN-attempts notice, and a PIN lockout notice whose
 * header depends on the lockout result. Each method creates a controller, shows it, fetches its
 * buttons with getButton and sets click listeners that dismiss the returned dialog. Because
 * setOnClickListener replaces any earlier listener, these listeners override whatever the
 * controller put on the same buttons.
 */
package com.pelvatro.sentrismartv2.controllers.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;

public class DialogHelper {

    /**
     * Callback for showNewUserMessage. Each method runs before the dialog is dismissed.
     */
    public interface OnClick {
        void positiveClick();
        void negativeClick();
    }

    public DialogHelper() {}

    public static void showNewUserMessage(final DialogHelper.OnClick onClick) {
        BrandedNoImageDialog dialog = new BrandedNoImageDialog();
        final MaterialDialog materialDialog = dialog.showDialog("", AppData.getLanguageText("sentricardappnewusermessage"), AppData.getLanguageText("agree"), AppData.getLanguageText("disagree"));

        Button positiveButton = dialog.getButton("positive");
        // The dialog's "neutral" button serves as the decline button and is routed to
        // negativeClick.
        Button negativeButton = dialog.getButton("neutral");

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.positiveClick();
                materialDialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.negativeClick();
                materialDialog.dismiss();
            }
        });
    }

    public static void showOutOfPinAttempts() {
        BrandedDialogController dialog = new BrandedDialogController();
        // Only the header text SE-80160, the lock image and a single OK button are given, and that
        // button just dismisses the dialog.
        final MaterialDialog materialDialog = dialog.showDialog("", "", AppData.getLanguageText("SE-80160"), R.drawable.lock_logo, "OK");

        Button okButton = dialog.getButton("positive");

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                materialDialog.dismiss();

            }
        });
    }

    public static void showPINLockout(AppData.PIN_RESULT pinResult) {
        BrandedDialogController dialog = new BrandedDialogController();

        // The support text is the contact-support message and the support number on separate
        // lines, joined with the platform line separator.
        String supportText = AppData.getLanguageText("pinlockoutcontactsupport") + System.getProperty("line.separator") + AppData.getSupportNumber();
        String headerText = "";

        // Any result not listed leaves headerText empty, which gives a dialog with an empty header.
        switch (pinResult) {
            case FIVE_MINUTES:
                headerText = AppData.getLanguageText("pinlockoutfiveminutes"); break;
            case SIXTY_MINUTES:
                headerText = AppData.getLanguageText("pinlockoutsixtyminutes"); break;
            case ONE_MINUTE:
                headerText = AppData.getLanguageText("pinlockoutoneminute"); break;
            case WARNING:
                // A warning shows no support text; supportText is cleared so the message view keeps its
                // layout visibility.
                headerText = AppData.getLanguageText("pinlockoutwarning");
                supportText = null; break;
        }

        final MaterialDialog materialDialog = dialog.showDialog("", "", headerText, R.drawable.lock_logo,  "OK");

        // The header is recolored to New_Red for every lockout result, including WARNING.
        TextView headerView = (TextView) materialDialog.findViewById(R.id.bd_textView_header);
        headerView.setTextColor(SentriSmart.getContext().getResources().getColor(R.color.New_Red, null));

        TextView bodyView = (TextView) materialDialog.findViewById(R.id.bd_textView_body);
        // For WARNING supportText is null, so the body view is left untouched. For every other
        // result, including one without a matching case, the support text is shown.
        if (supportText != null) {
            bodyView.setText(supportText);
            bodyView.setVisibility(View.VISIBLE);
        }

        Button okButton = dialog.getButton("positive");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();

            }
        });
    }
}
