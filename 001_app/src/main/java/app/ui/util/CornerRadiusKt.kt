package app.ui.util

import androidx.compose.ui.util.packFloats
import app.ui.util.AppUtils.format

const val Unset = 0

/**
 * A corner radius of zero in both directions.
 */
val Zero: Long = packFloats(0.0f, 0.0f)

/**
 * Horizontal radius.
 */
val Long.radiusX: Float
    get() = Float.fromBits((this shr 32).toInt())

/**
 * Vertical radius.
 */
val Long.radiusY: Float
    get() = Float.fromBits((this and 0xFFFFFFFF).toInt())

/**
 * Equal radii print in the circular form, anything else in the elliptical form; each value is
 * shown with one decimal.
 */
fun Long.toCornerRadiusText(): String {
    // This is a plain float compare, so a NaN radius never matches and prints the elliptical form.
    return if (radiusX == radiusY) {
        "CornerRadius.circular(${radiusX.format()})"
    } else {
        "CornerRadius.elliptical(${radiusX.format()}, ${radiusY.format()})"
    }
}
