/*
 * Builds bulleted text for display. The two resource-based methods load strings from an array
 * resource or from a list of string resources and pass them to makeBulletList. makeBulletList
 * wraps each line in its own BulletSpan with the given leading margin.
 */
package com.pelvatro.sentrismartv2.helpers;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

public class BulletTextUtil {

    public static CharSequence makeBulletList(int leadingMargin, CharSequence... lines) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < lines.length; i++) {
            // Every line except the last gets a trailing newline, so each bullet starts a new
            // paragraph and no empty line follows the list. With no lines the result is an empty
            // builder.
            String line = lines[i] + ((i == lines.length - 1)? "" : "\n");
            SpannableString spannable = new SpannableString(line);
            spannable.setSpan(new BulletSpan(leadingMargin), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(spannable);
        }
        return sb;
    }

    public static CharSequence makeBulletListFromStringArrayResource(int leadingMargin, Context context, @ArrayRes int arrayRes) {
        return makeBulletList(leadingMargin, context.getResources().getStringArray(arrayRes));
    }

    public static CharSequence makeBulletListFromStringResources(int leadingMargin, Context context, @StringRes int... resources) {
        CharSequence[] lines = new CharSequence[resources.length];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = context.getString(resources[i]);
        }
        return makeBulletList(leadingMargin, lines);
    }

}
