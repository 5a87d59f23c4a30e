package app.ui

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.DataLoanApplicationFeeDetails
import com.teltatix.app.stilib.data.model.InterestFeeData
import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel
import interest.InterestFeeRepository
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import testutil.service

/** The credit-line info screen's sheets: the loan simulation and the admin fees per tenor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditSheetsTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(composeRule)

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Amount and tenor of each fee-details request, in order. */
    private val asked = mutableListOf<String>()

    /** Fee details add 5 % to the amount; the admin fees are two tenors, or a server error. */
    private fun model(feesFail: Boolean = false) = BridaBexViewModel(InterestFeeRepository(service { name, args ->
        when (name) {
            "getLoanApplicationFeeDetails" -> {
                asked += "${args[0]}/${args[1]}"
                DataLoanApplicationFeeDetails(DataLoanApplicationFeeDetails.LoanApplicationFeeDetails((args[0] as String).toDouble() * 1.05, 5.0))
            }
            "getInterestFee" -> if (feesFail) {
                throw HttpException(Response.error<Any>(500, """{"data":{"message":"Fees are unavailable"}}""".toResponseBody()))
            } else {
                InterestFeeData(arrayListOf(InterestFeeData.InterestFee(7, 1.5, 2.0), InterestFeeData.InterestFee(14, 2.5, 3.0)))
            }
            else -> error(name)
        }
    }), Dispatchers.Unconfined)

    @Test
    @Config(qualifiers = "w411dp-h1200dp")
    fun theSimulationAsksTheFeesOfTheChosenAmountAndTenorAndShowsTheRepayment() {
        val model = model()
        var lateFeesOpened = 0
        composeRule.setContent { AwanUtils.SimulationContent(viewModel = model, callback = { lateFeesOpened++ }) }

        composeRule.waitUntil(5000) { model.loading.value == false }
        composeRule.onNodeWithText("Rp 5.250.000").assertExists()
        composeRule.onNodeWithText("5%", substring = true).assertExists()

        composeRule.onNodeWithText("10 Juta").performClick()
        composeRule.onNodeWithText("14 Hari").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf("5000000/7", "10000000/7", "10000000/14"), asked)
        composeRule.onNodeWithText("Rp 10.500.000").assertExists()
        composeRule.onNodeWithText(context.getString(R.string.kyc_view_more_information)).performClick()
        assertEquals(1, lateFeesOpened)
    }

    @Test
    fun theAdminFeeSheetListsEachTenorsRatesAndClosesFromItsButton() {
        var closed = 0
        composeRule.setContent { BridaBexFeeScreen(onAction = { closed++ }, viewModel = model()) }

        composeRule.waitUntil(5000) { composeRule.onAllNodes(androidx.compose.ui.test.hasText("1,5%")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(context.getString(R.string.kyc_formatted_day, "14")).assertExists()
        composeRule.onNodeWithText("3%").assertExists()
        composeRule.onNodeWithText(context.getString(R.string.kyc_i_understand)).performClick()
        assertEquals(1, closed)
    }

    @Test
    fun aFailedFeeLoadShowsTheServersMessageInsteadOfTheTable() {
        var closed = 0
        composeRule.setContent { BridaBexFeeScreen(onAction = { closed++ }, viewModel = model(feesFail = true)) }

        composeRule.waitUntil(5000) { composeRule.onAllNodes(androidx.compose.ui.test.hasText("Fees are unavailable")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(context.getString(R.string.kyc_i_understand)).assertDoesNotExist()
        composeRule.onNodeWithContentDescription(context.getString(R.string.kyc_back_arrow)).performClick()
        assertEquals(1, closed)
    }
}
