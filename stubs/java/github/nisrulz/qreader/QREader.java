// Stand-in for QREader (camera QR reading): there is no camera here, so reading starts and stops;
// a code comes only when one is held in front of the camera (see inView).
package github.nisrulz.qreader;

import android.content.Context;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class QREader {
    public static final int BACK_CAM = 0;
    public static final int FRONT_CAM = 1;
    private static final List<QREader> READING = new CopyOnWriteArrayList<>();
    private final QRDataListener listener;
    private boolean running;

    /** A code in front of the camera: every reader that is reading detects it. */
    public static void inView(String data) {
        for (QREader reader : READING) {
            reader.listener.onDetected(data);
        }
    }

    private QREader(QRDataListener listener) {
        this.listener = listener;
    }

    public void initAndStart(SurfaceView surfaceView) {
        running = true;
        READING.add(this);
    }

    public void releaseAndCleanup() {
        running = false;
        READING.remove(this);
    }

    public static class Builder {
        private final QRDataListener listener;

        /**
         * Context and surfaceView are dropped, whereas QREader uses them for the camera preview.
         */
        public Builder(Context context, SurfaceView surfaceView, QRDataListener listener) {
            this.listener = listener;
        }

        /**
         * This setter and the next three are ignored, whereas QREader applies them to its camera.
         */
        public Builder facing(int facing) {
            return this;
        }

        public Builder enableAutofocus(boolean autofocus) {
            return this;
        }

        public Builder height(int height) {
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public QREader build() {
            return new QREader(listener);
        }
    }
}
