/*
 * Shows a screen that lists order statuses. OrderStatusList builds five OrderStatusInfo entries
 * from string resources, with fixed flags 1 to 5 and fixed colors, and renders each one lazily
 * through StatusItem under a toolbar. StatusItem draws a card holding a StatusRow (a bold caption
 * and a colored StatusLabel pill), a divider, and a DescriptionSection that shows the description
 * as an AnnotatedString. The description is the only part whose styling depends on the data: when
 * the entry's flag resolves to the READY_ORDER enum entry, a bold span is added at fixed character
 * offsets.
 */
package app.orderstatus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.activity.ComponentActivity
import androidx.compose.material3.HorizontalDivider
import app.ui.compose.CardComponent
import app.ui.theme.ColorPalette
import app.theme.ColorPalette.ColorSwatch13
import com.teltatix.app.core.ui.presentation.components.CommonToolbar
import app.telemetry.KycRejectedScreen
import com.teltatix.app.enums.OrderStatusInfoEnum
import com.teltatix.app.R

/**
 * Shows a bold caption from R.string.artinya above the given description, with a 2dp spacer
 * between them. The description is taken as an AnnotatedString rather than a String so that span
 * styles added by StatusItem survive.
 */
@Composable
fun DescriptionSection(description: AnnotatedString, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(id = R.string.artinya),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(modifier = Modifier.height(2.dp))

        Text(
            text = description,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}@Composable
/**
 * The list is rebuilt with context.getString on every composition of this function. The flags run
 * 1 to 5 in list order, and StatusItem turns each flag into an enum index by subtracting one, so
 * reordering or renumbering entries changes which entry gets emphasized.
 */
fun OrderStatusList(modifier: Modifier = Modifier) {
    val context = LocalContext.current

    val orderStatusList = listOf(
        OrderStatusInfo(
            orderStatus = context.getString(R.string.menunggu_konfirmasi),
            orderDescription = context.getString(R.string.menunggu_konfirmasi_description),
            orderStatusFlag = 1,
            orderStatusBackgroundColor = ColorPalette.swatchR,
            orderStatusColor = ColorSwatch13
        ),
        OrderStatusInfo(
            orderStatus = context.getString(R.string.butuh_kamu_konfirmasi),
            orderDescription = context.getString(R.string.butuh_kamu_konfirmasi_description),
            orderStatusFlag = 2,
            orderStatusBackgroundColor = ColorPalette.swatchZ,
            orderStatusColor = ColorPalette.swatchO
        ),
        OrderStatusInfo(
            orderStatus = context.getString(R.string.sedang_diproses),
            orderDescription = context.getString(R.string.sedang_diproses_description),
            orderStatusFlag = 3,
            orderStatusBackgroundColor = ColorPalette.swatchR,
            orderStatusColor = ColorSwatch13
        ),
        OrderStatusInfo(
            orderStatus = context.getString(R.string.pesanan_siap),
            orderDescription = context.getString(R.string.pesanan_siap_description),
            orderStatusFlag = 4,
            orderStatusBackgroundColor = ColorPalette.swatchI,
            orderStatusColor = ColorSwatch13
        ),
        OrderStatusInfo(
            orderStatus = context.getString(R.string.pesanan_selesai),
            orderDescription = context.getString(R.string.selesai_description),
            orderStatusFlag = 5,
            orderStatusBackgroundColor = ColorPalette.swatchX,
            orderStatusColor = ColorPalette.swatchO
        )
    )

    Column(modifier = modifier) {
        // The back action casts the local context to ComponentActivity, so this screen must be
        // hosted by one; otherwise the cast throws ClassCastException when back is tapped.
        CommonToolbar(
            title = stringResource(id = R.string.info_status_pesanan),
            fontWeight = FontWeight.SemiBold,
            onBackClick = {
                (context as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            }
        )

        LazyColumn(
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each list entry becomes one StatusItem. The visible gap between cards is the 8dp
            // spacedBy here plus the card's own 8dp vertical padding.
            items(orderStatusList) { status ->
                StatusItem(orderStatusInfo = status)
            }
        }
    }
}

@Composable
fun StatusRow(
    status: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The two trailing spaces separate the caption from the label pill, because the Row adds
        // no spacing of its own.
        Text(
            text = stringResource(id = R.string.status) + "  ",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )

        StatusLabel(
            status = status,
            textColor = textColor,
            backgroundColor = backgroundColor
        )
    }
}

@Composable
fun StatusItem(orderStatusInfo: OrderStatusInfo) {
    CardComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(6.dp),
        elevation = 4f
    ) {

        Column {
            // A null orderStatus is shown as an empty label rather than skipped.
            StatusRow(
                status = orderStatusInfo.orderStatus ?: "",
                textColor = orderStatusInfo.orderStatusColor,
                backgroundColor = orderStatusInfo.orderStatusBackgroundColor,
                modifier = Modifier.padding(8.dp)
            )

            HorizontalDivider(thickness = 0.5.dp)

            // A null flag becomes 0, which gives index -1, so getOrNull returns null and no style
            // is added. Flag 0 is also excluded explicitly. Flag 4, for example, reads entries[3],
            // and the bold span is applied only when that entry's name is READY_ORDER.
            val annotatedString = buildAnnotatedString {
                append(orderStatusInfo.orderDescription ?: "")

                // Emphasise part of the description for orders that are ready
                if (orderStatusInfo.orderStatusFlag != 0 &&
                    OrderStatusInfoEnum.entries.getOrNull((orderStatusInfo.orderStatusFlag ?: 0) - 1)?.name == "READY_ORDER"
                ) {
                    // The span covers characters 133 up to 159 (end exclusive) of the appended
                    // description, whatever that text is. Editing or translating the description
                    // resource therefore changes which characters turn bold.
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = 133,
                        end = 159
                    )
                }
            }

            DescriptionSection(
                description = annotatedString,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            )

        }
    }
}

/**
 * Draws the status as bold text, padded 6dp, inside a KycRejectedScreen.CardSurface with 16dp
 * rounded corners. The default background is read from LocalContentColor at the call site, but
 * StatusRow always passes both colors explicitly.
 */
@Composable
fun StatusLabel(
    status: String,
    textColor: Color = ColorSwatch13,
    backgroundColor: Color = LocalContentColor.current
) {

    KycRejectedScreen.CardSurface(
        shape = RoundedCornerShape(16.dp),
        color = backgroundColor,
    ) {
        Text(
            text = status,
            modifier = Modifier.padding(6.dp),
            color = textColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
