/*
 * Uploads a local content Uri to a GCP presigned URL off the main thread and reports the result to
 * an ApiResponse listener. Callers build the task with the listener and call initialize with the
 * Uri, URL, MIME type and ContentResolver before executing it. doInBackground passes these to
 * GCPHelper.uploadFileToPresignedUrl and wraps the returned text in a JSON object. onPostExecute
 * turns that object into deliverResponse or onError.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.content.ContentResolver;
import android.net.Uri;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.GCPHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadFileToGcpPresignedUrl extends AsyncTaskExecutorService<String, Void, JSONObject> {
  /**
   * On success this name is placed in the ApiResponseModel handed to deliverResponse.
   */
  public static String UPLOAD_TO_GCP_PRESIGNED_URL_CALL = "UploadFileToGcpPresignedUrlCall";
  private Uri fileUri;
  private String presignedUrl;
  private String mimeType;
  private ContentResolver contentResolver;
  private final ApiResponse listener;


  public UploadFileToGcpPresignedUrl(ApiResponse listener) {
    this.listener = listener;
  }

  /**
   * Returns this so it can be chained before execution. Until it is called, every upload field is
   * null.
   */
  public UploadFileToGcpPresignedUrl initialize(Uri fileUri,
                                                String presignedUrl,
                                                String mimeType,
                                                ContentResolver contentResolver) {
    this.fileUri = fileUri;
    this.presignedUrl = presignedUrl;
    this.mimeType = mimeType;
    this.contentResolver = contentResolver;
    return this;
  }

  @Override
  protected JSONObject doInBackground(String... urls) {
    JSONObject jsonResponse = null;
    try {

      String result = GCPHelper.uploadFileToPresignedUrl(this.fileUri, this.presignedUrl, this.mimeType, this.contentResolver);

      jsonResponse = new JSONObject();
      jsonResponse.put("success", true);
      // The lowercase key "responseText" is the one onPostExecute requires.
      jsonResponse.put("responseText", result);
    } catch (Exception e) {
      LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),true);

      try {
        // On failure the text is stored under "ResponseText" instead, so the object lacks
        // "responseText". onPostExecute then takes its final branch and calls onError with
        // "Error".
        jsonResponse = new JSONObject();
        jsonResponse.put("success", true);
        jsonResponse.put("ResponseText", "Service Unavailable");
      } catch (Exception e2) {
        LogHelper.logExceptionEventAnalytics(e2,this.getClass().getSimpleName(),true);
      }

    }
    return jsonResponse;
  }

  @Override
  protected void onPostExecute(JSONObject result) {

    // Both keys must be present; as doInBackground builds them, only the success path has both.
    if (result.has("success") && result.has("responseText")) {
      try {
        AppData.debuglog(result.getString("responseText"));
        if (result.getBoolean("success")) {
          listener.deliverResponse(new ApiResponseModel(UPLOAD_TO_GCP_PRESIGNED_URL_CALL, true));
        } else {
          listener.onError(new Throwable(result.getString("message")));
        }
      } catch (JSONException e) {
        LogHelper.logExceptionEventAnalytics(e,this.getClass().getSimpleName(),true);
        // The listener receives the JSONException itself as the error.
        listener.onError(e);
      }
    } else {
      listener.onError(new Throwable("Error"));
    }
    return;
  }
}
