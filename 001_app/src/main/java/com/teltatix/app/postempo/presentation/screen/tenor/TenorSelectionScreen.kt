/*
 * Builds the tenor-selection screen. On first composition it asks the view model to load a
 * handshake transaction, then reads the view model's LiveData for the transaction, errors, a busy
 * spinner, the tenor configuration and a sales checkbox. Tenor variants from the configuration go
 * to a radio group that shows one card per variant. Tapping a card updates the group's own
 * remembered index and reports the variant back, so the screen can store it and show its total and
 * due date. The button sends the stored variant to the view model along with the navigation
 * callback, and everything sits inside a cancellation bottom sheet.
 */
package com.teltatix.app.postempo.presentation.screen.tenor

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics.Analytics
import com.teltatix.app.R
import com.teltatix.app.core.ui.presentation.components.AmountTextWithLabelText
import com.teltatix.app.core.ui.presentation.components.ButtonContainerWithShadow
import com.teltatix.app.core.ui.presentation.components.CheckBoxWithText
import com.teltatix.app.core.ui.presentation.components.ImageWithText
import com.teltatix.app.core.ui.presentation.components.MessageDialog
import com.teltatix.app.core.ui.presentation.components.ProgressDialog
import com.teltatix.app.core.ui.presentation.components.TopBarWithBackButton
import com.teltatix.app.network.model.response.LastLoanTransactionResponse
import com.teltatix.app.network.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.postempo.presentation.components.TenorCancellationBottomSheet
import app.format.CurrencyFormatter
import app.callbacks.ApiError
import strings.TextFormatter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

/**
 * One tenor option shown as an outlined card: a radio button with the billing-cycle label and an
 * amount text. The card counts as selected only when selectedId equals the variant's non-null
 * index, and then its border and radio button use the selected look. Tapping the row or the radio
 * button reports the variant's index, or 0 when the index is null.
 */
