/*
 * Shows a schedule card whose look comes from a ScheduleState read from a Hilt-provided
 * ScheduleViewModel. Schedule collects the view model's state and decides whether to call onDone,
 * render ScheduleItem, or render nothing. ScheduleItem draws the card, picking a switch or a
 * filled button from the mode's ordinal, then adds ScheduleOption below it when the mode's
 * hasOption is set. User actions go back to the caller through onOptionSelected and
 * onDateSelected.
 */
package app.hilt.modules3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.teltatix.app.R
import com.teltatix.app.home.dashboard.compose.schedule.ScheduleViewModel
import app.loan.confirmation.CardWithoutTonalElevation
import modifiers.widthFraction
import theme.ColorAccent
import theme.ColorTextGray
import widgets.ScheduleSwitch
import java.util.Date

@Composable
fun Schedule(
    modifier: Modifier = Modifier,
    viewModel: ScheduleViewModel = hiltViewModel(),
    onDone: () -> Unit = {},
    onOptionSelected: (ScheduleUiMode) -> Unit = {},
    onDateSelected: (ScheduleUiMode, Date) -> Unit = { _: ScheduleUiMode, _: Date -> }
) {
    // The initial value is null, so nothing is drawn until scheduleState emits its first state.
    val state = viewModel.scheduleState.collectAsState(null)
    // The inner name shadows the State holder, so from here on state is the ScheduleState itself;
    // the return below exits Schedule, because let is inline.
    state.value?.let { state ->
        if (state.supplierNonActive && state.uiMode != ScheduleUiMode.TRANSACTION_DISABLED) {
            // Keyed on supplierNonActive, so onDone runs once when this branch enters composition
            // and is not called again on later recompositions while the flag stays true.
            LaunchedEffect(state.supplierNonActive) {
                onDone()
            }
            // Returning here emits no UI while onDone is pending.
            return
        }

        // An inactive state draws nothing and, unlike the case above, never calls onDone.
        if (state.active) {
            ScheduleItem(
                modifier = modifier,
                state = state,
                onOptionSelected = onOptionSelected,
                onDateSelected = onDateSelected
            )
        }
    }
}

@Composable
fun ScheduleItem(
    modifier: Modifier = Modifier,
    state: ScheduleState = ScheduleState(),
    onOptionSelected: (ScheduleUiMode) -> Unit = {},
    onDateSelected: (ScheduleUiMode, Date) -> Unit = { _: ScheduleUiMode, _: Date -> }
) {
    // The mode is read once so the date color, the switch-or-button choice and the option panel
    // all follow the same value.
    val uiMode = state.uiMode
    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 4.dp)
    ) {
        CardWithoutTonalElevation(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small.copy(all = CornerSize(8.dp)),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 8.dp
        ) {
            Column(Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_calendar),
                        contentDescription = "",
                        modifier = Modifier
                            .widthFraction(0.15f)
                            .padding(start = 16.dp),
                        contentScale = ContentScale.Fit
                    )
                    Column(
                        Modifier
                            .padding(start = 16.dp)
                            .widthFraction(0.85f)
                    ) {
                        Text(
                            text = stringResource(R.string.text_buy_today),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Text(
                            text = state.date,
                            color = when (uiMode) {
                                // The date is accent-colored only in CAN_SCHEDULE with
                                // ableToSchedule true; for example, CAN_SCHEDULE with
                                // ableToSchedule false, or any other mode, shows gray.
                                ScheduleUiMode.CAN_SCHEDULE -> if (state.ableToSchedule) ColorAccent else ColorTextGray
                                else -> ColorTextGray
                            },
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }

                // the modes at ordinals 3 and 5 get a filled button, all others the switch
                if (uiMode.ordinal != 3 && uiMode.ordinal != 5) {
                    // The switch's checked value mirrors ableToSchedule, and its handler is
                    // rebuilt on every recomposition from the current mode and state.
                    ScheduleSwitch(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp),
                        onCheckedChange = TransactionDateCallback(uiMode, state, onDateSelected),
                        checked = state.ableToSchedule
                    ) {
                        ScheduleButtonContents.checkIconContent(this)
                    }
                } else {
                    // The button can only be pressed when ableToSchedule is true; its click
                    // handler also wraps the current mode, state and onDateSelected.
                    Button(
                        onClick = ScheduleDateCallback(uiMode, state, onDateSelected),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp),
                        enabled = state.ableToSchedule,
                        shape = MaterialTheme.shapes.small,
                        colors = ButtonDefaults.buttonColors(containerColor = ColorAccent)
                    ) {
                        ScheduleButtonContents.primaryButtonContent(this)
                    }
                }
            }
        }
        // The option panel sits outside the card, directly under it in the same Column, so it
        // shares the outer horizontal padding.
        if (uiMode.hasOption) {
            ScheduleOption(
                uiMode = uiMode,
                onClick = onOptionSelected
            )
        }
    }
}

@Composable
fun ScheduleOption(
    modifier: Modifier = Modifier,
    uiMode: ScheduleUiMode = ScheduleUiMode.DEFAULT,
    onClick: (ScheduleUiMode) -> Unit
) {
    // Clicking anywhere on the panel reports the mode it was drawn with, not a newly chosen one.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(uiMode) },
        shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp),
        color = uiMode.backgroundColor,
    ) {
        // Box draws its children in order, so the decorative image is painted first and the Row's
        // icon and text sit on top of it.
        Box(Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(R.drawable.ic_union_right),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .width(200.dp),
                contentScale = ContentScale.FillWidth
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_trx_schedule),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .padding(top = 16.dp)
                )
                Column(
                    Modifier
                        .padding(start = 16.dp)
                        .widthFraction(0.9f)
                ) {
                    // Both texts use the theme's surface color as their foreground so they
                    // contrast with the mode's backgroundColor.
                    Text(
                        text = stringResource(uiMode.title),
                        style = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.surface)
                    )
                    Text(
                        text = stringResource(uiMode.subtitle),
                        modifier = Modifier.padding(top = 4.dp),
                        style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.surface)
                    )
                }
                // The trailing arrow appears only when the mode's showCheck is true; otherwise the
                // text column ends the row.
                if (uiMode.showCheck)
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_right_white),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp)
                    )
            }
        }
    }
}
