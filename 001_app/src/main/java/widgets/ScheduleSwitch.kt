package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The schedule card's switch: the content (its icon) when checked, then the switch; a flip calls onCheckedChange. */
@Composable
fun ScheduleSwitch(
    modifier: Modifier = Modifier,
    onCheckedChange: () -> Unit,
    checked: Boolean,
    content: @Composable RowScope.() -> Unit
) {
    Row(modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        if (checked) content()
        Switch(checked = checked, onCheckedChange = { onCheckedChange() })
    }
}
