/*
 * Renders an align-self rule, with each enum entry carrying the CSS keyword it writes.
 */
package sdk.pendo.io.style

class AlignSelf(value: AlignSelfValue) : StyleDeclaration() {
    enum class AlignSelfValue(val css: String) {
        FLEX_START("flex-start"),
        CENTER("center"),
        FLEX_END("flex-end"),
    }

    override val property = "align-self"
    override val value = value.css
}
