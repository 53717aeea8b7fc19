// Stand-in for the Pendo SDK's activity tracker: follows the resumed activity of the application.
package sdk.pendo.io.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private var current = WeakReference<Activity>(null)

    fun getCurrentActivity(): Activity = current.get() ?: throw IllegalStateException("No resumed activity")

    override fun onActivityResumed(activity: Activity) { current = WeakReference(activity) }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val INSTANCE = ActivityTracker()

        @JvmStatic fun getInstance(): ActivityTracker = INSTANCE
    }
}
