/*
 * Holds optional text styling values for a wrapped button.
 */
package view.style

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton

/**
 * Takes an AppCompatButton but types the wrapped view as its superclass TextView; every style
 * field is nullable and starts as null.
 */
class TextViewStyle(view: AppCompatButton) : ViewWrapper<TextViewStyle, TextView>(view) {
    var startDrawable: Drawable? = null
    var topDrawable: Drawable? = null
    var endDrawable: Drawable? = null
    var bottomDrawable: Drawable? = null
    var allCaps: Boolean? = null
    var textColor: Int? = null
    var typeface: Typeface? = null
    var textSize: Int? = null

}
