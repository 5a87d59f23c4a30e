/*
 * Defines an abstract read interface over styled attribute values, indexed by attribute position.
 * It also provides a shared set of placeholder resource ids that implementations check to treat an
 * attribute as unset.
 */
package app.theme.attrs

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.teltatix.app.R

abstract class AttributeAccessor {

  abstract fun getBoolean(index: Int): Boolean
  abstract fun getColorStateList(index: Int): ColorStateList?
  abstract fun getDimensionPixelSize(index: Int): Int
  abstract fun getDrawable(index: Int): Drawable?
  abstract fun getFloat(index: Int): Float
  /**
   * Takes no index, so each implementation fixes where the font is read from.
   */
  abstract fun getFont(): Typeface?
  abstract fun getInt(index: Int): Int
  abstract fun getLayoutDimension(index: Int): Int
  abstract fun getResourceId(index: Int): Int
  abstract fun getText(index: Int): CharSequence?
  abstract fun hasValue(index: Int): Boolean

  companion object {
    // Resource ids that mark an attribute as explicitly unset
    val placeholderIds = setOf(
      R.anim.null_,
      R.array.null_,
      R.color.null_,
      R.drawable.null_,
      R.font.null_,
      R.string.null_
    )
  }
}
