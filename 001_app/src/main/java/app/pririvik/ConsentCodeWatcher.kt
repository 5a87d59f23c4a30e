/*
 * Watches the consent-code field and enables submit only while it holds exactly five characters.
 * Only then does it copy the text to the activity's consentCode.
 */
package app.pririvik

import android.text.Editable
import android.text.TextWatcher
import com.teltatix.app.stilib.ui.activity.transaction.pririvik.PririVikLoanTransactionActivity

class ConsentCodeWatcher(
    private val activity: PririVikLoanTransactionActivity
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Example: typing a sixth character disables submit again. consentCode still keeps the
        // last five-character value, because it is only written on the enabled path.
        if (s.toString().length == 5) {
            activity.presenter?.view?.setSubmitEnabled(true)
            activity.consentCode = s.toString()
        } else {
            activity.presenter?.view?.setSubmitEnabled(false)
        }
    }
}
