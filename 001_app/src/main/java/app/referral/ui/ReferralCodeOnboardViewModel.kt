/*
 * Holds the referral onboarding state that the job and handler classes in this package read and
 * post to. The repository and remoteConfig are public so those classes can reach the network
 * service and config values.
 */
package app.referral.ui

import androidx.lifecycle.MutableLiveData
import app.di.PrefsReader
import com.teltatix.app.base.BaseViewModel
import app.injection.ReferralRepository
import com.teltatix.app.network.model.response.ReferralCodeResponse
import com.teltatix.app.network.model.response.ReferralDetailResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

class ReferralCodeOnboardViewModel(val repository: ReferralRepository,
                                   val remoteConfig: PrefsReader,
                                   ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher) {

    var viewModelJob: Job? = null

    /** The running code check; a new one cancels it. */
    var validateJob: Job? = null

    /**
     * Posted by ValidateReferralCodeJob after its delay and network call complete.
     */
    val validateResult: MutableLiveData<ReferralCodeResponse> = MutableLiveData()
    val referralCodeText: MutableLiveData<String> = MutableLiveData()
    /**
     * Posted by FetchReferralDetailsJob with the awaited network response.
     */
    val referralDetails: MutableLiveData<ReferralDetailResponse> = MutableLiveData()
}
