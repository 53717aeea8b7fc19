/*
 * Renders a position rule, with each enum entry carrying the CSS keyword used as its value.
 */
package sdk.pendo.io.style

class Position(value: PositionValue) : StyleDeclaration() {
    enum class PositionValue(val css: String) {
        ABSOLUTE("absolute"),
        RELATIVE("relative"),
        FIXED("fixed"),
        STICKY("sticky"),
    }

    override val property = "position"
    override val value = value.css
}
