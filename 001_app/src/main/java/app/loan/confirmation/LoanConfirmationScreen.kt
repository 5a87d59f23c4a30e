/*
 * Renders the loan confirmation screen, with a card of shopping details, a bank footer, an
 * agreement checkbox and a confirm button. Amounts, dates and the agreement URL come in as
 * parameters. The view model supplies three LiveData streams, read through rememberLiveDataValue:
 * the checkbox state, error messages and the loading flag. User actions leave through onBack,
 * onItemSelected, and the two handler objects built around the model. CardWithoutTonalElevation
 * and DetailRow are the local building blocks that the main composable stacks inside its columns.
 */
package app.loan.confirmation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.teltatix.app.core.ui.presentation.components.ButtonContainerWithShadow
import app.ui.ClickableContainer
import app.ui3.ErrorMessage
import components.LoadingIndicator
import components.rememberLiveDataValue
import components.ShowTitledContent
import components.VerticalSpacer
import app.ui.renderLabeledText
import app.format.CurrencyFormatter
import com.teltatix.app.R
import com.teltatix.app.stilib.presentation.screen.pos.loan.LoanConfirmationViewModel
import app.paymentui.BankFooter
import theme.CardColor
import theme.LinkColor
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Surface without tonal elevation; the elevation argument is applied as shadow elevation.
 */
@Composable
fun CardWithoutTonalElevation(
    modifier: Modifier = Modifier,
    shape: Shape = CardDefaults.shape,
    color: Color = CardColor,
    border: BorderStroke? = null,
    tonalElevation: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit = {}
) {

    Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        tonalElevation = 0.dp,
        shadowElevation = tonalElevation,
        border = border
    ) {
        // Wrapping content in a Column stacks the caller's children vertically and gives them
        // ColumnScope, so they can use modifiers such as weight.
        Column { content() }
    }
}

/**
 * With no model argument, hiltViewModel() resolves the view model from the nearest
 * ViewModelStoreOwner in the composition, so every parameter other than model only changes what is
 * displayed.
 */
