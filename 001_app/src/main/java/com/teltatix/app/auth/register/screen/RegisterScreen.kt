/*
 * Renders the phone-number registration screen and drives its flow. Each edit revalidates the
 * typed number, and the send button asks the view model for an OTP once the terms are accepted and
 * the number passes. The view model's otpState answer either launches DigitalSignatureActivity for
 * a result or shows the already-registered dialog. A successful result hands the number to the
 * external route and closes the activity. Loading and error streams from the same view model
 * appear as dialogs, and the footer leads to login, web pages and the support sheet.
 */
package com.teltatix.app.auth.register.screen

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.navigation4.RegisterExternalRoute
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity
import com.teltatix.app.auth.presentation.viewmodel.RegisterViewModel
import com.teltatix.app.auth.register.component.ProgressDialogLoader
import com.teltatix.app.auth.register.component.RegisterTextField
import com.teltatix.app.auth.register.component.RegisterToolbar
import com.teltatix.app.auth.register.component.TermsAndServiceComponent
import com.teltatix.app.core.ui.presentation.components.ErrorDialog
import com.teltatix.app.digitalsignature.DigitalSignatureActivity
import com.teltatix.app.web.WebActivity
import kotlinx.coroutines.flow.distinctUntilChangedBy
import state.ErrorState
import theme.HeaderColor
import theme.primaryButtonColors

/**
 * registerExternalRoute supplies every navigation action used after signing and on back.
 * openSupportBottomSheet is only invoked from the help-center row, so the caller owns the sheet
 * itself.
 */
