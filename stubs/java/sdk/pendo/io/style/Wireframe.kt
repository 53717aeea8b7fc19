// Stand-in for the Pendo SDK's session-replay wireframe element: an HTML-like element (tag, CSS
// style, bounds, children) that stands for one view in a recorded screen.
package sdk.pendo.io.style

import android.graphics.Rect
import org.json.JSONArray
import org.json.JSONObject

open class Wireframe(private val id: Int, private val pageNumber: Int, private val elementName: String, private val tag: String) {
    private val css = LinkedHashMap<String, String>()
    private val attributes = JSONObject()
    private var bounds: Rect? = null

    fun addStyle(style: StyleDeclaration?) {
        if (style != null) css[style.property] = style.value
    }

    fun setAttribute(name: String, value: String) {
        attributes.put(name, value)
    }

    fun setBounds(bounds: Rect) { this.bounds = Rect(bounds) }

    fun setBackgroundColor(color: Int) { css["background-color"] = String.format("#%08X", (color shl 8) or (color ushr 24)) }

    fun setPadding(start: Int, top: Int, end: Int, bottom: Int) { css["padding"] = "${top}px ${end}px ${bottom}px ${start}px" }
    fun setPaddingStart(px: Int) { css["padding-left"] = "${px}px" }
    fun setPaddingEnd(px: Int) { css["padding-right"] = "${px}px" }
    fun setPaddingTop(px: Int) { css["padding-top"] = "${px}px" }
    fun setPaddingBottom(px: Int) { css["padding-bottom"] = "${px}px" }
    fun setImagePadding(start: Int, top: Int, end: Int, bottom: Int) { css["margin"] = "${top}px ${end}px ${bottom}px ${start}px" }
    fun setLeft(px: Int) { css["left"] = "${px}px" }
    fun setLayout(grow: Int) { css["flex-grow"] = grow.toString() }
    fun setHorizontalAlignment(gravity: Int) { css["justify-content"] = flexPosition(gravity, true) }
    fun setVerticalAlignment(gravity: Int) { css["align-items"] = flexPosition(gravity, false) }
    fun setVerticalSelfAlignment(gravity: Int) { css["align-self"] = flexPosition(gravity, false) }

    open fun toJsonArray(): JSONArray = JSONArray()

    open fun buildStyle(): StringBuilder = StringBuilder().apply { css.forEach { (k, v) -> append("$k: $v; ") } }

    fun toJson(): JSONObject = JSONObject().apply {
        put("id", id)
        put("page", pageNumber)
        put("name", elementName)
        put("tag", tag)
        put("style", buildStyle().toString())
        bounds?.let { put("bounds", JSONObject().put("x", it.left).put("y", it.top).put("width", it.width()).put("height", it.height())) }
        put("attributes", attributes)
        put("children", toJsonArray())
    }

    private fun flexPosition(gravity: Int, horizontal: Boolean): String {
        val g = if (horizontal) gravity and android.view.Gravity.HORIZONTAL_GRAVITY_MASK else gravity and android.view.Gravity.VERTICAL_GRAVITY_MASK
        return when (g) {
            android.view.Gravity.CENTER_HORIZONTAL, android.view.Gravity.CENTER_VERTICAL -> "center"
            android.view.Gravity.END, android.view.Gravity.RIGHT, android.view.Gravity.BOTTOM -> "flex-end"
            else -> "flex-start"
        }
    }
}
