/*
 * Ignores the typed text and only asks the activity to refresh its submit button.
 */
package app.businessprofile

import com.teltatix.app.home.cart.non_bridabex.business_profile.BusinessProfileActivity

class ProfileTextChangeCallback(private val activity: BusinessProfileActivity) : (String) -> Unit {
    override fun invoke(text: String) { activity.updateSubmitButton() }
}
