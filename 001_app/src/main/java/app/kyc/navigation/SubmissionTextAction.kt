/*
 * Text-change action that ignores the text and refreshes the fragment's submit button.
 */
package app.kyc.navigation

import com.teltatix.app.stilib.ui.fragment.kyc.minimum.KycSubmissionFragment

class SubmissionTextAction(
    private val fragment: KycSubmissionFragment,
): (String) -> Unit {
    override fun invoke(text: String) {
        fragment.updateSubmitButton()
    }
}
