/*
 * Renders a loan confirmation page with a supplier header, the shopping and due dates, the loan
 * amount, the admin fee and the total, followed by an agreement checkbox and a confirm button.
 * Date strings are parsed with one pattern and shown with another pattern in the default locale,
 * and Float amounts are widened to Double before currency formatting. The view model supplies
 * three observed streams: the checkbox state (read from loading and written through
 * mutableLoading), an error event that shows an error text, and a spinner flag. Pressing confirm
 * logs an analytics event, runs confirmLoan inside executeRoutine with the phone number, and moves
 * to the OTP screen only from the success callback.
 */
package com.teltatix.app.postempo.presentation.screen.loan

import analytics.Analytics
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.teltatix.app.R
import com.teltatix.app.core.ui.presentation.components.AmountTextWithLabelText
import com.teltatix.app.core.ui.presentation.components.AppBar
import com.teltatix.app.core.ui.presentation.components.ButtonContainerWithShadow
import com.teltatix.app.core.ui.presentation.components.CircularProgressDialog
import com.teltatix.app.core.ui.presentation.components.ErrorText
import com.teltatix.app.core.ui.presentation.components.PrimaryButton
import com.teltatix.app.enums.AwanDateFormat
import com.teltatix.app.network.model.request.LoanTransactionSendOtp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import theme.CardBackgroundColor
import theme.LinkTextColor
import theme.SupplierNameColor
import app.format.CurrencyFormatter

/**
 * Card-like surface that keeps tonal elevation at zero, so only the shadow elevation is applied.
 */
@Composable
fun CardWithoutTonalElevation(
    modifier: Modifier = Modifier, shape: Shape = CardDefaults.shape,
    colors: Color = CardBackgroundColor,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit = {}
) {

    Surface(
        modifier = modifier,
        shape = shape,
        color = colors,
        tonalElevation = 0.dp,
        shadowElevation = elevation,
        border = border,
    ) {
        // The Column provides the ColumnScope receiver that content needs, so the caller's
        // children stack from the top and align to the start edge.
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {

            content()
        }
    }
}

/**
 * The three amounts are shown exactly as passed; the total is not computed from the loan amount
 * and the fee. With the defaults, 1000000 plus 10000 happens to equal 1010000, but nothing here
 * checks that.
 */
