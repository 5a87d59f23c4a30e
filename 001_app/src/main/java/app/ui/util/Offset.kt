package app.ui.util

import androidx.compose.ui.util.packFloats
import kotlin.math.sqrt
import app.ui.util.AppUtils.format

/**
 * Immutable 2D floating-point coordinate pair.
 */
inline class Offset(val packedValue: Long) {

    /**
     * Horizontal component of the coordinate.
     */
    val x
        get() =
        if (packedValue == Unspecified) {
            // Reading either component of Unspecified throws IllegalStateException, and so does
            // any arithmetic on it. Infinite does not throw.
            error("Offset is unspecified")
        } else {
            // x sits in the high 32 bits and y in the low 32 bits.
            Float.fromBits((packedValue shr 32).toInt())
        }

    /**
     * Vertical component of the coordinate.
     */
    val y
        get() =
        if (packedValue == Unspecified) {
            error("Offset is unspecified")
        } else {
            Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
        }

    /**
     * Calculates the distance of this [Offset] from the origin.
     */
    fun getDistance(): Float {
        // For example, (3, 4) gives 5. Infinite gives positive infinity.
        return sqrt(x * x + y * y)
    }

    /**
     * Subtraction operator. Subtracts [other] from this [Offset].
     */
    operator fun minus(other: Offset): Offset {
        return Offset(packFloats(x - other.x, y - other.y))
    }

    /**
     * Addition operator. Adds [other] to this [Offset].
     */
    operator fun plus(other: Offset): Offset {
        return Offset(packFloats(x + other.x, y + other.y))
    }

    /**
     * Multiplication operator. Returns an [Offset] whose components are
     * this [Offset]'s components multiplied by [operand].
     */
    operator fun times(operand: Float): Offset {
        return Offset(packFloats(x * operand, y * operand))
    }

    /**
     * Converts this [Offset] to a human-readable string.
     */
    override fun toString() = if (packedValue != Unspecified) {
        "Offset(" +
                "${x.format()}, " +
                "${y.format()}" +
                ")"
    } else {
        "Offset.Unspecified"
    }

    companion object {

        /**
         * An offset with zero magnitude.
         */
        val Zero = packFloats(0.0f, 0.0f)

        /**
         * A sentinel value used as a default parameter to some [Offset] parameters.
         * It represents an undefined [Offset] value.
         */
        val Unspecified = packFloats(Float.NaN, Float.NaN)

        /**
         * An Offset located an infinite distance from the origin.
         * @see Unspecified
         */
        val Infinite = packFloats(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    }
}
