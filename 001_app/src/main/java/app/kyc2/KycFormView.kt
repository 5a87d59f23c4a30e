package app.kyc2

import app.base.BaseView
import com.teltatix.app.stilib.data.model.response.SectionKyc

/**
 * View interface for the KYC form.
 */
interface KycFormView : BaseView {
    /**
     * FinishCallback calls this after the progress is hidden.
     */
    fun onFormSubmitted()
    fun showValidationResult(isValid: Boolean)
    fun showSections(sections: List<SectionKyc>)
    /**
     * The place callbacks pass their index and title here, in this order.
     */
    fun showPlaces(index: Int, title: String, places: List<String>)
    fun showPlaceSelection(index: Int, isEnabled: Boolean) {}
    fun showSectionTitle(index: Int, title: String)
    fun showSectionName(index: Int, name: String)
    fun showMessage(message: String)
    fun showLoading()
    fun showEmptyState()
    fun showFieldError(tag: String, index: Int, message: String)
    fun showFieldValue(tag: String, index: Int, value: String)
    /** Makes the two fields after [position] mandatory or optional (a rented business place needs them). */
    fun setMandatory(position: Int, mandatory: Boolean) {}
}
