package app.hilt.modules3

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette
import com.teltatix.app.R

/**
 * What the dashboard's schedule card shows. CAN_TRANSACT (3) and TRANSACTION_DISABLED (5) draw a
 * filled button, the others the switch; modes with hasOption add the option panel below the card.
 */
enum class ScheduleUiMode(
    val hasOption: Boolean = false,
    val backgroundColor: Color = ColorPalette.swatchC,
    @StringRes val title: Int = 0,
    @StringRes val subtitle: Int = 0,
    val showCheck: Boolean = false
) {
    DEFAULT,
    CAN_SCHEDULE,
    EXPIRED,
    CAN_TRANSACT,
    TRANSACTION_INFO_HIDDEN,
    TRANSACTION_DISABLED,
    CHECKLIST_BUTTON(true, ColorPalette.swatchC, R.string.schedule_option_checklist_title, R.string.schedule_option_checklist_subtitle, true),
    REOPEN(true, ColorPalette.swatchD, R.string.schedule_option_reopen_title, R.string.schedule_option_reopen_subtitle, true),
    SELANJUTNYA,
    NEW_ORDER,
    CREATE_ORDER
}
