/*
 * Implements AttributeAccessor over a TypedArray. Nullable and resource reads first check whether
 * the attribute points at a placeholder id, and if so return null or 0. Numeric reads return the
 * TypedArray value or a default of -1, and booleans default to false. Callers call recycle once
 * done, since a recycled TypedArray is no longer valid to read.
 */
package app.theme.attrs

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

class TypedArrayAttributes(
  val context: Context,
  val typedArray: TypedArray
) : AttributeAccessor() {

  override fun getBoolean(index: Int) = typedArray.getBoolean(index, false)

  override fun getColorStateList(index: Int) = if (isPlaceholder(index)) null
  else typedArray.getColorStateList(index)

  override fun getDimensionPixelSize(index: Int) = typedArray.getDimensionPixelSize(index, -1)

  override fun getDrawable(index: Int) =
    if (isPlaceholder(index)) null else typedArray.getDrawable(index)

  override fun getFloat(index: Int) = typedArray.getFloat(index, -1f)

  // The font is always read from attribute index 24
  override fun getFont(): Typeface? = when {
    isPlaceholder(24) -> null
    else -> {
      val resourceId = typedArray.getResourceId(24, 0)
      // A font resource id is loaded through ResourcesCompat; with no id, the attribute's string
      // is used as a family name in normal style.
      if (resourceId != 0) ResourcesCompat.getFont(context, resourceId)
      else Typeface.create(typedArray.getString(24), 0)
    }
  }

  override fun getInt(index: Int) = typedArray.getInt(index, -1)

  override fun getLayoutDimension(index: Int) = typedArray.getLayoutDimension(index, -1)

  override fun getResourceId(index: Int) = if (isPlaceholder(index)) 0
  else typedArray.getResourceId(index, 0)

  override fun getText(index: Int) = if (isPlaceholder(index)) null else typedArray.getText(index)

  override fun hasValue(index: Int) = typedArray.hasValue(index)

  fun isPlaceholder(index: Int) =
    placeholderIds.contains(typedArray.getResourceId(index, 0))

  fun recycle() = typedArray.recycle()
}
