package sdk.pendo.io.viewmap

import android.widget.Space
import sdk.pendo.io.color.ViewBounds
import sdk.pendo.io.wireframe.WireframeFactory
import sdk.pendo.io.style.Wireframe
import sdk.pendo.io.config.PrivacyMode

/**
 * Mapper for Space view components.
 * 
 * This mapper handles the conversion of Space UI elements to the wireframe format.
 * It creates a simple container wireframe that occupies the exact bounds of the Space view.
 */
internal class SpaceMapper : ViewMapper<Space> {
    /**
     * Maps a Space view to a wireframe container.
     * 
     * @param index The current element index for wireframe hierarchy
     * @param view The Space view to map
     * @param pageNumber The page number where the view is located
     * @param privacyMode The privacy mode configuration
     * @return A Wireframe representing the Space view
     */
    override fun map(index: Int, view: Space, pageNumber: Int, privacyMode: PrivacyMode): Wireframe {
        val bounds = ViewBounds.getBounds(view)
        // A Space draws nothing, so an empty container with its bounds is enough to keep its place
        // in the layout.
        return WireframeFactory.createContainer(index + 1, pageNumber, bounds, view)
    }
}
