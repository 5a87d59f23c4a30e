/*
 * View contract for profile editing: it shows a loaded profile, which may be null, or the response
 * from a profile update.
 */
package app.profile

import app.di20.BaseView
import com.teltatix.app.network.model.response.MerchantProfileResponse
import com.teltatix.app.network.model.response.MerchantProfileUpdateResponse

interface EditProfileView : BaseView {
    fun showProfileUpdated(response: MerchantProfileUpdateResponse)
    fun showProfile(response: MerchantProfileResponse?)
}
