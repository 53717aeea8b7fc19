/*
 * Maps each align-items choice to its CSS keyword so the declaration renders as an align-items
 * rule.
 */
package sdk.pendo.io.style

class AlignItems(value: AlignItemsValue) : StyleDeclaration() {
    enum class AlignItemsValue(val css: String) {
        FLEX_START("flex-start"),
        CENTER("center"),
        FLEX_END("flex-end"),
    }

    override val property = "align-items"
    override val value = value.css
}
