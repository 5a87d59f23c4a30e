package com.teltatix.app.home.account.referral.onboarding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.teltatix.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.AppBackend.call
import testutil.FakeAndroidKeyStore
import testutil.memberInGraph
import testutil.shownWhole
import testutil.swipeUp
import testutil.tap

/** The referral screen: the member sees their own code, enters the code of the member who referred them, and the backend keeps it. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ReferralCodeScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun theMemberEntersTheCodeOfWhoReferredThem() {
        AppBackend.start()
        AppBackend.member("081300008004")
        val referrer = call("GET", "/merchants/referralDetails").getJSONObject("data").getString("referralCode")
        memberInGraph("081300008005")
        val own = call("GET", "/merchants/referralDetails").getJSONObject("data").getString("referralCode")

        val screen = Robolectric.buildActivity(ReferralCodeOnboardActivity::class.java).setup().get()
        AppBackend.await { (screen.findViewById<View>(R.id.referralCodeTextView) as TextView).text.toString().takeIf { it == own } }
        // Below the code the member scrolls to the share buttons and the question, each shown whole, and taps its icon.
        swipeUp(screen.window.decorView)
        assertTrue(listOf(R.id.btnShareCode, R.id.tvCopy, R.id.tvEnterReferCodeMessage, R.id.headsetImageView).all { screen.findViewById<View>(it).shownWhole() })
        tap(screen.window.decorView, screen.findViewById<View>(R.id.headsetImageView))
        val enter = AppBackend.await { screen.supportFragmentManager.findFragmentByTag("EnterReferralCodeDialog")?.view }
        enter.findViewById<EditText>(R.id.kodeReferralEdittext).setText(referrer)
        val check = enter.findViewById<View>(R.id.checkImageView)
        AppBackend.await { check.takeIf { it.visibility == View.VISIBLE } } // the backend knows the code
        enter.findViewById<View>(R.id.saveButton).performClick()

        AppBackend.await { screen.supportFragmentManager.findFragmentByTag("ReferralCodeSuccessDialog") as DialogFragment? }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.headsetImageView).visibility)
        assertEquals(referrer, call("GET", "/merchants/referralDetails").getJSONObject("data").getString("referredByCode"))
    }
}
