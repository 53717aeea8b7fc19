// Stand-in for the Pendo SDK's screen scanner base: walks the views of a screen and writes, for
// each, a JSON description; clickable views go to the elements and text inputs to the inputs.
package sdk.pendo.io.screenscan

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import org.json.JSONArray
import org.json.JSONObject
import sdk.pendo.io.identification.ViewIdentifier

abstract class ScreenDataHelper(
    protected val fragmentsInfoList: ArrayList<FragmentInfo>,
    protected val listener: ViewPager.OnPageChangeListener?,
    protected val isTrackTaps: Boolean,
    protected val isHandleScreenViewEvents: Boolean,
    protected val isTrackPendoButtonFrames: Boolean,
    protected val isTrackGuideCalculationTime: Boolean,
) {
    abstract suspend fun searchForScreenSpecialViewElementsAndTextsForMultipleRoots(
        roots: Set<View?>,
        elementsArray: JSONArray,
        inputsArray: JSONArray,
        emptyArray: JSONArray,
        action: String,
    )

    protected fun isExcluded(view: View?): Boolean = view == null || view.visibility == View.GONE

    protected fun isNotVisible(view: View): Boolean = !view.isShown || view.width == 0 || view.height == 0

    protected fun collectViewData(view: View, elementsArray: JSONArray, inputsArray: JSONArray, action: String) {
        val target = when {
            view is EditText -> inputsArray
            view.isClickable -> elementsArray
            else -> return
        }
        val data = ViewIdentifier.fromView(view, true, false)
        target.put(JSONObject().put("action", action).put("type", view.javaClass.simpleName).put("textBase64", data.textBase64))
    }

    protected fun fillViewData(view: View, json: JSONObject) {
        val r = Rect()
        view.getGlobalVisibleRect(r)
        json.put("type", view.javaClass.simpleName)
        json.put("bounds", JSONObject().put("x", r.left).put("y", r.top).put("width", r.width()).put("height", r.height()))
    }

    protected fun addViewToArray(json: JSONObject, array: JSONArray) {
        array.put(json)
    }

    protected fun prepareChildArray(parentJson: JSONObject, childrenArray: JSONArray, emptyArray: JSONArray): JSONArray = childrenArray

    protected fun attachChildren(childrenArray: JSONArray, json: JSONObject) {
        if (childrenArray.length() > 0) json.put("children", childrenArray)
    }
}
