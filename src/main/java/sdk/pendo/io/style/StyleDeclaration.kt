/*
 * Sealed base of style rules; toCss renders one as, say, "display: flex; " with a trailing space.
 */
package sdk.pendo.io.style

sealed class StyleDeclaration() {
    abstract val property: String
    abstract val value: String

    fun toCss(): String {
        return "$property: $value; "
    }
}
