/*
 * Sets up a KYC screen: it inflates the layout, fills the company name and title, shows two
 * sections depending on the KYC step from the launching intent, and attaches listener objects,
 * each built with this activity, to a checkbox, three text links and the apply button.
 */
package com.teltatix.app.stilib.ui.activity.kyc.tandc

import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.teltatix.app.R
import dagger.hilt.android.AndroidEntryPoint
import kyc.tandc.hilt.HiltCloudActivity
import kyc.tandc.hilt.PririVikClickListener
import kyc.tandc.hilt.AgreeTncClickListener
import kyc.tandc.hilt.TempoCloudResultListener
import kyc.tandc.hilt.TermsCheckedListener
import login.ui.MultipleLoginActionClickListener
import login.ui.MultipleLoginClickListener

@AndroidEntryPoint
class TempoCloudSubmissionActivity: HiltCloudActivity() {

    companion object {
        const val ZERO = 0
    }

    @JvmField val activityResultLauncher : ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                    TempoCloudResultListener(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tempo_cloud_submission)

        showUpNavigation()
        findViewById<TextView>(R.id.companyNameTextView).text = getString(R.string.teltatix_name)
        setActionBarTitle(resources.getString(R.string.tempo_cloud_submission))

        // A missing KYC_STEP extra yields ZERO, so it skips the block below just as step 1 or 3
        // would, and both sections keep their layout visibility.
        val kycStep = intent.getIntExtra("KYC_STEP", ZERO)

        // The Tempo Cloud and terms sections are only shown at KYC step 2
        if (kycStep == 2){
            findViewById<ConstraintLayout>(R.id.tempoCloudConstraintLayout).isVisible = true
            findViewById<ConstraintLayout>(R.id.termsAndConditionsConstraintLayout).isVisible = true
        }

        findViewById<CheckBox>(R.id.agreeCheckBox).setOnCheckedChangeListener(TermsCheckedListener(this))

        findViewById<TextView>(R.id.tvReadTermsAndConditions).setOnClickListener(MultipleLoginClickListener(this,1))
        findViewById<TextView>(R.id.tvReadPrivacyPolicy).setOnClickListener(
            MultipleLoginActionClickListener(this,1)
        )
        findViewById<TextView>(R.id.tvReadPririVik).setOnClickListener(PririVikClickListener(this))
        // These lookups must follow setContentView; an id absent from the layout makes
        // findViewById return null and the call throw.
        findViewById<AppCompatButton>(R.id.btnApplyNow).setOnClickListener(AgreeTncClickListener(this))
    }
}
