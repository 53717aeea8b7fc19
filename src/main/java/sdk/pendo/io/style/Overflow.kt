/*
 * Renders an overflow rule; FlexContainer uses the HIDDEN entry for its default overflow.
 */
package sdk.pendo.io.style

class Overflow(value: OverflowValue) : StyleDeclaration() {
    enum class OverflowValue(val css: String) {
        VISIBLE("visible"),
        HIDDEN("hidden"),
        SCROLL("scroll"),
        AUTO("auto"),
    }

    override val property = "overflow"
    override val value = value.css
}
