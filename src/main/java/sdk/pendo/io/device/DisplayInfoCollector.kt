/*
 * Adds a "display" JSON object to the collected data. It holds the screen's pixel width and
 * height, its density in dpi, and an estimated diagonal size.
 */
package sdk.pendo.io.device

import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

import org.json.JSONObject

import sdk.pendo.io.PendoInternal
import sdk.pendo.io.collector.BaseJsonCollector
import sdk.pendo.io.json.JsonUtils

internal class DisplayInfoCollector : BaseJsonCollector() {

    private fun appendDisplayMetrics(json: JSONObject) {
        val metrics = PendoInternal.getContext().resources.displayMetrics
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        val density = metrics.densityDpi
        // The diagonal is found with Pythagoras on pixels divided by dpi. For example, 1080x1920
        // at 420 dpi gives about 2.57 and 4.57, so about 5.25.
        val diagonal = sqrt(
            (width.toDouble() / density).pow(2.0) +
                    (height.toDouble() / density).pow(2.0)
        )

        JSONObject().apply {
            JsonUtils.put(this, "width", width)
            JsonUtils.put(this, "height", height)
            JsonUtils.put(this, "density", density)
            String.format(Locale.US, "%.2f", diagonal).toDouble().let { JsonUtils.put(this, "size", it) }
        }.let { JsonUtils.put(json, "display", it) }
    }

    override fun populate(json: JSONObject) {
        appendDisplayMetrics(json)
    }
}
