package sdk.pendo.io.capture

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.annotation.RequiresApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import sdk.pendo.io.activity.ActivityTracker
import sdk.pendo.io.screens.ScreenSpec
import sdk.pendo.io.logging.PendoLogger

/** The goal of this class is, given a [ScreenSpec.Screen] representing all the Window
 * in the Activity and a bitmap, will deliver to the listener a bitmap with a capture of all the Screens
 * */
class PixelCopyCaptureScreen(
    val screens: List<ScreenSpec.Screen>,
    private val finalBitmap: Bitmap,
    val listener: CaptureListener
) {

    @RequiresApi(Build.VERSION_CODES.O)
    fun captureScreenToBitmap() {
        // first() throws when screens is empty, inside this coroutine rather than to the caller.
        GlobalScope.launch {
            // we run the first screen, that is going to be preseved as background
            execute(screens.first())

            // Later screens are drawn over the first one into the same bitmap, so the order of
            // screens decides which window ends up on top.
            for (screen in screens.drop(1)) {
                // We now borrow the Canvas that is painted in PixelCopy
                // in order to render different width/height screens
                // with a matrix transformation in our desired final bitmap
               BitmapRenderer.render(
                    screen = screen, finalBitmap
                )
            }

            // Called even when the first copy timed out or failed.
            listener.onCaptureFinished(finalBitmap)
        }
    }

    /** Returns null when PixelCopy does not answer within the timeout. */
    @RequiresApi(Build.VERSION_CODES.O)
    suspend fun execute(screen: ScreenSpec.Screen): Pair<Int, Bitmap>? {
        var result: Pair<Int, Bitmap>? = null
        // If no callback arrives within 5000 ms the block is cancelled and result stays null; the
        // caller still proceeds to render the remaining screens.
        withTimeoutOrNull(5_000) {
            result = suspendCancellableCoroutine<Pair<Int, Bitmap>> { cont ->
                val pixelCopyListener = PixelCopyListener(cont)
                val activity = ActivityTracker.getInstance().getCurrentActivity()
                try {
                    PixelCopy.request(
                        /* source = */ activity.window,
                        /* srcRect = */ screen.bounds(),
                        /* dest = */  finalBitmap,
                        /* listener = */  pixelCopyListener,
                        /* listenerThread = */  Handler(Looper.getMainLooper())
                    )
                } catch (e: Exception) {
                    // When request throws, the listener is never called, so the coroutine waits
                    // until the 5 second timeout ends it.
                    PendoLogger.e(e, e.message, "PixelCopy.request")
                }
            }
        }
        return result
    }

    private inner class PixelCopyListener(private val continuation: Continuation<Pair<Int, Bitmap>>) :
        PixelCopy.OnPixelCopyFinishedListener {

        /**
         * @param copyResult can be:
         *  PixelCopy.SUCCESS
         *  PixelCopy.ERROR_UNKNOWN
         *  PixelCopy.ERROR_DESTINATION_INVALID
         *  PixelCopy.ERROR_SOURCE_INVALID
         *  PixelCopy.ERROR_TIMEOUT
         * */
        override fun onPixelCopyFinished(copyResult: Int) {
            if (copyResult != PixelCopy.SUCCESS) {
                PendoLogger.e("PixelCopyCaptureScreen -> PixelCopyFinished: $copyResult")
            }
            // Every copy result, failures included, resumes the coroutine with the shared
            // finalBitmap, so callers must check the Int code to know whether pixels were written.
            continuation.resumeWith(Result.success(Pair(copyResult, finalBitmap)))
        }
    }

    companion object
}
