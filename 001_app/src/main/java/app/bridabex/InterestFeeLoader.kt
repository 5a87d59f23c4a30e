package app.bridabex

import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel

class InterestFeeLoader(private val model: BridaBexViewModel) {
    suspend operator fun invoke() {
        // interestFeeLoading is cleared only after the fee is stored. If the fetch throws,
        // interestFeeLoading stays unchanged.
        model.interestFee.value = model.repository.api.getInterestFee()
        model.interestFeeLoading.value = false
    }
}
