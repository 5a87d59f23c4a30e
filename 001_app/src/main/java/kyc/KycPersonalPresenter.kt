package kyc

import app.base.BasePresenter
import app.kyc.store.UserPrefs
import app.network.callback.AwanRepository
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import com.teltatix.app.stilib.data.model.response.AwanResponse
import com.teltatix.app.stilib.data.model.response.FieldKyc
import com.teltatix.app.stilib.data.model.response.KycMerchantDataResponse
import java.util.Calendar

/**
 * Presenter of the KYC personal-data form: loads its sections, passes answers back to the view,
 * keeps the submit button in step with the mandatory fields, and saves the answers.
 */
class KycPersonalPresenter(
    val apiService: AwanRepository,
    val preferences: UserPrefs,
    view: KycPersonalView
) : BasePresenter<KycPersonalView>(view) {

    /** The birth date lies between 65 and 21 years ago; the picker opens at the latest one. */
    val minKycCalendar: Calendar = Calendar.getInstance().apply { add(Calendar.YEAR, -65) }
    val maxKycCalendar: Calendar = Calendar.getInstance().apply { add(Calendar.YEAR, -21) }
    var selectedYear: Int = maxKycCalendar.get(Calendar.YEAR)
    var selectedMonth: Int = maxKycCalendar.get(Calendar.MONTH)
    var selectedDay: Int = maxKycCalendar.get(Calendar.DAY_OF_MONTH)

    /** [lastAppWithMinKyc] is the screen's lastAppWithMinKyc extra, passed on to the service. */
    fun loadKycPersonalData(lastAppWithMinKyc: Boolean) {
        view.showProgress()
        disposables.add(apiService.getKycPersonalData(lastAppWithMinKyc, object : ResponseCallback<KycMerchantDataResponse> {
            override fun onSuccess(result: KycMerchantDataResponse) {
                view.hideProgress()
                result.data?.sections?.let { view.onSectionsLoaded(it.toMutableList()) }
            }

            override fun onError(error: NetworkError) = view.handleError(error)
        }))
    }

    fun onFieldAnswered(index: Int, value: String) = view.onFieldAnswered(index, value)

    fun onFieldUpdated(index: Int, date: String?) = view.onFieldUpdated(index, date.orEmpty())

    fun onFieldValueChanged(title: String?, index: Int, keyValue: String?) =
        view.onFieldValueChanged(title, index, keyValue)

    /**
     * Submit is enabled once every mandatory field has an answer. In mode "2" (photos only)
     * onSectionsLoaded decides from the photo flags, so this leaves the button alone.
     */
    fun updateFieldList(mode: String, fields: ArrayList<FieldKyc>) {
        if (mode == "2") return
        view.setSubmitEnabled(fields.isNotEmpty() && fields.none { it.properties?.mandatory == true && it.answer.isNullOrEmpty() })
    }

    /** Sends the answers keyed by each field's key; the view closes on success. */
    fun submitData(data: HashMap<String, Any>) {
        view.showProgress()
        disposables.add(apiService.putPersonalData(data, object : ResponseCallback<AwanResponse> {
            override fun onSuccess(result: AwanResponse) {
                view.hideProgress()
                view.onSaveComplete()
            }

            override fun onError(error: NetworkError) = view.handleError(error)
        }))
    }
}
