package sdk.pendo.io.style

class WidthStyle (integer: Int?, value : WidthUnit) : StyleDeclaration(){

    /**
     * A null integer, or AUTO, yields the bare unit text; e.g. (50, PERCENT) gives "50%", while
     * (null, LENGTH) gives just "px".
     */
    override val value: String = if (integer != null && value != WidthUnit.AUTO) {
        "$integer${value.css}" // e.g., "100px" or "100%"
    } else {
        value.css // e.g., "auto"
    }
    override val property: String
        get() = "width"

    enum class WidthUnit(val css: String) {
        LENGTH("px"),  // Fixed width in pixels
        AUTO("auto"),  // Width automatically adjusts
        PERCENT("%")   // Relative width based on parent container
    }
}
