// Stand-in for QREader's detection listener.
package github.nisrulz.qreader;

public interface QRDataListener {
    void onDetected(String data);
}
