package usecase

/** Hands the user contexts that the location SDK worked out to the app's servers. */
interface SentianceSaveContextUseCase {
    suspend fun sendToApi(clearSent: Boolean)
}
