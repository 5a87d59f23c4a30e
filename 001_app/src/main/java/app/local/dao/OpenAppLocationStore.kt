/*
 * Contract for open-app location entries: suspending save and fetch, plus a synchronous list whose
 * elements may be null.
 */
package app.local.dao

import com.teltatix.app.network.model.location.OpenAppLocationEntry

interface OpenAppLocationStore {
    suspend fun saveOpenAppLocation(locations: OpenAppLocationEntry?)

    fun getOpenAppLocations(): ArrayList<OpenAppLocationEntry?>

    suspend fun fetchOpenAppLocation()
}
