package app.referral.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.di.PrefsReader
import app.injection.ReferralRepository
import com.teltatix.app.network.model.response.ReferralDetailResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.teltatix.app.network.AwanNetworkService
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend

/** Referral: a new member enters another member's referral code, which is checked and then kept as who referred them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ReferralBackendTest {

    private fun viewModel() = ReferralCodeOnboardViewModel(ReferralRepository(AppBackend.app().create(AwanNetworkService::class.java)),
        PrefsReader(FirebaseRemoteConfig.getInstance()), Dispatchers.IO)

    private fun details(viewModel: ReferralCodeOnboardViewModel): ReferralDetailResponse.Data {
        viewModel.referralDetails.value = null
        viewModel.executeRoutine { FetchReferralDetailsJob(viewModel)() }
        return AppBackend.await { viewModel.referralDetails.value }.data
    }

    @Test
    fun anotherMembersCodeIsCheckedAndKept() {
        AppBackend.start()
        AppBackend.member("081300000009")
        val code = details(viewModel()).referralCode!!

        AppBackend.member("081300000010")
        val viewModel = viewModel()
        viewModel.executeRoutine { ValidateReferralCodeJob(viewModel, code)() }
        assertEquals(true, AppBackend.await { viewModel.validateResult.value }.data?.referralCodeExists)

        val updated = MutableLiveData<Boolean>()
        viewModel.executeRoutine { UpdateReferralCodeJob(viewModel, code, updated)() }
        assertEquals(true, AppBackend.await { updated.value ?: viewModel.errorEvent.value?.let { throw AssertionError(it.errorMessage) } })
        assertEquals(code, details(viewModel).referredByCode)
    }
}
