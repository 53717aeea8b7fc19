/*
 * Turns a numeric string into a whole-dollar USD amount in the device locale's currency style, and
 * falls back to language text for a null, empty or zero price.
 */
package com.pelvatro.sentrismartv2.helpers;

import com.pelvatro.sentrismartv2.data.AppData;

import java.text.NumberFormat;
import java.util.Currency;

public class CurrencyHelper {

    public static String formatCurrency(String currencyValue)
    {
        String formatedCurrency = "";

        if (currencyValue != null && !currencyValue.isEmpty() && !"0".equalsIgnoreCase(currencyValue) && !"0.00".equalsIgnoreCase(currencyValue)){

            NumberFormat format = NumberFormat.getCurrencyInstance();
            // Zero fraction digits drops cents by rounding, so 1234.56 formats as $1,235 in a US
            // locale. A non-numeric string makes parseDouble throw NumberFormatException.
            format.setMaximumFractionDigits(0);
            format.setCurrency(Currency.getInstance("USD"));
            formatedCurrency = format.format(Double.parseDouble(currencyValue));
        } else {
            formatedCurrency = AppData.getLanguageText(AppData.getLanguageText("nopriceprovided"));
        }

        return formatedCurrency;
    }
}
