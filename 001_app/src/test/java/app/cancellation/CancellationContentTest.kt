package app.cancellation

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.cancellation.ui.CancellationContent
import app.network.NetworkServiceHolder
import com.teltatix.app.R
import com.teltatix.app.network.model.response.AwanResponse
import com.teltatix.app.stilib.presentation.screen.pos.tenor.cancelation.TenorCancellationViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.service

/** The tenor cancellation screen: a reason must be chosen, "other" needs a text, and continuing rejects the handshake. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancellationContentTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(composeRule)

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    private val rejected = mutableListOf<Any?>()
    private val model = TenorCancellationViewModel(
        NetworkServiceHolder(service { name, args ->
            rejected += name to args.firstOrNull()
            CompletableDeferred(AwanResponse("OK", ""))
        }),
        Dispatchers.Unconfined
    )

    @Test
    fun continuingNeedsAReasonAndThenRejectsTheHandshake() {
        var finished = 0
        composeRule.setContent {
            CancellationContent(reason = "hs-7", model = model, onClick = { finished++ })
        }
        val continueButton = composeRule.onNodeWithText(text(R.string.continue_cancellation))
        continueButton.assertIsNotEnabled()

        composeRule.onAllNodes(isSelectable())[0].performClick()
        continueButton.assertIsEnabled().performClick()
        composeRule.waitForIdle()

        assertEquals(listOf<Any?>("cancelHandshakeTransaction" to "hs-7"), rejected)
        // The success snackbar shows first; the screen is left once it is gone.
        composeRule.mainClock.advanceTimeBy(10_000)
        composeRule.waitForIdle()
        assertEquals(1, finished)
    }

    @Test
    fun otherReasonNeedsTextAndKeepsAtMostSixtyCharacters() {
        composeRule.setContent { CancellationContent(reason = "hs-7", model = model) }
        composeRule.onAllNodes(isSelectable())[4].performClick()
        val continueButton = composeRule.onNodeWithText(text(R.string.continue_cancellation))
        continueButton.assertIsNotEnabled()

        composeRule.onNode(hasSetTextAction()).performTextInput("x".repeat(61))
        continueButton.assertIsNotEnabled()
        composeRule.onNodeWithText("0/60").assertExists()

        composeRule.onNode(hasSetTextAction()).performTextInput("late")
        continueButton.assertIsEnabled()
        composeRule.onNodeWithText("4/60").assertExists()
    }
}
