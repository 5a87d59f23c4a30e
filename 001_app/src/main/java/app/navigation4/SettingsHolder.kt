package app.navigation4

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.analytics2.FirebaseJourneyTracker
import com.teltatix.app.auth.profile.MerchantProfileActivity
import org.json.JSONObject
import prefs.AppPreferences

class SettingsHolder (
    journeyTracker: FirebaseJourneyTracker,
    var preferences: AppPreferences
) : RegisterExternalRoute {
    /**
     * Exposes the concrete tracker only through the FirebaseJourneyTracker type.
     */
    val journeyTracker: FirebaseJourneyTracker = journeyTracker

    /**
     * Tracks the request and keeps the number, so the screens after the OTP can read it.
     */
    override fun sendOtp(context: Context, phoneNumber: String) {
        journeyTracker.dispatch("Clicked Register Send OTP", "sign_up")
        journeyTracker.dispatchJson("Clicked Register Send OTP", JSONObject().put("user_id", preferences.getLoginMerchantId()))
        preferences.preferences.edit().putString("phoneNumber", phoneNumber).apply()
    }

    /**
     * After a verified OTP the new member goes on to the merchant profile for the number.
     */
    override fun openPririVik(context: Context, phoneNumber: String) {
        context.startActivity(Intent(context, MerchantProfileActivity::class.java).putExtra("mobileNumber", phoneNumber))
    }

    override fun finishActivity(context: Context) {
        (context as? Activity)?.finish()
    }
}
