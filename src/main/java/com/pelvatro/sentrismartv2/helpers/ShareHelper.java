/*
 * Downloads a file from a URL into the public Downloads folder with the system DownloadManager,
 * then offers it to other apps through a share chooser. shareFileFromUrl registers a one-shot
 * receiver for the download-complete broadcast before enqueuing the request. The receiver
 * unregisters itself, looks up the downloaded file's content URI from the broadcast's download ID,
 * opens the chooser through shareDownloadedFile and shareAttachment, and then calls the completion
 * callback.
 */
package com.pelvatro.sentrismartv2.helpers;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

public class ShareHelper {
    private static void shareAttachment(Activity activity, Uri attachmentUri, String mimeType, String optionalTitle) {

        // Read permission on the URI is granted to this app's own package before the send intent
        // adds the same flag for the app that receives it.
        activity.grantUriPermission(activity.getApplicationContext().getPackageName(), attachmentUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.putExtra(Intent.EXTRA_STREAM, attachmentUri);
        sendIntent.setDataAndType(attachmentUri, activity.getContentResolver().getType(attachmentUri));

        // Display a chooser to let the user select the app to handle the intent
        activity.startActivity(Intent.createChooser(sendIntent,
                optionalTitle == null ? "Share Attachment" : optionalTitle));
    }

    static void shareDownloadedFile(Activity activity, Uri attachmentUri, String mimeType, String optionalTitle) {
        shareAttachment(activity, attachmentUri, mimeType, optionalTitle);
    }

    public interface ShareCompleteCallback {
        void onShareComplete();
    }

    public static void shareFileFromUrl(
            Activity activity,
            String fileUrl,
            String filename,
            String mimeType,
            String optionalTitle,
            String optionalDescription,
            ShareCompleteCallback callback
    ) {

        // Register a receiver for the download completion
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctxt, Intent intent) {
                // Unregistering first means the receiver handles exactly one completion broadcast.
                activity.unregisterReceiver(this);

                // A broadcast without an ID gives -1, and getUriForDownloadedFile returns null for
                // an unknown or unsuccessful download, so the share is skipped.
                long downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                DownloadManager downloadManager = (DownloadManager) ctxt.getSystemService(Context.DOWNLOAD_SERVICE);

                Uri attachmentUri = downloadManager.getUriForDownloadedFile(downloadID);
                // When no URI is found nothing is shared, but the callback below still runs, so
                // callback must not be null.
                if (attachmentUri != null) {
                    shareDownloadedFile(activity, attachmentUri, mimeType, optionalTitle);
                }

                // This runs right after the chooser starts (or at once when the download failed),
                // not after the user has picked an app.
                callback.onShareComplete();
            }
        };

        // From API 33 the registration passes an explicit export flag; earlier versions use the
        // two-argument overload, which has none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(onComplete,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(onComplete,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }


        // Every character other than ASCII letters, digits, dot and hyphen becomes an underscore,
        // so "My Report (1).pdf" becomes "My_Report__1_.pdf"; the result is both the download
        // title and the file name under Downloads.
        String safeTitle = filename.replaceAll("[^a-zA-Z0-9.-]", "_");

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl))
                .setTitle(safeTitle)
                .setMimeType(mimeType)
                .setDescription(optionalDescription == null ? "Downloading..." : optionalDescription)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, safeTitle)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

        // The receiver is registered before this call, so a download that completes quickly is not
        // missed.
        manager.enqueue(request);
    }
}
