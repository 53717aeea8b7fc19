package sdk.pendo.io.style

/**
 * A null size emits only the unit, for example 50 with PERCENT gives "50%", null gives "%".
 */
class Height(size: Int?, value: HeightUnit) : StyleDeclaration() {
    enum class HeightUnit(val css: String) {
        LENGTH("px"),
        AUTO("auto"),
        PERCENT("%"),
    }

    override val property = "height"
    // AUTO takes no number; other units follow the given size.
    override val value = "${if (size == null || value == HeightUnit.AUTO) {
        value.css
    }else{
        "$size${value.css}"
    }}"
}
