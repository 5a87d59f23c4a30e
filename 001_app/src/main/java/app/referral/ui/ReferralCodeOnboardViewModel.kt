package app.referral.ui

import androidx.lifecycle.c0_2
import app.di.PrefsReader
import app.di20.BaseViewModel
import app.injection.ReferralRepository
import com.teltatix.app.network.model.response.ReferralCodeResponse
import com.teltatix.app.network.model.response.ReferralDetailResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

class ReferralCodeOnboardViewModel(val repository: ReferralRepository,
                                   val remoteConfig: PrefsReader,
                                   ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher) {

    /**
     * Null until a job is assigned.
     */
    var viewModelJob: Job? = null

    /**
     * Set by ValidateReferralCodeJob.
     */
    val validateResult: c0_2<ReferralCodeResponse> = c0_2()
    val referralCodeText: c0_2<String> = c0_2()
    /**
     * Set by FetchReferralDetailsJob.
     */
    val referralDetails: c0_2<ReferralDetailResponse> = c0_2()
}
