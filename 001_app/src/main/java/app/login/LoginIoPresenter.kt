/*
 * A BaseViewModel built on the given IO dispatcher that adds no members of its own.
 */
package app.login

import app.di20.BaseViewModel
import app.injection.ReferralRepository
import kotlinx.coroutines.CoroutineDispatcher

class LoginIoPresenter(
    referralRepository: ReferralRepository,
    ioDispatcher: CoroutineDispatcher
) : BaseViewModel(ioDispatcher) {

}
