/*
 * Downloads an overlay image and an optional background image, scales each down to fit the device
 * screen, and stores both as Base64 PNG text through AppInfoGraphicsData, all on the background
 * thread. The five string parameters are positional: load ID, image URL, background URL, region
 * and organisation ID. Nothing is saved unless the main image decodes. onPostExecute does nothing,
 * so callers rely on the stored data rather than the returned bitmap.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.AppInfoGraphicsData;
import com.pelvatro.sentrismartv2.data.DeviceData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;

import java.io.ByteArrayOutputStream;
import java.net.URL;

public class DownloadOverlayTask extends AsyncTaskExecutorService<String, Void, Bitmap>
{

    @Override
    protected Bitmap doInBackground(String... params)
    {
        String appLoadID = params[0];
        String image = params[1];
        String background = params[2];
        String region = params[3];
        String orgID = params[4];
        Bitmap result = null;
        Bitmap backgroundResult = null;
        AppData.debuglog("Download image: " + image);
        AppData.debuglog("Download background: " + background);
        String imageStr = "";
        String backgroundStr = "";
        try
        {
            // If decoding yields null, resize throws when the device size is positive, and the
            // catch leaves result null, so nothing is saved.
            result = BitmapFactory.decodeStream(FirebasePerfUrlConnection.openStream(new URL(image)));
            result = resize(result, DeviceData.getWidth(), DeviceData.getHeight());
            // An empty string and the literal text "null" both mean there is no background.
            if ((background != null) && (!background.equals("")) && (!background.equals("null")))
            {
                backgroundResult = BitmapFactory.decodeStream(FirebasePerfUrlConnection.openStream(new URL(background)));
                backgroundResult = resize(backgroundResult, DeviceData.getWidth(), DeviceData.getHeight());
            }
        }
        catch (Exception | OutOfMemoryError e)
        {
            // An OutOfMemoryError caught here is wrapped in an Exception before it is logged.
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            AppData.debuglog("Error downloading overlay " + image + ". " + e.getMessage());
        }
        // If the main image succeeded but the background then failed, result is already set, so
        // the image is still stored with an empty background string.
        if (result != null)
        {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 0 is ignored and no detail is lost.
            result.compress(Bitmap.CompressFormat.PNG, 0, stream);
            byte[] byteArray = stream.toByteArray();
            imageStr = Base64.encodeToString(byteArray, Base64.DEFAULT);
            if (backgroundResult != null)
            {
                ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                backgroundResult.compress(Bitmap.CompressFormat.PNG, 0, stream2);
                byte[] byteArray2 = stream2.toByteArray();
                backgroundStr = Base64.encodeToString(byteArray2, Base64.DEFAULT);
            }
            final AppInfoGraphicsData data = new AppInfoGraphicsData();
            // region must be a decimal integer string, because Integer.valueOf runs outside the
            // try block.
            data.saveAppInfoGraphics(appLoadID, imageStr, backgroundStr, Integer.valueOf(region), orgID);
        }
        return result;
    }

    @Override
    protected void onPostExecute(Bitmap result)
    {
    }

    /**
     * Scales an image down only when it is larger than the device in either dimension, keeping its
     * aspect ratio. Smaller images, and any call where a limit is zero or negative, come back
     * unchanged. The size check reads DeviceData directly, which matches the limits doInBackground
     * passes.
     */
    private static Bitmap resize(Bitmap image, int maxWidth, int maxHeight)
    {
        if ((maxHeight > 0) && (maxWidth > 0))
        {
            int width = image.getWidth();
            int height = image.getHeight();
            float ratioBitmap = (float) width / (float) height;
            if ((width > DeviceData.getWidth()) || (height > DeviceData.getHeight()))
            {
                int finalWidth = maxWidth;
                int finalHeight = maxHeight;
                float ratioMax = (float) maxWidth / (float) maxHeight;
                // Example: on a 1920x1080 landscape screen ratioMax is about 1.78, so a 1000x2000
                // image (ratio 0.5) gets height 1080 and width 1080*0.5 = 540. On a 1080x1920
                // portrait screen a 2000x1000 image gets width 1080 and height 1080/2.0 = 540.
                if (ratioMax > 1)
                {
                    finalWidth = (int) ((float) maxHeight * ratioBitmap);
                }
                else
                {
                    finalHeight = (int) ((float) maxWidth / ratioBitmap);
                }
                image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true);
                return image;
            }
        }
        return image;
    }
}
