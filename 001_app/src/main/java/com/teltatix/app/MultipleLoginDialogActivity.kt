/*
 * Shows the failed-login screen, where the user can try to log in again or reach help. onCreate
 * first sends an analytics message with the values of getLoginMerchantId and getGaId. It then
 * inflates the layout, sets a toolbar with an up arrow, attaches click listeners built with this
 * activity and code 0, and fills the description with a masked phone number from the intent.
 * onStart calls onHide on the same callback, and RemoteConfigCallback opens the number held by the
 * injected PrefsReader.
 */
package com.teltatix.app

import android.os.Bundle
import android.view.MenuItem
import app.binding2.ActivityMultipleLoginDialogBinding
import app.di.PrefsReader
import app.feature.callback.ActionCallback
import android.content.Intent
import android.net.Uri
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import login.ui.InjectableActivity
import login.ui.MultipleLoginActionClickListener
import login.ui.MultipleLoginClickListener
import prefs.AppPreferences

@AndroidEntryPoint
class MultipleLoginDialogActivity : InjectableActivity() {

    private var binding: ActivityMultipleLoginDialogBinding? = null

    @Inject
    lateinit var analytic: ActionCallback

    @Inject
    lateinit var pref: AppPreferences

    @Inject
    lateinit var remoteConfig: PrefsReader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injected fields can be used here because Hilt fills them during super.onCreate; a
        // null getGaId is sent as an empty string.
        analytic.onMessage(pref.getLoginMerchantId(), pref.getGaId() ?: "")
        binding = ActivityMultipleLoginDialogBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.title = getString(R.string.title_login_failed)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        binding?.loginButton?.setOnClickListener(MultipleLoginClickListener(this, 0))
        binding?.helpServiceTextView?.setOnClickListener(MultipleLoginActionClickListener(this, 0))

        // Mask every digit of the hinted number except the first two and the last two
        val extra = intent.getStringExtra("hint_phone_number")
        // Characters at index 2 through length minus 3 become asterisks, so the 12-character
        // "081234567890" becomes "08********90"; a hint of four characters or fewer matches no
        // index and is shown whole, and a null extra gives an empty string.
        val hintPhoneNumber =  extra?.toCharArray()?.mapIndexed { index, c ->
            if (index > 1 && index < extra.length - 2){
               "*"
            }else{
                c
            }
        }?.run {
           this.joinToString("")
        } ?: ""
        // An empty result, from a missing or empty extra, falls back to the generic description
        // without a number.
        if(hintPhoneNumber.isNotEmpty()){
            binding?.descriptionTextView?.text = getString(R.string.multi_login_desc_with_number,hintPhoneNumber)
        }else{
            binding?.descriptionTextView?.text = getString(R.string.description_login_failed)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        analytic.onHide()
    }
    /**
     * Opens csAwantokoPhoneNumber only when accepted is true. False does nothing.
     */
    class RemoteConfigCallback(private val activity: MultipleLoginDialogActivity): Function1<Boolean, Unit>{
        override fun invoke(accepted: Boolean) {
            if (accepted){
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.remoteConfig.csAwantokoPhoneNumber)))
            }
        }
    }
    companion object{
        const val defaultCode = 0
    }

}
