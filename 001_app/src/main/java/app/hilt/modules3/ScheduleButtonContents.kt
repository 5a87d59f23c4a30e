/*
 * Holds reusable Compose content lambdas for schedule buttons: a label drawn in the theme's
 * onPrimary colour, a checklist icon, and a private lambda that draws a ScheduleItem in
 * TRANSACTION_DISABLED mode.
 */
package app.hilt.modules3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R
import theme.LocalAppColors

// Button content lambdas
object ScheduleButtonContents {
    /**
     * These lambdas have a RowScope receiver, so they fit a Material Button's content slot
     * directly.
     */
    val primaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.ya_yes),
            color = LocalAppColors.current.onPrimary
        )
    }

    val checkIconContent: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_at_checklist),
            contentDescription = ""
        )
    }

    private val transactionDisabledContent: (@Composable () -> Unit) = {
        ScheduleItem(
            state = ScheduleState(uiMode = ScheduleUiMode.TRANSACTION_DISABLED)
        )
    }
}
