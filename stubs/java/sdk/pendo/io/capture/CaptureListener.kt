// Stand-in for the Pendo SDK's screen capture listener.
package sdk.pendo.io.capture

import android.graphics.Bitmap

interface CaptureListener {
    fun onCaptureFinished(bitmap: Bitmap)
}
