/*
 * Draws the row of loan amount chips. The class is a function object that a LazyRow content slot
 * can take. For each AmountLimit in the shared snapshot list it shows a TextChipWithIcon. Choosing
 * a chip clears the old selection and stores a selected copy at that position. It then records the
 * amount in lastSelectedAmount and asks BridaBexViewModel for fee details, pairing the amount with
 * the day held in lastSelectedDay. The day row writes that day state, so each request uses the
 * latest choice from both rows.
 */
package com.teltatix.app.kyc.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.teltatix.app.kyc.presentation.screen.BridaBexViewModel
import convert.getAmountInInteger
import convert.getDayInInteger
import loanlimit.AmountLimit
import theme.PrimaryTextsLightAndPrimaryTextBlack

internal class LoanSimulationAmountLazyRow(
    private val amountLimitArrayList: SnapshotStateList<AmountLimit>,
    private val lastSelectedAmount: MutableState<String>,
    private val bridaBexViewModel: BridaBexViewModel,
    private val lastSelectedDay: MutableState<String>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Copies the properties into locals, so the item and click lambdas below capture these
        // values directly.
        val amountLimitArrayList = amountLimitArrayList
        val bridaBexViewModel = bridaBexViewModel
        val lastSelectedAmount = lastSelectedAmount
        val lastSelectedDay = lastSelectedDay

        // The item index is kept for the click handler. A click that reports isSelected false
        // changes nothing: no list update and no request.
        lazyListScope.itemsIndexed(amountLimitArrayList) { index, amountLimit ->
            TextChipWithIcon(
                amountLimit.limit,
                PrimaryTextsLightAndPrimaryTextBlack,
                amountLimit.isSelected,
                Modifier.padding(horizontal = 8.dp),
                null,
                iconColor = PrimaryTextsLightAndPrimaryTextBlack,
                onClickListener = { isSelected, itemName ->
                    if (isSelected) {
                        // Only one amount chip stays selected at a time
                        amountLimitArrayList.forEachIndexed { position, limit ->
                            if (limit.isSelected) {
                                amountLimitArrayList[position].isSelected = false
                            }
                        }

                        // Writing a new element through the SnapshotStateList setter is what
                        // notifies Compose of the change. itemName is the chip's label.
                        amountLimitArrayList[index] = AmountLimit(itemName, true)
                        lastSelectedAmount.value = itemName
                        // The amount label becomes an integer through getAmountInInteger, and the
                        // day comes from whatever the day row last stored.
                        bridaBexViewModel.fetchLoanApplicationFeeDetails(itemName.getAmountInInteger(), lastSelectedDay.value.getDayInInteger())
                    }
                }
            )
        }
    }
}
