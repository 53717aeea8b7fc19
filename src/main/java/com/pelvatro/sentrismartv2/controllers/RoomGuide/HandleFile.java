/*
 * Checks a file picked by the user and reports the result through one listener, either as an
 * UploadItem or as an error title and message taken from AppData's language texts. handleFile
 * reads the whole stream to count its size and then filters by size and mime type. Images and PDFs
 * are accepted as they are, four video types are accepted if they run at most 5 minutes, and every
 * other type is refused. The static helpers turn byte counts into readable sizes and find a
 * display name for content or file URIs. setOnItemClickListener must be called before handleFile,
 * which calls the listener without checking it.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.model.UploadItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class HandleFile {
    /**
     * This is the only way handleFile reports results, so it must be set first.
     */
    private OnItemClickListener onItemClickListener;


    /**
     * Divides by 1024. For example, 1536 bytes gives 1.5.
     */
    public static double bytesToKB(long bytes) {
        double KB_SIZE = 1024.0;
        double KILO_BYTE = (1.0 / KB_SIZE);
        return bytes * KILO_BYTE;
    }

    /**
     * Divides by 1048576. For example, 3145728 bytes gives 3.0.
     */
    public static double bytesToMB(long bytes) {
        double MB_SIZE = 1024.0 * 1024.0;
        double MEGA_BYTE = 1.0 / MB_SIZE;
        return bytes * MEGA_BYTE;
    }

    /**
     * Returns null for schemes other than content and file, when the query finds no row, or when
     * the query throws, in which case the error is only printed.
     */
    public static String getFileName(Uri uri, Context context) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            String[] projection = {MediaStore.Images.Media.DISPLAY_NAME};

            // try-with-resources closes the cursor even when reading it throws.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                    result = cursor.getString(columnIndex);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (uri.getScheme().equals("file")) {
            result = new File(uri.getPath()).getName();
        }
        return result;
    }

    /**
     * Values under 1024 are shown in bytes and values under 1 MiB in rounded KB; anything larger
     * is shown in rounded MB. For example, 1536 gives "2 KB", 1048575 gives "1024 KB" through
     * rounding, and 5000000 gives "5 MB".
     */
    public static String getReadableFileSize(long sizeInBytes) {
        if (sizeInBytes < 1024) {
            return sizeInBytes + " Bytes";
        } else if (sizeInBytes < 1024 * 1024) {
            return Math.round(bytesToKB(sizeInBytes)) + " KB";
        } else {
            return Math.round(bytesToMB(sizeInBytes)) + " MB";
        }
    }

    /**
     * A null URI does nothing. A missing file or a read error is only logged, so in those cases
     * the listener is never called.
     */
    public void handleFile(Uri fileUri, Context context) {
        if (fileUri != null) {
            // mimeType drives the checks below. contentType comes from the same resolver lookup
            // and is what gets stored in the UploadItem.
            String mimeType = context.getContentResolver().getType(fileUri);
            try {
                InputStream inputStream = context.getContentResolver().openInputStream(fileUri);
                // The stream is read to its end and the bytes counted to get the file size.
                long fileSize = 0;
                byte[] buffer = new byte[8192];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    fileSize += read;
                }
                inputStream.close();
                String contentType = Objects.requireNonNull(context.getContentResolver()).getType(fileUri);

                // The 20 MB limit (20971520 bytes) skips only video/mp4; a long mp4 is still
                // caught by the duration check.
                if (fileSize > (20 * 1024 * 1024) && !"video/mp4".equals(mimeType)) {
                    // The first text is the error title, which names the limit, and the second is
                    // the message, which gives the reason.
                    onItemClickListener.onItemClick(null, AppData.getLanguageText("maximumfilesize20mb"), AppData.getLanguageText("fileexceedsmaximumsize"));
                } else if (mimeType != null) {
                    if (mimeType.startsWith("image/")) {
                        UploadItem selectedImage = new UploadItem(fileUri, null, getFileName(fileUri, context), fileSize, contentType);
                        onItemClickListener.onItemClick(selectedImage, null, null);
                    } else if (mimeType.equals("video/mp4") || mimeType.equals("video/quicktime") || mimeType.equalsIgnoreCase("video/MOV") || mimeType.equalsIgnoreCase("video/HEVC")) {
                        // imagePath stays null, so video items carry no path, just as image and
                        // PDF items do.
                        String imagePath = null;

                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(context, fileUri);

                        String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // A video with no readable duration is reported as an invalid file type.
                        if (durationStr == null) {
                            onItemClickListener.onItemClick(null, AppData.getLanguageText("acceptedfiletypeslistingattachments"), AppData.getLanguageText("invalidfiletype"));
                            return;
                        }
                        // Integer division truncates. For example, 300999 ms becomes 300 s and is
                        // accepted, while 301000 ms becomes 301 s and is refused.
                        long duration = Long.parseLong(durationStr) / 1000; // Convert milliseconds to seconds
                        if (duration > 300) { // 300 seconds corresponds to 5 minutes
                            onItemClickListener.onItemClick(null, AppData.getLanguageText("maximumfileduration5min"), AppData.getLanguageText("fileexceedsmaximumduration"));
                        } else {
                            UploadItem selectedImage = new UploadItem(fileUri, imagePath, getFileName(fileUri, context), fileSize, contentType);
                            onItemClickListener.onItemClick(selectedImage, null, null);
                        }
                    } else if (mimeType.equals("application/pdf")) {
                        UploadItem selectedImage = new UploadItem(fileUri, null, getFileName(fileUri, context), fileSize, contentType);
                        onItemClickListener.onItemClick(selectedImage, null, null);
                    } else {
                        onItemClickListener.onItemClick(null, AppData.getLanguageText("acceptedfiletypeslistingattachments"), AppData.getLanguageText("invalidfiletype"));
                    }
                } else {
                    // A file whose type cannot be resolved is reported as an invalid type.
                    onItemClickListener.onItemClick(null, AppData.getLanguageText("acceptedfiletypeslistingattachments"), AppData.getLanguageText("invalidfiletype"));
                }
            } catch (FileNotFoundException e) {
                Log.e("RoomGuid", "File not found", e);
            } catch (IOException e) {
                Log.e("RoomGuid", "Error reading file", e);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(UploadItem image, String errorTitle, String errorMessage);
    }
}
