/*
 * Maps action strings from the add-to-cart screen to navigation. "CHANGE_SUPPLIER" opens the
 * navigateIntent target, and "CAMERA" opens BusinessProfileActivity with the image paths. Both
 * close the current activity, and any other string does nothing.
 */
package com.teltatix.app.home.cart.ordering.add_to_cart

import android.content.Intent
import com.teltatix.app.home.cart.non_bridabex.business_profile.BusinessProfileActivity
import navigation.navigateIntent

class AddToCartActionHandler(
    private val activity: AddToCartV2Activity,
    private val imagePaths: Array<String>?
): (String)->Unit {

    override fun invoke(action: String) {

        if (action == "CHANGE_SUPPLIER") {
            // The eligibility flag is passed as true only when the activity's value is exactly
            // true, so null becomes false.
            activity.startActivity(activity.navigateIntent(eligibleForImmediateDisbursed = activity.eligibleForImmediateDisbursed == true))
            activity.finish()
        } else if (action == "CAMERA") {

            val imageData = Intent(activity, BusinessProfileActivity::class.java)

            imageData.putExtra("imagePath", imagePaths)

            activity.startActivity(imageData)
            activity.finish()
        }
    }
}
