/*
 * Tracks each amount edit on the fragment and re-evaluates whether the request button may be
 * enabled.
 */
package app.loanlimit

import androidx.appcompat.widget.AppCompatEditText
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.regular.RegularLimitFragment

class AmountInputListener(private val fragment: RegularLimitFragment) : Function1<String, Unit> {

    override fun invoke(input: String) {
        fragment.loanAmount = input
        // Uses the field's text length, with null counting as zero, so "999" gives false and
        // "1000" gives true.
        fragment.limitSelected = ((fragment.findViewCached(R.id.et_input_loan_amount) as AppCompatEditText).text?.length ?: 0) >= 4
        fragment.updateRequestButtonState()
    }

}
