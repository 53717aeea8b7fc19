package sdk.pendo.io.color

/**
 * Tunable values for sampling a view's fill color; every field has a default, so callers override
 * only what they need.
 */
data class FillSampleOptions(
    val targetSize: Int = 32,
    val borderFraction: Float = 0.18f,
    val minCoverage: Double = 0.06,
    val alphaIgnoreBelow: Int = 8,          // ignore nearly transparent pixels
    val gamma: Double = 1.0,
    val isPreserveAlphaInResult: Boolean = true,
    val isReturnTransparentWhenNoSignal: Boolean = false,
    val isEnableFastBackgroundPath: Boolean = true,
    val isExcludeImageViewContent: Boolean = true,      // skip ImageView content
    val isSuppressEdges: Boolean = true,                // enable edge-based suppression
    val edgeThreshold: Float = 160f                   // threshold for edge suppression
)
