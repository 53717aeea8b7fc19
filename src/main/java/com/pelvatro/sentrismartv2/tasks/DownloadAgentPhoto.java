/*
 * Downloads the agent's photo from the URL in params[0], decodes it into a Bitmap off the main
 * thread, and stores it through AppData.setAgentPhoto when decoding produced an image.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;

import java.io.InputStream;
import java.net.URL;

public class DownloadAgentPhoto extends AsyncTaskExecutorService<String, Void, Bitmap> {

	private String urldisplay;

	@Override
	protected Bitmap doInBackground(String... params) {

		Bitmap image = null;
		urldisplay = params[0];

		try {
			InputStream in = FirebasePerfUrlConnection.openStream(new URL(urldisplay));
			// BitmapFactory.decodeStream returns null for data it cannot decode, and a network or
			// memory failure also leaves image null, which onPostExecute treats as nothing to
			// store.
			image = BitmapFactory.decodeStream(in);
		} catch (Exception|OutOfMemoryError e) {
            // An OutOfMemoryError caught here is wrapped in an Exception before it is logged.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
			AppData.debuglog("Error downloading agent photo. " + e.getMessage());
		}

		return image;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
        try{
            // A null bitmap means setAgentPhoto is not called at all.
            if(result != null) {
            	AppData.setAgentPhoto(result);
            }
        }catch (Exception|OutOfMemoryError e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Error saving agent photo. " + e.getMessage());
        }
	}

}
