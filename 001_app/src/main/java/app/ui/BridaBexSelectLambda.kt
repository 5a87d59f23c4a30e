/*
 * Handles the selection callback for one row of a DayLimit list. On a selection it clears every
 * other selected flag, replaces that row with a selected DayLimit, records the name and asks the
 * view model for fee details for the chosen amount and day.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel
import app.tempo.model.DayLimit
import app.graphics.draw.CommonUtils

class BridaBexSelectLambda(
    private val items: SnapshotStateList<DayLimit>,
    private val index: Int,
    private val selectedState: MutableState<String>,
    private val viewModel: BridaBexViewModel,
    private val selectedName: MutableState<String>
) : Function2<Boolean, String, Unit> {
    override fun invoke(selected: Boolean, itemName: String) {
        // A false argument does nothing, so deselecting leaves the list and the state unchanged.
        if (selected) {
            items.forEachIndexed { i, item ->
                if (item.isSelected) {
                    items[i].isSelected = false
                }
            }
            items[index] = DayLimit(itemName, true)
            selectedState.value = itemName
            viewModel.fetchLoanApplicationFeeDetails(
                CommonUtils.amountToValue(selectedName.value),
                CommonUtils.dayToCode(itemName)
            )
        }
    }
}
