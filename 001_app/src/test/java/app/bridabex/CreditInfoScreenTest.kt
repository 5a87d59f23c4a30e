package app.bridabex

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.navigation.KycExternalRoute
import app.ui.SettingsItem
import com.teltatix.app.R
import com.teltatix.app.kyc.presentation.components.EarnCapitalBottomSheetKt
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The credit-line info screen's rules: its legal links, its benefit rows and its earned-capital sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditInfoScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(composeRule)

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private class RecordingRoute : KycExternalRoute {
        val opened = mutableListOf<Pair<String, String>>()
        override fun openWebPage(context: Context, pageTitle: String, url: String) {
            opened += pageTitle to url
        }
    }

    @Test
    fun eachLegalLinkOpensItsOwnPageAndAnUnknownOneOpensNothing() {
        val route = RecordingRoute()
        val handler = DocumentLinkHandler(route, context)

        handler("DISCLAIMER")
        handler("COMPLAINT_HANDLING_POLICY")
        handler("TERMS_AND_CONDITIONS")
        handler("PRIVACY_AND_POLICY")
        handler("privacy_and_policy")

        assertEquals(
            listOf(
                context.getString(R.string.kyc_disclaimer) to context.getString(R.string.url_disclaimer),
                context.getString(R.string.kyc_complaint_handling_policy) to context.getString(R.string.url_complaint_handling_policy),
                context.getString(R.string.kyc_terms_and_condition) to context.getString(R.string.url_terms_n_conditions),
                context.getString(R.string.kyc_privacy_policy) to context.getString(R.string.url_privacy_policy)
            ),
            route.opened
        )
    }

    @Test
    fun aBenefitRowOffersItsLinkOnlyWithASubtitleAndTheLinkRunsTheAction() {
        var clicks = 0
        composeRule.setContent {
            androidx.compose.foundation.layout.Column {
                SettingsItem.settingsItem("Capital", R.drawable.ic_spending_capital, "icon", subtitle = "See more") { clicks++ }
                SettingsItem.settingsItem("Fast", R.drawable.ic_easy_and_fast_process, "icon2") { clicks += 10 }
            }
        }

        composeRule.onNodeWithText("Capital").performClick()
        assertEquals(0, clicks)
        composeRule.onNodeWithText("See more").performClick()
        assertEquals(1, clicks)
        composeRule.onNodeWithText("Fast").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun theEarnedCapitalSheetClosesFromItsCrossAndFromItsButton() {
        var dismissed = 0
        composeRule.setContent { EarnCapitalBottomSheetKt.EarnCapitalBottomSheet(onDismissClick = { dismissed++ }) }

        composeRule.onNodeWithText(context.getString(R.string.kyc_loyal)).assertExists()
        composeRule.onNodeWithText(context.getString(R.string.kyc_i_understand)).performClick()
        composeRule.onNodeWithContentDescription(context.getString(R.string.kyc_back_arrow)).performClick()
        assertEquals(2, dismissed)
    }
}
