package app.kyc2

import app.base.BasePresenter
import app.kyc.store.UserPrefs
import app.network.callback.AwanRepository

/**
 * Presenter for the KYC screen.
 */
class KycPresenter(
    prefs: UserPrefs,
    val api: AwanRepository,
    view: KycScreenView
) : BasePresenter<KycScreenView>(view)
