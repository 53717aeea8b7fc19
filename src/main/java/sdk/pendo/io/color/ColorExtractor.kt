/*
 * Picks a view's background fill color, either read straight from its background drawable or by
 * drawing the view into a small bitmap and voting over its inner pixels. In the sampled path,
 * pixels that sit on edges, are too transparent, or are close to the text color are dropped. The
 * rest fall into RGB buckets weighted by alpha raised to gamma. The heaviest bucket wins only if
 * its share of the total weight reaches minCoverage. Every no-result path returns transparent or
 * null, depending on the same option.
 */
package sdk.pendo.io.color

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.createBitmap
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Extracts a dominant **fill** background color from a View snapshot.
 */
fun dominantColor(view: View): Int? {
    return dominantColor(view, FillSampleOptions())
}

fun dominantColor(view: View, options: FillSampleOptions): Int? {
    if (view.width <= 0 || view.height <= 0) {
        return if (options.isReturnTransparentWhenNoSignal) Color.TRANSPARENT else null
    }

    // An ImageView's drawn content is never sampled; only its background drawable can give a
    // result.
    if (options.isExcludeImageViewContent && view is ImageView) {
        if (options.isEnableFastBackgroundPath) {
            val bgColor = drawableColor(view.background)
            if (bgColor != null) {
                // Keeps the RGB bits and forces full alpha, so 0x80112233 becomes 0xFF112233.
                val out = if (options.isPreserveAlphaInResult) bgColor else (0xFF shl 24) or (bgColor and 0x00FFFFFF)
                return out
            }
        }
        return if (options.isReturnTransparentWhenNoSignal) Color.TRANSPARENT else null
    }

    if (options.isEnableFastBackgroundPath) {
        drawableColor(view.background)?.let { bg ->
            val out = if (options.isPreserveAlphaInResult) bg else (0xFF shl 24) or (bg and 0x00FFFFFF)
            return out
        }
    }

    // Fits the larger side to targetSize and never upscales: a 400x100 view with targetSize 100
    // gives scale 0.25 and a 100x25 bitmap.
    val scale = min(options.targetSize / view.width.toFloat(), options.targetSize / view.height.toFloat()).coerceAtMost(1f)
    val bw = max(1, (view.width * scale).toInt())
    val bh = max(1, (view.height * scale).toInt())

    val srcBitmap = createBitmap(bw, bh)
    val canvas = Canvas(srcBitmap)
    val saveCount = canvas.save()
    canvas.scale(scale, scale, 0f, 0f)
    // The canvas is restored even if draw throws.
    try { view.draw(canvas) } finally { canvas.restoreToCount(saveCount) }

    val edgeMag = if (options.isSuppressEdges) detectEdges(srcBitmap, bw, bh) else null
    val alphaIgnoreBelow = options.alphaIgnoreBelow
    val gamma = options.gamma

    // The inset is at least one pixel, and the end is at least start+1, so one column is always
    // scanned. For bw=100 and borderFraction 0.1, x runs 10..89. For bw=1, the inset clamps to 0
    // and x=0 is scanned.
    val bx0 = max(1, (options.borderFraction * bw).toInt()).coerceAtMost(bw - 1)
    val by0 = max(1, (options.borderFraction * bh).toInt()).coerceAtMost(bh - 1)
    val xStart = bx0
    val xEnd = (bw - bx0).coerceAtLeast(xStart + 1)
    val yStart = by0
    val yEnd = (bh - by0).coerceAtLeast(yStart + 1)

    // Text pixels are skipped so the label does not dominate the sampled fill
    val labelColor: Int? = when (view) {
        is MaterialButton -> view.currentTextColor
        is TextView -> view.currentTextColor
        else -> null
    }

    // Per-bucket totals: wSum is the summed alpha weight and the color sums are weighted by it,
    // while aSum holds raw alpha and n counts pixels.
    data class Acc(
        var wSum: Double = 0.0,
        var aSum: Double = 0.0,
        var rSum: Double = 0.0,
        var gSum: Double = 0.0,
        var bSum: Double = 0.0,
        var n: Int = 0
    )

    val buckets = HashMap<Int, Acc>(64)
    var consideredA = 0

    for (y in yStart until yEnd) {
        val row = y * bw
        for (x in xStart until xEnd) {
            // Same row-major index as the edge map built by detectEdges.
            val idx = row + x
            val c0 = srcBitmap.getPixel(x, y)
            val a = Color.alpha(c0)
            if (edgeMag != null && edgeMag[idx] > options.edgeThreshold) continue
            if (a < alphaIgnoreBelow) continue
            if (isNearColor(c0, labelColor)) continue

            val r0 = Color.red(c0)
            val g0 = Color.green(c0)
            val b0 = Color.blue(c0)

            // rgb(200,100,50) gives (25 shl 10) or (12 shl 5) or 6.
            val key = (r0 shr 3 shl 10) or (g0 shr 3 shl 5) or (b0 shr 3)    // 5 bits per channel, buckets of 8 values

            consideredA++

            val wAlpha = (a / 255.0).pow(gamma)
            val acc = buckets.getOrPut(key) { Acc() }
            acc.wSum += wAlpha
            acc.aSum += a.toDouble()
            acc.rSum += r0 * wAlpha
            acc.gSum += g0 * wAlpha
            acc.bSum += b0 * wAlpha
            acc.n += 1
        }
    }

    srcBitmap.recycle()

    if (consideredA == 0) {
        return if (options.isReturnTransparentWhenNoSignal) Color.TRANSPARENT else null
    }

    // On a weight tie, the first bucket in map iteration order wins.
    val best = buckets.values.maxByOrNull { it.wSum }
    if (best == null) {
        return if (options.isReturnTransparentWhenNoSignal) Color.TRANSPARENT else null
    }

    // If every weight is zero, the total becomes 1 to avoid dividing by zero, and coverage is then
    // 0.
    val totalW = buckets.values.sumOf { it.wSum }.takeIf { it > 0.0 } ?: 1.0
    val coverage = best.wSum / totalW
    if (coverage < options.minCoverage) {
        return if (options.isReturnTransparentWhenNoSignal) Color.TRANSPARENT else null
    }

    // The result is the weighted mean of the real pixels in the bucket, not the bucket's quantized
    // center.
    val rOut = (best.rSum / best.wSum).roundToInt().coerceIn(0, 255)
    val gOut = (best.gSum / best.wSum).roundToInt().coerceIn(0, 255)
    val bOut = (best.bSum / best.wSum).roundToInt().coerceIn(0, 255)
    // Alpha is a plain, unweighted mean over the bucket's pixels.
    val aOut = (best.aSum / best.n).roundToInt().coerceIn(0, 255)

    val out = if (options.isPreserveAlphaInResult) Color.argb(aOut, rOut, gOut, bOut)
    else Color.argb(255, rOut, gOut, bOut)
    return out
}

