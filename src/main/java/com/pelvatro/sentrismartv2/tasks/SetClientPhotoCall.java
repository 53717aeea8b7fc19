/*
 * Uploads a client's profile photo by writing a bitmap to a JPEG file in the app's files directory
 * and sending that file to the "APIURLSetClientPhoto" route. doInBackground takes the client ID
 * and a JSON string describing the image, and maps the JSON to a Bitmap. It writes the bitmap to
 * disk, then uploads it with the shared API parameters, the client ID and a fixed filename.
 * onPostExecute passes the result to TaskHelper with callbacks that forward to the listener, and
 * deliverResponse is given null.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ResponseView;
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

import org.json.JSONException;
import org.json.JSONObject;

public class SetClientPhotoCall extends AsyncTaskExecutorService<String, Void, JSONObject> {

    private ResponseView listener;

    public SetClientPhotoCall(ResponseView responseView) {
        this.listener = responseView;
    }

    @Override
    protected JSONObject doInBackground(String... strings) {
        JSONObject json = null;

        String apiUrl = "APIURLSetClientPhoto";

        // Argument order is fixed: the client ID comes first and the image JSON second.
        String clientID = strings[0];
        String clientPhotoString = strings[1];

        List<Pair<String, String>> pairs = new ArrayList<>();

        // The shared API parameters go first, followed by the client-specific pairs.
        pairs.addAll(AppData.getAPIParameters());

        Pair clientIDPair = new Pair("clientID", clientID);
        pairs.add(clientIDPair);
        Pair filenamePair = new Pair("filename", "profile-image");
        pairs.add(filenamePair);

        File agentPhotoFile;
        try {
            JSONObject clientImage = new JSONObject(clientPhotoString);
            Bitmap thumbnailBitMap = ModelMapperHelper.match(clientImage, Bitmap.class);
            String fileName = "profile-image.jpg";
            // Every client uses the same fixed path, so each run overwrites the previous photo
            // file.
            agentPhotoFile = new File(AppData.getActivity().getApplicationContext().getFilesDir(), fileName);
            try {
                // If the JSON does not map to a bitmap, the photo already saved at that path is
                // decoded and written again. When neither exists, the task returns null and
                // nothing is uploaded.
                if (thumbnailBitMap == null) {
                    Bitmap clientBitmap = BitmapFactory.decodeFile(agentPhotoFile.getAbsolutePath());
                    thumbnailBitMap = clientBitmap;
                    if (thumbnailBitMap == null) {
                        return json;
                    }
                }
                OutputStream out = new BufferedOutputStream(new FileOutputStream(agentPhotoFile));
                // Quality 100 keeps the JPEG at maximum quality. The stream is flushed and closed
                // before the upload below reads the file.
                thumbnailBitMap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
                AppData.debuglog("Failed to find agent photo file: " + e.getMessage());
            }
        } catch (JSONException e) {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            return json;
        }

        // The upload is skipped if the task has been cancelled, and the result stays null.
        if (json == null && !isCancelled()) {
            try {
                Api api = new Api(AppData.getActivity(), apiUrl, pairs, true, false);
                json = api.uploadFile(agentPhotoFile);
                JSONObject jsonUpdates = api.processAPIResponse(json);
                json.putOpt("jsonResults", jsonUpdates);
            } catch (Exception sendRequest) {
                LogHelper.logExceptionEventAnalytics(sendRequest, getClass().getSimpleName(), true);
                try {
                    json = new JSONObject();
                    json.put("ResponseText", "Service Unavailable");
                } catch (Exception fallback) {
                    LogHelper.logExceptionEventAnalytics(fallback, getClass().getSimpleName(), true);
                }
            }
        }
        return json;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        TaskHelper.onPostExecute(
                result, new TaskHelper.TaskHelperInterface() {
                    @Override
                    public void deliverResponse() throws JSONException {
                        listener.deliverResponse(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }
                });
    }
}
