/*
 * Headline text view; init runs after the superclass constructor and sets bold 22sp text in the
 * primary colour with centre gravity, overriding the same attributes from XML.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.tools.TypefaceManager;

public class InstallerPrimaryTextView extends AppCompatTextView {

    public InstallerPrimaryTextView(Context context) {
        super(context);
        init(context);
    }

    public InstallerPrimaryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstallerPrimaryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        setTextSize(22);
        setTypeface(TypefaceManager.getBoldFont(context));
        setTextColor(context.getColor(R.color.installer_primary));
        // Centre gravity places the text in the middle both horizontally and vertically when the
        // view is larger than its text.
        setGravity(Gravity.CENTER);
    }
}
