/*
 * Renders the bottom-sheet content shown when registration fails: a drag handle, a header with a
 * close icon, an illustration, and text that includes a partly masked phone number. It ends with
 * two actions. The props supply the phone number and the onDismiss callback. The view model
 * supplies the analytics hooks and the contact-us handling. The login button closes the sheet,
 * records an event and opens LoginActivity, while the contact button records an event and hands
 * the context to the view model.
 */
package app.auth.multidevice

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.registration.BottomSheetLayoutProps
import com.teltatix.app.core.ui.presentation.components.PrimaryButton
import app.ui.theme.Spacing
import app.ui.theme.ColorPalette
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity
import com.teltatix.app.onboarding.presentation.componet.bottomsheet.multidevice.MultiDeviceRegistrationViewModel

/**
 * The mask keeps indices 0, 1 and the last two. For example, "08123456789" (11 chars) masks
 * indices 2 to 8 and gives "08*******89". A number of four characters or fewer has no index in
 * that range and is shown unchanged.
 */
@Composable
fun RegistrationFailedScreen(
    props: BottomSheetLayoutProps.MultiDeviceRegistrationProps,
    modifier: Modifier = Modifier,
    model: MultiDeviceRegistrationViewModel = viewModel()
) {

    // Mask every digit except the first two and the last two
    val phoneNo = props.phoneNo
        .mapIndexed { index, c ->
            if (index > 1 && index < props.phoneNo.length - 2) "*" else c
        }
        .joinToString(separator = "")
        .ifEmpty { "" }
    // Read here because LocalContext.current is only available during composition, while the click
    // lambdas below run later and need the context to start an activity.
    val context = LocalContext.current

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {

        // Fixed 60x6 dp bar drawn as the sheet's drag handle.
        Box(
            modifier = Modifier
                .height(6.dp)
                .width(60.dp)
                .background(color = ColorPalette.bottomSheetHandle, shape = MaterialTheme.shapes.large)
        )
        Row(
            modifier = Modifier
                .padding(vertical = Spacing.spaceXLarge)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the cross only calls props.onDismiss. The unbounded 20 dp ripple draws
            // outside the icon's bounds.
            Image(
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = "",
                modifier = Modifier.clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = ripple(bounded = false, radius = 20.dp, color = ColorPalette.textPrimary),
                    onClick = { props.onDismiss() }
                )
            )

            Text(
                text = stringResource(R.string.title_registration_failed),
                modifier = Modifier.padding(horizontal = Spacing.spaceMedium),
                color = ColorPalette.textPrimary,
                style = MaterialTheme.typography.titleSmall
            )
        }

        // Full-width 1 dp line separating the header from the body.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = ColorPalette.divider
        )

        Spacer(modifier = Modifier.height(32.dp))

        Image(
            painter = painterResource(id = R.drawable.multi_login_detected),
            contentDescription = "",
            modifier = Modifier.size(200.dp)
        )

        Spacer(modifier = Modifier.height(Spacing.spaceXLarge))

        Text(
            text = stringResource(R.string.registration_failed_title),
            style = MaterialTheme.typography.titleSmall,
            color = ColorPalette.textPrimary,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(Spacing.spaceSmall))

        // The masked number, not props.phoneNo, is passed as the format argument, so the full
        // number never appears in this text.
        Text(
            text = stringResource(R.string.multiple_device_description_with_number, phoneNo),
            color = ColorPalette.textPrimary,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(Spacing.spaceXLarge))

        // The order is: close the sheet, record the clear event, then launch LoginActivity. The
        // intent has no flags, and this screen does not finish the current activity.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                props.onDismiss()
                model.analytic.onClear()
                context.startActivity(
                    Intent(
                        context,
                        LoginActivity::class.java
                    )
                )
            }
        ) { Text(stringResource(R.string.login)) }

        Spacer(modifier = Modifier.height(Spacing.spaceSmall))

        // Records the onRetry analytics event before delegating contact handling to the view model
        // with the captured context.
        TextButton(
            onClick = {
                model.analytic.onRetry()
                model.handleContactUs(context)
            }
        ) { Text(stringResource(R.string.text_contact_us)) }

        // Bottom spacing matches the gap above the buttons.
        Spacer(modifier = Modifier.height(Spacing.spaceXLarge))
    }
}
