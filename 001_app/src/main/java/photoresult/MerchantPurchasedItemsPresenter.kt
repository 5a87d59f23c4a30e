package photoresult

import app.base.BasePresenter
import app.common.ioToMainThread
import app.common.subscribeWithCallbacks
import app.network.callback.AwanRepository
import com.teltatix.app.stilib.data.model.request.KycMerchantSubmitDataRequest

/**
 * Uploads the KYC photo screen's photo, keyed by its field name: into a submission's module
 * ([putSubsKtpPhoto]) or into the member's own data ([putMerchantPhoto]). Once saved, the screen
 * keeps the photo (the selfie under its own key) and closes.
 */
class MerchantPurchasedItemsPresenter(private val repository: AwanRepository, view: PhotoResultView) :
    BasePresenter<PhotoResultView>(view) {

    fun putSubsKtpPhoto(photoData: HashMap<String?, String>, subsId: String, module: String) {
        view.showProgress()
        disposables.add(repository.service.putSubmissionKycData(KycMerchantSubmitDataRequest(fields(photoData)), subsId, module)
            .ioToMainThread().subscribeWithCallbacks({ uploaded(photoData) }, { view.handleError(it) }))
    }

    fun putMerchantPhoto(photoData: HashMap<String?, String>) {
        view.showProgress()
        disposables.add(repository.service.putPersonalDataMerchant(fields(photoData))
            .ioToMainThread().subscribeWithCallbacks({ uploaded(photoData) }, { view.handleError(it) }))
    }

    private fun fields(photoData: HashMap<String?, String>): Map<String, Any> = photoData.mapKeys { it.key.orEmpty() }

    private fun uploaded(photoData: HashMap<String?, String>) {
        view.hideProgress()
        for ((field, photo) in photoData) {
            if (field == "selfieKtpPhoto") view.placeSelfieUrl(photo) else view.placeKtpUrl(photo)
        }
        view.removeScreen()
    }
}
