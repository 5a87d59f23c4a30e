/*
 * Singleton predicate that returns the isSuccessful flag of an AwanResponse, unchanged.
 */
package app.callbacks

import com.teltatix.app.network.model.response.AwanResponse

object AwanResponseSuccessCheck : (AwanResponse) -> Boolean {
    override fun invoke(response: AwanResponse): Boolean = response.isSuccessful
}
