/*
 * Renders a display rule; each enum entry stores the CSS keyword emitted as the value.
 */
package sdk.pendo.io.style

class Display(value: DisplayValue) : StyleDeclaration() {

    enum class DisplayValue(val css: String) {
        FLEX("flex"),
        BLOCK("block"),
        INLINE("inline"),
        NONE("none"),
    }

    override val property = "display"
    override val value = value.css
}
