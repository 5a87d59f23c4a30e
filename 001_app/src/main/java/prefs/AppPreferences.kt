/*
 * Wraps the main SharedPreferences in typed getters and setters under fixed string keys, covering
 * login identity, supplier, referral, flags and request-code lists. String values go through
 * putPreferenceString, while boolean flags are written directly with edit() and apply(). Lists and
 * responses are stored as JSON through one Gson instance, made on first use. Some keys are read in
 * two ways: loginMerchantId comes back as a non-null string from one getter and as a nullable id
 * from another.
 */
package prefs

import android.content.SharedPreferences

import app.login.PreferenceUtils.putPreferenceString

import com.teltatix.app.network.model.response.NotificationTriggersResponse

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AppPreferences(
    val preferences: SharedPreferences,
    val secondaryPreferences: SharedPreferences
) {

    /** The main preferences, under the name the screens read them by. */
    val sharedPreferences: SharedPreferences get() = preferences

    /**
     * lazy is synchronized by default, so the first caller of gson builds the instance and every
     * later call reuses it.
     */
    val gsonHolder = lazy {
        Gson()
    }

    val gson: Gson
        get() = gsonHolder.value

    /**
     * Returns an empty string rather than null when no id was ever stored.
     */
    fun getGaId(): String? = preferences.getString("gaId", "")

    fun setGaId(gaId: String) = putPreferenceString(preferences, "gaId", gaId)

    fun saveDeviceId(deviceId: String) = putPreferenceString(preferences, "deviceId", deviceId)

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * right after it already sees the new value.
     */
    fun setReferralApi(value: Boolean) = preferences.edit().putBoolean("is_referral_api", value).apply()

    /**
     * Defaults to false, so an install that never stored the flag counts as not accepted.
     */
    fun isTermsAccepted(): Boolean = preferences.getBoolean("is_checked_t_and_c", false)

    fun setReferralCode(referralCode: String) =
        putPreferenceString(preferences, "referralCode", referralCode)

    /**
     * The elvis fallback keeps the result non-null even though getString is typed as nullable.
     */
    fun getLoginMerchantId(): String {
        return preferences.getString("loginMerchantId", "") ?: ""
    }

    fun setLoginMerchantId(merchantId: String) {
        putPreferenceString(preferences, "loginMerchantId", merchantId)
    }

    /** The repayment in progress (payment request and loan ids); RepaymentMethodSelectedActivity clears them. */
    fun setPaymentId(paymentId: String) = putPreferenceString(preferences, "paymentId", paymentId)

    fun setLoanId(loanId: String) = putPreferenceString(preferences, "loanId", loanId)

    /** The signed-in user's id: the login merchant id (the id analytics and error reports identify the user by); null before login. */
    fun getUserId(): String? = preferences.getString("loginMerchantId", null)

    fun setLoginOwnerName(ownerName: String) {
        putPreferenceString(preferences, "loginOwnerName", ownerName)
    }

    fun setLoginMerchantName(merchantName: String) {
        putPreferenceString(preferences, "loginMerchantName", merchantName)
    }

    fun setLoginMerchantAddress(merchantAddress: String) {
        putPreferenceString(preferences, "loginMerchantAddress", merchantAddress)
    }

    fun setLoginMerchantType(merchantType: String) {
        putPreferenceString(preferences, "loginMerchantType", merchantType)
    }

    /**
     * Gson writes a null list as the text null and an empty list as [].
     */
    fun toJsonString(list: ArrayList<*>?): String {
        return gson.toJson(list)
    }

    fun getSupplierId(): String? {
        return preferences.getString("supplierId", "")
    }
    fun setSupplierId(value: String?) = putPreferenceString(preferences, "supplierId", value)

    fun setSupplierName(value: String?) = putPreferenceString(preferences, "supplierName", value)

    fun setRecentSupplierId(value: String?) =
        putPreferenceString(preferences, "recentSupplierId", value)

    fun setRecentSupplierName(value: String?) =
        putPreferenceString(preferences, "recentSupplierName", value)

    fun setKeyMemberId(memberId: String?) {
        putPreferenceString(preferences, "keyMemberId", memberId)
    }

    /**
     * A missing key yields the default empty string, and Gson returns null for empty input, so an
     * absent list comes back as null, not as an empty list. A stored [3,7] gives [3, 7]. Malformed
     * JSON throws from fromJson.
     */
    fun getOnlineOrderRequestCodes(): List<Int>? {
        val onlineOrderRequestCodesList: List<Int>?
        val onlineOrderRequestCodes = preferences.getString("onlineOrderRequestCode", "")
        if (onlineOrderRequestCodes == null) onlineOrderRequestCodesList = null
        else {
            // The anonymous TypeToken subclass keeps the List<Int> element type at runtime; with a
            // raw List, Gson would decode the numbers as Double.
            val type = object :
                TypeToken<List<Int>>() {}
                .type
            onlineOrderRequestCodesList = gson.fromJson(onlineOrderRequestCodes, type)
        }
        return onlineOrderRequestCodesList
    }

    /**
     * Parses the same way as getOnlineOrderRequestCodes, but reads the renewalRequestCode key.
     */
    fun getRenewalRequestCodes(): List<Int>? {
        val renewalRequestCodeList: List<Int>?
        val renewalRequestCodes = preferences.getString("renewalRequestCode", "")
        if (renewalRequestCodes == null) renewalRequestCodeList = null
        else {
            val type = object :
                TypeToken<List<Int>>() {}
                .type
            renewalRequestCodeList = gson.fromJson(renewalRequestCodes, type)
        }
        return renewalRequestCodeList
    }

    fun isOpenAppUser() : Boolean = preferences.getBoolean("open_app_user", false)
    fun setOpenAppUser(value: Boolean) = preferences.edit().putBoolean("open_app_user", value).apply()
    fun setFirstTimeUser(value: Boolean) = preferences.edit().putBoolean("first_time_user", value).apply()
    fun setLoggedOut(value: Boolean) = preferences.edit().putBoolean("logged_out", value).apply()
    fun setRecordingPending(value: Boolean) = preferences.edit().putBoolean("recording_pending", value).apply()
    /**
     * Stores the whole response as one JSON string, so reading it back needs the same type to
     * deserialize into.
     */
    fun setNotificationTriggers(data: NotificationTriggersResponse) {
        putPreferenceString(
            preferences,
            "notificationTriggers",
            gson.toJson(data)
        )
    }

    /**
     * Same parsing as the other request-code getters, under repaymentRequestCode.
     */
    fun getRepaymentRequestCodes(): List<Int>? {
        val repaymentRequestCodeList: List<Int>?
        val repaymentRequestCodes =
            preferences.getString("repaymentRequestCode", "")
        if (repaymentRequestCodes == null) repaymentRequestCodeList = null
        else {
            val type = object : TypeToken<List<Int>>() {}.type
            repaymentRequestCodeList = gson.fromJson(repaymentRequestCodes, type)
        }
        return repaymentRequestCodeList
    }

    /**
     * Same parsing as the other request-code getters, under transactionRequestCode.
     */
    fun getTransactionRequestCodes(): List<Int>? {
        val transactionRequestCodeList: List<Int>?
        val transactionRequestCodes =
            preferences.getString("transactionRequestCode", "")
        if (transactionRequestCodes == null) transactionRequestCodeList = null
        else {
            val type = object : TypeToken<List<Int>>() {}.type
            transactionRequestCodeList = gson.fromJson(transactionRequestCodes, type)
        }
        return transactionRequestCodeList
    }

    fun setToken(token: String?) {
        putPreferenceString(preferences, "token", token)
    }

    /**
     * Both token and phoneNumber must be non-empty. A missing key reads as an empty string, so
     * token abc with no stored phoneNumber returns false.
     */
    fun isLoggedIn(): Boolean {
        val token = preferences.getString("token", "")
        val phoneNumber = preferences.getString("phoneNumber", "")
        return "$phoneNumber".isNotEmpty() && "$token".isNotEmpty()
    }
}
