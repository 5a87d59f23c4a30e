/*
 * Callbacks for the submit, retry, dismiss, next and confirm actions during KYC submission.
 */
package app.kyc.navigation

interface KycSubmissionListener {
    fun onSubmitClicked()
    fun onRetryClicked()
    fun onDismissed()
    fun onNextClicked()
    fun onConfirmed()
}
