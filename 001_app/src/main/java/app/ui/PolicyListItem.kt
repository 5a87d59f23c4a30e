package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors
import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel
import model.SelectableOption

/** Item content showing one entry of [options] as a selectable chip. */
fun PolicyListItem(
    options: SnapshotStateList<SelectableOption>,
    selectedOptions: SnapshotStateList<*>,
    selectionState: MutableState<*>,
    viewModel: BridaBexViewModel,
    visibilityState: MutableState<*>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val option = options[index]
    val color = AppColors.chip
    OptionChip(
        label = option.label,
        textColor = color,
        selected = option.isSelected,
        modifier = Modifier.padding(horizontal = 8.dp),
        icon = null,
        borderColor = color,
        onClick = OptionClickAction(selectedOptions, index, selectionState, viewModel, visibilityState)
    )
}
