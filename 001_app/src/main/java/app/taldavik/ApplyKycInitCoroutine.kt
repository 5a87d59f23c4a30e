/*
 * Drives the enabled state of the next button on the KYC tier screen. run suspends while
 * collecting activity.combinedState. On every emission, SubmitButtonStateCollector re-reads the
 * activity's flags instead of using the emitted value. Which flags are required depends first on
 * applicationType, then on optionalState and salesCodeMandatory.
 */
package app.taldavik

import app.binding.ActivityApplyForKycBinding
import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity
import kotlinx.coroutines.flow.FlowCollector

internal object ApplyKycInitCoroutine {
    // Enables the next button once the fields required for the application type are filled
    internal class SubmitButtonStateCollector(
        private val binding: ActivityApplyForKycBinding,
        private val activity: ApplyForKycTierActivity,
        private val applicationType: String
    ) : FlowCollector<Any> {
        /**
         * The emitted value is ignored because the emission only triggers a recomputation. Each
         * flag is compared with == true, so a null flag counts as unfilled.
         */
        override suspend fun emit(value: Any) {
            binding.nextButton.isEnabled = when {
                // Cases are checked in order. CA_REJECT and UPGRADE need amount, day, sales code
                // and facility, but no term.
                applicationType == "CA_REJECT" || applicationType == "UPGRADE" ->
                    (activity.amountFilled.value == true && activity.daySelected.value == true && activity.salesCodeFilled.value == true && activity.facilitySelected.value == true)
                // RENEW needs only amount and day, so those two true with every other flag false
                // still enables the button.
                applicationType == "RENEW" ->
                    (activity.amountFilled.value == true && activity.daySelected.value == true)
                // For other types with optionalState 1, a mandatory sales code requires all five
                // flags. A filled optional sales code drops the term requirement and adds
                // facility. Otherwise amount, day and term are required.
                activity.optionalState.value == 1 ->
                    when {
                        activity.salesCodeMandatory.value == true -> (activity.amountFilled.value == true && activity.daySelected.value == true && activity.termFilled.value == true && activity.salesCodeFilled.value == true && activity.facilitySelected.value == true)
                        activity.salesCodeFilled.value == true -> {
                            when {
                                activity.facilitySelected.value == true -> (activity.amountFilled.value == true && activity.daySelected.value == true && activity.salesCodeFilled.value == true && activity.facilitySelected.value == true)
                                else -> (activity.amountFilled.value == true && activity.daySelected.value == true && activity.facilitySelected.value == true)
                            }
                        }
                        else -> (activity.amountFilled.value == true && activity.daySelected.value == true && activity.termFilled.value == true)
                    }
                else ->
                    when (activity.salesCodeMandatory.value) {
                        true -> (activity.amountFilled.value == true && activity.daySelected.value == true && activity.termFilled.value == true && activity.salesCodeFilled.value == true && activity.facilitySelected.value == true)
                        else -> (activity.amountFilled.value == true && activity.daySelected.value == true && activity.termFilled.value == true)
                    }
            }
        }
    }

    suspend fun run(
        activity: ApplyForKycTierActivity,
        applicationType: String,
        binding: ActivityApplyForKycBinding
    ) {
        // collect suspends until combinedState completes or the calling coroutine is cancelled.
        activity.combinedState.collect(
            SubmitButtonStateCollector(
                binding = binding, activity = activity, applicationType = applicationType
            )
        )
    }
}
