package app.pririvik

import app.base.BaseView
import com.teltatix.app.stilib.data.model.response.PrivyVerificationResponse

/**
 * Screen contract driven by ConsentPresenter, its callbacks and the code watcher.
 */
interface ConsentView : BaseView {
    fun setSubmitEnabled(enabled: Boolean)
    fun onSubmitSuccess()
    fun showVerificationResult(response: PrivyVerificationResponse)
    fun onVerificationRejected()
    fun onOtpSent()
}
