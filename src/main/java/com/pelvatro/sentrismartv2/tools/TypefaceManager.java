/*
 * Loads the three Roboto weights from font resources on first request and keeps each in a static
 * field. Later calls return that same Typeface whatever context is passed, so only the first
 * caller's context is used for loading.
 */
package com.pelvatro.sentrismartv2.tools;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.pelvatro.sentrismartv2.R;

public class TypefaceManager {

    private static Typeface regularFont;
    private static Typeface semiBoldFont;
    private static Typeface boldFont;

    public static Typeface getBoldFont(Context context) {
        if (null == boldFont) {
            boldFont = ResourcesCompat.getFont(context, R.font.roboto_bold);
        }
        return boldFont;
    }
    public static Typeface getRegularFont(Context context) {
        if (null == regularFont) {
            regularFont = ResourcesCompat.getFont(context, R.font.roboto_regular);
        }
        return regularFont;
    }
    public static Typeface getSemiBoldFont(Context context) {
        if (null == semiBoldFont) {
            semiBoldFont = ResourcesCompat.getFont(context, R.font.roboto_semibold);
        }
        return semiBoldFont;
    }
}
