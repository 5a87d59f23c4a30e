/*
 * Collects a password and its confirmation, then builds a merchant RegisterRequest. For open-app
 * users the request is stored in Helpers and StoreLocationActivity is opened; otherwise it is sent
 * through MerchantRegisterPresenter. Results return through the MerchantRegisterView methods.
 * showRegisterResult copies non-null response fields into preferences, onRegisterSuccess tracks
 * the event and opens the success screen, and showError tracks a failure and shows an alert.
 * onCreate creates the presenter and attaches field and button listeners that receive this
 * activity. The companion's static methods act on the activity passed to them.
 */
package com.teltatix.app.auth.profile.password

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.clicklisteners.Helpers
import app.di20.BaseViewModelActivity
import app.inject.ActionClickListener
import app.inject.DispatchingClickListener
import app.inject.InjectableActivity
import app.inject.MerchantRegisterPresenter
import app.inject.MerchantRegisterView
import app.inject.PasswordEditorActionListener
import app.inject.PasswordRuleCheckListener
import app.inject.SaveButtonEnabler
import app.inject.SaveButtonValidator
import app.lambdas.RoleLabelTask
import app.textwatch.addTextListener
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import com.teltatix.app.auth.profile.success.SuccessMerchantProfileCreationActivity
import com.teltatix.app.network.model.EventTrackerModel
import com.teltatix.app.network.model.request.RegisterRequest
import com.teltatix.app.network.model.response.ReferralCodeResponse
import com.teltatix.app.network.model.response.RegisterMerchantResponse
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import com.teltatix.app.auth.profile.storephoto.StoreLocationActivity
import validation.PasswordValidator
import java.util.ArrayList

