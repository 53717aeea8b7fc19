/*
 * Field label that can append a coloured " *" to mark a required field. The setText override
 * checks the required flag, so every text change re-adds the marker while the flag is on.
 * setRequired strips an existing marker, changes the flag and sets the text again, so the label
 * gains or loses the marker at once. Styling is applied in init after the superclass constructor.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.tools.TypefaceManager;

public class InstallerFieldTextView extends AppCompatTextView {

    /**
     * Read by setText; it is still false while the superclass constructor runs, so text from XML
     * arrives without the marker.
     */
    private boolean required = false;

    public InstallerFieldTextView(Context context) {
        super(context);
        init(context);
    }

    public InstallerFieldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstallerFieldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        setTextSize(16);
        setTypeface(TypefaceManager.getRegularFont(context));
        setTextColor(context.getColor(R.color.installer_text_secondary));
        setGravity(Gravity.LEFT);
    }

    public void setRequired(boolean required) {
        CharSequence currentText = getText();
        String baseText = currentText.toString();
        // Strips only when the flag was on, so a label that merely ends in " *" is left alone
        // while not required. Example: "Address *" with the flag on becomes "Address"; calling
        // setRequired(true) again then adds one marker rather than doubling it.
        if (this.required && baseText.endsWith(" *")) {
            baseText = baseText.substring(0, baseText.length() - 2);
        }
        this.required = required;
        // TextView routes this single-argument call to the overridden two-argument setText, which
        // adds the marker when the new flag is true.
        setText(baseText);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null or empty text never gets a marker, so clearing the label doesn't leave a lone
        // asterisk.
        if (text != null && text.length() != 0) {
            if (required) {
                String fullText = text + " *";
                SpannableString spannable = new SpannableString(fullText);

                int asteriskColor = ContextCompat.getColor(getContext(), R.color.required_field_asterisk);
                // Only the last character is coloured: for "Name *" (length 6) the span covers
                // index 5 to 6, leaving the space uncoloured.
                int asteriskStart = fullText.length() - 1;
                int asteriskEnd = fullText.length();

                spannable.setSpan(
                        new ForegroundColorSpan(asteriskColor),
                        asteriskStart,
                        asteriskEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                super.setText(spannable, type);
            } else {
                super.setText(text, type);
            }
        } else {
            super.setText(text, type);
        }
    }
}
