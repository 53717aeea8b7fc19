/*
 * Button whose text colour and background follow its enabled state. init applies fixed text
 * styling and calls updateStyle, and the setEnabled override calls updateStyle again after every
 * state change.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.tools.TypefaceManager;

public class InstallerPrimaryButton extends AppCompatButton {

    public InstallerPrimaryButton(Context context) {
        super(context);
        init(context);
    }

    public InstallerPrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstallerPrimaryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // Turns off the default button capitalisation so the label shows as written.
        setAllCaps(false);
        setTypeface(TypefaceManager.getBoldFont(context));
        setTextSize(16);
        setGravity(Gravity.CENTER);

        updateStyle(context);
    }

    /**
     * Reads isEnabled rather than a stored flag; for example, after setEnabled(false) the button
     * gets the disabled text colour and the disabled background drawable.
     */
    private void updateStyle(Context context) {
        if (isEnabled()) {
            setTextColor(Color.WHITE);
            setBackground(context.getDrawable(R.drawable.installer_primary_button_background));
        } else {
            setTextColor(context.getColor(R.color.installer_button_disabled_text));
            setBackground(context.getDrawable(R.drawable.installer_primary_button_background_disabled));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The superclass must update the state first, because updateStyle reads it back through
        // isEnabled.
        super.setEnabled(enabled);
        updateStyle(getContext());
    }
}
