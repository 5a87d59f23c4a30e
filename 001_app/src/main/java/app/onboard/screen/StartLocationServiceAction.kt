/*
 * Starts OpenAppLocationService with the start action, then runs onSuccess, switches the sheet
 * type to company registration and runs onFailure. In OnboardScreen these callbacks hide the sheet
 * and then show it again, so the sheet swaps its content.
 */
package app.onboard.screen

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.ui.bottomsheet.BottomSheetType
import com.teltatix.app.geolocation.service.OpenAppLocationService
import kotlinx.coroutines.Job

class StartLocationServiceAction(private val context: Context, private val onSuccess: () -> Job, private val onFailure: () -> Job, private val registerState: MutableState<BottomSheetType?>): () -> Unit {
    override fun invoke() {
        context.apply {
            Intent(this, OpenAppLocationService::class.java).also {
                it.action = "ACTION_START"
                startService(it)
            }
        }
        onSuccess()
        registerState.value = BottomSheetType.TELTATIX_COMPANY_REGISTER
        // Runs after the type change, so the reopened sheet renders the company-register content.
        onFailure()
    }
}
