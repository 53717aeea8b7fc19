/*
 * Section title text view; init runs after the superclass constructor and sets bold 18sp text in
 * the primary colour with left gravity, overriding XML.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.tools.TypefaceManager;

public class InstallerFieldTitleTextView extends AppCompatTextView {

    public InstallerFieldTitleTextView(Context context) {
        super(context);
        init(context);
    }

    public InstallerFieldTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstallerFieldTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        setTextSize(18);
        // This matches the bold 18sp primary text of InstallerCheckBox, while the field label
        // views use regular 16sp text.
        setTypeface(TypefaceManager.getBoldFont(context));
        setTextColor(context.getColor(R.color.installer_primary));
        setGravity(Gravity.LEFT);
    }
}
