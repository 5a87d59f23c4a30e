package com.teltatix.app.dortelor.domain.save

import com.dortelor.sdk.usercontext.api.UserContextApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltatix.app.dortelor.data.save.api.DortelorSaveContextServices
import com.teltatix.app.network.model.dortelor.DortelorUserContextEntity
import usecase.SentianceSaveContextUseCase

class DortelorSaveContextInteractor(
    private val userContextApi: UserContextApi,
    private val services: DortelorSaveContextServices
) : SentianceSaveContextUseCase {

    /**
     * Sends every context the SDK keeps in one request; none kept means no request. With
     * [clearSent] the SDK forgets them once the server took them; a failed call keeps them.
     */
    override suspend fun sendToApi(clearSent: Boolean) {
        val type = object : TypeToken<List<DortelorUserContextEntity>>() {}.type
        val contexts = Gson().fromJson<List<DortelorUserContextEntity>>(userContextApi.userContexts, type)
        if (contexts.isEmpty()) return
        services.saveContexts(contexts).await()
        if (clearSent) userContextApi.clearUserContexts()
    }
}
