/*
 * View model that holds the referral check result; `validateReferralCodeCoroutine` fills
 * `referralResult`, which the screen observes.
 */
package app.injection

import androidx.lifecycle.MutableLiveData
import app.di20.BaseViewModel
import com.teltatix.app.network.model.response.ReferralCodeResponse
import kotlinx.coroutines.CoroutineDispatcher

/**
 * `repository` is public so the extension function in the coroutine file can reach it.
 */
class MerchantProfileViewModel(val repository : ReferralRepository, ioDispatcher: CoroutineDispatcher) : BaseViewModel(ioDispatcher) {
    val referralResult : MutableLiveData<ReferralCodeResponse> = MutableLiveData()
}
