/*
 * Drives the KYC card screen. showPersonalData and submitKyc each show progress, start a
 * repository request and add its disposable to the inherited disposables. The callback objects
 * hold the presenter and update its view when the result arrives. validateFields sets the submit
 * button from the current fields or from saved photo flags, and the remaining methods forward
 * errors and answer states to the view.
 */
package app.kyc.card

import android.app.Activity
import androidx.core.app.ActivityCompat
import app.base.BasePresenter
import app.network.callback.AwanRepository
import app.kyc.store.UserPrefs
import com.teltatix.app.stilib.data.model.response.FieldKyc
import java.util.Calendar

class KycCardPresenter(
    private val useCase: AwanRepository,
    val userPrefs: UserPrefs,
    view: KycCardView,
): BasePresenter<KycCardView>(view) {

    var pendingIndex = -1

    /**
     * Set once, when the presenter is built, to the current year minus 22.
     */
    var minBirthYear: Int = Calendar.getInstance().apply {
        set(Calendar.YEAR, get(Calendar.YEAR) - 22)
    }.get(Calendar.YEAR)

    var selectedIndex: Int = -1

    fun validateFields(
        type: String,
        fields: ArrayList<FieldKyc>
    ) {
        when(type){
            "1" -> {
                if(fields.size == 0){
                    view.setSubmitEnabled(false)
                    return
                }

                //photo
                if (fields[0].statusFotoKtp == false || fields.getOrNull(1)?.statusFotoSelfie == false) {
                    view.setSubmitEnabled(false)
                    return
                }

                // Form
                val allFieldsValid = fields.all { field ->
                    !field.answer.isNullOrEmpty()
                }

                if (allFieldsValid) {
                    view.setSubmitEnabled(true)
                } else {
                    view.setSubmitEnabled(false)
                }
            }
            else -> {
                // For other types the button is only ever enabled here, when both saved photo
                // flags are true; otherwise it keeps its current state.
                if(userPrefs.getStatusSubmitFoto() && userPrefs.getStatusSubmitFotoSelfie()){
                    view.setSubmitEnabled(true)
                }
            }
        }
    }

    fun submitKyc(data: HashMap<String, Any>) {
        view.showProgress()

        val disposable = useCase.putPersonalData(data, AwanResponseCallback(this))

        disposables.add(disposable)
    }

    /** Loads the member's personal-data form (its sections) for the screen. */
    fun showPersonalData(lastAppWithMinKyc: Boolean) {
        view.showProgress()
        disposables.add(useCase.getKycPersonalData(lastAppWithMinKyc, KycMerchantCallback(this)))
    }

    fun showAnswerError(index: Int, value: String) = view.showFieldError(index, value)

    fun showAnswerState(answer: String, index: Int, key: String) = view.showAnswerState(answer, index, key)

    fun showSectionError(index: Int, value: String?) = view.showSectionError(index, value.orEmpty())

    /** A refused permission that may no longer be asked for leads to the screen's go-to-settings dialog. */
    fun setPermissionState(activity: Activity, permission: String) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) view.hideLoading()
    }
}
