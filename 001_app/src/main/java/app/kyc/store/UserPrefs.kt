/*
 * Wraps one SharedPreferences store with accessors for the keys used by the KYC, photo and payment
 * screens. String setters go through putPreferenceString, while the boolean flags and the owner
 * field list are written with edit().apply(). The owner field list is stored as Gson JSON, and
 * getOwnerDataKyc reads it back. String getters fall back to "" and boolean getters to false when
 * a key is absent.
 */
package app.kyc.store

import android.content.SharedPreferences
import app.login.PreferenceUtils.putPreferenceString
import com.teltatix.app.stilib.data.model.response.FieldKyc
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UserPrefs(mainPref: SharedPreferences) {
    /**
     * The store is public, so callers can also reach keys that have no accessor here.
     */
    val prefs = mainPref

    /** The store itself, for readers of keys that have no accessor here (the auth token). */
    val preferences: SharedPreferences get() = prefs
    /**
     * One Gson instance is created on first use and shared by the write and read of the owner
     * field list.
     */
    private val gsonLazy = lazy { Gson() }

    /**
     * The whole list is written as one JSON string under "ownerDataKyc". Writing a null list
     * stores the JSON text "null".
     */
    fun setOwnerDataKyc(list: ArrayList<FieldKyc>?) {
        prefs.edit()
            .putString("ownerDataKyc",
                gsonLazy.value.toJson(list)
            ).apply()
    }

    fun setModuleName(moduleName: String?) {
        putPreferenceString(prefs, "moduleName", moduleName)
    }

    fun setTypePhoto(typePhoto: String?) {
        putPreferenceString(prefs, "typePhoto", typePhoto)
    }

    fun setFieldName(name: String) {
        putPreferenceString(prefs, "fieldName", name)
    }

    fun setKtpImagePath(imagePath: String) {
        putPreferenceString(prefs, "ktpImagePath", imagePath)
    }

    /**
     * An absent key gives "", as does a stored null, through the elvis operator.
     */
    fun getKtpImagePath(): String {
        return prefs.getString("ktpImagePath", "") ?: ""
    }

    /**
     * This getter and getPhoneNumber keep a nullable return type, but their default is "" when the
     * key is absent.
     */
    fun getGaId(): String? {
        return prefs.getString("gaId", "")
    }

    fun getLoginMerchantId(): String {
        return prefs.getString("loginMerchantId", "") ?: ""
    }

    fun getPhoneNumber(): String? {
        return prefs.getString("phoneNumber", "")
    }

    /**
     * Both photo-submitted flags are false until they are set.
     */
    fun getStatusSubmitFoto(): Boolean {
        return prefs.getBoolean("statusSubmitFoto", false)
    }

    fun setStatusSubmitFoto(status: Boolean) {
        prefs.edit().putBoolean("statusSubmitFoto", status).apply()
    }

    fun getStatusSubmitFotoSelfie(): Boolean {
        return prefs.getBoolean("statusSubmitFotoSelfie", false)
    }

    fun setStatusSubmitFotoSelfie(status: Boolean) {
        prefs.edit().putBoolean("statusSubmitFotoSelfie", status).apply()
    }

    /**
     * An absent key passes the default "" to Gson. The null branch runs only when getString itself
     * returns null.
     */
    fun getOwnerDataKyc(): List<FieldKyc>? {
        prefs.getString("ownerDataKyc", "")?.let {
            val arrayListType = object : TypeToken<List<FieldKyc>>() {}.type
            return gsonLazy.value.fromJson<List<FieldKyc>>(it, arrayListType)
        } ?: run {
            return null
        }
    }

    fun setEncodeFotoStatementLetter(foto: String) {
        putPreferenceString(prefs, "encodeFotoStatementLetter", foto)
    }

    /**
     * The status is reset by writing "", not by removing the key.
     */
    fun resetStatusTakeFotoStatementLetter() {
        putPreferenceString(prefs, "statusTakeFotoStatementLetter", "")
    }

    fun setFieldValue(value: String) {
        putPreferenceString(prefs, "fieldValue", value)
    }

    /** The last uploaded photo's URL, stored by the photo screen for the field named by setFieldName. */
    fun getFieldValue(): String = prefs.getString("fieldValue", "").orEmpty()

    fun setSubmissionId(submissionId: String) {
        putPreferenceString(prefs, "submissionId", submissionId)
    }

    fun setSubsId(subsId: String) {
        putPreferenceString(prefs, "subsid", subsId)
    }

    fun setSupplierId(supplierId: String) {
        putPreferenceString(prefs, "supplierId", supplierId)
    }

    /** The payment screen's form: the account the member paid from, the amount paid, the proof photo. */
    var accountNumber: String
        get() = prefs.getString("accountNumber", "").orEmpty()
        set(value) = putPreferenceString(prefs, "accountNumber", value)

    /**
     * The amount is kept as text exactly as the payment form entered it, and it reads "" when
     * unset.
     */
    var repaymentAmountAccount: String
        get() = prefs.getString("repaymentAmountAccount", "").orEmpty()
        set(value) = putPreferenceString(prefs, "repaymentAmountAccount", value)

    /**
     * There is no setter here, so this value is written under "encodeFotoPayment" elsewhere.
     */
    val encodeFotoPayment: String
        get() = prefs.getString("encodeFotoPayment", "").orEmpty()
}
