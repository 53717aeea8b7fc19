/*
 * Builds a CSS text-align declaration whose value is the chosen Alignment's keyword.
 */
package sdk.pendo.io.style

class TextAlignStyle(value: Alignment) : StyleDeclaration() {
    override val property: String
        get() = "text-align"
    /**
     * For example, CENTER gives the value "center".
     */
    override val value: String = value.css

    enum class Alignment(val css: String) {
        LEFT("left"),
        CENTER("center"),
        RIGHT("right"),
        INHERIT("inherit")
    }
}
