// Stand-in for the Pendo SDK's view-to-wireframe mapper contract.
package sdk.pendo.io.viewmap

import android.view.View
import sdk.pendo.io.config.PrivacyMode
import sdk.pendo.io.style.Wireframe

internal interface ViewMapper<T : View> {
    fun map(index: Int, view: T, pageNumber: Int, privacyMode: PrivacyMode): Wireframe
}
