/*
 * Builds a KYC product screen in Compose: a scrolling column of benefits, a fee simulation, a
 * how-it-works pager, testimonials and policy links, with a top bar drawn over it and a fixed
 * footer below that holds regulator badges and an optional apply button. Tapping certain items
 * stores a TempoFeeType in local state and then expands a modal bottom sheet. BottomSheetByType
 * picks the sheet's content from that stored type. The sheet closes through a callback handed to
 * each sheet screen, or through the system back press while it is open. The scroll position is
 * shared with the overlaid top bar, which turns opaque and gains a shadow past a threshold.
 */
package app.bridabex

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.KycExternalRoute
import app.ui.RegulatorBadges
import app.theme.DividerColor
import app.theme.GradientEnd
import app.theme.GradientStart
import app.theme.HeaderBackground
import app.theme.ScreenBackground
import app.theme.TitleTextColor
import app.theme.primaryButtonColors
import com.teltatix.app.kyc.presentation.components.BankMembersHighlights
import app.ui.BridaBexFeeScreen
import app.ui.tempoPager
import app.ui.KycTopBar
import app.ui.SettingsItem
import app.ui.KycRequirementsScreen
import app.ui.AwanUtils
import app.ui.SpendingAlert
import com.teltatix.app.kyc.presentation.components.EarnCapitalBottomSheetKt
import app.ui.TempoFeeType
import app.ui.showPolicyLinks
import app.ui.TempoSimulationContent
import app.ui.TestimonialSection
import app.ui.shadow.BottomShadow
import com.teltatix.app.R
import kotlinx.coroutines.launch

