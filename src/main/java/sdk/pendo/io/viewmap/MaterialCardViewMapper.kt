package sdk.pendo.io.viewmap

import com.google.android.material.card.MaterialCardView
import sdk.pendo.io.color.BitmapConverter
import sdk.pendo.io.color.ViewBounds
import sdk.pendo.io.wireframe.WireframeFactory
import sdk.pendo.io.style.FlexContainer
import sdk.pendo.io.style.Wireframe
import sdk.pendo.io.config.PrivacyMode

/**
 * Mapper for Material Design Card View components.
 * Handles processing of MaterialCardView UI elements for wireframe creation.
 */
internal class MaterialCardViewMapper : ViewMapper<MaterialCardView> {
    /**
     * Maps a MaterialCardView to a wireframe element.
     * Processes the view's properties and determines if additional image rendering is needed.
     *
     * @param idx Starting index for wireframe elements
     * @param view The MaterialCardView to be mapped
     * @param pageNumber The page number where the view appears
     * @param privacyMode The privacy mode affecting data masking
     * @return A Wireframe representing the Material Card View
     */
    override fun map(idx:Int, view: MaterialCardView, pageNumber: Int, privacyMode: PrivacyMode): Wireframe {
        var index = idx
        val bounds = ViewBounds.getBounds(view)
        // The container always takes idx + 1, and the foreground image, when present, takes idx +
        // 2.
        val container: FlexContainer = WireframeFactory.createContainer(++index, pageNumber, bounds, view)
        // The foreground, which holds the checked indicator, is drawn only when the card is
        // checked; an unchecked card is just its container.
        val drawableBitmap = if(view.isChecked && view.foreground!=null) BitmapConverter.drawableToBitmap(view.foreground) else null

        if (drawableBitmap != null) {
            // The image takes the card's full bounds so the foreground covers the whole card.
            val imageWireframe = WireframeFactory.createImage(++index, pageNumber, bounds, drawableBitmap,
                "ForegroundImageBitmap"
            )

            container.addChild(imageWireframe)
        }

        return container
    }
}
