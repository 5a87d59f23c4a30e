/*
 * Clears the open-app user flag, calls onTeltatixRegister, sets the company-register sheet type,
 * then calls onSalesCodeRegister. From OnboardScreen these callbacks hide and re-show the sheet.
 */
package app.onboard.screen

import androidx.compose.runtime.MutableState
import app.ui.bottomsheet.BottomSheetType
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel
import kotlinx.coroutines.Job

class TeltatixRegisterAction(private val viewModel: OnboardViewModel, private val onTeltatixRegister: () -> Job, private val onSalesCodeRegister: () -> Job, private val registerState: MutableState<BottomSheetType?>): () -> Unit {
    override fun invoke(){
        // The open-app flag is set to false before any sheet change.
        viewModel.preferences.setOpenAppUser(false)
        // Both callbacks only launch coroutines, so the hide and show animations start one after
        // the other without either being awaited.
        onTeltatixRegister()
        registerState.value = BottomSheetType.TELTATIX_COMPANY_REGISTER
        onSalesCodeRegister()
    }
}
