/*
 * Builds the onboarding screen: a logo and the login/register content, wrapped in a modal bottom
 * sheet whose body depends on bottomSheetType. The view model's LiveData and StateFlow values are
 * read as Compose state. Effects react to them by choosing a sheet type and then calling
 * showSheet. The sheet body is drawn only after a type is set, and each render builds action sets
 * for all four sheet kinds so that BottomSheetLayout can use the one matching the type. A one-time
 * effect runs OnboardScreenEffect when the screen first enters composition.
 */
package app.onboard.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.bottomsheet.BottomSheetType
import app.registration.BottomSheetLayoutProps
import app.ui.bottomsheet.BottomSheetLayout
import app.ui.theme.Spacing
import app.ui5.LoadingScreen
import app.onboarding2.LoginRegisterContent
import com.teltatix.app.R
import com.teltatix.app.onboarding.presentation.screen.OnboardViewModel
import com.teltatix.app.core.ui.presentation.components.ErrorDialog

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OnboardScreen(
  modifier: Modifier = Modifier,
  model: OnboardViewModel = hiltViewModel(),
  askLocationNonMandatoryPermission: (() -> Unit, () -> Unit) -> Unit
) {
  // Null until an effect picks a sheet. While it stays null, the sheet content holds only the
  // spacer.
  val bottomSheetType = remember { mutableStateOf<BottomSheetType?>(null) }
  // Passed into the multi-device sheet props; it is filled from the fraud response hint just
  // before that sheet is chosen.
  val embedId = remember { mutableStateOf("") }
  val context = LocalContext.current
  // skipHalfExpanded makes show() go straight to fully expanded instead of stopping halfway.
  val sheetState = rememberModalBottomSheetState(
    initialValue = ModalBottomSheetValue.Hidden,
    skipHalfExpanded = true
  )
  val scope = rememberCoroutineScope()
  // Both actions are new objects on every recomposition, so the remember(hideSheet) wrappers below
  // are rebuilt each time as well.
  val hideSheet = LocationCheckAction(sheetState, scope)
  val showSheet = ReferralCheckAction(sheetState, scope)

  // LiveData reads are null before the first emission, which is why the checks below compare with
  // true or test for null.
  val isLoading = model.isLoading.observeAsState()
  val errorMessage = model.errorLiveData.observeAsState()
  val fraudValidationResult = model.fraudValidationResult.observeAsState()
  val isSalesCodeRegister = model.validationStateFlow.collectAsState()

  // Keyed on a constant, so it runs once when the screen enters composition and not again on
  // recomposition.
  LaunchedEffect(true) {
    OnboardScreenEffect(model, context)()
  }

  // UI
  ModalBottomSheetLayout(
    sheetContent = {
      Spacer(modifier = Modifier.height(1.dp))
      val type = bottomSheetType.value
      if (type != null) {
        val sheetModifier = Modifier.fillMaxWidth().padding(Spacing.spaceMedium)
        // Each register props pair holds a callback that only hides the sheet, plus an action that
        // hides it and then starts RegisterActivity.
        val registerActions = BottomSheetLayoutProps.RegistrationProps(
          remember(hideSheet) { ForwardAction(hideSheet) },
          StartRegisterAction(hideSheet, context)
        )
        val companyRegisterActions = BottomSheetLayoutProps.TeltaTixRegistrationProps(
          remember(hideSheet) { ForwardAction2(hideSheet) },
          OpenRegisterAction(hideSheet, context)
        )
        // Both sales-code actions hide the sheet, set the company-register type and show the sheet
        // again, which swaps this sheet for the company one.
        val locationActions = BottomSheetLayoutProps.SalesCodeRegistrationProps(
          TeltatixRegisterAction(model, hideSheet, showSheet, bottomSheetType),
          StartLocationServiceAction(context, hideSheet, showSheet, bottomSheetType)
        )
        // Both multi-device callbacks only hide the sheet.
        val multiDeviceActions = BottomSheetLayoutProps.MultiDeviceRegistrationProps(
          embedId.value,
          remember(hideSheet) { { hideSheet() } },
          remember(hideSheet) { { hideSheet() } }
        )
        BottomSheetLayout(
          BottomSheetLayoutProps(multiDeviceActions, registerActions, locationActions, companyRegisterActions),
          type,
          sheetModifier
        )
      }
    },
    modifier = Modifier.fillMaxSize(),
    sheetState = sheetState,
    sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
  ) {
    Column(
      modifier = modifier,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Spacer(modifier = Modifier.height(Spacing.spaceMedium))
      Image(painter = painterResource(R.drawable.ic_main_logo), contentDescription = "")
      Spacer(modifier = Modifier.height(Spacing.spaceMedium))

      LoginRegisterContent(
        LaunchLoginAction(context),
        OnboardSetupAction(hideSheet, context, model, askLocationNonMandatoryPermission),
        Modifier.fillMaxSize()
      )

      // The overlay is drawn only when the value is true; null and false both leave it out.
      if (isLoading.value == true) {
        LoadingScreen.showLoading(Modifier.clip(MaterialTheme.shapes.large))
      }

      // The dialog appears only when the error has a cause; ResetOnboardStateAction is passed as
      // its callback.
      errorMessage.value?.takeIf { it.cause != null }?.let { error ->
        ErrorDialog(error.errorMessage, Modifier.clip(MaterialTheme.shapes.large), ResetOnboardStateAction(model))
      }

      // While the value is null, neither of these two sheets is chosen. Keyed on loading too, so
      // each finished eligibility check (a tap on register) shows the sheet again even when the
      // answer is unchanged.
      LaunchedEffect(isSalesCodeRegister.value, isLoading.value) {
        if (isSalesCodeRegister.value == false) {
          bottomSheetType.value = BottomSheetType.TELTATIX_COMPANY_REGISTER
          // The type is set before show() so the sheet opens with the matching content.
          showSheet()
        }
        if (isSalesCodeRegister.value == true) {
          bottomSheetType.value = BottomSheetType.SALES_CODE_REGISTER
          showSheet()
        }
      }

      LaunchedEffect(fraudValidationResult.value) {
        // A null result, as before any check has finished, leaves the sheet type and visibility
        // unchanged.
        fraudValidationResult.value?.let { response ->
          bottomSheetType.value = if (response.isValidated == true) {
            BottomSheetType.REGISTER
          } else {
            // Set before the type changes so the multi-device props read this hint when the sheet
            // next renders.
            embedId.value = response.hintPhoneNumber.toString()
            BottomSheetType.MULTI_DEVICE_REGISTER
          }
          showSheet()
        }
      }

      // Back presses always hide the sheet, even when it is already hidden, so back never leaves
      // the screen through this handler.
      BackHandler(onBack = remember(hideSheet) { { hideSheet() } })
    }
  }

}
