// Stand-in for CurrencyEditText: an edit text whose numeric value is read from the digits typed,
// ignoring currency symbols and grouping separators.
package com.cottacush.android.currencyedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CurrencyEditText extends AppCompatEditText {
    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Treats commas as grouping; the library reads separators by its locale.
     */
    public double getNumericValue() {
        String digits = String.valueOf(getText()).replaceAll("[^0-9.\\-]", "");
        try {
            return digits.isEmpty() ? 0 : Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
