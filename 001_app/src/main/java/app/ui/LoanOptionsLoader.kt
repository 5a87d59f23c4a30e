/*
 * Appends four amount options and three duration options to the lists the caller owns, flagging
 * one entry in each as selected, then asks the view model for fee details. The lists are filled in
 * place, so whoever passed them in sees the new entries after load returns.
 */
package app.ui

import android.content.Context
import com.teltatix.app.R
import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel
import app.tempo.model.AmountLimit
import app.tempo.model.DayLimit

// Fills the amount and duration choices and requests the fee details for the preselected pair
class LoanOptionsLoader(
    private val amountOptions: MutableList<AmountLimit>,
    private val durationOptions: MutableList<DayLimit>,
    private val context: Context,
    private val viewModel: BridaBexViewModel
) : Any() {
    /**
     * Nothing is cleared first, so each further call appends seven more entries; pass empty lists
     * or call load only once.
     */
    fun load() {
        amountOptions.add(AmountLimit(context.getString(R.string.kyc_three_million), isSelected = false))
        amountOptions.add(AmountLimit(context.getString(R.string.kyc_five_million), isSelected = true))
        amountOptions.add(AmountLimit(context.getString(R.string.kyc_ten_million), isSelected = false))
        amountOptions.add(AmountLimit(context.getString(R.string.kyc_twenty_million), isSelected = false))
        durationOptions.add(DayLimit(context.getString(R.string.kyc_seven_day), isSelected = true))
        durationOptions.add(DayLimit(context.getString(R.string.kyc_fourteen_day), isSelected = false))
        durationOptions.add(DayLimit(context.getString(R.string.kyc_thirteen_day), isSelected = false))
        // Fixed strings are sent here rather than the entries flagged selected, so changing which
        // option is preselected means updating these values too.
        viewModel.fetchLoanApplicationFeeDetails(amount = "5000000", durationInDays = "7")
    }
}
