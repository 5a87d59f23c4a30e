package app.bridabex

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.image.Navigator
import com.teltatix.app.stilib.ui.activity.kyc.tandc.TempoCloudSubmissionActivity

class OpenTempoKycAction(private val context: Context, private val kycStep: Int, private val isEligible: Boolean) : () -> Unit {
    override fun invoke() {
        val intent: Intent = Navigator.intents.tempoCloudSubmission(context, kycStep, isEligible)
        // The calling screen is finished only when the context is an Activity. Other contexts just
        // start the new screen.
        context.startActivity(intent)
        (context as? Activity)?.finish()
    }
}
