package com.teltatix.app.stilib.ui.activity.kyc.tier

import androidx.navigation.fragment.NavHostFragment
import app.image.Navigator
import com.teltatix.app.R
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.stilib.ui.fragment.kyc.tier.personal.KycTierPersonalDataFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.FakeAndroidKeyStore

/** The KYC tier host as the dashboard opens it: the bundles for the amount pick the first page, which gets the ids. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SubmitKycTierHostTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun aLargeAmountOpensThePersonalDataPage() {
        AppBackend.start()
        AppBackend.member("081300000031")
        val app = AppBackend.context as AwanApplication
        AppBackend.tokenToGraph()

        val intent = Navigator.intents.submitKycTierIntent(app, "15000000", "LA-1")
        val activity = Robolectric.buildActivity(SubmitKycTierActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val page = AppBackend.await { host.childFragmentManager.primaryNavigationFragment as? KycTierPersonalDataFragment }

        assertEquals("LA-1", page.requireArguments().getString("LOAN_SUBMISSION_ID"))
        assertEquals(3, page.requireArguments().getParcelableArrayList<android.os.Parcelable>("BUNDLES")?.size)
    }
}
