package sdk.pendo.io.color

import android.graphics.Paint
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.LevelListDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.RotateDrawable
import android.graphics.drawable.ScaleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.CompoundButton

import com.google.android.material.shape.MaterialShapeDrawable

import com.google.android.material.chip.ChipDrawable

import sdk.pendo.io.views.custom.MarginDrawable

/**
 * Walks composite drawables to find the most meaningful solid tint we can grab.
 */
internal object DrawableColorExtractor {
    fun getCheckButtonDrawable(view: CompoundButton): Drawable? {
        return view.getButtonDrawable()
    }

    /**
     * collapses composite drawables into a flat list before we inspect them for obvious colors
     */
    fun dominantColor(drawable: Drawable?): Int? {
        // A null drawable yields null rather than an empty search.
        val root = drawable ?: return null

        // Leaves are tried in collection order and the first readable color wins, so earlier
        // layers take priority.
        for (candidate in getLeafDrawables(root)) {
            when (candidate) {
                is ColorDrawable -> return candidate.color

                is GradientDrawable -> {
                    // Prefer the default "solid" color...
                    candidate.color?.let { return it.defaultColor }

                    // ...otherwise grab midpoint of authored gradient stops.
                    candidate.colors
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { stops -> return stops[stops.size / 2] }
                }

                is ChipDrawable ->
                    return candidate.fillColor?.defaultColor

                is MaterialShapeDrawable ->
                    return candidate.fillColor?.defaultColor

                is ShapeDrawable -> {
                    // Stroke-only shapes are skipped because their paint color is the outline, not
                    // a fill.
                    val paint = candidate.paint
                    if (paint.style == Paint.Style.FILL) {
                        return paint.color
                    }
                }
            }
        }

        // Null when no leaf is a supported type or none yields a color.
        return null
    }

    /**
     * walks a drawable tree and returns the leaf nodes we know how to read color from.
     */
    private fun collectLeafDrawables(
        out: ArrayList<Drawable>,
        d: Drawable
    ) {
        // RippleDrawable is a LayerDrawable, so it must be recognised inside this branch before
        // the generic layer loop.
        val layerDrawable = d as? LayerDrawable
        if (layerDrawable != null) {
            // Special case for RippleDrawable: skip the mask layer (android.R.id.mask).
            if (d is RippleDrawable) {
                for (i in 0 until layerDrawable.numberOfLayers) {
                    val id = layerDrawable.getId(i)
                    // The mask only bounds the ripple and is never drawn, so its color would be
                    // misleading.
                    if (id == android.R.id.mask) continue // skip mask layer
                    val child = layerDrawable.getDrawable(i)
                    collectLeafDrawables(out, child)
                }
                return
            }

            // Generic LayerDrawable: include every layer.
            for (i in 0 until layerDrawable.numberOfLayers) {
                val child = layerDrawable.getDrawable(i)
                collectLeafDrawables(out, child)
            }
            // Layers are visited bottom to top, so the lowest layer with a color is found first.
            return
        }

        when (d) {
            // Adaptive icons: collect both the background and the foreground layer.
            is AdaptiveIconDrawable -> {
                // Background is added before foreground so the background color is preferred.
                collectLeafDrawables(out, d.background)
                collectLeafDrawables(out, d.foreground)
            }

            // Unwrap rules; wrappers without a child are leaves themselves
            is StateListDrawable -> d.current?.let { collectLeafDrawables(out, it) }
            is InsetDrawable -> d.drawable?.let { collectLeafDrawables(out, it) } ?: out.add(d)
            is RotateDrawable -> d.drawable?.let { collectLeafDrawables(out, it) } ?: out.add(d)
            is ScaleDrawable -> d.drawable?.let { collectLeafDrawables(out, it) } ?: out.add(d)
            is ClipDrawable -> d.drawable?.let { collectLeafDrawables(out, it) } ?: out.add(d)
            is LevelListDrawable -> d.current?.let { collectLeafDrawables(out, it) }
            is MarginDrawable -> d.drawable?.let { collectLeafDrawables(out, it) } ?: out.add(d)

            // Heuristic unwrap: if the drawable exposes a way to get a wrapped drawable
            // (e.g. DrawableWrapper.getWrappedDrawable or a private mDrawable field) and
            // that wrapped drawable is different from the current one, recurse into it.
            else -> {
                // Reached for any type not listed above, including drawables with no wrapped
                // child.
                val unwrapped = unwrapDrawable(d)
                // The identity check stops a drawable that returns itself from recursing without
                // end.
                if (unwrapped != null && unwrapped != d) {
                    // If we successfully unwrapped to a different drawable keep recursing.
                    collectLeafDrawables(out, unwrapped)
                    return
                }
                // An unknown drawable that cannot be unwrapped is kept as a leaf so dominantColor
                // can still inspect it.
                out.add(d)
            }
        }
    }

    /**
     * Heuristic, best-effort unwrapping for unknown Drawable wrapper types (DrawableWrapper subclasses).
     * Tries a public getWrappedDrawable() method and then a private field named "mDrawable".
     * Returns the wrapped Drawable (non-null) or null if nothing suitable was found.
     */
    private fun unwrapDrawable(d: Drawable): Drawable? {
        // Try a public API method commonly present on DrawableWrapper implementations:
        runCatching { d.javaClass.getMethod("getWrappedDrawable") }
            .getOrNull()
            ?.let { method -> runCatching { method.invoke(d) as? Drawable }.getOrNull() }
            ?.let { return it }

        // Try the conventional compat field name "mDrawable"
        runCatching { d.javaClass.getDeclaredField("mDrawable").apply { isAccessible = true } }
            .getOrNull()
            ?.let { field ->
                return runCatching { field.get(d) as? Drawable }.getOrNull()
            }

        // Nothing worked - give up and let caller treat `d` as a leaf.
        return null
    }

    /**
     * convenience wrapper that always hands back a flattened list for easy iteration
     */
    fun getLeafDrawables(drawable: Drawable?): List<Drawable> {
        val root = drawable ?: return emptyList()
        // Initial capacity only; the list grows for deeper trees.
        val result = ArrayList<Drawable>(4)
        collectLeafDrawables(result, root)
        return result
    }
}
