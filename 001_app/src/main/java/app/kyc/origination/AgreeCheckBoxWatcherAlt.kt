/*
 * After each text edit, enables the activity's agree checkbox when isFormValid returns true and
 * disables it otherwise.
 */
package app.kyc.origination

import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.renewal.BridaBexActivity

class AgreeCheckBoxWatcherAlt(private val activity: BridaBexActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The edited text is not read here; only the activity's current isFormValid result sets the
     * checkbox state.
     */
    override fun afterTextChanged(editable: Editable?) {
        activity.findViewById<CheckBox>(R.id.checkBoxAgree).isEnabled = activity.isFormValid()
    }
}
