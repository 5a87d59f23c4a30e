package app.bridabex

import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel

class InterestFeeLoader(private val model: BridaBexViewModel) {
    suspend operator fun invoke() {
        // loading2 is cleared only after the fee is stored. If the fetch throws, loading2 stays
        // unchanged.
        model.interestFee.value = model.repository.api.getInterestFee()
        model.loading2.value = false
    }
}
