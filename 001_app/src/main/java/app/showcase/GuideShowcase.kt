package app.showcase

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.callback2.DialogCallback

/**
 * A guide bubble shown next to a target view: a title, a message and one button. The button
 * reports onConfirm; closing the bubble any other way reports onDismiss.
 */
class GuideShowcase private constructor(private val builder: Builder) {

    class Builder(val context: Context) {
        var title: String? = null
        var message: String? = null
        var target: View? = null
        var shape: Int = 0
        var titleSize: Int = 14
        var messageSize: Int = 12
        var buttonText: String? = null
        var alignment: Int = 0
        var callback: DialogCallback? = null
        var style: Int = 0

        fun build() = GuideShowcase(this)
    }

    /** Shows the bubble under the target (above it when there is no room); no target, no bubble. */
    fun show() {
        val target = builder.target ?: return
        val context = builder.context
        val padding = (context.resources.displayMetrics.density * 12).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#EE2F2F2F"))
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(context).apply {
            text = builder.title
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize.toFloat())
        })
        content.addView(TextView(context).apply {
            text = builder.message
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.messageSize.toFloat())
        })
        val button = Button(context).apply { text = builder.buttonText }
        content.addView(button)
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        var confirmed = false
        button.setOnClickListener {
            confirmed = true
            builder.callback?.onConfirm()
            popup.dismiss()
        }
        popup.setOnDismissListener { if (!confirmed) builder.callback?.onDismiss() }
        target.post { if (target.isAttachedToWindow) popup.showAsDropDown(target) }
    }
}
