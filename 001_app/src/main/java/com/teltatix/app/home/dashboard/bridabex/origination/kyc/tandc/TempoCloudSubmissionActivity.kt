/*
 * Shows the submission screen with a back-enabled toolbar, reveals an extra layout only when
 * launched with KYC_STEP equal to 2, and hands the agree checkbox, terms link, privacy link and
 * apply button to listeners built with this activity. The result launcher is public, so code
 * holding this activity can start a follow-up screen through it. When that screen returns
 * RESULT_OK, the success is passed on to this screen's caller before closing.
 */
package com.teltatix.app.home.dashboard.bridabex.origination.kyc.tandc

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.teltatix.app.R

import dagger.hilt.android.AndroidEntryPoint

import base.AgreeCheckedChangeListener
import base.ToolbarBaseActivity

import listeners.PrivacyPolicyClickListener
import listeners.TermsClickListener

import actions.ApplyNowClickListener

@AndroidEntryPoint
class TempoCloudSubmissionActivity : ToolbarBaseActivity() {

    companion object {
        /**
         * Fallback when the KYC_STEP extra is absent; 0 equals no KycStep value, so it never
         * reveals the layout.
         */
        const val DEFAULT_CODE = 0
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the result API requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        } else {
            // Any other code, including a back press, closes without setting a result, so the
            // caller receives RESULT_CANCELED.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tempo_cloud_submission)
        showToolbarBackButton(true)
        val titleKycTwoSteps = resources.getString(R.string.tempo_cloud_submission)

        setToolbarTitle(titleKycTwoSteps)

        // Only exactly 2 shows the layout; 4 or a missing extra leave the visibility set in the
        // layout file.
        if (intent.getIntExtra("KYC_STEP", DEFAULT_CODE) == KycStep.TWO_STEP.value) {
            val tempoCloudLayout = findViewById<ConstraintLayout>(R.id.tempoCloudConstraintLayout)
            tempoCloudLayout.visibility = View.VISIBLE
        }

        // Agree Text Checkbox
        findViewById<CheckBox>(R.id.agreeCheckBox).setOnCheckedChangeListener(
            AgreeCheckedChangeListener(this)
        )

        // Read Terms and Conditions
        findViewById<TextView>(R.id.tvReadTermsAndConditions).setOnClickListener(
            TermsClickListener(
                this, 1
            )
        )

        // Read Privacy Policy
        findViewById<TextView>(R.id.tvReadPrivacyPolicy).setOnClickListener(
            PrivacyPolicyClickListener(
                2, this
            )
        )

        // Apply Now Button
        findViewById<AppCompatButton>(R.id.btnApplyNow).setOnClickListener(
            ApplyNowClickListener(
                2, this
            )
        )
    }
}
