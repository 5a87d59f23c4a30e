/*
 * Handles a selection change in a list of amount limits. On selection, it clears every selected
 * flag, puts a selected entry with the chosen name at this action's index, and stores that name.
 * It then asks the view model for fee details for that amount and for the code of currentName's
 * value. A deselection does nothing.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.tempo.model.AmountLimit
import app.graphics.draw.CommonUtils
import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel

class SelectItemAction(
    private val arrayList: SnapshotStateList<AmountLimit>,
    private val index: Int,
    private val mutableStateOf: MutableState<String>,
    private val viewModel: BridaBexViewModel,
    private val currentName: MutableState<String>
) : (Boolean, String) -> Unit {
    override fun invoke(selected: Boolean, itemName: String) {
        if (selected) {
            arrayList.forEachIndexed { index, amountLimit ->
                if (amountLimit.isSelected) {
                    arrayList[index].isSelected = false
                }
            }
            // Here index is the constructor's, not the loop's; setting a new object is a write
            // that the snapshot list records.
            arrayList[index] = AmountLimit(itemName, true)
            mutableStateOf.value = itemName
            viewModel.fetchLoanApplicationFeeDetails(
                CommonUtils.amountToValue(itemName),
                CommonUtils.dayToCode(currentName.value)
            )
        }
    }
}
