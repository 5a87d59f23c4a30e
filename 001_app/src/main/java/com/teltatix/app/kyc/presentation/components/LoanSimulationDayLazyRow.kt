/*
 * Draws the row of loan term chips, mirroring the amount row. For each DayLimit in the shared
 * snapshot list it shows a chip. Selecting one deselects the others and stores a selected copy at
 * its position. It then saves the day in lastSelectedDay, which the amount row reads. Finally it
 * requests fee details for the latest amount and the new day.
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
import loanlimit.DayLimit
import theme.PrimaryTextsLightAndPrimaryTextBlack

internal class LoanSimulationDayLazyRow(
    private val dayLimitArrayList: SnapshotStateList<DayLimit>,
    private val lastSelectedDay: MutableState<String>,
    private val bridaBexViewModel: BridaBexViewModel,
    private val lastSelectedAmount: MutableState<String>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Locals so the item lambdas capture these values rather than the enclosing instance.
        val dayLimitArrayList = dayLimitArrayList
        val bridaBexViewModel = bridaBexViewModel
        val lastSelectedDay = lastSelectedDay
        val lastSelectedAmount = lastSelectedAmount

        // Clicks reporting isSelected false are ignored, so only a selection triggers a list
        // change and a fee request.
        lazyListScope.itemsIndexed(dayLimitArrayList) { index, dayLimit ->
            TextChipWithIcon(
                dayLimit.limit,
                PrimaryTextsLightAndPrimaryTextBlack,
                dayLimit.isSelected,
                Modifier.padding(horizontal = 8.dp),
                null,
                iconColor = PrimaryTextsLightAndPrimaryTextBlack,
                onClickListener = { isSelected, itemName ->
                    if (isSelected) {
                        // Only one day chip stays selected at a time
                        dayLimitArrayList.forEachIndexed { position, limit ->
                            if (limit.isSelected) {
                                dayLimitArrayList[position].isSelected = false
                            }
                        }

                        // Replacing the element through the list setter, rather than only mutating
                        // it, lets Compose observe the change.
                        dayLimitArrayList[index] = DayLimit(itemName, true)
                        lastSelectedDay.value = itemName
                        // The amount comes from the shared state that the amount row updates,
                        // converted with getAmountInInteger.
                        bridaBexViewModel.fetchLoanApplicationFeeDetails(lastSelectedAmount.value.getAmountInInteger(), itemName.getDayInInteger())
                    }
                }
            )
        }
    }
}
