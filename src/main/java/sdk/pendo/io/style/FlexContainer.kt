/*
 * Div wireframe that holds child wireframes and styles itself as a flex box with hidden overflow,
 * adding these rules after the inherited style.
 */
package sdk.pendo.io.style

import org.json.JSONArray

open class FlexContainer(width: Int, height: Int, elementName: String) :
    Wireframe(width, height, elementName, "div") {

    /**
     * Stays null until the first addChild call, so toJsonArray returns an empty array for a
     * childless container.
     */
    private var children: MutableList<Wireframe>? = null
    private var display = Display(Display.DisplayValue.FLEX)
    private var overflow = Overflow(Overflow.OverflowValue.HIDDEN)

    fun addChild(child: Wireframe) {
        if (children == null) children = mutableListOf()
        children?.add(child)
    }

    override fun toJsonArray(): JSONArray =
        JSONArray().apply { children?.forEach { put(it.toJson()) } }

    override fun buildStyle(): StringBuilder =
        StringBuilder().apply {
            append(super.buildStyle())
            append(display.toCss())
            append(overflow.toCss())
        }
}
