/*
 * Subtitle text view styled in code with 16sp regular font, secondary installer text colour and
 * left gravity; init runs after the superclass constructor, so these override XML values.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.tools.TypefaceManager;

public class InstallerFieldSubTitleTextView extends AppCompatTextView {

    public InstallerFieldSubTitleTextView(Context context) {
        super(context);
        init(context);
    }

    public InstallerFieldSubTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstallerFieldSubTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Gravity.LEFT is absolute, so the text stays on the left even in right-to-left layouts.
     */
    private void init(Context context) {

        setTextSize(16);
        setTypeface(TypefaceManager.getRegularFont(context));
        setTextColor(context.getColor(R.color.installer_text_secondary));
        setGravity(Gravity.LEFT);
    }
}
