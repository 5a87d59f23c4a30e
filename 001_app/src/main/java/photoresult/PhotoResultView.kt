package photoresult

import app.base.BaseView

/** The KYC photo screen (VerificationPhotoMerchantResultActivity) once its photo is uploaded. */
interface PhotoResultView : BaseView {
    fun removeScreen()
    fun placeKtpUrl(photoDataUrl: String)
    fun placeSelfieUrl(photoDataUrl: String)
}
