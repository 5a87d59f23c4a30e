/*
 * Adapts a ProfileNonBridaBexCallback into a (ProfileNonBridaBexResponse) -> Unit for the success
 * path. Each response reaches onSuccess once and unchanged, and ProfileNonBridaBexErrorHandler
 * reports failures to the same kind of callback.
 */
package app.network.callback

import com.teltatix.app.stilib.data.model.response.ProfileNonBridaBexResponse
import app.supplier.ProfileNonBridaBexCallback

class ProfileNonBridaBexSuccessHandler(callback: ProfileNonBridaBexCallback) :
        (ProfileNonBridaBexResponse) -> Unit{
    /**
     * Compiles only while ProfileNonBridaBexCallback implements
     * ResponseCallback<ProfileNonBridaBexResponse>; responses pass through unchanged.
     */
    val callback: ResponseCallback<ProfileNonBridaBexResponse> = callback

    override fun invoke(response: ProfileNonBridaBexResponse) {
        callback.onSuccess(response)
    }
}
