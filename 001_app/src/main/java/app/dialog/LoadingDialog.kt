package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A modal progress dialog with a spinner and [message]; it can't be cancelled by the user.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    private val messageView = TextView(context)

    var message: String = ""
        set(value) {
            field = value
            messageView.text = value
        }

    init {
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(messageView.apply { setPadding(padding, 0, 0, 0) })
        }
        setContentView(content)
        setCancelable(false)
    }
}
