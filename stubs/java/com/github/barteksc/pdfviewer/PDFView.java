// Stand-in for the android-pdf-viewer PDFView: a plain image view that shows the document's first
// page, drawn with the platform's PdfRenderer where it can be.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;

public class PDFView extends AppCompatImageView {
    /**
     * Stored only, as nothing here zooms, unlike the library's pinch and double-tap zoom.
     */
    private float minZoom = 1f, midZoom = 1.75f, maxZoom = 3f;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void setMinZoom(float zoom) {
        minZoom = zoom;
    }

    public void setMidZoom(float zoom) {
        midZoom = zoom;
    }

    public void setMaxZoom(float zoom) {
        maxZoom = zoom;
    }

    public class Configurator {
        private final File file;
        /**
         * Kept but never read, whereas the library applies them to scrolling.
         */
        private boolean swipe = true, doubletap = true, horizontal;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            doubletap = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        /**
         * Draws only page 0, at once, while the library loads in the background and shows every
         * page.
         */
        public void load() {
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd);
                 PdfRenderer.Page page = renderer.openPage(0)) {
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                setImageBitmap(bitmap);
            } catch (Exception | LinkageError e) {
                setImageDrawable(null);
                setBackgroundColor(Color.WHITE);
            }
        }
    }
}
