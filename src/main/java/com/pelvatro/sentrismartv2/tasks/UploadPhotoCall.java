/*
 * Uploads the agent photo to the server and reports success to an UploadPhotoCallResponse
 * listener. The photo held in AppData is re-encoded as a quality-100 JPEG into a temporary file in
 * the app's files directory; if no photo is in memory, the existing file is decoded instead. That
 * file is then posted through Api.uploadFile. AppData's photo-upload flag is set at the start of
 * the background work and cleared in onPostExecute.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.interfaces.UploadPhotoCallResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UploadPhotoCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

  private final UploadPhotoCallResponse listener;
  /**
   * Not used by the upload itself; it is handed back unchanged to the listener with the result.
   */
  private Boolean bUploadUserInfo;

  public UploadPhotoCall(UploadPhotoCallResponse listener, Boolean uploadUserInfo) {
    this.listener = listener;
    this.bUploadUserInfo = uploadUserInfo;
  }

  @Override
  protected JSONObject doInBackground(String... urls) {

    AppData.setPhotoUpload(true);

    // Store parameters to call API
    List<Pair<String, String>> parameters = new ArrayList<Pair<String, String>>();
    parameters.addAll(AppData.getAPIParameters());

    Bitmap photo = AppData.getAgentPhoto();

    // Write photo to temporary file
    File file = new File(AppData.getActivity().getApplicationContext().getFilesDir(), "temporary_file.jpg");

    try {

      // No photo in memory: fall back to the existing temporary file
      if(photo == null) {
        // If the file is missing or cannot be decoded, the upload is abandoned and null is
        // returned.
        photo = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (photo == null) {
          AppData.debuglog("Failed to find agent photo file: " + file.getAbsolutePath());
          return null;
        }
      }

      // The file is rewritten even when the bitmap was just decoded from it.
      OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
      photo.compress(Bitmap.CompressFormat.JPEG, 100, os);
      os.flush();
      os.close();
    } catch (IOException e) {
      // A write error is logged and the upload still goes ahead with whatever is on disk.
      LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),true);
      AppData.debuglog("Failed to find agent photo file: " + e.getMessage());
    }

    JSONObject jsonResponse = null;

    // Loops until uploadFile returns a non-null object or the task is cancelled, with no delay or
    // attempt limit between tries. A response whose processing throws still ends the loop, just
    // without "jsonResults".
    while ((jsonResponse == null) && !isCancelled()) {
      try {
        // Post file to API
        Api api = new Api(AppData.getActivity(), "APIURLUploadPhoto", parameters, false, false);

        jsonResponse = api.uploadFile(file);

        JSONObject jsonhelp = api.processAPIResponse(jsonResponse);

        jsonResponse.putOpt("jsonResults", jsonhelp);
      } catch (Exception e) {
        LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);

        AppData.debuglog("Failed to find agent photo file: " + e.getMessage());
      }
    }

    return jsonResponse;
  }

  @Override
  protected void onPostExecute(JSONObject jsonResponse) {
    // Cleared before parsing, so the flag resets even when the response is null or unreadable.
    AppData.setPhotoUpload(false);

    boolean success = false;

    try {

      // A null response or a missing "ResponseText" throws, is caught below, and leaves success
      // false.
      if (jsonResponse.getString("ResponseText").equals("Success")) {
        success = true;
      } else {
        AppData.debuglog("Failed to upload agent photo: " + jsonResponse.getString("error"));
      }

    } catch (Exception e) {
      LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),false);

      AppData.debuglog("Failed to upload agent photo: " + e.getMessage());
    }

    // Called after both the success path and the failure path, with the flag given to the
    // constructor.
    listener.UploadPhotoCallResponse(success, bUploadUserInfo);
  }
}
