package app.kyc2

import app.base.BasePresenter
import app.kyc.store.UserPrefs
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.AwanKycResponse
import com.teltatix.app.stilib.data.model.response.FieldKyc
import java.util.Calendar

/**
 * Presenter for the KYC form.
 */
class KycFormPresenter(
    val formStore: UserPrefs,
    val remoteApi: AwanRepository,
    view: KycFormView
) : BasePresenter<KycFormView>(view) {

    var selectedSection: Int = -1
    var selectedPosition: Int = -1
    var places: List<String>? = null

    /** The year 22 years before the current one. */
    var maxBirthYear: Int = Calendar.getInstance().get(Calendar.YEAR) - 22

    /**
     * Reports whether every mandatory field has an answer; an empty list is invalid.
     */
    fun validateMandatoryAnswers(answers: ArrayList<FieldKyc>) {
        // Without this check, any() over no answers is false, and an empty form would pass.
        if (answers.isEmpty()) {
            view.showValidationResult(false)
            return
        }

        // Only mandatory == true with a null or "" answer fails; null properties counts as
        // optional.
        val hasEmptyMandatory = answers.any { answer ->
            answer.answer.isNullOrEmpty() &&
                    answer.properties?.mandatory == true
        }

        view.showValidationResult(!hasEmptyMandatory)
    }

    /** Loads the KYC form's module state; once loaded, the screen asks for this module's fields. */
    fun getKycMerchantModule() {
        disposables.add(remoteApi.getKycMerchantModule(FORM_ID, object : ResponseCallback<AwanKycResponse> {
            override fun onSuccess(result: AwanKycResponse) = view.showMessage(FORM_ID)
            override fun onError(error: NetworkError) = view.handleError(error)
        }))
    }

    /** The fields of [module] in the stored submission of form [formId]. */
    fun getKycMerchantList(formId: String, module: String) {
        disposables.add(remoteApi.getKycMerchantList(formId, formStore.prefs.getString("subsid", "").orEmpty(), module, KycSectionsCallback(this)))
    }

    // Each address level is listed from the levels above it; the answer goes back to row [position].
    fun getProvinces(name: String, position: Int) {
        disposables.add(remoteApi.getProvincesByKeyword("", PlacesCallbackA(this, name, position)))
    }

    fun getCities(province: String, name: String, position: Int) {
        disposables.add(remoteApi.getCitiesByKeyword(PlacesCallbackB(this, name, position), "", province))
    }

    fun getDistricts(province: String, city: String, name: String, position: Int) {
        disposables.add(remoteApi.getDistricts(province, city, PlacesCallbackC(this, name, position)))
    }

    fun getVillages(province: String, city: String, district: String, name: String, position: Int) {
        disposables.add(remoteApi.getSubDistricts(province, city, district, PlacesCallbackD(this, name, position)))
    }

    fun getPostalCodes(province: String, city: String, district: String, village: String, name: String, position: Int) {
        disposables.add(remoteApi.getZipCodes(province, city, district, village, PlacesCallbackE(this, name, position)))
    }

    companion object {
        /** The merchant KYC form (the id KycFormIdCallback loads too). */
        const val FORM_ID = "880319b6-9b23-4d20-9cbd-ee8ec4eeb7c5"
    }
}
