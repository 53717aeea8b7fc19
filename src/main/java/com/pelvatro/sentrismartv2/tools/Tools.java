/*
 * Static helpers used across the app: date formatting and parsing, dp-to-pixel conversion, map and
 * JSON comparison, reading asset text, bitmap scaling, and recording a lockbox disconnect event
 * through AppData.
 */
package com.pelvatro.sentrismartv2.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class Tools {

    public static final String RS_BITMAP_MAINTAIN_WIDTH = "WIDTH";
    public static final String RS_BITMAP_MAINTAIN_HEIGHT = "HEIGHT";
    public static final String RS_BITMAP_MAINTAIN_ASPECT_RATIO = "ASPECTRATIO";


    public static String boolToIntString(Boolean in) {
        return in ? "1" : "0";
    }

    /**
     * Uses the device's default zone and locale, unlike dateToUTCString and stringToDate, which
     * use UTC.
     */
    public static String dateToString(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        return formatter.format(date);
    }

    /**
     * A null date gives null. The pattern matches stringToDate's, so the output parses back to the
     * same second.
     */
    public static String dateToUTCString(Date date) {
        if(date!=null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            return formatter.format(date);
        }

        return null;
    }

    /**
     * Scales by the display density and truncates: 10 dp at density 1.5 gives 15 px, while 3 dp
     * gives 4.5, which becomes 4.
     */
    public static int dpToPx(int dp) {
        Context context = SentriSmart.getContext();
        int px = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
        return px;
    }

    public static LocalDateTime getCurrentUTCDateString() {
        return LocalDateTime.now(ZoneOffset.UTC);
    }

    /**
     * Linear scan that returns the first key, in the map's iteration order, whose value equals the
     * given value, or null when none does.
     */
    public static Object getKeyFromValue(Map hm, Object value) {
        for (Object o : hm.keySet()) {
            if (hm.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Two objects match only if they have the same number of keys and every key of obj1 exists in
     * obj2 with an equal value, compared as strings. Any exception, including a null argument,
     * gives false.
     */
    public static boolean jsonObjectsMatch(JSONObject obj1, JSONObject obj2) {
        boolean matched = false;
        try {
            matched = obj1.length() == obj2.length();
            if (matched) {
                Iterator<?> keys1 = obj1.keys();
                Iterator<?> keys2 = obj2.keys();

                while (keys1.hasNext()) {
                    String key = (String) keys1.next();
                    if (!obj2.has(key) || !obj1.getString(key).equals(obj2.getString(key))) {
                        matched = false;
                        break;
                    }
                }

            }
        } catch (Exception e) {
            matched = false;
            LogHelper.logExceptionEventAnalytics(e, "Tools", true);
        }

        return matched;
    }

    public static boolean notificationsEnabled() {
        return true;
    }

    /**
     * Reads a text asset line by line and ends every line with "\n", so a file "a\nb" comes back
     * as "a\nb\n". On an error it logs and returns whatever was read so far, possibly "".
     */
    public static String readFromFile(String fileName, Context context) {
        StringBuilder returnString = new StringBuilder();
        InputStream inputStream = null;
        InputStreamReader isr = null;
        BufferedReader input = null;
        try {
            inputStream = context.getResources().getAssets().open(fileName);
            if (inputStream != null) {
                isr = new InputStreamReader(inputStream);
                input = new BufferedReader(isr);
                String line = "";
                while ((line = input.readLine()) != null) {
                    returnString.append(line).append("\n");
                }
            }
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, "Tools", true);
            e.getMessage();
        } finally {
            try {
                if (isr != null)
                    isr.close();
                if (inputStream != null)
                    inputStream.close();
                if (input != null)
                    input.close();
            } catch (Exception e) {
                LogHelper.logExceptionEventAnalytics(e, "Tools", true);
                e.getMessage();
            }
        }
        return returnString.toString();
    }

    /**
     * Scales into the maxWidth by maxHeight box, deriving one side from the source aspect ratio.
     * Example: a 400x200 source (ratio 2.0) with a 300x300 box gives 300x150 with WIDTH and
     * 600x300 with HEIGHT. An unrecognised type scales straight to the box size.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight, String resizeType) {
        float aspectRatio = (float)bitmap.getWidth()/(float)bitmap.getHeight();
        int width = maxWidth;
        int height = maxHeight;
        float maximumAspectRatio = ((float)maxWidth/(float)maxHeight);

        switch (resizeType)
        {
            case  RS_BITMAP_MAINTAIN_WIDTH :
                height = (int)(width/aspectRatio);
                break;
            case RS_BITMAP_MAINTAIN_HEIGHT :
                width = (int)(height*aspectRatio);
                break;
            case RS_BITMAP_MAINTAIN_ASPECT_RATIO :
                // A wide box (ratio above 1) keeps the height and derives the width; otherwise the
                // width is kept. Example: 400x200 into a 300x200 box gives 400x200.
                if(maximumAspectRatio > 1)
                    width = (int)(height*aspectRatio);
                else
                    height = (int)(width/aspectRatio);
                break;
        }

        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Reads the UTC pattern that dateToUTCString writes; a string that does not parse gives null.
     */
    public static Date stringToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date oDate;
        try {
            oDate = formatter.parse(strDate);
        } catch (ParseException e) {
            LogHelper.logExceptionEventAnalytics(e, "Tools", true);
            oDate = null;
        }
        return oDate;
    }

    public static void uploadDisconnectEvent(Context context, String fbGUID)
    {
        AppData.storeAppEvent(fbGUID, "Disconnected from lockbox unexpectedly", context.getClass().getName());
    }

}
