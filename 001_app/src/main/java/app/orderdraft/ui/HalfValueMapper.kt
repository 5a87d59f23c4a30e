/*
 * Halves its input, serving as the swipe's halfway positional threshold.
 */
package app.orderdraft.ui

object HalfValueMapper : (Float) -> Float {
    override fun invoke(value: Float): Float = value * 0.5f
}
