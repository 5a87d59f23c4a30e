package app.tenor.selection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.LastLoanTransactionResponse
import com.teltatix.app.stilib.data.model.response.LoanLimitRangeAndTenorResponse
import com.teltatix.app.stilib.presentation.screen.pos.tenor.selection.TenorSelectionViewModel
import app.format.CurrencyFormatter
import app.network.callback.NetworkError
import components.BottomButtonContainer
import components.BottomSheetContainer
import components.HorizontalLine
import components.IconWithText
import components.LoadingView
import components.MessageDialog
import components.ShowTitledContent
import components.SubmitButton
import app.ui.renderAssistedBySales
import app.ui.renderLabeledText
import components.rememberLiveDataValue
import app.paymentui.BankFooter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Renders a tenor variant card with a radio option and labels.
 *
 * @param modifier Modifier applied to the root card.
 * @param variant Tenor variant to render.
 * @param label Text displayed at the end of the card.
 * @param index Index of the currently selected variant.
 * @param onSelected Callback invoked when the radio option is selected.
 * @return Unit rendered composable UI.
 */
@Composable
fun renderTenorVariantCard(
    modifier: Modifier = Modifier,
    variant: LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant = LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant(),
    label: String = "",
    index: Int = 0,
    onSelected: (Int) -> Unit = {}
) {
    // A variant with a null index is never highlighted. The -1 start value in the list matches no
    // card until the user picks one.
    val borderColor = if (variant.index == null || index != variant.index) {
        MaterialTheme.colorScheme.surfaceVariant
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    OutlinedCard(
        modifier = modifier
            .padding(vertical = 6.dp),
        border = BorderStroke(1.dp, borderColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The whole row is clickable, not only the radio button. A variant without an
                    // index ignores taps, so it can never become the selection.
                    variant.index?.let { onSelected(it) }
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = variant.index != null && index == variant.index,
                    onClick = {
                        variant.index?.let { onSelected(it) }
                    }
                )
                Text(
                    text = (variant.billingCycle ?: "").capitalize(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            Text(
                text = label,
                modifier = Modifier.padding(end = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Renders a list of tenor variants as selectable cards.
 *
 * @param modifier Modifier applied to the root list.
 * @param variants List of tenor variants to render.
 * @param transactionAmount Reference transaction amount shown on each card.
 * @param onVariantSelected Callback invoked with selected variant.
 * @return Unit rendered composable UI.
 */
@Composable
fun renderTenorVariantList(
    modifier: Modifier = Modifier,
    variants: ImmutableList<LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant> = persistentListOf(),
    transactionAmount: Double? = 0.0,
    onVariantSelected: (LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant) -> Unit = {}
) {
    // -1 means that no variant has been picked yet
    var selected by remember {
        // Holds the selected variant's own index field, not its position in the list.
        mutableStateOf(-1)
    }

    LazyColumn(
        modifier = modifier
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Each card compares its variant.index with selected, so at most one card is highlighted,
        // provided the indexes are distinct.
        items(variants) { variant ->
            renderTenorVariantCard(
                variant = variant,
                label = transactionAmount?.toString() ?: "",
                index = selected,
                onSelected = { i ->
                    selected = i
                    onVariantSelected(variant)
                }
            )
        }
    }
}

/**
 * Renders the tenor selection screen UI.
 *
 * @param modifier Modifier applied to the root column.
 * @param handshakeId Latest handshake identifier.
 * @param onDismiss Callback invoked when the back action of the title bar is used.
 * @param onLastLoan Callback invoked with the last loan information.
 * @param onCancel Callback invoked when the bottom sheet is dismissed.
 * @param viewModel ViewModel providing state and callbacks.
 * @return Unit rendered composable UI.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderTenorSelectionScreen(
    modifier: Modifier = Modifier,
    handshakeId: String = "",
    onDismiss: () -> Unit = {},
    onLastLoan: (LastLoanTransactionResponse) -> Unit = {},
    onCancel: () -> Unit = {},
    viewModel: TenorSelectionViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so the fetch runs once each time this screen enters composition. A new
    // handshakeId passed on recomposition does not trigger another fetch.
    // A failed request reaches the screen as the model's message.
    LaunchedEffect(Unit) {
        runCatching { FetchHandshakeDetailsCoroutine(viewModel, handshakeId).invoke() }
            .onFailure {
                if (it is CancellationException) throw it
                viewModel.messages.value = NetworkError(it)
            }
    }
    val transactionState = viewModel.handshakeTransactionView.rememberLiveDataValue()
    val handshakeTransactionView by transactionState
    val errorResponseParam by viewModel.messages.rememberLiveDataValue()
    val loadingView by viewModel.loading.rememberLiveDataValue()
    val submissionConfigView by viewModel.submissionConfigView.rememberLiveDataValue()
    // The model keeps whether a sales person helped under submittingView; the submit sends it.
    val assistedBySalesView by viewModel.submittingView.rememberLiveDataValue()

    // "-" stays as a placeholder until a tenor is picked. It is then replaced by the view model's
    // computed values.
    val installmentState = remember { mutableStateOf("-") }
    val dueDateState = remember { mutableStateOf("-") }
    val selectedTenorState = remember {
        mutableStateOf<LoanLimitRangeAndTenorResponse.LoanLimitRange.Configuration.TenorVariant?>(
            null
        )
    }
    val totalInstallmentRp by installmentState
    val dueDate by dueDateState
    val selectedTenor by selectedTenorState

    var isTransactionDone by remember(handshakeTransactionView) {
        // Recomputed whenever handshakeTransactionView changes, so a view that arrives later
        // marked invalid raises this flag. A null view counts as not done, because
        // null == false is false.
        mutableStateOf(handshakeTransactionView?.valid == false)
    }

    if (isTransactionDone) {
        MessageDialog(
            modifier = Modifier.clip(MaterialTheme.shapes.large),
            message = stringResource(id = R.string.text_wording_transaction_done),
            onDismiss = {
                isTransactionDone = false
            }
        )
    }

    // The dialog stays up while the model holds an error. Dismissing it clears the error.
    if (errorResponseParam != null) {
        MessageDialog(
            modifier = Modifier.clip(MaterialTheme.shapes.large),
            message = errorResponseParam?.errorMessage() ?: "",
            onDismiss = {
                viewModel.messages.value = null
            }
        )
    }

    // The LiveData value is a nullable Boolean; null counts as not loading.
    if (loadingView == true) {
        LoadingView(
            modifier = Modifier.clip(MaterialTheme.shapes.large)
        )
    }

    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()

    // Dismissing the sheet notifies the caller through onCancel before hiding it, while the close
    // action only hides it.
    BottomSheetContainer(
        sheetState = sheetState,
        onDismiss = {
            onCancel()
            scope.launch { sheetState.hide() }
        },
        onClose = {
            scope.launch { sheetState.hide() }
        }
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            ShowTitledContent(
                title = stringResource(id = R.string.title_transaction_bridabex),
                onBack = {
                    onDismiss()
                }
            )

            IconWithText(
                modifier = Modifier.padding(start = 16.dp),
                iconRes = R.drawable.ic_blue_shop,
                contentDescription = "Shop icon",
                text = handshakeTransactionView?.supplierName ?: ""
            )

            HorizontalLine(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.surfaceVariant
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp)
            ) {
                renderLabeledText(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(vertical = 6.dp),
                    label = stringResource(id = R.string.total_expenditure),
                    value = handshakeTransactionView?.trxAmount?.let { CurrencyFormatter.format(it) } ?: ""
                )

                renderLabeledText(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(vertical = 6.dp),
                    label = stringResource(id = R.string.total_installment),
                    value = totalInstallmentRp
                )

                renderLabeledText(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(vertical = 6.dp),
                    label = stringResource(id = R.string.due_date),
                    value = dueDate
                )

                Text(
                    text = stringResource(id = R.string.select_tenors),
                    modifier = Modifier.padding(top = 16.dp, bottom = 2.dp),
                    style = MaterialTheme.typography.labelLarge
                )

                renderTenorVariantList(
                    variants = submissionConfigView?.data?.tenorVariants?.toPersistentList() ?: persistentListOf(),
                    transactionAmount = handshakeTransactionView?.trxAmount,
                    onVariantSelected = TenorVariantSelectionHandler(
                        viewModel, dueDateState, transactionState, installmentState, selectedTenorState
                    )
                )

                renderAssistedBySales(
                    text = stringResource(id = R.string.assisted_by_sales),
                    checked = assistedBySalesView == true,
                    onCheckedChange = { checked ->
                        viewModel.submittingView.value = checked
                    }
                )
            }

            BankFooter(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )

            Column {
                BottomButtonContainer {
                    // Submit is enabled only once a tenor has been chosen. The shown code never
                    // resets selectedTenor back to null.
                    SubmitButton(
                        enabled = selectedTenor != null,
                        onClick = TenorSelectionLoader(viewModel, handshakeId, selectedTenorState, transactionState) { lastLoan ->
                            onLastLoan(lastLoan)
                            // Runs after the view model returns the last loan. onLastLoan is
                            // called first, then the bottom sheet is shown.
                            scope.launch { sheetState.show() }
                        }
                    )
                }
            }
        }
    }
}
