/*
 * Screen operations that the KYC card presenter and its callbacks call: loading, sections, field
 * and section errors, answer state, submit-button enabling and success.
 */
package app.kyc.card

import app.base.BaseView
import com.teltatix.app.stilib.data.model.response.SectionKyc

interface KycCardView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showSections(sections: List<SectionKyc>)
    fun showFieldError(fieldIndex: Int, error: String)
    fun showAnswerState(answerId: String, fieldIndex: Int, action: String)
    fun showSubmitSuccess()
    fun setSubmitEnabled(enabled: Boolean)
    fun showSectionError(sectionIndex: Int, message: String)
}
