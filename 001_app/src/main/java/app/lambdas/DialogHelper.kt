/*
 * Groups unrelated helpers: platform attribute id arrays for vector drawable tags, shared empty
 * arrays, an alert-dialog builder guarded by host state, two binary searches over sorted array
 * prefixes and a list joiner. The helpers share no state. The arrays are created once when the
 * object loads.
 */
package app.lambdas

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.teltatix.app.R

object DialogHelper {

    val vectorDrawableAttrs = intArrayOf(
        android.R.attr.name, android.R.attr.tint, android.R.attr.height,
        android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
        android.R.attr.viewportWidth, android.R.attr.viewportHeight
    )

    val groupAttrs = intArrayOf(
        android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
        android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
        android.R.attr.translateY
    )

    val pathAttrs = intArrayOf(
        android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
        android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
        android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
        android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
        android.R.attr.fillAlpha, android.R.attr.fillType
    )

    val clipPathAttrs = intArrayOf(android.R.attr.name, android.R.attr.pathData)

    val emptyInts = IntArray(0)

    val emptyLongs = LongArray(0)

    val emptyObjects = arrayOfNulls<Any>(0)

    /**
     * Returns a configured builder only when the context can host a dialog; the caller still has
     * to create and show it. A null context, or a host that fails the check, gives null.
     */
    fun createAlertDialog(
        context: Context? = null,
        title: String? = null,
        message: String,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        positiveButtonClick: DialogInterface.OnClickListener? = null,
        negativeButtonClick: DialogInterface.OnClickListener? = null
    ) : AlertDialog.Builder? {

        if (context != null) {

            val host: Any = context
            // The check accepts an added, visible Fragment or an Activity that is neither
            // finishing nor destroyed; any other context, such as an application context, leads to
            // a null result.
            val isContextAllowedToShowDialog = (host is Fragment && host.isAdded && host.isVisible) ||
                (host is Activity && !host.isFinishing && !host.isDestroyed)

            if (isContextAllowedToShowDialog) {
                val builder = AlertDialog.Builder(context).apply {
                    setTitle(title)
                    setMessage(message)
                    // The positive button is always set and falls back to the app's OK string. The
                    // negative button is added only when a click listener is given, so
                    // negativeButtonText on its own adds nothing.
                    setPositiveButton(
                        positiveButtonText ?: context.getString(R.string.ok),
                        positiveButtonClick
                    )
                    if (negativeButtonClick != null){
                        setNegativeButton(
                            negativeButtonText ?: context.getString(R.string.cancel_batalkan),
                            negativeButtonClick
                        )
                    }
                }
                return builder
            }
        }

        return null

    }

    /**
     * Searches the first size elements, which must be sorted ascending. It returns the index of a
     * match, or low.inv(), which equals -(insertion point) - 1, when there is none. Example with
     * [2,5,9], size 3, value 6: mid 1 (5<6) sets low 2, mid 2 (9>6) sets high 1, the loop ends and
     * the result is -3.
     */
    fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
        var high = size - 1
        var low = 0
        while (low <= high) {
            // ushr keeps the midpoint non-negative even if low + high overflows Int.
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return low.inv()
    }

    /**
     * Same search as binarySearchInts over a LongArray, with the array parameter first.
     */
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var high = size - 1
        var low = 0
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else if (midValue > value) {
                high = mid - 1
            } else {
                return mid
            }
        }
        return low.inv()
    }

    /**
     * Joins list items between prefix and postfix. With limit 2 on [a, b, c] the output is "a, b,
     * ...": the separator is appended before the limit check, so the truncated marker follows a
     * separator. A transform result must be a CharSequence, or the cast throws.
     */
    fun joinItems(
        list: ArrayList<*>,
        separator: String = ", ",
        prefix: String = "",
        postfix: String = "",
        limit: Int = -1,
        truncated: String = "...",
        transform: ((Any?) -> Any?)? = null
    ): String {
        val builder = StringBuilder()
        builder.append(prefix)
        var count = 0
        for (index in 0 until list.size) {
            val item = list[index]
            count++
            if (count > 1) {
                builder.append(separator)
            }
            // Items past the limit are replaced by the truncated marker
            if (limit >= 0 && count > limit) {
                break
            }
            if (transform != null) {
                builder.append(transform.invoke(item) as CharSequence)
            } else if (item == null || item is CharSequence) {
                builder.append(item as CharSequence?)
            } else if (item is Char) {
                builder.append(item)
            } else {
                builder.append(item.toString())
            }
        }
        if (limit >= 0 && count > limit) {
            builder.append(truncated)
        }
        builder.append(postfix)
        return builder.toString()
    }

}
