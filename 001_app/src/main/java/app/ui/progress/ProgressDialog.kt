/*
 * Shows a title-less progress dialog that back press and outside touches cannot dismiss,
 * displaying a set message or a default prompt.
 */
package app.ui.progress

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import com.teltatix.app.R

class ProgressDialog(context: Context) : Dialog(context) {
  /**
   * This is read only in onCreate, which runs once on first show, so it must be set before then.
   */
  var message: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.dialog_progress)
    val messageView = findViewById<AppCompatTextView>(R.id.textProgressMessage)
    messageView.text = message ?: context.getString(R.string.please_wait_)
    setCancelable(false)
    setCanceledOnTouchOutside(false)
  }
}
