package com.teltatix.app.custom

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import app.click.PasswordTextWatcher

/**
 * A password field with a toggle at its end that shows or hides the typed password. The toggle
 * is shown while the field holds text (PasswordTextWatcher).
 */
class ShowHidePasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var isPasswordVisible = false
        private set

    init {
        applyInputType()
        addTextChangedListener(PasswordTextWatcher(this))
    }

    fun setToggleVisible(visible: Boolean) {
        val icon = if (visible) context.getDrawable(android.R.drawable.ic_menu_view) else null
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
    }

    fun togglePasswordVisibility() {
        isPasswordVisible = !isPasswordVisible
        val cursor = selectionEnd
        applyInputType()
        if (cursor >= 0) setSelection(cursor)
    }

    private fun applyInputType() {
        inputType = InputType.TYPE_CLASS_TEXT or
            if (isPasswordVisible) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val toggle = compoundDrawablesRelative[2]
        if (toggle != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - toggle.bounds.width()
        ) {
            togglePasswordVisibility()
            return true
        }
        return super.onTouchEvent(event)
    }
}
