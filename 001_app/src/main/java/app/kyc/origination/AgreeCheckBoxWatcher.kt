/*
 * Enables the agree checkbox only while the activity reports a valid form, and rechecks after each
 * text change in whichever field the watcher is attached to.
 */
package app.kyc.origination

import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity

class AgreeCheckBoxWatcher(private val activity: BridaBexActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * isFormValid is read on each change and never cached, so the checkbox follows the activity's
     * current answer, not just the edited text.
     */
    override fun afterTextChanged(editable: Editable?) {
        activity.findViewById<CheckBox>(R.id.checkBoxAgree).isEnabled = activity.isFormValid()
    }
}
