/*
 * Downloads a PDF from a URL on a background thread, saves it in the app's cache directory under a
 * name built from the keyword, reports the result to an optional callback, and then opens a share
 * chooser for the file. The callback methods run on the worker thread, not the main thread.
 * Sharing goes through a FileProvider URI whose authority is the package name followed by
 * ".fileprovider".
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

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

public class PdfDownloader {

    public static void downloadAndSharePdf(String keyword, String baseUrl, Context context, DownloadCallback callback) {
        // Each call creates its own single-thread executor for the download.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            OkHttpClient client = new OkHttpClient();
            File directory = context.getCacheDir();
            // For example, keyword "A12" gives A12_qr.pdf in the cache directory, and a later
            // download with the same keyword overwrites it.
            File file = new File(directory, keyword + "_qr.pdf");

            Request request = new Request.Builder().url(baseUrl).build();
            try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
                if (response.isSuccessful() && response.body() != null) {
                    try (ResponseBody body = response.body()) {
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            // body.bytes() loads the whole response into memory before anything is
                            // written to the file.
                            fileOutputStream.write(body.bytes());
                        }
                    }
                    if (callback != null) {
                        // Success is reported before the share chooser is started, and both happen
                        // on the worker thread.
                        callback.onDownloadSuccess(file);
                    }
                    sharePdf(file, context);
                } else if (callback != null) {
                    callback.onDownloadFailure("Failed to download PDF: " + response.message());
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onDownloadFailure("Exception: " + e.getMessage());
                }
            }
        });
    }

    private static void sharePdf(File file, Context context) {
        // The authority must match a FileProvider declared for this app, or getUriForFile throws.
        Uri pdfUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
        // Lets the app chosen from the chooser read the file through the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Only add FLAG_ACTIVITY_NEW_TASK if context is not an Activity
        Intent chooserIntent = Intent.createChooser(shareIntent, "Share PDF using");
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(chooserIntent);
    }
}