@AndroidEntryPoint
class MerchantProfilePasswordActivity :
    InjectableActivity<MerchantRegisterPresenter>(),
    MerchantRegisterView {

    /**
     * Calls findViewById every time; nothing is cached, so each call searches the view hierarchy
     * again.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)


    /**
     * Each field is written only when it is non-null, so a missing field in the response keeps the
     * value stored earlier.
     */
    override fun showRegisterResult(data: RegisterMerchantResponse.Data) {
        val name = data.merchantName
        val owner = data.ownerName
        val id = data.merchantId
        val type = data.merchantType
        val token = data.token
        val memberId = data.memberId
        val code = data.referralCode
        name?.let {
            preferences.setLoginMerchantName(name)
        }
        owner?.let {
            preferences.setLoginOwnerName(owner)
        }
        id?.let {
            preferences.setLoginMerchantId(id)
        }
        type?.let {
            preferences.setLoginMerchantType(type)
        }
        code?.let {
            preferences.setReferralCode(code)
        }
        token?.let {
            preferences.setToken(token)
        }
        // Only a non-null memberId stores the member id, writes it under the "username" key with
        // an asynchronous apply, and clears the logged-out flag.
        memberId?.let {
            preferences.setKeyMemberId(it)
            preferences.sharedPreferences.edit().putString("username", it).apply()
            preferences.setLoggedOut(false)
        }
    }
    /**
     * Its listener is attached in onCreate, before the password field's text listener is
     * registered.
     */
    val passwordValidator = PasswordValidator()
    override fun showError(errorMessage: String) {
        trackRegisterEvent(
            "Clicked Create Password",
            "failed"
        )
        BaseViewModelActivity.showAlertDialog(
            this,
            message = errorMessage
        )
    }

    override fun onRegisterSuccess() {
        trackRegisterEvent(
            "Clicked Create Password",
            "success"
        )
        // finish removes this screen, so Back from the success screen does not return to the
        // password form.
        startActivity(Intent(this, SuccessMerchantProfileCreationActivity::class.java))
        finish()
    }

    /**
     * Sends one event named "Clicked Create Password", with the list ["sign_up"], properties taken
     * from the stored merchant id and GA id, and the given status.
     */
    fun trackRegisterEvent(eventName: String, status: String) {
        val listName = ArrayList<String>()
        listName.clear()
        listName.add("sign_up")
        val properties = EventTrackerModel.Properties(
            preferences.getLoginMerchantId(),
            null,
            preferences.getGaId()
        )

        eventTracker.track(
            EventTrackerModel(
                "Clicked Create Password",
                listName,
                null,
                properties,
                status
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, R.color.at_blue_900)
        super.onCreate(savedInstanceState)
        setContentView(
            R.layout.activity_merchant_profile_password
        )
        // Created after setContentView, with this activity as its MerchantRegisterView.
        // submitRegistration reaches it only through a safe call.
        presenter =
            MerchantRegisterPresenter(authApiService,
                this
            )
        // This flag is read here to decide which progress steps to show. submitRegistration reads
        // it again to choose between sending and deferring.
        val isNewRegistration = preferences.isOpenAppUser()


        // view3, view4 and the fourth and fifth progress indicators are visible only in the
        // open-app flow; otherwise they are GONE and take no space.
        findViewById<View>(R.id.view3).visibility =
            if (isNewRegistration) View.VISIBLE else View.GONE

        findViewById<View>(R.id.view4).visibility =
            if (isNewRegistration) View.VISIBLE else View.GONE

        findViewById<AppCompatTextView>(R.id.tv_four_progress_indicator).visibility =
            if (isNewRegistration) View.VISIBLE else View.GONE

        findViewById<AppCompatTextView>(R.id.tv_fifth_progress_indicator).visibility =
            if (isNewRegistration) View.VISIBLE else View.GONE

        // The confirm field's editor action is handled by a listener that holds this activity.
        findViewById<TextInputEditText>(R.id.et_confirm_password)
            .setOnEditorActionListener(
                PasswordEditorActionListener(this)
            )

        // Confirm-field edits go to SaveButtonEnabler, while password edits go to
        // SaveButtonValidator.
        findViewById<TextInputEditText>(R.id.et_confirm_password).addTextListener(
            false,
            SaveButtonEnabler(this)
        )

        passwordValidator.listener =
            PasswordRuleCheckListener(this)
        findViewById<TextInputEditText>(R.id.et_password).addTextListener(
            false,
            SaveButtonValidator(this)
        )

        // Both buttons get listeners built from 0 and this activity.
        findViewById<AppCompatButton>(R.id.btn_back).setOnClickListener(
            DispatchingClickListener(
                0,
                this
            )
        )
        findViewById<AppCompatButton>(R.id.btn_save).setOnClickListener(
            ActionClickListener(
                0,
                this
            )
        )
    }

    companion object {
        @JvmStatic
        fun submitRegistration(
            activity: MerchantProfilePasswordActivity,
            gaId: String,
            phone: String,
            password: String,
            fcmToken: String
        ) {
            // A count of 0 gives a null merchantType; any other value, for example 2, becomes
            // RoleLabelTask.getRoleName(2).
            val roleName = Helpers.count.takeIf { it != 0 }?.let {
                RoleLabelTask.getRoleName(it)
            }
            val merchantData = Helpers.merchantData
            // SDK_INT > 32 means API 33 and later, where the typed getParcelableExtra overload
            // exists. Older versions use the deprecated untyped call. If the extra is absent, all
            // three referral fields are null.
            val referralCode = if (Build.VERSION.SDK_INT > 32) {
                activity.intent.getParcelableExtra(
                    "REFERRAL_CODE",
                    ReferralCodeResponse.ReferralCode::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getParcelableExtra<ReferralCodeResponse.ReferralCode>("REFERRAL_CODE")
            }
            // When Helpers.merchantData is null, the province, city, address, name, location and
            // owner name fields are all sent as null.
            val request = RegisterRequest(
                password = password, phoneNumber = phone, fcmToken = fcmToken, gaId = gaId,
                province = merchantData?.province, city = merchantData?.city, address = merchantData?.address,
                name = merchantData?.merchantName, merchantType = roleName,
                referredBySupplier = referralCode?.referredBySupplier, referredByMerchant = referralCode?.referredByMerchant, referredByParetoSupplier =  referralCode?.referredByParetoSupplier,
                geoStoreLocation = merchantData?.geoLatLong, ownerName = merchantData?.ownerName
            )

            // With the extra registration steps the request is kept and sent later
            if (activity.preferences.isOpenAppUser()) {
                // The request is stored in the shared static Helpers.registerRequest, and nothing
                // is sent from this screen.
                Helpers.registerRequest = request
                activity.startActivity(Intent(activity, StoreLocationActivity::class.java))
            } else {
                // Because of the safe call, nothing is sent if the presenter has not been created
                // yet.
                activity.presenter?.register(request)
            }
        }



        /**
         * Shows the enabled check drawable when the rule passes and the disabled one otherwise.
         */
        @JvmStatic
        fun updatePasswordCheckIcon(
            activity: MerchantProfilePasswordActivity,
            imageView: ImageView,
            success: Boolean
        ) {
            imageView.setImageResource(
                if (success) R.drawable.ic_password_check
                else R.drawable.ic_password_check_disabled
            )
        }
    }
}
