/*
 * Checkbox styled entirely in code: every constructor runs init after the superclass has applied
 * XML attributes, so the primary colour, bold 18sp text and button tint set here replace those
 * from the layout.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.tools.TypefaceManager;

public class InstallerCheckBox extends AppCompatCheckBox {

    public InstallerCheckBox(Context context) {
        super(context);
        init(context);
    }

    public InstallerCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstallerCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Both tint entries use the text colour, so the box keeps one colour whether checked or not;
     * ColorStateList takes the first state set that matches, and the two sets cover checked and
     * not checked.
     */
    private void init(Context context) {
        // Set the text color
        int textColor = context.getColor(R.color.installer_primary);
        setTextColor(textColor);

        // Set the font
        setTypeface(TypefaceManager.getBoldFont(context));
        setTextSize(18);

        // Set color state list for the checkbox button
        int[] colors = new int[]{
                textColor,
                textColor
        };

        // States: [checked, unchecked]
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked}
        };

        // Apply tint to button
        setButtonTintList(new ColorStateList(states, colors));
    }
}
