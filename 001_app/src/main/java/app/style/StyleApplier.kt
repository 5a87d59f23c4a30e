/*
 * Base for applying a style resource to the view wrapped by style. apply calls beforeApply only
 * when the style has a default. Then, if getAttrs returns ids, it obtains those attributes and
 * runs applyDefaults before applyStyles on the same values. Every hook is empty by default and
 * getAttrs returns null, so a subclass that overrides nothing leaves the view untouched.
 */
package app.style

import android.view.View
import app.styling.StyleResource
import app.theme.attrs.AttributeAccessor
import view.style.ViewWrapper

abstract class StyleApplier<out P : ViewWrapper, V : View>(
        val style: P
) {
    val view: V = style.view as V

    interface OnApplyListener {
        fun onApplied()
    }

    open fun beforeApply(style: StyleResource) {

    }

    open fun applyDefaults(style: StyleResource, attributes: AttributeAccessor) {

    }

    open fun applyStyles(style: StyleResource, attributes: AttributeAccessor) {

    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun getAttrs(): IntArray? {
        return null
    }

    fun apply(style: StyleResource) {
        if (style.hasDefault) {
            beforeApply(style)
        }
        val attrs = getAttrs()
        if (attrs != null) {
            val typedArray = style.obtainAttributes(this.view.context, attrs)
            applyDefaults(style, typedArray)
            applyStyles(style, typedArray)
            // The typed array is recycled only after both hooks have run, so neither hook may keep
            // it.
            typedArray.recycle()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StyleApplier<*, *>

        if (style != other.style) return false
        if (view != other.view) return false

        return true
    }

    override fun hashCode(): Int {
        var result = style?.hashCode() ?: 0
        result = 31 * result + view.hashCode()
        return result
    }
}
