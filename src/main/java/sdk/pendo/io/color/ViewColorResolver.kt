package sdk.pendo.io.color

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ToggleButton

import androidx.cardview.widget.CardView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable

import sdk.pendo.io.Pendo
import sdk.pendo.io.framework.FrameworkHolder
import sdk.pendo.io.reactnative.ReactNativeColorResolver

/**
 * Utility that resolves preferred background colors for UI elements.
 *
 * The resolver tries, in order:
 * 1. React Native specific color metadata (for RN framework).
 * 2. Drawable-based colors (including multi-layer drawables).
 * 3. Component-aware fallbacks (buttons, cards, chips, etc.).
 * 4. The view's background tint, or root view inheritance for content views.
 */
object ViewColorResolver {

    /**
     * Resolves a "fallback" color for common UI widgets when no drawable-specific color was found.
     */
    private fun resolveFallbackColor(view: View): Int? = when (view) {
        is Chip -> (view.chipDrawable as ChipDrawable).fillColor?.defaultColor
        is ToggleButton, is Button -> {
            when {
                // Compound buttons other than ToggleButton, such as checkboxes and switches, get
                // no fallback color.
                view is CompoundButton && view !is ToggleButton -> null // other compound buttons get no fallback color
                else -> dominantColor(view)
            }
        }

        is CardView -> view.cardBackgroundColor.getColorForState(
            view.drawableState,
            view.cardBackgroundColor.defaultColor
        )

        else -> null
    }

    /**
     * Resolves the background color for a view.
     *
     * The function proceeds through progressively more generic strategies until it finds a color.
     */
    fun resolveBackgroundColor(view: View): Int? {
        // React Native metadata is only consulted for ViewGroups; a null result falls through to
        // the generic steps.
        if (FrameworkHolder.getFramework() == Pendo.PendoOptions.Framework.REACT_NATIVE && view is ViewGroup) {
            val resolvedColor = ReactNativeColorResolver.resolveColor(view)
            if (resolvedColor != null) {
                return resolvedColor
            }
        }

        // 1. If the element has NO drawable AND is a content wrapper, inherit from the root view
        if (view.background == null &&
            view.backgroundTintList == null &&
            view.id == android.R.id.content
        ) {
            // The content container has no background of its own, so its color is taken from the
            // window's root view.
            return resolveBackgroundColor(view.rootView)
        }

        // 2. Pre-read the tint and determine whether the view has meaningful backgrounds.
        val tint = view.backgroundTintList?.getColorForState(view.drawableState, 0)

        // 3. Try background drawable
        var drawableColor: Int? = null

        // A tint read here is only a last resort, used when neither the drawable nor the widget
        // fallback yields a color.
        if (view.background != null) {
            drawableColor = DrawableColorExtractor.dominantColor(view.background)

            // Ignore white or cleared colors on plain views, and cleared colors on ViewGroups
            val isWrapperLayer = view is ViewGroup

            // On plain views both -1 (opaque white as an ARGB int) and 0 (fully transparent) count
            // as no color.
            val isTransparentColor = !isWrapperLayer && ((drawableColor == -1) || (drawableColor == 0))
            // Ignore wrappers with cleared backgrounds.
            val ignoreTransparentWrapper = (isWrapperLayer && drawableColor == 0)

            // Wrappers drop only 0, so a white ViewGroup background is kept.
            if (isTransparentColor || ignoreTransparentWrapper) {
                drawableColor = null
            }
        }

        // 4. If background failed, try known component fallbacks
        if (drawableColor == null) {
            // Reached both when there is no background and when its color was discarded above.
            drawableColor = resolveFallbackColor(view)
        }

        // 5. If still nothing, use backgroundTint
        val finalColor = drawableColor ?: tint

        return finalColor
    }
}
