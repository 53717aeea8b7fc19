/*
 * Downloads an image from the first URL passed to execute and shows it in the given ImageView with
 * outline clipping turned on. doInBackground opens the stream through FirebasePerfUrlConnection,
 * decodes it, and sets error on any exception; onPostExecute reads that flag.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;

import java.io.InputStream;
import java.net.URL;

public class ChatUpdateAvatarImageCall extends AsyncTaskExecutorService<String, Void, Bitmap> {

    ImageView bmImage;

    boolean error = false;

    public ChatUpdateAvatarImageCall(ImageView bmImage) {
        this.bmImage = bmImage;
    }

    protected Bitmap doInBackground(String... urls) {
        String urldisplay = urls[0];
        Bitmap avatar = null;
        try {
            InputStream in = FirebasePerfUrlConnection.openStream(new URL(urldisplay));
            avatar = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            Log.e("Error", e.getMessage());
            error = true;
        }
        return avatar;
    }

    /**
     * After a failed download the view keeps whatever it showed before. A stream that decodes to
     * null without throwing leaves error false, so null is set on the view.
     */
    protected void onPostExecute(Bitmap result) {
        if(error)
            return;
        bmImage.setClipToOutline(true);
        bmImage.setImageBitmap(result);

    }
}
