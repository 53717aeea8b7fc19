/*
 * Fetches a video over HTTP into the app's cache directory on a background thread and reports the
 * outcome through a callback. A cached file with nonzero length is handed back without any
 * request, so a download runs at most once per fileName while that file stays. Success and failure
 * are both reported on the executor thread, not on the caller's thread.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VideoDownloader {

    /**
     * fileName is both the cache file name and the cache key. callback may be null, in which case
     * the work still runs but nothing is reported.
     */
    public static void downloadVideo(String fileName,String videoUrl, Context context, DownloadCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            OkHttpClient client = new OkHttpClient();
            File cacheDir = context.getCacheDir();

            File videoFile = new File(cacheDir, fileName);

            // Check if video already exists and is not empty
            if (videoFile.exists() && videoFile.length() != 0) {
                if (callback != null) {
                    callback.onDownloadSuccess(videoFile);
                }
                return;
            }

            Request request = new Request.Builder().url(videoUrl).build();

            // Going through FirebasePerfOkHttpClient.execute records the call, and it blocks this
            // worker thread until the response arrives; the Response closes when this try block
            // ends.
            try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
                // The success path needs both the check on the response and a body. Otherwise the
                // failure callback gets the value from message().
                if (response.isSuccessful() && response.body() != null) {
                    // Write the content to the file using try-with-resources
                    try (ResponseBody body = response.body();
                         FileOutputStream fos = new FileOutputStream(videoFile)) {
                        // The whole body is read into memory with bytes() and written in one call,
                        // replacing any zero-length file already at that path.
                        fos.write(body.bytes());
                    }

                    if (callback != null) {
                        callback.onDownloadSuccess(videoFile);
                    }
                } else {
                    if (callback != null) {
                        callback.onDownloadFailure("Failed to download video: " + response.message());
                    }
                }
            } catch (IOException e) {
                // An IOException from either the request or the file write lands here, and its
                // message reaches the callback with "Exception: " in front.
                e.printStackTrace();
                if (callback != null) {
                    callback.onDownloadFailure("Exception: " + e.getMessage());
                }
            }
        });
    }
}
