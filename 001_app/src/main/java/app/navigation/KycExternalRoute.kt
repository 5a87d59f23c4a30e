package app.navigation

import android.content.Context

/** Opens pages outside the KYC graph; the credit-line info screen opens its legal documents through it. */
interface KycExternalRoute {
    fun openWebPage(context: Context, pageTitle: String, url: String)
}
