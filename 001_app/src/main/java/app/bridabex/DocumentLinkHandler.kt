/*
 * Opens one of four legal documents as a web page, chosen by a type key. Each key picks a title
 * string and a URL string from resources and hands both, with the context, to the link navigator.
 */
package app.bridabex

import android.content.Context
import app.navigation.KycExternalRoute
import com.teltatix.app.R

class DocumentLinkHandler(private val linkNavigator: KycExternalRoute, private val context: Context) : (String) -> Unit {
    override fun invoke(type: String) {
        // Keys must match exactly, case included; any other value, such as "disclaimer", matches
        // no branch, so the call does nothing.
        when (type) {
            "DISCLAIMER" ->
                linkNavigator.openWebPage(
                    context,
                    context.getString(R.string.kyc_disclaimer),
                    context.resources.getString(R.string.url_disclaimer)
                )
            "COMPLAINT_HANDLING_POLICY" ->
                linkNavigator.openWebPage(
                    context,
                    context.getString(R.string.kyc_complaint_handling_policy),
                    context.resources.getString(R.string.url_complaint_handling_policy)
                )
            "TERMS_AND_CONDITIONS" ->
                linkNavigator.openWebPage(
                    context,
                    context.getString(R.string.kyc_terms_and_condition),
                    context.resources.getString(R.string.url_terms_n_conditions)
                )
            "PRIVACY_AND_POLICY" ->
                linkNavigator.openWebPage(
                    context,
                    context.getString(R.string.kyc_privacy_policy),
                    context.resources.getString(R.string.url_privacy_policy)
                )
        }
    }
}
