// Stand-in for QREader (camera QR reading): there is no camera here, so reading starts and stops
// but no code is ever detected.
package github.nisrulz.qreader;

import android.content.Context;
import android.view.SurfaceView;

public class QREader {
    public static final int BACK_CAM = 0;
    public static final int FRONT_CAM = 1;
    private final QRDataListener listener;
    private boolean running;

    private QREader(QRDataListener listener) {
        this.listener = listener;
    }

    public void initAndStart(SurfaceView surfaceView) {
        running = true;
    }

    public void releaseAndCleanup() {
        running = false;
    }

    public static class Builder {
        private final QRDataListener listener;

        public Builder(Context context, SurfaceView surfaceView, QRDataListener listener) {
            this.listener = listener;
        }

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
