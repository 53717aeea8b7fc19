/*
 * Text view for field error messages; each constructor runs init after the superclass, so 14sp
 * regular font, the field error colour and left gravity set here override the same attributes from
 * XML.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.tools.TypefaceManager;

public class InstallerFieldErrorTextView extends AppCompatTextView {

    public InstallerFieldErrorTextView(Context context) {
        super(context);
        init(context);
    }

    public InstallerFieldErrorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstallerFieldErrorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * setTextSize with a bare number is in scaled pixels, so the size follows the user's font
     * scale setting.
     */
    private void init(Context context) {

        setTextSize(14);
        setTypeface(TypefaceManager.getRegularFont(context));
        setTextColor(context.getColor(R.color.field_error));
        setGravity(Gravity.LEFT);
    }
}
