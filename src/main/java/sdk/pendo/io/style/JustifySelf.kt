/*
 * Renders a justify-self rule from an enum of CSS keywords; the entry RIGTH writes right.
 */
package sdk.pendo.io.style

class JustifySelf(value: JustifySelfValue) : StyleDeclaration() {

    enum class JustifySelfValue(val css: String) {
        START("start"),
        LEFT("left"),
        CENTER("center"),
        END("end"),
        RIGTH("right"),
    }

    override val property = "justify-self"
    override val value = value.css

}