/**
 * Squared RGB distance with alpha ignored; a difference of (10,10,10) gives 300, which is below
 * 576 and counts as near. A null reference is never near.
 */
private fun isNearColor(c: Int, ref: Int?, tol: Int = 24): Boolean {
    if (ref == null) return false
    val dr = (Color.red(c) - Color.red(ref)).toDouble()
    val dg = (Color.green(c) - Color.green(ref)).toDouble()
    val db = (Color.blue(c) - Color.blue(ref)).toDouble()
    return dr * dr + dg * dg + db * db < (tol * tol).toDouble()
}

// Sobel gradient magnitude of the luminance; border pixels stay 0
private fun detectEdges(bmp: Bitmap, bw: Int, bh: Int): FloatArray {
    // Magnitude is |gx|+|gy|, and bitmaps under 3 pixels in either side return all zeros, so
    // nothing is suppressed.
    val mag = FloatArray(bw * bh)
    fun lumaAt(x: Int, y: Int): Int = luminance(bmp.getPixel(x, y))
    if (bw < 3 || bh < 3) return mag
    for (y in 1 until bh - 1) {
        val base = y * bw
        for (x in 1 until bw - 1) {
            val tl = lumaAt(x - 1, y - 1)
            val tc = lumaAt(x, y - 1)
            val tr = lumaAt(x + 1, y - 1)
            val ml = lumaAt(x - 1, y)
            val mr = lumaAt(x + 1, y)
            val bl = lumaAt(x - 1, y + 1)
            val bc = lumaAt(x, y + 1)
            val br = lumaAt(x + 1, y + 1)
            // A vertical step from luma 0 on the left to 255 on the right gives gx=1020 and gy=0.
            val gx = (-tl + tr) + (-2 * ml + 2 * mr) + (-bl + br)
            val gy = (-tl - 2 * tc - tr) + (bl + 2 * bc + br)
            mag[base + x] = (abs(gx) + abs(gy)).toFloat()
        }
    }
    return mag
}

private fun luminance(c: Int): Int {
    val r = Color.red(c)
    val g = Color.green(c)
    val b = Color.blue(c)
    // These are the Rec. 709 luma weights.
    return (0.2126 * r + 0.7152 * g + 0.0722 * b).roundToInt().coerceIn(0, 255)
}

/**
 * A GradientDrawable with no color set falls through to the shape check and ends as null. A ripple
 * resolves its first layer recursively.
 */
private fun drawableColor(d: Drawable?): Int? {
    when (d) {
        is ColorDrawable -> return d.color
        is GradientDrawable -> {
            val csl = d.color
            if (csl != null) return csl.defaultColor
        }
        is RippleDrawable -> return runCatching { drawableColor(d.getDrawable(0)) }.getOrNull()
    }
    try {
        val providerCls = MaterialShapeDrawable::class.java
        if (providerCls.isInstance(d)) {
            // The fill color is read by reflection; any failure ends in null below.
            val m = providerCls.getMethod("getFillColor")
            val csl = m.invoke(d) as? ColorStateList
            return csl?.defaultColor
        }
    } catch (e: Throwable) {
        // No readable fill color; treat as unknown
    }
    return null
}
