/*
 * Renders a justify-content rule; FLEX_START and FLEX_END write left and right rather than
 * flex-start and flex-end.
 */
package sdk.pendo.io.style

class JustifyContent(value: JustifyContentValue) : StyleDeclaration() {

    enum class JustifyContentValue(val css: String) {
        FLEX_START("left"),
        CENTER("center"),
        FLEX_END("right"),
        SPACE_BETWEEN("space-between"),
        SPACE_AROUND("space-around"),
        SPACE_EVENLY("space-evenly"),
    }

    override val property = "justify-content"
    override val value = value.css

}
