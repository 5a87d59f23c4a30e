/*
 * Fetches the auth code by awaiting the repository's service call, returning an empty string when
 * the reply has no data or no code.
 */
package com.teltatix.app.dortelor.domain.auth

import cg.DortelorAuthCodeRepository
import cg.DortelorAuthCodeRepositoryImpl

import fg.DortelorAuthCodeFetcher

class DortelorAuthCodeInteractor(
	repository: DortelorAuthCodeRepositoryImpl
): DortelorAuthCodeFetcher {
	private val repository: DortelorAuthCodeRepository = repository

	override suspend fun invoke(): String {
		return (repository as DortelorAuthCodeRepositoryImpl).services.getAuthCodeAsync().await().data?.authenticationCode ?: ""
	}
}
