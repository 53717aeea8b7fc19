// Stand-in for the Pendo SDK's drawable that draws another drawable inside margins.
package sdk.pendo.io.views.custom

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

class MarginDrawable(drawable: Drawable?, margin: Int) : InsetDrawable(drawable, margin)
