/*
 * Compose registration screen that takes a mobile number, checks it locally, and asks the view
 * model to send an OTP once the terms are accepted. The view model's phone check result arrives as
 * a pair whose second element picks the path: true starts the registration signature flow, false
 * shows an already-registered dialog, and null does nothing. A successful result from that
 * signature activity opens the merchant profile with the same number and closes this activity.
 * Loading and error state from the view model are drawn above the form. The support, login and
 * legal links leave the screen through intents or the supplied callback.
 */
package app.compose.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.flowWithLifecycle
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity
import com.teltatix.app.auth.presentation.viewmodel.RegisterViewModel
import com.teltatix.app.auth.profile.MerchantProfileActivity
import com.teltatix.app.digitalsignature.DigitalSignatureActivity
import com.teltatix.app.web.WebActivity
import am.AppTheme
import app.ui2.ErrorDialog
import fp.AppToolbar
import app.ui.theme.ColorPalette
import kotlinx.coroutines.flow.distinctUntilChanged
import app.callbacks.StateError
import app.ui5.InputFieldComponents
import app.ui5.LoadingScreen
import app.ui5.TermsAgreement
import app.navigation4.RegisterExternalRoute
import app.navigation4.RegisterExternalRouteImpl
import org.json.JSONObject

@Composable
fun RegisterScreen(
    registerExternalRoute: RegisterExternalRoute,
    modifier: Modifier = Modifier,
    model: RegisterViewModel = hiltViewModel(),
    openSupportBottomSheet: () -> Unit
) {
    val context = LocalContext.current
    // The lifecycle owner ties collection of the phone check flow to the host's lifecycle.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Only the error flag and the number are saveable across recreation. The other two states live
    // only as long as the composition.
    val isPhoneNumberError = rememberSaveable { mutableStateOf(false) }
    val mobileNumber = rememberSaveable { mutableStateOf("") }
    val isTermsAgreementValid = remember { mutableStateOf(false) }
    val isPhoneAlreadyRegister = remember { mutableStateOf(false) }

    // Only emit again when the check result changes
    val phoneCheckFlow = remember(model.phoneCheckState, lifecycleOwner) {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED. Keying remember
        // on the source flow and the owner keeps one chain across recompositions instead of
        // rebuilding it each time.
        model.phoneCheckState
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .distinctUntilChanged()
    }
    // The initial pair has a null second element, so neither navigation branch below fires before
    // the view model emits a real result.
    val securePinUiState by phoneCheckFlow.collectAsState(initial = Pair(0, null))

    val googlePinLoadingState by model.isLoading.collectAsState(false)
    // The error comes from LiveData; a null value means no error dialog is shown.
    val googlePinErrorState by model.errorState.observeAsState()

    // This is the result handler for the signature activity launched below. Only RESULT_OK with a
    // non-null data intent moves on to the merchant profile; a cancel or empty result leaves the
    // user on this screen.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val intent = Intent(context, MerchantProfileActivity::class.java)
            intent.putExtra("mobileNumber", mobileNumber.value)
            context.startActivity(intent)
            // Finishing the host keeps back navigation from returning to the registration form.
            if (context is Activity) {
                context.finish()
            }
        }
    }


    // The number is valid only if it is non-empty, starts with "08", has at least 8 characters and
    // is left unchanged by the pattern. For example, "081234567" passes, "0812" fails on length,
    // and "0812-34567" fails.
    val isValidPhoneNumber: (String) -> Boolean = {
        when {
            it.isNotEmpty() ->
                if (it.startsWith("08") && it.length >= 8) {
                    // Any non-digit character is stripped by the pattern, so the stripped text no
                    // longer equals the input and the check fails.
                    val noSpecialChar = Regex("^([\\(+ ]| +|\\(\\)|\\+)| +|[^\\d]+|/$").replace(it, "")
                    if (it == noSpecialChar) true else false
                } else
                    false
            else -> false

        }

    }

    when {
        // The loading overlay shows for as long as the view model reports loading, on top of the
        // form drawn later.
        googlePinLoadingState ->
            LoadingScreen.showLoading(
                modifier = Modifier.clip(MaterialTheme.shapes.large),
            )
    }

    // The error dialog stays until dismissed. Dismissing writes null back into the view model's
    // error state, and that null value hides the dialog.
    when (googlePinErrorState) {
        null -> {}
        is StateError -> ErrorDialog(
            modifier = Modifier.clip(MaterialTheme.shapes.large),
            message = (googlePinErrorState as StateError).message,
            onDismiss = {
                model.errorState.value = null
            }
        )
    }

    // Dismissing only clears this local flag. The effect below sets the flag when a new false
    // result arrives, so a repeated equal result filtered out upstream does not bring the dialog
    // back.
    if (isPhoneAlreadyRegister.value)
        ErrorDialog(
            modifier = Modifier.clip(MaterialTheme.shapes.large),
            message = stringResource(id = R.string.label_phone_already_registered),
            onDismiss = {
                isPhoneAlreadyRegister.value = false
            }
        )

    // The effect is keyed on the whole pair, so each distinct result starts the OTP flow once and
    // not on every recomposition.
    if (securePinUiState?.second == true) {
        LaunchedEffect(securePinUiState) {
            // The route is cast to its implementation to reach its analytics tracker and
            // preference manager.
            val router = registerExternalRoute as RegisterExternalRouteImpl
            val phoneNumber = mobileNumber.value
            router.analyticsTracker.trackEvent("Clicked Register Send OTP", "sign_up")
            val properties = JSONObject()
            properties.put("user_id", router.preferenceManager.getUserId())
            router.analyticsTracker.trackEventWithProperties("Clicked Register Send OTP", properties)
            // The number is kept in shared preferences under "phoneNumber"; apply writes it in the
            // background.
            router.preferenceManager.sharedPreferences.edit().putString("phoneNumber", phoneNumber).apply()
            val intent = Intent(context, DigitalSignatureActivity::class.java)
            intent.putExtra("mobileNumber", phoneNumber)
            intent.putExtra("type", "REGISTRATION")
            // The outcome of this launch is handled by the launcher callback defined above.
            launcher.launch(intent)
        }
    } else if (securePinUiState?.second == false) {
        // A false result only raises the already-registered flag; the dialog itself is drawn from
        // that flag above.
        LaunchedEffect(securePinUiState) {
            isPhoneAlreadyRegister.value = true
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Back on the toolbar finishes the host activity when the context is one. With any other
        // context it does nothing.
        AppToolbar(
            title = stringResource(R.string.cloud_list_shop),
            titleColor = ColorPalette.titleColor,
            fontWeight = FontWeight.Bold,
            onBackClick = {
                if (context is Activity) {
                    context.finish()
                }
            }
        )
        Spacer(modifier = Modifier.height(28.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Each edit stores the raw text and recomputes the error flag, so the button's enabled
            // state follows every keystroke. Input is capped at 13 characters.
            InputFieldComponents.showInputField(
                modifier = Modifier.padding(16.dp),
                label = stringResource(id = R.string.please_enter_mobile_number),
                hint = stringResource(R.string.sample_number),
                value = mobileNumber.value,
                isError = isPhoneNumberError.value,
                maxLength = 13,
                keyboardType = KeyboardType.Number,
                errorText = stringResource(id = R.string.text_error_mobile_phone),
                onValueChange = {
                    mobileNumber.value = it
                    isPhoneNumberError.value = isValidPhoneNumber.invoke(it).not()
                }
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The checkbox state gates the register button. Each link key opens the web screen
            // with its own URL and title, and any other key is ignored.
            TermsAgreement(
                modifier = Modifier
                    .fillMaxWidth(),
                checked = isTermsAgreementValid.value,
                onCheckedChange = {
                    isTermsAgreementValid.value = it
                },
                onLinkClick = {
                    when (it) {
                        "TERMS_AND_CONDITIONS" -> {
                            val title = context.getString(R.string.terms_conditions)
                            val url = context.getString(R.string.url_terms_n_conditions)
                            context.startActivity(
                                Intent(
                                    context,
                                    WebActivity::class.java
                                ).apply {
                                    putExtra("webUrl", url)
                                    putExtra("pageTitle", title)
                                }
                            )
                        }
                        "PRIVACY_AND_POLICY" -> {
                            val title = context.getString(R.string.privacy_policy)
                            val url = context.getString(R.string.url_privacy_policy)
                            context.startActivity(
                                Intent(
                                    context,
                                    WebActivity::class.java
                                ).apply {
                                    putExtra("webUrl", url)
                                    putExtra("pageTitle", title)
                                }
                            )
                        }
                    }
                })

            // The error flag starts as false, so the non-empty check is what keeps the button
            // disabled before any input. The trimmed number is sent, and the check result comes
            // back through the phone check flow.
            Button(
                onClick = {
                    model.sendOtp(mobileNumber.value.trim())
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                enabled = isTermsAgreementValid.value &&
                    mobileNumber.value.isNotEmpty() &&
                    !isPhoneNumberError.value,
                shape = MaterialTheme.shapes.small,
                colors = ColorPalette.buttonColors()
            ) {
                Text(text = stringResource(R.string.register))
            }

            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.already_have_an_account),
                    style = AppTheme.typography.bodyMedium
                )
                // The login link starts the login screen and finishes this one, so back does not
                // return here.
                Text(
                    text = " ${stringResource(R.string.login)}",
                    modifier = Modifier.clickable {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                        if (context is Activity) {
                            context.finish()
                        }
                    },
                    color = AppTheme.colors.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = AppTheme.typography.bodyMedium
                )
            }

            Text(
                text = stringResource(R.string.help_label),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyMedium
            )

            // Support is handled by the caller through the callback; this row only triggers it.
            Row(
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .clickable {
                        openSupportBottomSheet.invoke()
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_headset),
                    contentDescription = "contact support",
                    modifier = Modifier
                        .padding(start = 14.dp)
                        .padding(vertical = 8.dp)
                )
                Text(
                    text = stringResource(R.string.text_help_center),
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .padding(start = 4.dp, end = 14.dp),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.bodySmall
                )
            }
        }
    }

}