@Composable
fun LoanConfirmationContent(
    modifier: Modifier = Modifier,
    shopName: String = "Sample Shop",
    shoppingDate: String = "2023-01-31T02:36:00.000+0530",
    dueDate: String = "2023-02-31T02:36:00.000+0530",
    totalMerchantLoan: Float = 1E06F,
    adminFee: Float = 10000.0F,
    totalLoan: Float = 1.01E06F,
    agreementUrl: String = "https://www.google.com",
    phoneNumber: String = "",
    onBack: () -> Unit = {},
    model: LoanConfirmationViewModel = hiltViewModel(),
    onItemSelected: (String) -> Unit = {},
    onConfirm: () -> Unit = {}
) {

    // An unset agreement counts as unchecked, which the checkbox and the confirm button's enabled
    // flag both need before the model emits.
    val isChecked = model.loadingStatus.rememberLiveDataValue().value == true
    val error by model.messages.rememberLiveDataValue()
    // This stays null until the model emits, so the check below treats null as not loading.
    val isLoading by model.loading.rememberLiveDataValue()

    // The error and loading views are emitted before the main Column as siblings in the caller's
    // layout, so where they appear depends on that parent. The two checks are independent, so both
    // can show at once.
    if (error != null) {
        // Kotlin cannot smart-cast error inside this check because it is a delegated property, so
        // the safe call and the empty-string fallback are still needed.
        ErrorMessage(
            modifier = Modifier.clip(MaterialTheme.shapes.large),
            errorMessage = error?.errorMessage() ?: ""
        )
    }

    if (isLoading == true) {
        LoadingIndicator(modifier = Modifier.clip(MaterialTheme.shapes.large))
    }

    // SpaceBetween, together with the weighted details column, keeps the title at the top and
    // pushes the footer and button block to the bottom.
    Column(modifier = modifier, verticalArrangement = Arrangement.SpaceBetween) {
        ShowTitledContent(
            title = stringResource(R.string.title_loan_confirmation_bridabex), onBack = onBack
        )
        // weight(1f) gives this column all the height left after the title, footer and button are
        // measured.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
                .padding(top = 16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.check_your_shopping_details_again),
                style = MaterialTheme.typography.bodyMedium
            )
            CardWithoutTonalElevation(
                modifier = Modifier.padding(top = 12.dp),
                tonalElevation = 1.dp
            ) {
                // Header showing the shop name
                Surface(color = MaterialTheme.colorScheme.surfaceVariant) {
                    Text(
                        text = shopName,
                        modifier = Modifier.padding(12.dp),
                        style = MaterialTheme.typography.titleSmall
                    )
                }

                // Both dates are parsed again on every recomposition. Their format is whatever
                // CurrencyFormatter.parseDate accepts.
                val parsedShoppingDate = CurrencyFormatter.parseDate(shoppingDate)
                val parsedDueDate = CurrencyFormatter.parseDate(dueDate)
                // The pattern prints a two-digit day, a two-digit month and a four-digit year
                // separated by slashes, using the device's default locale.
                val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

                // Both inner columns have weight 1f, so the shopping date takes the left half of
                // the row and the due date the right half, whatever the text lengths.
                Row(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .fillMaxWidth()
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        DetailRow(
                            title = stringResource(R.string.shopping_date),
                            value = format.format(parsedShoppingDate) ?: ""
                        )
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        DetailRow(
                            title = stringResource(R.string.due_date),
                            value = format.format(parsedDueDate) ?: ""
                        )
                    }
                }

                VerticalSpacer(
                    modifier = Modifier.padding(top = 12.dp),
                    thickness = 0.5.dp
                )

                // Each Float amount is widened to Double before formatting, which keeps any
                // rounding the Float already had. Above 16,777,216, a Float cannot hold every
                // whole number.
                renderLabeledText(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 12.dp),
                    label = stringResource(id = R.string.total_merchant_loan),
                    value = CurrencyFormatter.format(totalMerchantLoan.toDouble())
                )

                renderLabeledText(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .padding(horizontal = 12.dp),
                    label = stringResource(id = R.string.admin_fee),
                    value = CurrencyFormatter.format(adminFee.toDouble())
                )

                VerticalSpacer(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 12.dp),
                    thickness = 1.dp
                )

                // The total is shown as passed in, not computed from the two lines above. The
                // defaults 1E06F plus 10000F happen to equal the default 1.01E06F.
                renderLabeledText(
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 12.dp)
                        .padding(horizontal = 12.dp),
                    label = stringResource(id = R.string.total_loan),
                    value = CurrencyFormatter.format(totalLoan.toDouble())
                )
            }
        }

        BankFooter(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )

        Column {
            ButtonContainerWithShadow {
                // The checkbox and the agreement text share one row, centred vertically against
                // each other.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The model keeps the agreement, and the box redraws from isChecked.
                    Checkbox(
                        checked = isChecked,
                        onCheckedChange = LoanConfirmationToggleHandler(model)
                    )
                    val agreeText = stringResource(R.string.i_have_read_and_agree)
                    val documentText = stringResource(R.string.loan_document)
                    val appName = stringResource(R.string.teltatix)
                    // The string reads agree text, then document text, then app name. withStyle
                    // colours only the document text with LinkColor. pop closes the annotation, so
                    // appName falls outside it.
                    val agreement = buildAnnotatedString {
                        append("$agreeText ")
                        pushStringAnnotation("loan agreement document", "https://www.google.com")
                        withStyle(SpanStyle(color = LinkColor)) {
                            append("$documentText ")
                        }
                        pop()
                        append(appName)
                    }
                    // The click offset is ignored, so a tap on any character calls onItemSelected
                    // with agreementUrl, not only a tap on the coloured span.
                    ClickableText(
                        text = agreement,
                        style = MaterialTheme.typography.bodyMedium,
                        onClick = { onItemSelected(agreementUrl) }
                    )
                }
                // Enabled only while the agreement is checked. The signing OTP is sent to
                // phoneNumber first; onConfirm runs once it is sent.
                ClickableContainer(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = SendOtpAction(model, phoneNumber, onConfirm),
                    enabled = isChecked,
                    content = { Text(text = stringResource(R.string.confirm)) }
                )
            }
        }
    }
}

/**
 * Stacks a title over a value in onSurfaceVariant colour, 8dp and 4dp below what precedes each.
 * The default strings only serve calls that omit them.
 */
@Composable
fun DetailRow(
    modifier: Modifier = Modifier,
    title: String = "Tanggal Belanja",
    value: String = "16/11/2022"
) {
    Column(modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Text(
            text = value,
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
