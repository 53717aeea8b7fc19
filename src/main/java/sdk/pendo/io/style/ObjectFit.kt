/*
 * Renders an object-fit rule, each enum entry holding the CSS keyword written as the value.
 */
package sdk.pendo.io.style

class ObjectFit(value: ObjectFitValue) : StyleDeclaration() {
    enum class ObjectFitValue(val css: String) {
        CONTAIN("contain"),
        COVER("cover"),
        FILL("fill"),
        SCALE_DOWN("scale-down"),
    }

    override val property = "object-fit"
    override val value = value.css
}
