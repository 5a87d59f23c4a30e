/*
 * Renders an information screen inside a modal bottom sheet layout. The screen has a scrolling
 * body of benefits, requirements and explanations, plus a fixed footer of links and an activate
 * action. Several rows in the body share one piece of state: a tap writes the wanted sheet type
 * and then animates the sheet open, and SheetLayout turns that type into the matching sheet. Every
 * sheet gets the same close callback, which only hides the sheet. The footer routes link taps by
 * key and sends the activate tap to one of two flows, then finishes the hosting activity.
 */
package com.teltatix.app.kyc.presentation.screen

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltatix.app.R
import com.teltatix.app.kyc.presentation.components.BridaBexActionItem
import com.teltatix.app.kyc.presentation.components.BridaBexAdminFeeBottomSheet
import com.teltatix.app.kyc.presentation.components.BridaBexTestimonial
import com.teltatix.app.kyc.presentation.components.BridaBexWorkSlider
import com.teltatix.app.kyc.presentation.components.BankMembersHighlights
import com.teltatix.app.kyc.presentation.components.BottomSheetType
import com.teltatix.app.kyc.presentation.components.EarnCapitalBottomSheet
import com.teltatix.app.kyc.presentation.components.KycToolbar
import com.teltatix.app.kyc.presentation.components.LateFeesBottomSheet
import com.teltatix.app.kyc.presentation.components.PrivacyPolicyAndTermsAndConditionsLink
import com.teltatix.app.kyc.presentation.components.SubmissionRequirementItem
import com.teltatix.app.kyc.presentation.components.TermsAndConditionsBottomSheet
import com.teltatix.app.kyc.presentation.components.TextWithLeftImage
import kotlinx.coroutines.launch
import app.navigation.KycExternalRoute
import theme.ContentBackground
import theme.DividerColor
import theme.HeaderBackground
import theme.TitleTextColor

