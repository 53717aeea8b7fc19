/*
 * Uploads a file picked by content Uri to a presigned URL in one HTTP PUT. It streams the file
 * from the ContentResolver into the request body and returns the response code and message as
 * text. An IOException from opening, writing or reading the response reaches the caller. The
 * finally block closes both streams and disconnects in every case.
 */
package com.pelvatro.sentrismartv2.helpers;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GCPHelper {

    public static String uploadFileToPresignedUrl(Uri uri, String presignedUrl, String contentType, ContentResolver contentResolver) throws IOException {

        HttpURLConnection con = null;
        InputStream inputStream = null;
        OutputStream out = null;
        String returnMessage = "";

        try {
            // Open input stream to read file from device
            inputStream = contentResolver.openInputStream(uri);

            if (inputStream == null) {
                throw new IOException("Unable to open InputStream from Uri");
            }

            URL url = new URL(presignedUrl);
            // Firebase Performance wraps the connection so the request is measured. setDoOutput
            // must be called before the output stream is requested.
            con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            con.setDoOutput(true);
            con.setRequestMethod("PUT");
            con.setRequestProperty("Content-Type", contentType);

            out = new BufferedOutputStream(con.getOutputStream());
            byte[] buffer = new byte[4096];
            int read;

            // Copies in 4 KB chunks until read returns -1, writing only the bytes read each time,
            // so a final partial chunk is not padded.
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            out.flush();

            int responseCode = con.getResponseCode();
            returnMessage = responseCode + " " + con.getResponseMessage();

            // Only a 200 response gets the success prefix, as in "Upload successful 200 OK". Any
            // other status, such as 403, returns just its code and message and throws nothing.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                returnMessage = "Upload successful "+ returnMessage;
            }
        } finally {
            // Close output stream if it was opened
            if (out != null) {
                out.close();
            }
            // Close input stream
            if (inputStream != null) {
                inputStream.close();
            }
            // Disconnect the HTTP connection
            if (con != null) {
                con.disconnect();
            }
        }

        return returnMessage;
    }
}
