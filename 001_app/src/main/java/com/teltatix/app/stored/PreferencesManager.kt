/*
 * Wraps a SharedPreferences store in typed getters and setters keyed by fixed string names. Most
 * strings are written through PreferenceUtils.putPreferenceString, while booleans and longs use
 * edit() with apply(). Structured values become JSON through one shared, lazily created Gson and
 * are read back through TypeToken subclasses that keep their generic list type. Reads use an
 * empty-string default, so a key that was never written reaches Gson as empty input and comes back
 * null. Only lastFacilities guards its parsing: a stored value that fails to parse is deleted and
 * reported as null.
 */
package com.teltatix.app.stored

import android.content.SharedPreferences
import com.teltatix.app.network.model.FieldKyc
import com.teltatix.app.network.model.response.LastLoanDetailsResponse
import com.teltatix.app.network.model.response.NotificationTriggersResponse
import com.google.gson.Gson
import app.login.PreferenceUtils

class PreferencesManager(
    val preferences: SharedPreferences,
    val secondaryPreferences: SharedPreferences
) {

    /**
     * Created lazily on first use, so every access to [gson]
     * reuses the same [Gson] instance.
     */
    private val gsonHolder = lazy { Gson() }
    /**
     * Kotlin's default lazy mode runs the Gson() constructor at most once, even if two threads
     * read gson at the same moment, and every later read returns that instance.
     */
    val gson: Gson by gsonHolder

    val ownerDataKyc: List<FieldKyc>?
        get() {
            // An absent key yields the default empty string, not null, so Gson receives empty
            // input and the getter returns null; a list stored as "[]" comes back as an empty
            // list.
            val json = preferences.getString("ownerDataKyc", "") ?: return null

            // The subclassed token keeps List<FieldKyc> at runtime, so Gson builds FieldKyc
            // objects instead of generic maps.
            val token = OwnerDataKycToken().type
            return gson.fromJson(json, token)
        }

    fun setOwnerDataKyc(list: ArrayList<FieldKyc>?) {
        // A null list serializes to the text "null", which ownerDataKyc later parses back to null.
        val json = serializeOwnerDataKyc(list)
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // following read of ownerDataKyc already sees the new value.
        preferences.edit().putString("ownerDataKyc", json).apply()
    }

    val transactionRequestCode: List<Int>?
        get() {
            val json = preferences.getString("transactionRequestCode", "") ?: return null
            // The four request-code lists share the shape List<Int>; each has its own token class,
            // but they decode the same way, e.g. "[101,205]" gives listOf(101, 205).
            val token = TransactionRequestCodeToken().type
            return gson.fromJson(json, token)
        }

    val onlineOrderRequestCode: List<Int>?
        get() {
            val json = preferences.getString("onlineOrderRequestCode", "") ?: return null
            val token = OnlineOrderRequestCodeToken().type
            return gson.fromJson(json, token)
        }

    val repaymentRequestCode: List<Int>?
        get() {
            val json = preferences.getString("repaymentRequestCode", "") ?: return null
            val token = RepaymentRequestCodeToken().type
            return gson.fromJson(json, token)
        }

    val renewalRequestCode: List<Int>?
        get() {
            val json = preferences.getString("renewalRequestCode", "") ?: return null
            val token = RenewalRequestCodeToken().type
            return gson.fromJson(json, token)
        }

    fun setKeyMemberId(memberId: String?) {
        PreferenceUtils.putPreferenceString(preferences, "keyMemberId", memberId)
    }

    /**
     * Stores the last loan details as a json string.
     */
    var lastFacilities: LastLoanDetailsResponse.LastLoanDetailsData?
        get() {
            try {
                val stringValue = preferences.getString("lastFacilities", "")
                    ?: return null

                return gson.fromJson(stringValue, LastLoanDetailsResponse.LastLoanDetailsData::class.java)
            } catch (e: Exception) {
                // A stored string that is not valid JSON for LastLoanDetailsData makes fromJson
                // throw; removing the key means later reads fall back to the empty default and
                // return null without throwing again.
                preferences.edit().remove("lastFacilities").apply()
                return null
            }
        }
        set(v) {
            // Passing null stores the text "null", which the getter parses back to null.
            val json = gson.toJson(v)
            PreferenceUtils.putPreferenceString(preferences, "lastFacilities", json)
        }

    /**
     * A user counts as logged-in when both the stored
     * phone number and the stored token are non-empty.
     */
    val isLoggedIn: Boolean
        get() = preferences.getString("phoneNumber", "").toString().isNotEmpty()
                && preferences.getString("token", "").toString().isNotEmpty()

    /**
     * Returns the empty string, not null, when no number has been stored; isLoggedIn reads the
     * same key.
     */
    val phoneNumber: String?
        get() = preferences.getString("phoneNumber", "")

    /**
     * Stores the authentication token.
     */
    fun setToken(token: String?) {
        PreferenceUtils.putPreferenceString(preferences, "token", token)
    }

    fun setGaId(gaId: String) {
        PreferenceUtils.putPreferenceString(preferences, "gaId", gaId)
    }

    fun setSubsId(subsId: String) {
        PreferenceUtils.putPreferenceString(preferences, "subsid", subsId)
    }

    val gaId: String?
        get() = preferences.getString("gaId", "")

    val supplierId: String?
        get() = preferences.getString("supplierId", "")


    fun setFieldName(name: String) {
        PreferenceUtils.putPreferenceString(preferences, "fieldName", name)
    }

    val ktpImagePath: String
        get() = preferences.getString("ktpImagePath", "") ?: ""

    fun setKtpImagePath(imagePath: String) {
        PreferenceUtils.putPreferenceString(preferences, "ktpImagePath", imagePath)
    }

    /**
     * Whether the terms and conditions had been read/checked.
     */
    val isTermsAndConditionsChecked: Boolean
        get() = preferences.getBoolean("is_checked_t_and_c", false)

    fun setLoginMerchantId(merchantId: String) {
        PreferenceUtils.putPreferenceString(preferences, "loginMerchantId", merchantId)
    }

    val loginMerchantId: String
        get() = preferences.getString("loginMerchantId", "") ?: ""

    fun setLoginOwnerName(ownerName: String) {
        PreferenceUtils.putPreferenceString(preferences, "loginOwnerName", ownerName)
    }

    fun setLoginMerchantType(merchantType: String) {
        PreferenceUtils.putPreferenceString(preferences, "loginMerchantType", merchantType)
    }

    fun setLoginMerchantName(merchantName: String) {
        PreferenceUtils.putPreferenceString(preferences, "loginMerchantName", merchantName)
    }

    fun setLoginMerchantAddress(merchantAddress: String) {
        PreferenceUtils.putPreferenceString(preferences, "loginMerchantAddress", merchantAddress)
    }

    fun setModuleName(module: String) {
        PreferenceUtils.putPreferenceString(preferences, "moduleName", module)
    }

    fun setNotificationTriggers(data: NotificationTriggersResponse) {
        // The whole response object is stored as one JSON string under notificationTriggers.
        val dataparse = gson.toJson(data)
        PreferenceUtils.putPreferenceString(preferences, "notificationTriggers", dataparse)
    }

    /**
     * Public so callers can get the same JSON that setOwnerDataKyc stores without writing it.
     */
    fun serializeOwnerDataKyc(list: ArrayList<FieldKyc>?): String {
        return gson.toJson(list)
    }

    fun setTypePhoto(typePhoto: String?) {
        PreferenceUtils.putPreferenceString(preferences, "typePhoto", typePhoto)
    }

    fun setSupplierId(supplierId: String?) {
        PreferenceUtils.putPreferenceString(preferences, "supplierId", supplierId)
    }

    fun setRecentSupplierId(recentSupplierId: String?) {
        PreferenceUtils.putPreferenceString(preferences, "recentSupplierId", recentSupplierId)
    }

    fun setRecentSupplierName(recentSupplierName: String?) {
        PreferenceUtils.putPreferenceString(preferences, "recentSupplierName", recentSupplierName)
    }

    fun setReferredByMerchant(referredByMerchant: String?) {
        // Key names are exact strings shared with every reader of these preferences: this one is
        // upper-case, and setSubsId writes "subsid".
        PreferenceUtils.putPreferenceString(preferences, "REFERRED_BY_MERCHANT", referredByMerchant)
    }

    fun setReferredBySupplier(referredBySupplier: String?) {
        PreferenceUtils.putPreferenceString(preferences, "REFERRED_BY_SUPPLIER", referredBySupplier)
    }

    fun setEncodeFotoPayment(encodeFotoPayment: String) {
        PreferenceUtils.putPreferenceString(preferences, "encodeFotoPayment", encodeFotoPayment)
    }

    fun setStatusTakeFotoPayment(statusTakeFotoPayment: String?) {
        PreferenceUtils.putPreferenceString(preferences, "statusTakeFotoPayment", statusTakeFotoPayment)
    }

    fun setEncodeFotoStatementLetter(foto: String) {
        PreferenceUtils.putPreferenceString(preferences, "encodeFotoStatementLetter", foto)
    }

    fun clearStatusTakeFotoStatementLetter() {
        // Writes an empty string instead of removing the key, so a reader of
        // statusTakeFotoStatementLetter sees "" rather than its own default.
        PreferenceUtils.putPreferenceString(preferences, "statusTakeFotoStatementLetter", "")
    }

    /**
     * Boolean flags are written with edit().putBoolean rather than PreferenceUtils;
     * isStatusSubmitFoto reads this one back with false as the default.
     */
    fun setStatusSubmitFoto(value: Boolean) {
        preferences.edit().putBoolean("statusSubmitFoto", value).apply()
    }

    val isStatusSubmitFoto: Boolean get() = preferences.getBoolean("statusSubmitFoto", false)

    fun setStatusSubmitFotoSelfie(value: Boolean) {
        preferences.edit().putBoolean("statusSubmitFotoSelfie", value).apply()
    }

    val isStatusSubmitFotoSelfie: Boolean
        get() = preferences.getBoolean("statusSubmitFotoSelfie", false)


    fun setDortelorToken(dortelorToken: String?) {
        PreferenceUtils.putPreferenceString(preferences, "dortelorToken", dortelorToken)
    }

    fun setDortelorTokenExpired(value: Long) {
        preferences.edit().putLong("dortelorTokenExpired", value).apply()
    }

    fun markDortelorUserLinked() {
        preferences.edit().putBoolean("dortelorUserLinked", true).apply()
    }
}