@Composable
fun RegisterScreen(
    registerExternalRoute: RegisterExternalRoute,
    modifier: Modifier = Modifier,
    registerViewModel: RegisterViewModel = hiltViewModel(),
    openSupportBottomSheet:() -> Unit
) {
    // Holds the raw typed number. Being saveable, it survives recreation, which matters because
    // the activity-result callback and the OTP effect read it later instead of capturing it at
    // click time.
    val textInput = rememberSaveable { mutableStateOf("") }
    // Starts as false until the flow emits, so no progress dialog appears on the first frame.
    val loading = registerViewModel.loading.collectAsState(initial = false).value
    val error = registerViewModel.error.observeAsState().value
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Set only by the false branch of otpState and cleared only by its own dialog button,
    // independent of the view model's error LiveData.
    val onErrorDismiss = remember { mutableStateOf(false) }
    // The chain is rebuilt only when the flow or lifecycle owner changes, so recomposition does
    // not restart collection. flowWithLifecycle pauses collection below STARTED.
    // distinctUntilChangedBy drops any pair whose first value equals the previous one, even if its
    // second value changed.
    val otpStateFlowLifecycleAware = remember(registerViewModel.otpState, lifecycleOwner) {
        registerViewModel.otpState
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChangedBy { it?.first }
    }
    // The initial Pair(0, null) matches neither branch below, so nothing happens until the view
    // model emits.
    val otpState = otpStateFlowLifecycleAware.collectAsState(initial = Pair(0, null)).value
    val isChecked = remember { mutableStateOf(false) }
    // Unlike the checkbox state, this flag is kept across configuration changes.
    val isError = rememberSaveable { mutableStateOf(false) }


    // A result needs both RESULT_OK and a non-null data intent. A cancelled flow, or OK without
    // data, leaves the user on this screen with the number still entered.
    val startForResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if(result.resultCode == Activity.RESULT_OK){
            val data = result.data
            if(data != null){
                val phoneNumber = textInput.value
                registerExternalRoute.openPririVik(context, phoneNumber)
                registerExternalRoute.finishActivity(context)
            }
        }
    }
    if (loading) {
        ProgressDialogLoader(
            modifier = Modifier.clip(MaterialTheme.shapes.large)
        )
    }
    // Dismissing writes ErrorState(null) back to the view model's LiveData, so message becomes
    // null and this dialog disappears on the next recomposition.
    if (error?.message != null) {
        ErrorDialog(
            modifier = Modifier.clip(MaterialTheme.shapes.large),
            message = error.message,
            onNeutralClick = { registerViewModel.error.value = ErrorState(null) }
        )
    }
    if (onErrorDismiss.value) {
        ErrorDialog(
            modifier = Modifier.clip(MaterialTheme.shapes.large),
            message = stringResource(R.string.label_phone_already_registered),
            onNeutralClick = { onErrorDismiss.value = false }
        )
    }
    // Each branch keys its LaunchedEffect on the whole pair, so the side effect runs once per new
    // pair, not on every recomposition. For example, emitting (1, true) sends the OTP and launches
    // signing once, and a later (2, false) raises the already-registered dialog once.
    if (otpState?.second == true) {
        LaunchedEffect(otpState) {
            val phoneNumber = textInput.value
            // The route's sendOtp runs before the signing activity is launched, and that
            // activity's result returns through startForResult above.
            registerExternalRoute.sendOtp(context, phoneNumber)
            val intent = Intent(context, DigitalSignatureActivity::class.java).apply {
                putExtra("mobileNumber", phoneNumber)
                putExtra("type", "REGISTRATION")
            }
            startForResult.launch(intent)
        }
    } else if (otpState?.second == false) {
        LaunchedEffect(otpState) {
            onErrorDismiss.value = true
        }
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Back delegates to the route's finishActivity with the current context.
            RegisterToolbar(
                title = stringResource(id = R.string.cloud_list_shop),
                fontWeight = FontWeight.Bold,
                color = HeaderColor,
                onBackClick = {
                    registerExternalRoute.finishActivity(context)
                },
            )
            Spacer(modifier = Modifier.height(28.dp))
            // The error flag is recomputed on every edit and is set unless the text is unchanged
            // by the regex, so any character matched by [^\d]+ flags it. For example, 0812345678
            // passes, 0812-345678 fails because the dash would be stripped, and 0812 fails on
            // length. Clearing the field also sets the flag.
            RegisterTextField(
                modifier = Modifier.padding(16.dp),
                input = textInput.value,
                title = stringResource(id = R.string.please_enter_mobile_number),
                hint = stringResource(id = R.string.sample_number),
                isError = isError.value,
                maxLength = 13,
                keyboardType = KeyboardType.Number,
                errorMessage = stringResource(R.string.text_error_mobile_phone),
                onInputChange = {
                    textInput.value = it
                    val phoneNumber = it.toString()
                    // A valid number starts with "08", has at least 8 characters and holds digits only
                    isError.value = !(it.isNotEmpty() &&
                        phoneNumber.startsWith("08") &&
                        phoneNumber.length >= 8 &&
                        phoneNumber == Regex("^([\\(+ ]| +|\\(\\)|\\+)| +|[^\\d]+|/$").replace(phoneNumber, ""))
                }
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The checkbox value only gates the send button below. Link taps arrive as string
            // tags, each mapped to a title and URL from string resources.
            TermsAndServiceComponent(
                modifier = Modifier.fillMaxWidth(),
                checked = isChecked.value,
                onCheckedChange = { newChecked ->
                    isChecked.value = newChecked
                },
                isAgree = { link ->
                    // Handle link clicks
                    when (link) {
                        "TERMS_AND_CONDITIONS" -> {
                            // Tags other than the two matched here fall through the when with no
                            // action.
                            val pageTitle = context.getString(R.string.terms_conditions)
                            val webUrl = context.getString(R.string.url_terms_n_conditions)
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("webUrl", webUrl)
                            intent.putExtra("pageTitle", pageTitle)
                            context.startActivity(intent)
                        }

                        "PRIVACY_AND_POLICY" -> {
                            val pageTitle = context.getString(R.string.privacy_policy)
                            val webUrl = context.getString(R.string.url_privacy_policy)
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtra("webUrl", webUrl)
                            intent.putExtra("pageTitle", pageTitle)
                            context.startActivity(intent)
                        }
                    }
                }
            )
            // Enabling needs all three conditions: terms checked, non-empty text and no error
            // flag. The click only sends the trimmed number, and its outcome arrives later through
            // loading and otpState rather than as a return value.
            Button(
                onClick = {
                    val phoneNumber = textInput.value.trim()
                    registerViewModel.sendOtp(phoneNumber)
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                enabled = isChecked.value && textInput.value.isNotEmpty() && !isError.value,
                shape = MaterialTheme.shapes.small,
                colors = primaryButtonColors(),
                content = sendButtonContent
            )
            Row(modifier = Modifier.padding(top = 8.dp).fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.already_have_an_account),
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = " " + stringResource(R.string.login),
                    modifier = Modifier.clickable {
                        // Finishing applies only when the composition's context is itself an
                        // Activity. Otherwise LoginActivity opens and this screen keeps running.
                        val loginIntent = Intent(context, LoginActivity::class.java)
                        context.startActivity(loginIntent)
                        if (context is Activity) {
                            context.finish()
                        }
                    },
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Text(
                text = stringResource(id = R.string.help_label),
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // The whole row is the tap target, so the headset icon and the label act as one button
            // for the support sheet.
            Row(
                modifier = Modifier.padding(bottom = 32.dp).clickable {
                    openSupportBottomSheet()
                },
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(id = R.drawable.ic_headset),
                    contentDescription = "contact support",
                    modifier = Modifier.padding(start = 14.dp).padding(vertical = 8.dp)
                )
                Text(
                    text = stringResource(id = R.string.text_help_center),
                    modifier = Modifier.padding(vertical = 8.dp).padding(start = 4.dp, end = 14.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
