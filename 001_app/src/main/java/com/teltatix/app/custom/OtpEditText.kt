package com.teltatix.app.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.click.ActionClickListener

/**
 * The field the OTP code is typed into. A tap keeps the cursor at the end of the code
 * (ActionClickListener kind 0) and is then passed on to the listener the screen sets.
 */
class OtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    @JvmField
    var clickListener: View.OnClickListener? = null

    init {
        super.setOnClickListener(ActionClickListener(DEFAULT_INDEX, this))
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
