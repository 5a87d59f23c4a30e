package app.kyc2

import app.base.BasePresenter
import app.kyc.store.UserPrefs
import app.network.callback.AwanRepository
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
}
