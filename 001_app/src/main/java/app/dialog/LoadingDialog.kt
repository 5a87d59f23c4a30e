package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.teltatix.app.R

/**
 * Modal spinner with an optional message, shown while a screen waits for work to finish. It can't
 * be cancelled by the user: the screen that shows it dismisses it.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    var message: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.loading_message)?.let { show(it, value) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        show(findViewById(R.id.loading_message), message)
    }

    private fun show(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
