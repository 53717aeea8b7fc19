package com.pelvatro.sentrismartv2.controllers.RoomGuide;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import t7.B_2;
import t7.D_2;
import t7.E_2;
import t7.z_2;

public class VideoDownloader {

    /**
     * Starts a new single-thread executor on every call and never shuts it down. The callback runs
     * on that worker thread, not the main thread, and may be null.
     */
    public static void downloadVideo(String fileName,String videoUrl, Context context, DownloadCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            z_2 client = new z_2();
            File cacheDir = context.getCacheDir();

            File videoFile = new File(cacheDir, fileName);

            // Check if video already exists and is not empty
            if (videoFile.exists() && videoFile.length() != 0) {
                if (callback != null) {
                    callback.onDownloadSuccess(videoFile);
                }
                return;
            }

            B_2 request = new B_2.a_2().j(videoUrl).b();

            try (D_2 response = FirebasePerfOkHttpClient.execute(client.a(request))) {
                // The success path needs both the check on the response and a body. Otherwise the
                // failure callback gets the value from p().
                if (response.X() && response.a() != null) {
                    // Write the content to the file using try-with-resources
                    try (E_2 body = response.a();
                         FileOutputStream fos = new FileOutputStream(videoFile)) {
                        // The whole body is read into memory before writing, so peak memory use
                        // grows with the video size.
                        fos.write(body.c());
                    }

                    if (callback != null) {
                        callback.onDownloadSuccess(videoFile);
                    }
                } else {
                    if (callback != null) {
                        callback.onDownloadFailure("Failed to download video: " + response.p());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onDownloadFailure("Exception: " + e.getMessage());
                }
            }
        });
    }
}
