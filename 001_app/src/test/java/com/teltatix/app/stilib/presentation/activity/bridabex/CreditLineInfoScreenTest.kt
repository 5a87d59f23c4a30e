package com.teltatix.app.stilib.presentation.activity.bridabex

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import testutil.AppBackend
import testutil.FakeAndroidKeyStore
import testutil.composeNodes
import testutil.text
import testutil.textLayout

/**
 * The credit-line info screen as the dashboard's card opens it (KYC_STEP 2): it shows the credit
 * line's benefits, and its apply button opens the credit-line submission screen at that step and
 * closes itself.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CreditLineInfoScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun theInfoShowsTheBenefitsAndApplyOpensTheSubmission() {
        val context = AppBackend.context
        val activity = Robolectric.buildActivity(BridaBexInfoActivity::class.java, Intent(context, BridaBexInfoActivity::class.java).putExtra("KYC_STEP", 2)).setup().get()
        fun nodes() = composeNodes(activity.window.decorView, merged = true)
        fun text(n: SemanticsNode) = n.text.orEmpty()

        val shown = AppBackend.await { nodes().map(::text).takeIf { texts -> texts.any { context.getString(R.string.kyc_low_admin_fee) in it } } }
        assertTrue(shown.toString(), shown.any { context.getString(R.string.kyc_what_are_the_advantages) in it })

        val apply = nodes().first { context.getString(R.string.kyc_loanstreet_apply_now).uppercase() in text(it) }
        apply.config[SemanticsActions.OnClick].action!!.invoke()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TempoCloudSubmissionActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("KYC_STEP", -1))
        assertTrue(activity.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as a phone measures it
    fun theMembershipCaptionIsNotBrokenUp() {
        val context = AppBackend.context
        val activity = Robolectric.buildActivity(BridaBexInfoActivity::class.java, Intent(context, BridaBexInfoActivity::class.java).putExtra("KYC_STEP", 2)).setup().get()
        val caption = AppBackend.await { composeNodes(activity.window.decorView).firstOrNull { it.text == context.getString(R.string.kyc_member_of) } }
        assertEquals(1, caption.textLayout.lineCount)
    }
}
