package showcase

import android.app.Activity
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
 * A tooltip next to a target view: title, description, a positive button (reports onConfirm) and
 * a negative one (reports onDismiss). A cancelable tooltip also closes on a touch outside it,
 * which reports onDismiss too.
 */
class ShowcaseTooltip private constructor(private val builder: Builder) {

    class Builder(val activity: Activity) {
        var title: String? = null
        var description: String? = null
        var targetView: View? = null
        var gravity: Int = 0
        var titleTextSize: Int = 14
        var descriptionTextSize: Int = 12
        var cancelable: Boolean = true
        var dismissListener: PopupWindow.OnDismissListener? = null
        var positiveText: String? = null
        var negativeText: String? = null
        var dismissType: Int = 0
        var listener: DialogCallback? = null
        var padding: Int = 0

        fun build() = ShowcaseTooltip(this)
    }

    private var popup: PopupWindow? = null
    private var answered = false

    /** Shows the tooltip under the target (above it when there is no room); no target, nothing. */
    fun show() {
        val target = builder.targetView ?: return
        val context = builder.activity
        val density = context.resources.displayMetrics.density
        val inset = (density * (12 + builder.padding)).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#EE2F2F2F"))
            setPadding(inset, inset, inset, inset)
        }
        content.addView(TextView(context).apply {
            text = builder.title
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize.toFloat())
        })
        content.addView(TextView(context).apply {
            text = builder.description
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.descriptionTextSize.toFloat())
        })
        val buttons = LinearLayout(context)
        content.addView(buttons)
        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.cancelable)
        builder.negativeText?.let { label ->
            buttons.addView(Button(context).apply {
                text = label
                setOnClickListener { answered = true; builder.listener?.onDismiss(); window.dismiss() }
            })
        }
        builder.positiveText?.let { label ->
            buttons.addView(Button(context).apply {
                text = label
                setOnClickListener { answered = true; builder.listener?.onConfirm(); window.dismiss() }
            })
        }
        window.setOnDismissListener {
            if (!answered) builder.listener?.onDismiss()
            builder.dismissListener?.onDismiss()
        }
        popup = window
        target.post { if (target.isAttachedToWindow && !builder.activity.isFinishing) window.showAsDropDown(target) }
    }

    /** Closes the tooltip without reporting to the listener. */
    fun dismiss() {
        answered = true
        popup?.dismiss()
        popup = null
    }
}
