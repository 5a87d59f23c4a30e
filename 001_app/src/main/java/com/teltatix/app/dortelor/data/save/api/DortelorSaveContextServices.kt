/*
 * Declares a Retrofit POST that sends a list of user-context entities as the JSON body and returns
 * an untyped deferred result.
 */
package com.teltatix.app.dortelor.data.save.api

import com.teltatix.app.network.model.dortelor.DortelorUserContextEntity

import retrofit2.http.Body
import retrofit2.http.POST

import kotlinx.coroutines.Deferred

interface DortelorSaveContextServices {
	@POST("https://gateway.company.example/v1.0/android-bff/dortelor/user-context")
	fun saveContexts(
		@Body contexts: List<DortelorUserContextEntity>,
	): Deferred<Any>
}
