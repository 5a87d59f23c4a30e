/*
 * Lets a merchant edit their profile name, address and province/city, and asks before leaving with
 * unsaved changes. onCreate registers the back handler, builds the presenter and starts a profile
 * request whose result goes to ProfileLoadCallback. showProfile fills the form, and only after
 * that attaches the listeners, so the initial fill does not pass through them. Every validity
 * check also marks the form as edited, which later decides whether back shows the cancel dialog. A
 * location chosen on another screen comes back through onActivityResult, and showProfileUpdated
 * reports a successful save.
 */
package com.teltatix.app.home.account.edit_profile

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import com.androidadvance.topsnackbar.TSnackbar
import com.teltatix.app.R
import com.teltatix.app.network.model.response.MerchantProfileResponse
import com.teltatix.app.network.model.response.MerchantProfileUpdateResponse
import com.blankj.utilcode.util.KeyboardUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.PopupConfirmationBinding
import app.profile.EditProfileClickListener
import app.profile.EditProfilePresenter
import app.profile.EditProfileSnackbarCallback
import app.profile.EditProfileView
import app.profile.InjectableActivity
import app.profile.ProfileLoadCallback
import app.profile.SupplierClickListener
import app.textwatch.CallbackTextWatcher
import app.textwatch.OptionalActionDialogClickListener
import app.textwatch.PositiveActionDialogClickListener
import app.textwatch.textOf
import com.teltatix.app.network.utils.extension.configured
import com.teltatix.app.network.utils.extension.subscribe

@AndroidEntryPoint
class EditMerchantProfileActivity : InjectableActivity<EditProfilePresenter>(), EditProfileView {
    
    /**
     * Set together with city, from the loaded profile or a returned location pick; null or blank
     * keeps the form invalid.
     */
    var province: String? = null
    var city: String? = null
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Only ever set to true, inside isFormValid, so the first text change or location pick makes
     * back show the cancel dialog from then on.
     */
    private var hasPendingEdits = false
    
    
    /**
     * Built the first time back is pressed with pending edits and then reused, so the keyboard is
     * hidden only on that first build.
     */
    private val cancelDialog by lazy {
        val title = getString(R.string.edit_profile_cancel_dialog_title).toSpannable()
        val message = getString(R.string.edit_profile_cancel_dialog_msg).toSpannable()
        val confirmText = getString(R.string.edit_profile_cancel_dialog_confirm)
        // Confirming finishes the activity, so the pending edits are thrown away.
        val onConfirm: AlertDialog.(PopupConfirmationBinding) -> Unit = { finish() }
        val positiveAction = Pair(confirmText, onConfirm)

        // Close the soft keyboard before the popup is built
        window?.let { KeyboardUtils.hideSoftInput(it) }

        val binding = PopupConfirmationBinding.inflate(LayoutInflater.from(this), null, false)
        binding.titleText.text = title
        binding.messageText.text = message
        binding.confirmButton.text = confirmText
        val builder = AlertDialog.Builder(this)
        builder.setView(binding.root)
        builder.setCancelable(true)
        val dialog = builder.create()
        // The cancel button gets no action, passed as null.
        binding.cancelButton.setOnClickListener(OptionalActionDialogClickListener(dialog, binding, null))
        binding.confirmButton.text = confirmText
        binding.confirmButton.setOnClickListener(PositiveActionDialogClickListener(dialog, binding, positiveAction))
        dialog
    }
    
    /**
     * Besides returning validity, this marks the form as edited, so every caller also arms the
     * cancel dialog. Example: a name of "   " is blank, so this returns false even when province
     * and city are set.
     */
    private fun isFormValid(): Boolean {
        hasPendingEdits = true
        return !(findViewCached(R.id.et_merchant_name) as AppCompatEditText).textOf().isBlank() && !province.isNullOrBlank() && !city.isNullOrBlank()
    }
    