@Composable
fun TenorRadioButton(
    modifier: Modifier = Modifier,
    tenorVariant: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant =
        LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant(),
    amountWithInterest: String = "",
    selectedId: Int = 0,
    onClick: (Int) -> Unit = {},
) {
    // The null check means a variant with no index never shows as selected, even when selectedId
    // holds its reported fallback of 0.
    val isSelected = selectedId == tenorVariant.index && tenorVariant.index != null
    val borderColor = if (isSelected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.outline
    }
    OutlinedCard(
        modifier = modifier.padding(vertical = 6.dp),
        border = BorderStroke(1.dp, borderColor),
    ) {
        // The whole row is clickable, so tapping the label or the amount also selects the tenor,
        // not just the radio circle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { onClick(tenorVariant.index ?: 0) }),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row (
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This repeats the isSelected test instead of reusing the value above, so both
                // must change together.
                RadioButton(
                    selected = selectedId == tenorVariant.index && tenorVariant.index != null,
                    onClick = { onClick(tenorVariant.index ?: 0) },
                )
                // A null billing cycle is passed to the formatter as an empty string.
                Text(
                    TextFormatter.format(tenorVariant.billingCycle ?: ""),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            Text(
                amountWithInterest,
                modifier = Modifier.padding(end = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Radio list of tenor variants. The selected index lives only here, so the parent learns of a
 * choice through onTenorSelect and cannot set or clear the highlight.
 */
@Composable
fun TenorSelectionRadioGroup(
    modifier: Modifier = Modifier,
    variants: ImmutableList<LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant> = persistentListOf(),
    trxAmount: Double? = 0.0,
    onTenorSelect: (LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant) -> Unit = {},
) {
    // Starts at -1, which matches no index, so no card shows as selected until the user taps one;
    // the key-less remember keeps the choice across recompositions even if the variants change.
    var selectedId by remember { mutableStateOf(-1) }
    LazyColumn(
        modifier = modifier.padding(vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Items are built by position and looked up with variants[index], so no stable item keys
        // are given to the lazy list.
        items(variants.size) { index ->
            val tenorVariant = variants[index]
            TenorRadioButton(
                tenorVariant = tenorVariant,
                amountWithInterest = trxAmount?.let {
                    // The amount shown is the transaction amount plus amount times rate, for
                    // example 100000 with rate 0.05 gives 100000 + 5000 = 105000 before
                    // formatting. A null rate shows the bare amount, and a null trxAmount shows an
                    // empty string.
                    CurrencyFormatter.format(it + it * (tenorVariant.interestRate ?: 0.0))
                } ?: "",
                selectedId = selectedId,
                onClick = {
                    selectedId = it
                    onTenorSelect(tenorVariant)
                },
            )
        }
    }
}

/**
 * Root screen composable wiring the view model's observed state into dialogs, the amount summary,
 * the tenor list and the submit button. The handshakeId is used both to load the transaction and
 * to submit the chosen tenor.
 */
@Composable
fun TenorSelectionScreen (
    modifier: Modifier = Modifier,
    analytics: Analytics? = null,
    handshakeId: String = "",
    onBackClick: () -> Unit = {},
    goToLoanConfirmationScreen: (response: LastLoanTransactionResponse) -> Unit = {},
    goToCancellationScreen: () -> Unit = {},
    viewModel: TenorSelectionViewModel = viewModel()
) {
    // The Unit key runs the fetch once when the screen enters composition; recomposition or a new
    // handshakeId does not start it again.
    LaunchedEffect(Unit) {
        viewModel.fetchHandshakeTransactionDetails(handshakeId)
    }
    val transaction by viewModel.transaction.observeAsState()
    val errorEvent by viewModel.errorEvent.observeAsState()
    val spinnerVisible by viewModel.spinnerVisible.observeAsState()
    val submissionConfig by viewModel.submissionConfig.observeAsState()
    val salesChecked by viewModel.salesChecked.observeAsState()
    // The "-" placeholders for total and due date stay until a tenor is tapped; they are then
    // filled from that variant's own fields, not from the group's computed amount.
    var totalAmountWithInterest by remember {
        mutableStateOf("-")
    }
    var dueDate by remember {
        mutableStateOf("-")
    }
    // Null until a card is tapped, and it is passed as is to submitTenor.
    var selectedTenor by remember {
        mutableStateOf<LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant?>(null)
    }
    // A dialog appears only when the transaction reports valid == false; a null transaction or
    // null valid shows nothing. The value is recomputed from the transaction whenever it
    // changes.
    var transactionError by remember(transaction) {
        mutableStateOf(transaction?.valid?.let { valid -> !valid })
    }
    if (transactionError == true) {
        MessageDialog(
            modifier = Modifier.clip(MaterialTheme.shapes.large),
            onDismiss = {
                transactionError = false
            },
            message = stringResource(R.string.text_wording_transaction_done)
        )
    }
    // This dialog shows while the current error event has a non-null error. Dismissing writes
    // ApiError(null) straight into the view model's LiveData rather than going through a
    // view-model method.
    if (errorEvent?.error != null) {
        MessageDialog(
            modifier = Modifier.clip(MaterialTheme.shapes.large),
            message = errorEvent?.message()?: "",
            onDismiss = {
                viewModel.errorEvent.value = ApiError(null)
            }
        )
    }
    // A null spinner value counts as hidden.
    if (spinnerVisible == true) {
        ProgressDialog(modifier = Modifier.clip(MaterialTheme.shapes.large))
    }
    // The sheet starts hidden; this screen only hides it, so opening it is left to the
    // bottom-sheet component.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    // The whole screen is passed as the sheet's content. On cancel, navigation runs first, then
    // hide() runs in a coroutine because it is a suspending animation.
    TenorCancellationBottomSheet(
        sheetState = sheetState,
        onCancelClick = {
            goToCancellationScreen()
            coroutineScope.launch {
                sheetState.hide()
            }
        },
        onDismiss = {
            coroutineScope.launch {
                sheetState.hide()
            }
        },
        content = {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                TopBarWithBackButton(
                    title = stringResource(R.string.title_transaction_bridabex),
                    onBackClick = onBackClick,
                )
                ImageWithText(
                    modifier = Modifier.padding(start = 16.dp),
                    imageRes = R.drawable.ic_blue_shop,
                    contentDescription = "Shop icon",
                    text = transaction?.supplierName?: ""
                )
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.outline
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                ) {
                    AmountTextWithLabelText(
                        modifier = Modifier.padding(top = 8.dp).padding(vertical = 6.dp),
                        label = stringResource(R.string.total_expenditure),
                        amount = transaction?.trxAmount?.let {
                            CurrencyFormatter.format(it)
                        } ?: ""
                    )
                    AmountTextWithLabelText(
                        modifier = Modifier.padding(top = 8.dp).padding(vertical = 6.dp),
                        label = stringResource(R.string.total_installment),
                        amount = totalAmountWithInterest
                    )
                    AmountTextWithLabelText(
                        modifier = Modifier.padding(top = 8.dp).padding(vertical = 6.dp),
                        label = stringResource(R.string.due_date),
                        amount = dueDate
                    )
                    Text(
                        stringResource(R.string.select_tenors),
                        modifier = Modifier.padding(top = 16.dp, bottom = 2.dp),
                        style = MaterialTheme.typography.labelLarge
                    )
                    // A null config, null data or null list all become an empty persistent list,
                    // which fits the radio group's ImmutableList parameter.
                    val variants = submissionConfig?.data?.tenorVariants?.toPersistentList() ?: persistentListOf()
                    // onTenorSelect keeps the tapped variant for submission and copies its
                    // totalAmountWithInterest and dueDate into the summary rows, with a fixed
                    // fallback text when either is null.
                    TenorSelectionRadioGroup(
                        variants = variants,
                        trxAmount = transaction?.trxAmount,
                        onTenorSelect = {
                            selectedTenor = it
                            totalAmountWithInterest = it.totalAmountWithInterest ?: "**********"
                            dueDate = it.dueDate ?: "**********"
                        }
                    )
                    // The checkbox writes straight into the view model's LiveData; a null value is
                    // shown as unchecked.
                    CheckBoxWithText(
                        text = stringResource(R.string.assisted_by_sales),
                        checked = salesChecked == true,
                        onCheckedChange = { viewModel.salesChecked.value = it }
                    )
                }
                Column {
                    ButtonContainerWithShadow {
                        // The button sends the selected tenor, the analytics handle, the handshake
                        // id and the navigation callback to the view model, so any check and the
                        // move to loan confirmation happen there.
                        Button(
                            onClick = {
                                viewModel.submitTenor(selectedTenor, analytics, handshakeId, goToLoanConfirmationScreen)
                            },
                        ) {}
                    }
                }
            }
        }
    )
}