/**
 * The modifier parameter is applied to the scrolling body column, not to the outer sheet layout.
 * abEligibleForKycTier only chooses which flow the activate action opens.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BridaBexInfoScreen(
    kycExternalRoute: KycExternalRoute,
    modifier: Modifier = Modifier,
    abEligibleForKycTier: Boolean = false,
    onBackClick: () -> Unit = {}
) {

    // Holds the sheet to render. It is null until the first tap and is only ever set to non-null
    // values, so after closing, the last sheet's content stays in place while the hide animation
    // runs.
    val bottomSheetType = remember { mutableStateOf<BottomSheetType?>(null) }
    // Starts Hidden so that no sheet shows on first composition.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // show() and hide() are suspend functions, so they need a scope tied to this composition. Jobs
    // launched from it are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Returns the launched Job, which every caller ignores. Hiding does not clear bottomSheetType.
    val closeBottomSheet = {
        coroutineScope.launch { sheetState.hide() }
    }

    // Each caller assigns bottomSheetType before calling this, so the sheet content recomposes
    // with the new type while it animates in.
    val openBottomSheet = {
        coroutineScope.launch { sheetState.show() }
    }


    // Wraps the whole page, so the sheet and its scrim cover both the scrolling body and the
    // footer.
    ModalBottomSheetLayout(
        sheetContent = {
            Spacer(modifier = Modifier.height(1.dp))
            val sheetType = bottomSheetType.value
            if(sheetType!=null){
                // The sheet content is chosen only here, and closeBottomSheet is passed down as
                // each sheet's dismiss callback.
                SheetLayout(sheetType) { closeBottomSheet() }
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    ) {
        // Splits the height by weights 2 and 0.4 between the body and the footer. For example, on
        // an 800dp screen the body gets 800×2/2.4 ≈ 667dp and the footer ≈ 133dp.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Read once here because the click lambdas further down are not composable and cannot
            // read LocalContext themselves.
            val mContext = LocalContext.current
            // The background comes before verticalScroll, so the colour fills the visible viewport
            // while the children scroll inside it.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .weight(2f)
                    .background(ContentBackground)
                    .verticalScroll(rememberScrollState())
            ) {
                // The 230dp box holds a 180dp coloured header. The card is aligned to the bottom
                // centre, so it straddles the header's lower edge and the 50dp of content
                // background below it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(230.dp)
                ) {
                    // Decorative half circles sit at the start and end, and the toolbar is drawn
                    // above them in the same box.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(180.dp)
                            .background(HeaderBackground)
                    ) {
                        Image(painterResource(id = R.drawable.bg_left_half_circle),
                            contentDescription = stringResource(id = R.string.kyc_left_half_circle))
                        Image(
                            painterResource(id = R.drawable.bg_right_half_circle),
                            contentDescription = stringResource(id = R.string.kyc_right_half_circle),
                            modifier = Modifier.align(Alignment.CenterEnd)
                        )
                        // The top padding of 46dp pushes the toolbar below the status bar area.
                        // Its back action forwards onBackClick unchanged.
                        KycToolbar(
                            title = stringResource(id = R.string.kyc_awan_tempo),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 46.dp, end = 16.dp),
                            titleModifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        onClickAction = onBackClick
                        )
                    }
                    // Elevation 16dp lifts the card above the header. The inner padding of 16dp
                    // keeps it clear of the screen edges.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .align(Alignment.BottomCenter),
                        shape = RoundedCornerShape(16.dp),
                        elevation = 16.dp
                    ) {
                    }
                }
                Text(
                    text = stringResource(id = R.string.kyc_what_are_the_advantages),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    color = TitleTextColor,
                    style = MaterialTheme.typography.headlineSmall
                )
                // Like the other tappable rows, it sets the sheet type first and then opens the
                // sheet, so the correct content is ready when the sheet shows.
                TextWithLeftImage(text = stringResource(R.string.kyc_get_shop_capital_of_up_to_two_hundred_million),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    drawable = R.drawable.ic_spending_capital,
                    contentDescription = stringResource(R.string.kyc_spending_capital),
                    moreInfoText = stringResource(R.string.kyc_view_more_information),
                    shouldShowImage = true,
                    clickTransitionData = {
                        bottomSheetType.value = BottomSheetType.EARNED_CAPITAL
                        openBottomSheet()
                    })
                // Opens the admin fee sheet by the same set-then-open sequence.
                TextWithLeftImage(text = stringResource(R.string.kyc_low_admin_fee),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    drawable = R.drawable.ic_low_admin_costs,
                    contentDescription = stringResource(R.string.kyc_low_admin_fee),
                    moreInfoText = stringResource(id = R.string.kyc_view_more_information),
                    shouldShowImage = true,
                    clickTransitionData = {
                        bottomSheetType.value = BottomSheetType.AWAN_TEMPO_ADMIN_FEE
                        openBottomSheet()
                    })
                // shouldShowImage is false and no click handler is passed, so this row is text
                // only.
                TextWithLeftImage(text = stringResource(R.string.kyc_the_process_is_fast_can_be_used_immediately),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    drawable = R.drawable.ic_easy_and_fast_process,
                    contentDescription = stringResource(R.string.kyc_the_process_is_fast_can_be_used_immediately),
                    shouldShowImage = false)


                // "See more" opens the terms and conditions sheet.
                SubmissionRequirementItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    headerText = stringResource(id = R.string.kyc_cloud_tempo_submission_requirements),
                    onClickSeeMore = {
                        bottomSheetType.value = BottomSheetType.TERMS_AND_CONDITIONS
                        openBottomSheet()
                    })
                // "See now" opens the late fees sheet.
                BridaBexActionItem(onClickSeeNow = {
                    bottomSheetType.value = BottomSheetType.LATE_FEES
                    openBottomSheet()
                })
                // The 8dp height makes a thick band that separates sections, not a hairline.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp),
                    color = DividerColor
                )
                Text(
                    text = stringResource(R.string.kyc_how_cloud_tempo_works),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    color = TitleTextColor,
                    style = MaterialTheme.typography.headlineSmall
                )
                // Takes only padding, so its content is decided inside the slider.
                BridaBexWorkSlider(
                    modifier = Modifier.padding(16.dp)
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp),
                    color = DividerColor
                )
                // The background is drawn before the padding, so the colour fills the full width
                // including the padded edges.
                BridaBexTestimonial(
                    modifier = Modifier
                        .background(color = MaterialTheme.colorScheme.outlineVariant, shape = RectangleShape)
                        .fillMaxWidth()
                        .padding(16.dp)
                )
                // Last item of the scrolling body. It gets no modifier from this screen.
                BankMembersHighlights()
            }
            // Sits outside the scroll, so the links and the activate action stay visible whatever
            // the scroll position.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background)
                    .weight(0.4f)
            ) {
                // The link key arrives as a string and is compared against two literals. Any other
                // value does nothing. The same key is passed on as the link argument, with a
                // localized title.
                PrivacyPolicyAndTermsAndConditionsLink(
                    modifier = Modifier.fillMaxWidth(),
                    onClickLink = {
                        if (it == "PRIVACY_AND_POLICY") {
                            kycExternalRoute.openLink(
                                context = mContext, title = mContext.getString(R.string.kyc_read_privacy_policy),
                                link = "PRIVACY_AND_POLICY"
                            )
                        } else if (it == "TERMS_AND_CONDITIONS") {
                            kycExternalRoute.openLink(
                                context = mContext, title = mContext.getString(R.string.kyc_read_terms_and_conditions),
                                link = "TERMS_AND_CONDITIONS"
                            )
                        }
                    },
                    onClickActiveBridaBex = {
                        if(abEligibleForKycTier){
                            // Eligible users go to the tier flow, and the rest go to the general
                            // flow at the else branch. After either route, the context is finished
                            // only if it is an Activity. If it is some other Context, the safe
                            // cast yields null and nothing is finished.
                            kycExternalRoute.openKycTier(mContext)
                        } else {
                            kycExternalRoute.openKyc(mContext)
                        }

                        (mContext as? Activity)?.finish()
                    })
            }
        }
    }


}

/**
 * Stateless mapper from a sheet type to its sheet composable. It emits nothing itself beyond the
 * chosen sheet.
 */
@Composable
fun SheetLayout(bottomSheetType: BottomSheetType,
                closeSheet:()->Unit) {
        // Each branch passes closeSheet as the dismiss handler, so closing from inside any sheet
        // hides the shared sheet state. The else branch renders nothing for any type not listed
        // here.
        when (bottomSheetType) {
            BottomSheetType.AWAN_TEMPO_ADMIN_FEE -> {
                BridaBexAdminFeeBottomSheet(onClickDismissRequest = closeSheet)
            }
            BottomSheetType.TERMS_AND_CONDITIONS -> {
                TermsAndConditionsBottomSheet(onClickDismissRequest = closeSheet)
            }
            BottomSheetType.EARNED_CAPITAL -> {
                EarnCapitalBottomSheet(onClickDismissRequest = closeSheet)
            }
            BottomSheetType.LATE_FEES -> {
                LateFeesBottomSheet(onClickDismissRequest = closeSheet)
            }
            else -> {
                //do nothing
            }
        }
}
