/*
 * Wraps a window's existing callback so that every window event is logged and then passed on to
 * that callback unchanged. Where the wrapped callback is null, methods that return Boolean give
 * false and methods that return an object give null. Touch events are also copied and fed to the
 * gesture detector after the wrapped callback has handled them. When the window detaches, the
 * wrapper reports its windowId through removeWindowFromList before forwarding the detach. The
 * wrapper adds no state of its own beyond the constructor values.
 */
package sdk.pendo.io.screenscan

import android.os.Build
import android.view.ActionMode
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.RequiresApi
import sdk.pendo.io.logging.PendoLogger

/**
 * originalCallback may be null, and each forward uses a safe call on it; windowId is only ever
 * passed back through removeWindowFromList.
 */
class PendoWindowCallback(
    private val originalCallback: Window.Callback?,
    private val gestureDetector: GestureDetector,
    private val windowId: Int,
    private val removeWindowFromList: (windowId: Int) -> Unit
) : Window.Callback {

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        PendoLogger.d(TAG, "dispatchGenericMotionEvent $event")
        // With no wrapped callback, false reports the event as not consumed.
        return originalCallback?.dispatchGenericMotionEvent(event) ?: false
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        PendoLogger.d(TAG, "dispatchKeyEvent $event")
        return originalCallback?.dispatchKeyEvent(event) ?: false
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        PendoLogger.d(TAG, "dispatchKeyShortcutEvent $event")
        return originalCallback?.dispatchKeyShortcutEvent(event) ?: false
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        PendoLogger.d(TAG, "dispatchPopulateAccessibilityEvent $event")
        return originalCallback?.dispatchPopulateAccessibilityEvent(event) ?: false
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        PendoLogger.d(TAG, "dispatchTouchEvent $event, originalCallback $originalCallback")
        // The copy is taken before dispatch, so the detector sees the event as it arrived even if
        // the app's dispatch changes or recycles the passed object; a null event gives no copy and
        // the detector is skipped.
        val original = event?.let { MotionEvent.obtain(it) }
        // The app's callback runs first, and its answer alone decides the return value; the
        // detector cannot consume or block a touch.
        val result = originalCallback?.dispatchTouchEvent(event) ?: false
        // Exceptions from the detector are caught and logged so they never escape into the
        // window's touch dispatch or change the result.
        try {
            original?.let { gestureDetector.onTouchEvent(it)}
        } catch (e: Exception) {
            PendoLogger.e(TAG, "Error processing touch event in gestureDetector", e)
        }
        return result
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        PendoLogger.d(TAG, "dispatchTrackballEvent $event")
        return originalCallback?.dispatchTrackballEvent(event) ?: false
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        PendoLogger.d(TAG, "onActionModeFinished $mode")
        originalCallback?.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        PendoLogger.d(TAG, "onActionModeStarted $mode")
        originalCallback?.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        PendoLogger.d(TAG, "onAttachedToWindow ")
        originalCallback?.onAttachedToWindow()
    }

    override fun onContentChanged() {
        PendoLogger.d(TAG, "onContentChanged")
        originalCallback?.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        PendoLogger.d(TAG, "onCreatePanelMenu $featureId $menu")
        return originalCallback?.onCreatePanelMenu(featureId, menu) ?: false
    }

    override fun onCreatePanelView(featureId: Int): View? {
        PendoLogger.d(TAG, "onCreatePanelView $featureId")
        return originalCallback?.onCreatePanelView(featureId)
    }

    /**
     * The detach is reported before forwarding, so the window is already dropped from the list
     * even if the wrapped callback throws.
     */
    override fun onDetachedFromWindow() {
        PendoLogger.d(TAG, "onDetachedFromWindow ")
        removeWindowFromList(windowId)
        originalCallback?.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        PendoLogger.d(TAG, "onMenuItemSelected $featureId $item")
        return originalCallback?.onMenuItemSelected(featureId, item) ?: false
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        PendoLogger.d(TAG, "onMenuOpened $featureId $menu")
        return originalCallback?.onMenuOpened(featureId, menu) ?: false
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        PendoLogger.d(TAG, "onPanelClosed $featureId $menu")
        originalCallback?.onPanelClosed(featureId, menu)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        PendoLogger.d(TAG, "onPreparePanel $featureId $view $menu")
        return originalCallback?.onPreparePanel(featureId, view, menu) ?: false
    }

    override fun onSearchRequested(): Boolean {
        PendoLogger.d(TAG, "onSearchRequested ")
        return originalCallback?.onSearchRequested() ?: false
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        PendoLogger.d(TAG, "onWindowAttributesChanged $attrs")
        originalCallback?.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        PendoLogger.d(TAG, "onWindowFocusChanged $hasFocus, originalCallback $originalCallback")
        originalCallback?.onWindowFocusChanged(hasFocus)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        PendoLogger.d(TAG, "onWindowStartingActionMode $callback")
        return originalCallback?.onWindowStartingActionMode(callback)
    }

    /**
     * These two overloads exist in Window.Callback only from API 23, so the framework calls them
     * only on those versions.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        PendoLogger.d(TAG, "onSearchRequested $searchEvent")
        return originalCallback?.onSearchRequested(searchEvent) ?: false
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        PendoLogger.d(TAG, "onWindowStartingActionMode $callback $type")
        return originalCallback?.onWindowStartingActionMode(callback, type)
    }

    /**
     * Gives callers the wrapped callback, which may be null.
     */
    fun getOriginalCallback() = originalCallback

    companion object {
        private const val TAG = "PendoWindowCallback"
    }
}
