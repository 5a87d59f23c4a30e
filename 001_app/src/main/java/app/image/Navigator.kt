/*
 * Builds the Intents that open the app's screens and system actions, each carrying the extras its
 * target reads. IntentFactory methods only construct and return Intents; they do not start them.
 * Callers reach them through the shared Navigator.intents instance, while createIntentKycForm sits
 * directly on the companion. cameraIntent is the one builder with side effects: it resolves a
 * content URI and grants URI permissions before returning.
 */
package app.image

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.teltatix.app.stilib.ui.activity.kyc.minimum.OnBoardTwoStepKycActivity
import com.teltatix.app.stilib.ui.activity.kyc.regular.submission.KycBridaBexActivity
import com.teltatix.app.stilib.ui.activity.kyc.supplier.SelectSupplierActivity
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity
import com.teltatix.app.stilib.ui.activity.kyc.tier.ApplyForKycTierActivity
import com.teltatix.app.stilib.ui.activity.kyc.tier.SubmitKycTierActivity
import com.teltatix.app.stilib.ui.activity.transaction.availablepromo.AvailablePromoActivity
import com.teltatix.app.stilib.ui.activity.web.WebActivity
import com.blankj.utilcode.util.Utils
import java.io.File

class Navigator constructor() {

    /**
     * Extra keys here are string literals, so each must match, character for character, the key
     * its target activity reads back.
     */
    class IntentFactory {
        fun selectSupplierIntent(
            activityContext: Context,
            sourceType: String?,
            latitude: Double?,
            longitude: Double?
        ): Intent {
            return Intent(activityContext, SelectSupplierActivity::class.java)
                .putExtra("source_type", sourceType)
                .putExtra("latitude", latitude)
                .putExtra("longitude", longitude)
        }

        fun onBoardIntent(activityContext: Context): Intent {
            return Intent(activityContext, OnBoardTwoStepKycActivity::class.java)
        }

        fun webIntent(activity: AppCompatActivity, webUrl: String?, pageTitle: String?): Intent =
            Intent(activity, WebActivity::class.java)
                .putExtra("webUrl", webUrl)
                .putExtra("pageTitle", pageTitle)


        fun availablePromoIntent(
            activity: AppCompatActivity,
            trxNumber: String?
        ): Intent =
            Intent(activity, AvailablePromoActivity::class.java)
                .putExtra("trxNumber", trxNumber)

        fun cameraIntent(
            activityContext: Context,
            cameraImageFile: File
        ): Intent? {
            // Any exception from resolving the URI or granting permissions is caught, and the
            // method then returns null instead of an Intent, so callers must handle null.
            return cameraImageFile.runCatching {
                // The authority is the application package name plus .FileProvider and must equal
                // a provider authority declared for the app; FileProvider rejects files outside
                // its configured paths, which ends in the null result.
                val providerUri = FileProvider.getUriForFile(
                    activityContext,
                    "${Utils.getApp().packageName}.FileProvider",
                    this
                )

                Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra("android.intent.extras.CAMERA_FACING", 0)
                    // With EXTRA_OUTPUT set, the camera app writes the captured image to
                    // providerUri instead of returning it in the result.
                    putExtra(MediaStore.EXTRA_OUTPUT, providerUri)

                    // Every activity that can handle the capture intent gets read and write access
                    // to providerUri, since which camera app will receive it is not known in
                    // advance.
                    activityContext
                        .packageManager
                        .queryIntentActivities(this, MATCH_DEFAULT_ONLY)
                        .forEach { info ->
                            activityContext.grantUriPermission(
                                info.activityInfo.packageName,
                                providerUri,
                                FLAG_GRANT_WRITE_URI_PERMISSION or FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }
                }
            }.getOrNull()
        }

        fun settingsIntent(activityContext: Context): Intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // Builds a package: URI for this app, so the system settings screen opens this
                // app's details page.
                data = Uri.fromParts("package", activityContext.packageName, null)
            }

        fun viewUrlIntent(redirectUrl: String?): Intent {
            return Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(redirectUrl)
            }
        }

        /**
         * Takes a ContextWrapper rather than a Context, so an Activity or a Service can be passed;
         * REJECTION_TYPE may be null.
         */
        fun kycTierIntent(contextWrapper: ContextWrapper, rejectionType: String?): Intent =
            Intent(contextWrapper, ApplyForKycTierActivity::class.java)
                .putExtra("REJECTION_TYPE", rejectionType)

        fun submitKycTierIntent(
            activityContext: Context,
            amount: String?,
            loanSubmissionId: String?
        ): Intent =
            Intent(activityContext, SubmitKycTierActivity::class.java)
                .putExtra("AMOUNT", amount)
                .putExtra("LOAN_SUBMISSION_ID", loanSubmissionId)

        /**
         * This builder always sends is_eligible_for_kyc_tier as false.
         */
        fun tempoCloudIntent(activityContext: Context, kycStep: Int): Intent =
            Intent(activityContext, TempoCloudSubmissionActivity::class.java)
                .putExtra("KYC_STEP", kycStep)
                .putExtra("is_eligible_for_kyc_tier", false)
    }

    companion object {
        /**
         * One IntentFactory with no state, shared by all callers.
         */
        val intents = IntentFactory()

        /** Opens one module of a KYC submission (KycBridaBexActivity) under the extras it reads. */
        fun createIntentKycForm(context: Context, module: String, title: String, submissionId: String, status: String): Intent =
            Intent(context, KycBridaBexActivity::class.java)
                .putExtra("dataProfile", module)
                .putExtra("title", title)
                .putExtra("submitId", submissionId)
                .putExtra("status", status)
    }
}
