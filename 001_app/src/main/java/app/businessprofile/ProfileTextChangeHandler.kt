/*
 * A text-change function that discards the text and only triggers the activity's submit button
 * refresh.
 */
package app.businessprofile

import com.teltatix.app.home.cart.non_bridabex.business_profile.BusinessProfileActivity

class ProfileTextChangeHandler(private val activity: BusinessProfileActivity) : (String) -> Unit {
    override fun invoke(text: String) { activity.updateSubmitButton() }
}