/** Cloud Tempo KYC screen with a bottom sheet for the details of each section. */
@Composable
fun KycCloudTempoSheet(
    kycExternalRoute: KycExternalRoute,
    isAbleToApply: String,
    kycStep: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onBackAction: () -> Unit = {}
) {
    // Scope tied to this composable, used to run the suspending show and hide calls of the sheet
    // state from click handlers.
    val scope = rememberCoroutineScope()

    // Selected sheet kind, null until the first tap. It is not cleared on hide, so the last chosen
    // sheet stays composed inside the hidden sheet until another item sets a new type.
    var bottomSheetType by remember { mutableStateOf<TempoFeeType?>(null) }
    // With the half-expanded state skipped, show() moves the sheet straight from Hidden to
    // Expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Both helpers return the launched Job rather than Unit, which is why the sheet content wraps
    // hideSheet in a lambda before passing it as a () -> Unit close callback.
    val hideSheet = { scope.launch { sheetState.hide() } }
    val showSheet = { scope.launch { sheetState.show() } }

    // The same scroll state drives the content column's scrolling and the top bar colour switch,
    // so both read one position.
    val scrollState = rememberScrollState()
    // Starts true, but the scrolling column overwrites it from scrollState on each composition of
    // that column.
    val isScrolled = remember { mutableStateOf(true) }
    // Context is passed to the policy link handler and to the apply button's action.
    val context = LocalContext.current
    ModalBottomSheetLayout(
        sheetContent = {
            Spacer(modifier = Modifier.height(1.dp))
            bottomSheetType?.let { typedSheet ->
                BottomSheetByType(typedSheet) { hideSheet() }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The scrolling area and the footer split the height by weight: 2 against 0.4 leaves
            // the footer 0.4 / 2.4, about 17%, and 2 against 0.2 leaves it about 9%.
            Box(modifier = Modifier.weight(2f)) {
                Column(
                    modifier = modifier.fillMaxWidth()
                        .background(ScreenBackground)
                        .verticalScroll(scrollState)
                ) {
                    // The top bar switches its colors once the content has scrolled past 300px
                    isScrolled.value = scrollState.value >= 300
                    // The 280dp box is 40dp taller than the coloured 240dp header, so the
                    // bottom-aligned card hangs below the coloured band.
                    Box(modifier = Modifier.fillMaxWidth().height(280.dp)) {
                        Box(
                            modifier = Modifier.fillMaxWidth()
                                .height(240.dp)
                                .background(HeaderBackground)
                        ) {
                            Image(
                                painterResource(R.drawable.bg_left_half_circle),
                                stringResource(R.string.kyc_left_half_circle)
                            )
                            Image(
                                painterResource(R.drawable.bg_right_half_circle),
                                stringResource(R.string.kyc_right_half_circle),
                                modifier = Modifier.align(Alignment.CenterEnd)
                            )
                        }
                        Card(
                            modifier = Modifier.fillMaxWidth()
                                .padding(16.dp)
                                .align(Alignment.BottomCenter),
                            shape = RoundedCornerShape(16.dp),
                            elevation = 16.dp
                        ) {}
                    }
                    Text(
                        text = stringResource(R.string.kyc_what_are_the_advantages),
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        color = TitleTextColor,
                        style = MaterialTheme.typography.body1
                    )
                    SettingsItem.settingsItem(
                        stringResource(R.string.kyc_get_shop_capital_of_up_to_two_hundred_million),
                        iconRes = R.drawable.ic_spending_capital,
                        contentDescription = stringResource(R.string.kyc_spending_capital),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        subtitle = stringResource(R.string.kyc_view_more_information)
                    ) {
                        // Sets the type first, then expands, so the sheet content recomposes with
                        // the earned capital screen.
                        bottomSheetType = TempoFeeType.EARNED_CAPITAL
                        showSheet()
                    }
                    SettingsItem.settingsItem(
                        stringResource(R.string.kyc_low_admin_fee),
                        iconRes = R.drawable.ic_low_admin_costs,
                        contentDescription = stringResource(R.string.kyc_low_admin_fee),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        subtitle = stringResource(R.string.kyc_view_more_information)
                    ) {
                        bottomSheetType = TempoFeeType.AWAN_TEMPO_ADMIN_FEE
                        showSheet()
                    }
                    // No click action is passed here, unlike the two items above, so this item
                    // opens no sheet from this screen.
                    SettingsItem.settingsItem(
                        stringResource(R.string.kyc_the_process_is_fast_can_be_used_immediately),
                        iconRes = R.drawable.ic_easy_and_fast_process,
                        contentDescription = stringResource(R.string.kyc_the_process_is_fast_can_be_used_immediately),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    )
                    // The requirements alert's click opens the terms and conditions sheet.
                    SpendingAlert(
                        Modifier.fillMaxWidth().padding(16.dp),
                        title = stringResource(R.string.kyc_cloud_tempo_submission_requirements)
                    ) {
                        bottomSheetType = TempoFeeType.TERMS_AND_CONDITIONS
                        showSheet()
                    }
                    // The simulation's trailing callback opens the late fees sheet.
                    TempoSimulationContent {
                        bottomSheetType = TempoFeeType.LATE_FEES
                        showSheet()
                    }
                    Divider(modifier = Modifier.fillMaxWidth().height(8.dp), color = DividerColor)
                    Text(
                        text = stringResource(R.string.kyc_how_cloud_tempo_works),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        color = TitleTextColor,
                        style = MaterialTheme.typography.body1
                    )
                    tempoPager(Modifier.padding(16.dp))
                    Divider(modifier = Modifier.fillMaxWidth().height(8.dp), color = DividerColor)
                    TestimonialSection(
                        Modifier.fillMaxWidth()
                            .background(MaterialTheme.colors.surface, RectangleShape)
                            .padding(16.dp)
                    )
                    BankMembersHighlights()
                    // Links are resolved through a handler built from the external route and the
                    // current context.
                    showPolicyLinks(DocumentLinkHandler(kycExternalRoute, context), Modifier.padding(16.dp))
                }
                // This column is declared after the scrolling one inside the same Box, so it is
                // drawn on top of the content. It stays transparent over the header until the
                // scroll threshold is reached.
                Column(
                    modifier = Modifier.background(
                        if (isScrolled.value) ScreenBackground else Color.Transparent,
                        RectangleShape
                    )
                ) {
                    // Both colour arguments use the title colour once scrolled and the screen
                    // background colour before that, so the bar contrasts with the header band and
                    // then with the plain background.
                    KycTopBar(
                        stringResource(R.string.kyc_awan_tempo),
                        Modifier.fillMaxWidth().padding(start = 16.dp, top = 46.dp, end = 16.dp, bottom = 16.dp),
                        Modifier.padding(start = 16.dp, end = 16.dp),
                        if (isScrolled.value) TitleTextColor else ScreenBackground,
                        if (isScrolled.value) TitleTextColor else ScreenBackground,
                        onBackAction
                    )
                    if (isScrolled.value) {
                        BottomShadow(alpha = 0.15f, height = 4.dp)
                    }
                }
            }
            // The footer is larger when isAbleToApply is anything other than "APPLY", because that
            // is the only case where the apply button is added.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .background(MaterialTheme.colors.background)
                    .weight(if (isAbleToApply != "APPLY") 0.4f else 0.2f),
                verticalArrangement = Arrangement.Center
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .height(4.dp)
                        .background(Brush.verticalGradient(listOf(GradientStart, GradientEnd)))
                )
                Spacer(modifier = Modifier.height(8.dp))
                RegulatorBadges(Modifier.fillMaxWidth().padding(horizontal = 16.dp))
                // Exactly the value "APPLY" hides the button; any other string, including an empty
                // one, shows it.
                if (isAbleToApply != "APPLY") {
                    // The click handler is whatever OpenTempoKycAction returns for the current
                    // context, step and enabled flag, and it is rebuilt on each recomposition.
                    Button(
                        onClick = OpenTempoKycAction(context, kycStep, enabled),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = primaryButtonColors()
                    ) {
                        Text(stringResource(R.string.kyc_loanstreet_apply_now).uppercase())
                    }
                }
            }
        }
    }

    // Intercepts back only while the sheet is not Hidden, so the first back press closes the sheet
    // instead of leaving the screen. Once hidden, back is no longer intercepted here.
    BackHandler(enabled = (sheetState.currentValue != ModalBottomSheetValue.Hidden)) {
        scope.launch { sheetState.hide() }
    }
}

/**
 * Maps a sheet type to the screen shown inside the modal sheet, and hands each screen the same
 * close callback so that its dismiss action hides the sheet.
 */
@Composable
fun BottomSheetByType(bottomSheetType: TempoFeeType, closeSheet: () -> Unit) {
    // Only the four types set by this screen's click handlers have content. Any other TempoFeeType
    // falls to the else branch and leaves the sheet with only its spacer.
    when (bottomSheetType) {
        TempoFeeType.EARNED_CAPITAL -> EarnCapitalBottomSheetKt.EarnCapitalBottomSheet(onDismissClick = closeSheet)
        TempoFeeType.AWAN_TEMPO_ADMIN_FEE -> BridaBexFeeScreen(onAction = closeSheet)
        TempoFeeType.TERMS_AND_CONDITIONS -> KycRequirementsScreen(Modifier.fillMaxWidth(), closeSheet)
        TempoFeeType.LATE_FEES -> AwanUtils.SimulationContent(callback = closeSheet)
        else -> Unit
    }
}
