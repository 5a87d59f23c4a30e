package kyc

import app.base.BaseView
import com.teltatix.app.stilib.data.model.response.SectionKyc

/**
 * View of the KYC personal-data form (KycBridaBexPersonalDataActivity).
 */
interface KycPersonalView : BaseView {
    fun onSectionsLoaded(sections: MutableList<SectionKyc>)
    /** A typed answer for the row at [index]. */
    fun onFieldAnswered(index: Int, data: String)
    /** A picked date for the row at [index]. */
    fun onFieldUpdated(index: Int, data: String)
    /** A picked option: [title] is shown as the answer of the row at [index]. */
    fun onFieldValueChanged(title: String?, index: Int, keyValue: String?)
    fun setSubmitEnabled(enabled: Boolean)
    fun showDatePicker(title: String, index: Int, name: String)
    fun showListPicker(dataOption: Map<String?, String?>, title: String, index: Int, name: String)
    fun askCameraPermission()
    fun showCameraPermissionRationale()
    /** The answers were saved. */
    fun onSaveComplete()
}
