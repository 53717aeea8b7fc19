/*
 * Formats text and prices for display and tints offer-status icons by status name.
 */
package com.pelvatro.sentrismartv2.skssgateway.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvatro.sentrismartv2.R;
import java.text.NumberFormat;

public class UtilsHelper {

    /**
     * Uppercases the first character and lowercases the rest using the default locale, so "mARY"
     * becomes "Mary". A null argument throws NullPointerException at isEmpty.
     */
    public static String capitalizeFirstLetter(String str) {
        if (str.isEmpty()) {
            return str;
        }
        return String.valueOf(str.charAt(0)).toUpperCase() + str.substring(1).toLowerCase();
    }

    /**
     * Uses the default locale's currency format fixed at two decimals, so 1234.5 prints as
     * "$1,234.50" under a US locale. A non-Number argument makes NumberFormat.format throw
     * IllegalArgumentException.
     */
    public static String formatPrice(Object amount) {
        if (amount == null) return "";

        NumberFormat nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);

        return nf.format(amount);
    }

    public static void tintOfferStatusView(TextView offerStatusTextView, String payloadOfferStatus, Context ctx) {
        // Index 0 of the relative drawables is the start drawable, so the view must have one for
        // setTint to succeed.
        Drawable statusDrawable = offerStatusTextView.getCompoundDrawablesRelative()[0];
        // Statuses match exactly and case-sensitively, so any other value, including another
        // casing, takes the default color. A null status throws NullPointerException here.
        switch (payloadOfferStatus) {
            case "Unreviewed":
                statusDrawable.setTint(ContextCompat.getColor(ctx, R.color.offer_status_unreviewed));
                break;
            case "Accepted":
                statusDrawable.setTint(ContextCompat.getColor(ctx, R.color.offer_status_accepted));
                break;
            case "Declined":
                statusDrawable.setTint(ContextCompat.getColor(ctx, R.color.offer_status_declined));
                break;
            case "Countered":
                statusDrawable.setTint(ContextCompat.getColor(ctx, R.color.offer_status_countered));
                break;
            case "Withdrawn":
                statusDrawable.setTint(ContextCompat.getColor(ctx, R.color.offer_status_withdrawn));
                break;
            default:
                statusDrawable.setTint(ContextCompat.getColor(ctx, 2131100593));
                break;
        }
    }

}