@Composable
fun LoanConfirmationScreen(
    modifier: Modifier = Modifier, analytics: Analytics? = null,
    supplierName: String = "Warung Sentosa",
    transactionDateText: String = "2023-01-31T02:36:00.000+0530",
    dueDateText: String = "2023-02-31T02:36:00.000+0530",
    transactionAmount: Float = 1000000f,
    adminFee: Float = 10000f,
    totalAmount: Float = 1010000f,
    loanDocumentUrl: String = "https://www.google.com",
    phoneNumber: String = "",
    onBackClick: () -> Unit = {},
    viewModel: LoanConfirmationViewModel = hiltViewModel(),
    onShowWebView: (String) -> Unit = {},
    goToPrivyOtpScreen: () -> Unit = {},
) {
    // The checkbox state is read from the view model's loading stream and is false until that
    // stream emits. The same value also enables or disables the confirm button further down.
    val isReadAndAgreeChecked by viewModel.loading.observeAsState(false)
    val errorEvent by viewModel.errorEvent.observeAsState()
    val spinnerVisible by viewModel.spinnerVisible.observeAsState()
    // The error text appears whenever an error event is present. A null message shows as empty
    // text, and the empty trailing lambda gives the error component no action.
    if (errorEvent != null)
        ErrorText(
            modifier = Modifier.clip(MaterialTheme.shapes.large),
            text = errorEvent?.message ?: ""
        ) {}
    // The flag is a nullable Boolean, so the explicit == true comparison treats null (nothing
    // emitted yet) the same as false and keeps the spinner hidden.
    if (spinnerVisible == true)
        CircularProgressDialog(modifier = Modifier.clip(MaterialTheme.shapes.large))

    Column(
        modifier = modifier, verticalArrangement = Arrangement.SpaceBetween
    ) {
        AppBar(
            title = stringResource(R.string.title_loan_confirmation_bridabex),
            onBackClick = onBackClick
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.check_your_shopping_details_again),
                style = MaterialTheme.typography.bodyMedium
            )
            CardWithoutTonalElevation(
                modifier = Modifier.padding(top = 12.dp),
                elevation = 1.dp
            ) {
                Surface(color = MaterialTheme.colorScheme.surfaceTint) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_blue_shop),
                            contentDescription = "Shop icon",
                            modifier = Modifier
                                .padding(end = 6.dp)
                                .size(20.dp)
                        )
                        Text(
                            text = supplierName,
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 18.dp),
                            color = SupplierNameColor,
                            style = MaterialTheme.typography.labelLarge
                        )

                    }
                }
                // Both dates are parsed with the same transaction pattern, and the parsing runs
                // again on every recomposition of this card.
                val transactionDate = CurrencyFormatter.parseDate(
                    transactionDateText,
                    AwanDateFormat.DATE_FORMAT_FOR_LOAN_TRANSACTION.value
                )
                val dueDate = CurrencyFormatter.parseDate(
                    dueDateText,
                    AwanDateFormat.DATE_FORMAT_FOR_LOAN_TRANSACTION.value
                )
                // A new formatter is built on each recomposition. Because it uses the device's
                // default locale, any locale-dependent parts of the output pattern follow the
                // device settings.
                val output: DateFormat = SimpleDateFormat(
                    AwanDateFormat.STANDARD_LOAN_DATE_FORMAT.value,
                    Locale.getDefault()
                )
                Row(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .fillMaxWidth()
                ) {
                    // Both columns get a weight of 1f, so the shopping date and the due date each
                    // take half of the row's width.
                    Column(modifier = Modifier.weight(1f)) {
                        TextWithDateTextBelow(
                            labelText = stringResource(R.string.shopping_date),
                            date = output.format(transactionDate) ?: ""
                        )
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        TextWithDateTextBelow(
                            labelText = stringResource(R.string.due_date),
                            date = output.format(dueDate) ?: ""
                        )
                    }
                }
                HorizontalDivider(
                    modifier = Modifier.padding(top = 12.dp),
                    thickness = 0.5.dp
                )
                // Each amount arrives as a Float and is widened to Double for the formatter. A
                // Float holds every whole number only up to 16,777,216, so a larger amount is
                // already at Float precision before it reaches this call. For example, the default
                // 1000000f is exact.
                AmountTextWithLabelText(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 12.dp),
                    label = stringResource(R.string.total_merchant_loan),
                    amount = CurrencyFormatter.formatCurrency(transactionAmount.toDouble())
                )
                AmountTextWithLabelText(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .padding(horizontal = 12.dp),
                    label = stringResource(R.string.admin_fee),
                    amount = CurrencyFormatter.formatCurrency(adminFee.toDouble())
                )
                HorizontalDivider(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 12.dp),
                    thickness = 1.dp
                )
                // The total uses labelMedium so it stands apart from the two lines above it, and
                // its bottom padding closes the card.
                AmountTextWithLabelText(
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 12.dp)
                        .padding(horizontal = 12.dp),
                    label = stringResource(R.string.total_loan),
                    amount = CurrencyFormatter.formatCurrency(totalAmount.toDouble()),
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }

        Column {
            ButtonContainerWithShadow() {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Ticking the box writes straight into the view model's mutable loading value.
                    // The state observed at the top of the screen then recomposes, which turns the
                    // confirm button on or off.
                    Checkbox(checked = isReadAndAgreeChecked, onCheckedChange = {
                        viewModel.mutableLoading.value = it
                    })
                    var linkStyle = MaterialTheme.typography.bodyMedium

                    // The sentence is built from three pieces: the agreement text, the document
                    // label in the link colour inside a string annotation, and the trailing text.
                    // withStyle limits the colour to the label, and pop ends the annotation so the
                    // trailing text carries none.
                    val annotatedString = buildAnnotatedString {
                        append("${stringResource(R.string.i_have_read_and_agree)} ")
                        pushStringAnnotation(
                            tag = "loan agreement document",
                            annotation = "https://www.google.com"
                        )
                        withStyle(style = SpanStyle(color = LinkTextColor)) {
                            append("${stringResource(R.string.loan_document)} ")
                        }
                        pop()
                        append("${stringResource(R.string.teltatix)}")
                    }
                    // onClick ignores the character offset and never looks up the annotation, so a
                    // click anywhere in the sentence passes loanDocumentUrl to onShowWebView.
                    ClickableText(
                        text = annotatedString,
                        style = linkStyle,
                        onClick = {
                            onShowWebView(loanDocumentUrl)
                        }
                    )
                }
                // The analytics event is logged first, and the safe call skips it when analytics
                // is null. After that, confirmLoan runs inside executeRoutine with only the phone
                // number, and navigation to the OTP screen happens only through onSuccess. The
                // button can be pressed only while the agreement box is ticked.
                PrimaryButton(modifier = Modifier.fillMaxWidth(), onClick = {
                    analytics?.logConfirmLoanClick()
                    viewModel.executeRoutine {
                        viewModel.confirmLoan(
                            LoanTransactionSendOtp(msisdn = phoneNumber),
                            onSuccess = { goToPrivyOtpScreen() }
                        )
                    }
                }, enabled = isReadAndAgreeChecked, content = {
                    Text(text = stringResource(R.string.confirm))
                })
            }
        }
    }
}

/**
 * Shows a label stacked above a date value, both in the secondary colour. The label uses bodySmall
 * with an 8.dp gap above it, and the value uses labelMedium with a 4.dp gap between the two lines.
 */
@Composable
fun TextWithDateTextBelow(
    modifier: Modifier = Modifier, labelText: String = "Tanggal Belanja",
    date: String = "16/11/2022",
) {
    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = labelText, modifier = Modifier.padding(top = 8.dp),

            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodySmall
        )
        Text(
            text = date, modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.labelMedium
        )

    }
}
