package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.tools.TypefaceManager;

/**
 * Secondary Text View for Installer Flow.
 * * This component handles secondary information text styling:
 * - SemiBold font family (16sp)
 * - Input text color
 * - Centered alignment
 */
public class InstallerSecondaryTextView extends AppCompatTextView {

    public InstallerSecondaryTextView(Context context) {
        super(context);
        init(context);
    }

    public InstallerSecondaryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstallerSecondaryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor, so views built in code and views inflated from XML get the same
     * styling; these calls replace any size, font, color or gravity set in layout attributes.
     */
    private void init(Context context) {
        // Secondary text: SemiBold font, 16sp, input text color, centered
        setTextSize(16);
        Typeface semiBoldFont = TypefaceManager.getSemiBoldFont(context);
        setTypeface(semiBoldFont);
        setTextColor(context.getColor(R.color.installer_text_secondary));
        setGravity(android.view.Gravity.CENTER);
    }
}
