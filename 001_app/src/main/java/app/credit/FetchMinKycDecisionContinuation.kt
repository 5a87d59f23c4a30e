package app.credit

import com.teltatix.app.home.dashboard.compose.lineofcredit.ImmediateDisbursementViewModel

// Loads the minimum KYC decision; a missing answer counts as not eligible.
suspend fun ImmediateDisbursementViewModel.fetchMinKycDecision() {
    // Throws ClassCastException unless repository is a LineOfCreditRepositoryImpl.
    val networkService = (repository as LineOfCreditRepositoryImpl).networkService
    val minKycDecisionDeferred = networkService.getMinimumKycDecisionDeferred()
    // A failed request throws here and leaves the flag unchanged.
    val response = minKycDecisionDeferred.await()
    _minKycEligible.value = response.data?.minKycEligible ?: false
}
