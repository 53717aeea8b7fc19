/*
 * Downloads a third-party logo from the URL in params[0], decodes it into a Bitmap in the
 * background, and hands it to AppData keyed by that same URL.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;

import java.io.InputStream;
import java.net.URL;

public class DownloadImageTask extends AsyncTaskExecutorService<String, Void, Bitmap> {

	/**
	 * Set in doInBackground and read in onPostExecute as the logo key, so each instance serves
	 * exactly one URL.
	 */
	private String urldisplay;

	@Override
	protected Bitmap doInBackground(String... params) {

		Bitmap image = null;
		urldisplay = params[0];

		try {
			InputStream in = FirebasePerfUrlConnection.openStream(new URL(urldisplay));
			image = BitmapFactory.decodeStream(in);
		} catch (Exception|OutOfMemoryError e) {
			// Failures here go only to the warning log and the debug log, not to LogHelper
			// analytics, and leave image null.
			Log.w("Analytics", "TODO: Deal with this exception -> " + e.getMessage());
			AppData.debuglog("Error downloading third party logo. " + e.getMessage());
		}

		return image;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
        try{
            // For a null bitmap setThirdPartyLogo is not called, so a failed download stores
            // nothing for that URL.
            if(result != null){
                AppData.setThirdPartyLogo(urldisplay, result);
            }
        }catch (Exception|OutOfMemoryError e) {
            // An OutOfMemoryError caught here is wrapped in an Exception before it is logged.
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), true);
            AppData.debuglog("Error saving third party logo. " + e.getMessage());
        }
	}

}