    /**
     * Must run only once, since each call adds further text watchers and click listeners to the
     * same views.
     */
    private fun setupListeners() {
        (findViewCached(R.id.et_merchant_name) as AppCompatEditText).addTextChangedListener(CallbackTextWatcher({ (findViewCached(R.id.btn_next) as AppCompatButton).isEnabled = isFormValid() }, true))
        (findViewCached(R.id.et_merchant_address) as AppCompatEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                (findViewCached(R.id.btn_next) as AppCompatButton).isEnabled = isFormValid()
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }
        })

        (findViewCached(R.id.tv_province_and_city) as AppCompatTextView).setOnClickListener(EditProfileClickListener(0, this))

        (findViewCached(R.id.btn_next) as AppCompatButton).setOnClickListener(SupplierClickListener(this, 0))

        // A missing key reads as an empty string; only "MOTORIST" relabels the name field as a
        // personal name, and any other value keeps the layout's labels.
        when (preferences.preferences.getString("loginMerchantType", "")) {
            "MOTORIST" -> {
                (findViewCached(R.id.tv_merchant_name) as AppCompatTextView).setText(this.getString(R.string.name))
                (findViewCached(R.id.et_merchant_name) as AppCompatEditText).setHint(this.getString(R.string.enter_your_name))
            }
        }
    }

    /**
     * Disabling the next button stops the same form from being saved twice; the stored login name
     * changes only when the response carries a merchant name.
     */
    override fun showProfileUpdated(response: MerchantProfileUpdateResponse) {
        (findViewCached(R.id.btn_next) as AppCompatButton).isEnabled = false
        response.data?.merchantName?.let { preferences.setLoginMerchantName(it) }
        TSnackbar.make(
            findViewById(android.R.id.content),
            getString(R.string.edit_profile_updated_successfully),
            -1
        ).apply {
            setCallback(EditProfileSnackbarCallback(this@EditMerchantProfileActivity))
            view.setBackgroundColor(ContextCompat.getColor(this@EditMerchantProfileActivity, R.color.dark_green))
            val textView = view.findViewById<View>(R.id.snackbar_text) as TextView
            textView.setTextColor(Color.WHITE)
        }.show()
    }

    /**
     * With no profile data, the form stays empty but listeners are still attached.
     */
    override fun showProfile(response: MerchantProfileResponse?) {
        val data = response?.data
        if (data == null) {
            setupListeners()
            return
        }

        // Province and city are taken only as a pair; if either is missing, both stay unset and
        // the location label keeps its layout text.
        if (data.province != null && data.city != null) {
            province = data.province
            city = data.city
            (findViewCached(R.id.tv_province_and_city) as AppCompatTextView).setText("$city, $province")
        }

        (findViewCached(R.id.et_merchant_name) as AppCompatEditText).setText(data.merchantName ?: "")

        (findViewCached(R.id.et_merchant_address) as AppCompatEditText).setText(data.address ?: "")

        setupListeners()
    }

    /**
     * Handles only request code 7651, and only when the result is OK and carries both extras. For
     * example, city "A" and province "B" show as "A, B" and re-check the next button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            7651 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val province = data.getStringExtra("province")
                    val city = data.getStringExtra("city")
                    if (province != null && city != null) {
                        this.province = province
                        this.city = city
                        (findViewCached(R.id.tv_province_and_city) as AppCompatTextView).setText("$city, $province")

                        (findViewCached(R.id.btn_next) as AppCompatButton).isEnabled = isFormValid()
                    }
                }
            }
        }
        // Called for every request code, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the layout is set, so back presses go through the pending-edits check.
        onBackPressedDispatcher.addCallback {
            if (hasPendingEdits) {
                cancelDialog.show()
            } else {
                finish()
            }
        }

        presenter = EditProfilePresenter(apiService, this)
        setContentView(R.layout.activity_edit_merchant_profile)
        setActionBarTitle("Edit Profile")
        enableHomeButton()

        // The presenter is copied to a local value so the null check and the calls that follow use
        // the same instance.
        val currentPresenter = presenter
        if (currentPresenter != null) {
            currentPresenter.view.showLoading()
            val repository = currentPresenter.repository
            val callback = ProfileLoadCallback(currentPresenter)
            val disposable = subscribe(
                repository.service.getSuppliersForMerchant().configured(),
                { callback.onSuccess(it) },
                { callback.onError(it) }
            )
            // The subscription is added to the presenter's disposables, so the presenter holds on
            // to it.
            currentPresenter.disposables.add(disposable)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    // Looks up a view by id, caching it for later calls
    fun findViewCached(viewId: Int): View? {
        // getOrPut treats a stored null as absent, so an id with no view is looked up again on
        // every call rather than cached.
        return viewCache.getOrPut(viewId) { findViewById(viewId) }
    }
}
