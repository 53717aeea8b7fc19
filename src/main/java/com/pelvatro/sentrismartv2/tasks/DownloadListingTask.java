/*
 * Downloads one image from a URL on a background thread and shows it in the ImageView passed to
 * the constructor when the task finishes. doInBackground passes the decoded bitmap to
 * onPostExecute, or null if anything fails, and onPostExecute leaves the view unchanged when it
 * gets null.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;

import java.io.InputStream;
import java.net.URL;

public class DownloadListingTask extends AsyncTaskExecutorService<String, Void, Bitmap> {

    /**
     * View that receives the bitmap; it is set at construction and used only in onPostExecute.
     */
    private ImageView imageView;
    private String imageURL;

    public DownloadListingTask(ImageView imageView)
    {
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... urls)
    {
        // Only the first argument is read, and it must be present because this access sits outside
        // the try block.
        imageURL = urls[0];
        Bitmap mIcon = null;
        try
        {
            InputStream in = FirebasePerfUrlConnection.openStream(new URL(imageURL));
            // decodeStream returns null for data it cannot decode, so an unreadable image reaches
            // onPostExecute as null, the same as a failed download.
            mIcon = BitmapFactory.decodeStream(in);
        }
        catch (Exception | OutOfMemoryError e)
        {
            // An OutOfMemoryError is wrapped in an Exception so it can be logged.
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            AppData.debuglog("Error downloading listing image. " + e.getMessage());
        }
        return mIcon;
    }

    @Override
    protected void onPostExecute(Bitmap result)
    {
        if ((result != null))
        {
            try
            {
                imageView.setImageBitmap(result);
            }
            catch (Exception | OutOfMemoryError e)
            {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                AppData.debuglog("Error displaying listing image. " + e.getMessage());
            }
        }
    }
}
