/*
 * Receives the result of a PDF download: either the saved file or an error message.
 */
package com.pelvatro.sentrismartv2.controllers.RoomGuide;

import java.io.File;

public interface DownloadCallback {
    void onDownloadSuccess(File pdfFile);
    void onDownloadFailure(String errorMessage);
}
