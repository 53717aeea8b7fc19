// Stand-in for the Pendo SDK's text wireframe element.
package sdk.pendo.io.style

class WireframeText(id: Int, pageNumber: Int, elementName: String) : Wireframe(id, pageNumber, elementName, "span") {
    fun setText(text: String) = setAttribute("text", text)

    fun setHeight(px: Int) = addStyle(Height(px, Height.HeightUnit.LENGTH))

    fun setTextAlignment(gravity: Int) = setHorizontalAlignment(gravity)
}
