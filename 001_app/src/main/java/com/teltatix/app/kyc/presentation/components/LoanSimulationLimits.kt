/*
 * Fills the two chip lists with fixed options: four amounts and three terms, all read from string
 * resources. The five-million amount and the seven-day term start selected. It then asks the view
 * model for fee details using the FIVE_MILLION and SEVEN_DAY values, so the first fee content
 * matches the preselected chips and the initial last-selected states. Entries are appended without
 * clearing, so each call adds another full set.
 */
package com.teltatix.app.kyc.presentation.components

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.teltatix.app.R
import com.teltatix.app.kyc.presentation.screen.BridaBexViewModel
import com.teltatix.app.kyc.utils.LoadLoanSimulationEnum
import loanlimit.AmountLimit
import loanlimit.DayLimit

internal fun populateLimits(
    amountLimitArrayList: SnapshotStateList<AmountLimit>,
    dayLimitArrayList: SnapshotStateList<DayLimit>,
    bridaBexViewModel: BridaBexViewModel,
    context: Context
) {
    amountLimitArrayList.add(
        AmountLimit(context.getString(R.string.kyc_three_million), false)
    )
    // The one amount marked selected at start, matching the default amount state.
    amountLimitArrayList.add(
        AmountLimit(context.getString(R.string.kyc_five_million), true)
    )
    amountLimitArrayList.add(
        AmountLimit(context.getString(R.string.kyc_ten_million), false)
    )
    amountLimitArrayList.add(
        AmountLimit(context.getString(R.string.kyc_twenty_million), false)
    )

    // The one term marked selected at start, matching the default day state.
    dayLimitArrayList.add(
        DayLimit(context.getString(R.string.kyc_seven_day), true)
    )
    dayLimitArrayList.add(
        DayLimit(context.getString(R.string.kyc_fourteen_day), false)
    )
    dayLimitArrayList.add(
        DayLimit(context.getString(R.string.kyc_thirteen_day), false)
    )

    // The enum values are passed directly here, not parsed from the chip labels.
    bridaBexViewModel.fetchLoanApplicationFeeDetails(
        LoadLoanSimulationEnum.FIVE_MILLION.value,
        LoadLoanSimulationEnum.SEVEN_DAY.value
    )
}
