package app.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tempo.model.AmountLimit
import app.tempo.model.DayLimit
import app.theme.TitleTextColor
import com.teltatix.app.R
import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel

/**
 * Fills the loan simulation's amount and tenor chips, with five million and seven days selected,
 * and fetches the fee details of that pair so the figures match the chips before any tap.
 */
internal fun loadSimulationOptions(
    amounts: SnapshotStateList<AmountLimit>,
    tenors: SnapshotStateList<DayLimit>,
    viewModel: BridaBexViewModel,
    context: Context
) {
    amounts.add(AmountLimit(context.getString(R.string.kyc_three_million)))
    amounts.add(AmountLimit(context.getString(R.string.kyc_five_million), true))
    amounts.add(AmountLimit(context.getString(R.string.kyc_ten_million)))
    amounts.add(AmountLimit(context.getString(R.string.kyc_twenty_million)))
    tenors.add(DayLimit(context.getString(R.string.kyc_seven_day), true))
    tenors.add(DayLimit(context.getString(R.string.kyc_fourteen_day)))
    tenors.add(DayLimit(context.getString(R.string.kyc_thirteen_day)))
    viewModel.fetchLoanApplicationFeeDetails("5000000", "7")
}

/** The amount chips; a tap selects one and fetches the fees of it with the selected tenor. */
internal fun LazyListScope.amountOptionItems(
    amounts: SnapshotStateList<AmountLimit>,
    selectedAmount: MutableState<String>,
    viewModel: BridaBexViewModel,
    selectedTenor: MutableState<String>
) {
    itemsIndexed(amounts) { index, amount ->
        textCheckbox(
            amount.amount, TitleTextColor, amount.isSelected, Modifier.padding(horizontal = 8.dp),
            onChecked = SelectItemAction(amounts, index, selectedAmount, viewModel, selectedTenor)
        )
    }
}

/** One tenor chip of [TempoItemsRow]; a tap selects it and fetches the fees with the selected amount. */
internal fun tempoItemContent(
    tenors: SnapshotStateList<DayLimit>,
    selectedTenor: MutableState<String>,
    viewModel: BridaBexViewModel,
    selectedAmount: MutableState<String>
): @Composable LazyItemScope.(DayLimit) -> Unit = { tenor ->
    textCheckbox(
        tenor.day, TitleTextColor, tenor.isSelected, Modifier.padding(horizontal = 8.dp),
        onChecked = BridaBexSelectLambda(tenors, tenors.indexOf(tenor), selectedTenor, viewModel, selectedAmount)
    )
}
