/*
 * Button styled in code with bold 16sp text in the primary colour on the secondary background
 * drawable; init runs after the superclass constructor, so these settings override XML values.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.tools.TypefaceManager;

public class InstallerSecondaryButton extends AppCompatButton {

    public InstallerSecondaryButton(Context context) {
        super(context);
        init(context);
    }

    public InstallerSecondaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstallerSecondaryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        setTextColor(context.getColor(R.color.installer_primary));

        setBackground(context.getDrawable(R.drawable.installer_secondary_button_background));

        // Turns off default capitalisation so the label shows as written; unlike
        // InstallerPrimaryButton, nothing here restyles the button when setEnabled is called.
        setAllCaps(false);
        setTypeface(TypefaceManager.getBoldFont(context));
        setTextSize(16);
    }
}
