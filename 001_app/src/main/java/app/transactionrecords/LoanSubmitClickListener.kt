package app.transactionrecords

import android.view.View
import app.taldavik.LoanApplicationLimitCoroutine
import com.teltatix.app.stilib.ui.fragment.kyc.tier.submission.KycTierSubmissionUpdateFragment

/**
 * Next on the KYC tier submission screen (its callers pass type 1): loads the loan application's limit draft, which
 * the screen then submits. Without a loan submission id nothing is requested.
 */
class LoanSubmitClickListener(
    private val type: Int,
    private val loanSubmissionId: String?,
    private val fragment: KycTierSubmissionUpdateFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!loanSubmissionId.isNullOrEmpty()) {
            val model = fragment.viewModelProvider
            model.launchWithSpinner(block = LoanApplicationLimitCoroutine(model, loanSubmissionId))
        }
    }
}
