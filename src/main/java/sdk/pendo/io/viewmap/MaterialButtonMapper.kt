package sdk.pendo.io.viewmap

import android.graphics.Rect
import android.view.Gravity
import com.google.android.material.button.MaterialButton
import sdk.pendo.io.color.BitmapConverter
import sdk.pendo.io.color.ViewBounds
import sdk.pendo.io.wireframe.WireframeFactory
import sdk.pendo.io.style.FlexContainer
import sdk.pendo.io.style.Wireframe
import sdk.pendo.io.config.PrivacyMode

/**
 * Mapper for Material Design Button.
 * Handles processing of Material Design button UI elements for wireframe creation.
 */
internal class MaterialButtonMapper : ViewMapper<MaterialButton> {
    /**
     * Maps a MaterialButton to a wireframe element.
     * Processes the button container and its icon to create the corresponding wireframe structure.
     *
     * @param idx Starting index for wireframe elements
     * @param view The MaterialButton to be mapped
     * @param pageNumber The page number where the button appears
     * @param privacyMode The privacy mode affecting data masking
     * @return A Wireframe representing the Material Design Button
     */
    override fun map(idx:Int, view: MaterialButton, pageNumber: Int, privacyMode: PrivacyMode): Wireframe {
        /**
         * The icon gravity of the button determines the layout of the icon relative to the text
         * START and TEXT_START place the icon before the text
         * TEXT_START without text centers the icon in the button
         * END and TEXT_END place the icon after the text
         * TOP and TEXT_TOP place the icon above the text
         * Any other value adds neither the icon nor the text
         * */
        var index = idx
        val bounds: Rect = ViewBounds.getBounds(view)
        // Pre-increment hands out idx + 1 to the container and the next numbers to the icon and
        // the text in that order, so a missing icon or text leaves no gap.
        val container: FlexContainer = WireframeFactory.createContainer(++index, pageNumber, bounds, view)
        // Material insets are counted in the top and bottom padding but lie outside the visible
        // button, so they are subtracted.
        container.setPadding(view.paddingStart, view.paddingTop-view.insetTop, view.paddingEnd, view.paddingBottom-view.insetBottom)

        container.setVerticalAlignment(view.gravity)
        // drawableToBitmap may return null, in which case the button is treated as having no icon.
        val buttonImage =  view.icon.let{
            val img = BitmapConverter.drawableToBitmap(it)
            img?.let{
                WireframeFactory.createImage(
                    ++index,
                    pageNumber,
                    Rect(0,0, img.width, img.height),
                    img,
                    "MaterialButtonIcon")
                    .apply {
                        this.setVerticalSelfAlignment(Gravity.CENTER_VERTICAL)
                    }
            }
        }
        val buttonTextOrBlock = view.text.let {
            // A placeholder stands in for the text, and only when there is text; its masking
            // follows privacyMode.
            if(it.isNullOrEmpty()) null else WireframeFactory.createPlaceholder(++index, pageNumber, privacyMode, null, view)
        }
        if (buttonImage != null) {
             when(view.iconGravity){
                MaterialButton.ICON_GRAVITY_TOP,
                MaterialButton.ICON_GRAVITY_TEXT_TOP->{
                    buttonImage.setPaddingBottom(view.iconPadding)
                    container.addChild(buttonImage)
                    // Returning early with no text skips the shared text-adding step at the end.
                    if(buttonTextOrBlock == null) return container
                }
                MaterialButton.ICON_GRAVITY_START -> {
                    buttonImage.setPaddingEnd(view.iconPadding)
                    container.addChild(buttonImage)
                    if(buttonTextOrBlock == null) return container
                }
                MaterialButton.ICON_GRAVITY_TEXT_START->{
                    if(buttonTextOrBlock == null){
                        // Without text the icon is the only child and is centered across the whole
                        // button.
                        buttonImage.setLayout(1)
                        container.setHorizontalAlignment(Gravity.CENTER)
                        container.addChild(buttonImage)
                        return container
                    }
                    buttonImage.setPaddingEnd(view.iconPadding)
                    container.addChild(buttonImage)
                }
                 MaterialButton.ICON_GRAVITY_END,
                 MaterialButton.ICON_GRAVITY_TEXT_END->{
                     // The icon goes after the text
                     buttonImage.setPaddingStart(view.iconPadding)
                     // END gravities add the text first and the icon second, then return, so the
                     // shared step at the end does not add the text again.
                     buttonTextOrBlock?.let { container.addChild(it) }
                     container.addChild(buttonImage)
                     return container
                 }
                // Other gravities add neither the icon nor the text
                else -> return container
            }
        } else {
            if(buttonTextOrBlock == null) return container
        }
        // Add the text after the icon, or alone when there is no icon
        container.addChild(buttonTextOrBlock ?: return container)
        return container
    }
}
