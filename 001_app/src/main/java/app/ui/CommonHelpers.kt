/*
 * Provides a bordered full-width action button composable and a set of independent static helpers:
 * byte-array range comparison, index and range checks that throw on bad input, a ByteString
 * extension that resolves a sentinel position, an activity view-binding delegate factory, a
 * toString-based serializer and a UTF-8 continuation-byte test. None of them share state, so they
 * can be called in any order.
 */
package app.ui

import android.app.Activity
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBinding
import com.garranor.viewbindingdelegate.impl.ActivityViewBindingDelegate
import okio.ByteString
import app.theme.ColorPalette

@Composable
fun actionButton(
    modifier: Modifier = Modifier, text: String = "", onClick: () -> Unit = {},
) {
    Card(
        modifier = modifier, shape = RoundedCornerShape(16), backgroundColor = MaterialTheme.colors.surface,
        border = BorderStroke(1.dp, ColorPalette.ColorSwatch4), elevation = 0.dp
    ) {
        // clickable comes before padding, so the 20dp vertical padding is part of the tap area,
        // and fillMaxWidth makes the whole card width respond.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = 20.dp), horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = text, color = ColorPalette.ColorSwatch4, fontWeight = FontWeight.Bold
            )
        }
    }
}

object CommonHelpers {

    @JvmStatic
    fun arrayRangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
        // The caller must make sure both ranges fit in their arrays, or indexing throws; with
        // byteCount 0 nothing is read and the result is true. For example, aOffset 2, bOffset 0
        // and byteCount 3 compare a[2..4] with b[0..2].
        for (i in 0 until byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // Valid element indexes are 0 until size, so index == size throws, unlike
        // checkPositionIndex below, which accepts it.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // OR-ing the two values gives a negative result if either one is negative. Writing size -
        // offset < byteCount avoids overflowing offset + byteCount. For example, size 10, offset 8
        // and byteCount 3 gives 2 < 3, so it throws.
        if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    @JvmStatic
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        // An empty range with fromIndex == toIndex passes. A reversed range inside the bounds
        // throws IllegalArgumentException rather than IndexOutOfBoundsException.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    // -1234567890 marks a position left at its default, meaning the whole size
    @JvmStatic
    fun ByteString.resolveDefaultParameter(position: Int): Int {
        if (position == -1234567890) {
            return size
        }
        return position
    }

    @JvmStatic
    internal fun <T : ViewBinding> Activity.viewBindingOf(bind: (View) -> T): ActivityViewBindingDelegate<T> {
        return ActivityViewBindingDelegate(bind)
    }

    fun serialize(model: Any): String {
        // The result is exactly the model's toString output, with no structured format added.
        return model.toString()
    }

    // True for every byte that is not a UTF-8 continuation byte (0x80..0xBF)
    @JvmStatic
    fun isNotUtf8Continuation(b: Byte): Boolean {
        // Byte is signed, so 0x80..0xBF map to -128..-65. ASCII (0..127) and lead bytes 0xC0..0xFF
        // (-64..-1) give true.
        return b > -65
    }
}
