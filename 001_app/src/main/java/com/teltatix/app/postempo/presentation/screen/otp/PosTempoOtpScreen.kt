/*
 * Runs a phone OTP step that ends in confirming a loan: the route collects the view model's
 * loading, send, validate, confirm and error flows and hands them, with callbacks into the view
 * model, to a stateless screen. The screen reacts to each response once it carries data: a send
 * response clears the typed code and restarts the 30-second countdown, a validate response
 * immediately triggers the confirm call, and a confirm response reports success through
 * onOtpResult. Resend becomes clickable only after the countdown ends, and Continue only once five
 * characters are typed.
 */
package com.teltatix.app.postempo.presentation.screen.otp

import analytics.Analytics
import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.teltatix.app.R
import com.teltatix.app.core.common.utils.converter.implementation.DateFormat
import com.teltatix.app.core.ui.presentation.components.AppToolbar
import com.teltatix.app.core.ui.presentation.components.Countdown
import com.teltatix.app.core.ui.presentation.components.DialogBoxLoading
import com.teltatix.app.core.ui.presentation.components.OtpTextField
import com.teltatix.app.core.ui.utils.extension.clickableIf
import com.teltatix.app.network.model.response.AwanDataResponse
import com.teltatix.app.network.model.response.OrderDetailsByIdResponse
import com.teltatix.app.network.model.response.PrivyVerificationResponse
import app.callbacks.ApiError
import formatter.DateFormatter
import formatter.DateFormatOptions
import theme.ButtonTextColor
import theme.DisabledButtonColor
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The phone number is used for display, sending and validating, while trxNumber is used only for
 * the confirm call.
 */
@Composable
fun PosTempoOtpRoute(
    phoneNumber: String,
    trxNumber: String,
    modifier: Modifier = Modifier,
    analytics: Analytics? = null,
    viewModel: PosTempoOtpViewModel = hiltViewModel(),
    onBackPressed: () -> Unit = {},
    onOtpResult: ((Boolean, String, String, String) -> Unit) = { _, _, _, _ -> }
) {
    // Each flow gets an initial value so the screen can compose before anything is emitted; the
    // screen acts on a response only once its data is non-null.
    val loadingDialogState by viewModel.loadingState.collectAsState(initial = false)
    val otpSendState by viewModel.sendState.collectAsState(initial = AwanDataResponse())
    val validateState by viewModel.validateState.collectAsState(initial = PrivyVerificationResponse())
    val confirmState by viewModel.confirmState.collectAsState(initial = OrderDetailsByIdResponse())
    val errorState by viewModel.errorState.collectAsState(initial = ApiError(null))

    PosTempoOtpScreen(
        modifier = modifier,
        analytics = analytics,
        phoneNumber = phoneNumber,
        loadingDialogState = loadingDialogState,
        otpSendState = otpSendState,
        validateState = validateState,
        confirmState = confirmState,
        errorState = errorState,
        onSendOtpAction = {
            viewModel.sendOtp(phoneNumber)
        },
        onValidateOtpAction = { otp ->
            viewModel.validateOtp(phoneNumber, otp)
        },
        onConfirmAction = {
            viewModel.confirmLoan(trxNumber)
        },
        onBackPressed = onBackPressed,
        onOtpResult = onOtpResult
    )
}

/**
 * Holds no view model, so it can be previewed or driven with plain values and callbacks.
 */
@Composable
@SuppressLint("SimpleDateFormat")
fun PosTempoOtpScreen(
    modifier: Modifier = Modifier,
    analytics: Analytics? = null,
    loadingDialogState: Boolean = false,
    otpSendState: AwanDataResponse = AwanDataResponse(),
    validateState: PrivyVerificationResponse = PrivyVerificationResponse(),
    confirmState: OrderDetailsByIdResponse = OrderDetailsByIdResponse(),
    errorState: ApiError? = null,
    onSendOtpAction: () -> Unit = {},
    onValidateOtpAction: (String) -> Unit = {},
    onConfirmAction: () -> Unit = {},
    phoneNumber: String = "08123456789",
    onBackPressed: () -> Unit = {},
    onOtpResult: ((Boolean, String, String, String) -> Unit) = { _, _, _, _ -> }
) {
    var isButtonEnabled by rememberSaveable { mutableStateOf(false) }
    // rememberSaveable keeps these values across configuration changes; resendTimer holds the
    // remaining milliseconds shown in the resend label.
    var isCanResend by rememberSaveable { mutableStateOf(false) }
    var timer by rememberSaveable { mutableStateOf(0L) }
    var resendTimer by rememberSaveable { mutableStateOf(30000L) }
    var otp by rememberSaveable { mutableStateOf("") }

    // LaunchedEffect(Unit) runs each time the screen enters composition, including after the
    // activity is recreated, so the countdown restarts at 30 seconds then.
    LaunchedEffect(Unit) {
        timer = 30000
    }

    if (loadingDialogState) DialogBoxLoading(
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )

    Countdown(timerMilis = timer) { time, isFinished ->
        if (isFinished) timer = 0
        resendTimer = time
        // Once the countdown ends, the remaining-time label hides and the Resend text becomes
        // clickable.
        isCanResend = isFinished
    }

    // apply only gates on non-null data; the effect is keyed on the whole response, so a new
    // response reruns it while plain recompositions with the same one do not.
    otpSendState.data?.apply {
        LaunchedEffect(otpSendState) {
            otp = ""
            timer = 30000L
        }
    }

    // A successful validation goes straight to the confirm call with no further user action, so
    // the validate and confirm results are chained.
    validateState.data?.apply {
        LaunchedEffect(validateState) {
            onConfirmAction()
        }
    }

    confirmState.data?.apply {
        LaunchedEffect(confirmState) {
            // Missing order id, date or supplier name each become empty strings rather than
            // failing, so the callback always receives three strings.
            val orderId = confirmState.data?.orderId?.toString().orEmpty()
            val formatter = DateFormatter(DateFormatOptions())
            // createdAt is reformatted between the server pattern and the order-cart display
            // pattern.
            val createdAt = formatter.format(
                confirmState.data?.createdAt.orEmpty(),
                DateFormat.DATE_FORMAT_CURRENT_ORDER_CART,
                DateFormat.SERVER_DATE_FORMAT,
                ""
            )
            val supplierName = confirmState.data?.orderInfo?.supplierName.orEmpty()
            // The first argument is always true here; this screen never calls onOtpResult for a
            // failure, which shows only as the error text under the OTP field.
            onOtpResult.invoke(true, orderId, createdAt, supplierName)
        }
    }

    // The else branch runs only when errorState and its throwable are both non-null, so an absent
    // error gives an empty message.
    val errorMessage = when {
        errorState?.throwable == null -> ""
        else -> errorState.errorMessage()
    }
    // The Box lets the Continue button sit pinned at the bottom over the scrolling column; the
    // caller's modifier goes to the column, not the Box.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppToolbar(
                title = stringResource(R.string.label_pos_tempo_otp_toolbar),
                modifier = Modifier,
                fontWeight = FontWeight.SemiBold,
                onBackPressed = onBackPressed
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 32.dp
                    ),
                text = stringResource(R.string.label_pos_tempo_otp_input_msg),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp
                    ),
                text = phoneNumber,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
            // Length 5 matches the five-character check on the Continue button below; every edit
            // is stored in otp so it survives recomposition.
            OtpTextField(
                otp = otp,
                modifier = Modifier.padding(
                    top = 62.dp,
                    bottom = 0.dp
                ),
                errorMessage = errorMessage,
                length = 5,
                onValueChange = { code, isCodeValid ->
                    otp = code
                    isButtonEnabled = isCodeValid
                }
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 16.dp
                    ),
                text = stringResource(R.string.label_pos_tempo_otp_not_receive),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )

            AnimatedVisibility(visible = !isCanResend) {
                // Shown only while the countdown runs; in the pattern "00:ss" the leading "00:" is
                // literal text and ss is seconds, so a resendTimer of 25000 formats as "00:25".
                Text(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(
                            top = 3.dp
                        ),
                    text = stringResource(
                        R.string.label_pos_tempo_otp_resend_msg, SimpleDateFormat(
                            "00:ss"
                        ).let {
                            // Any formatting failure falls back to an empty string instead of
                            // crashing the composition.
                            runCatching {
                                return@runCatching it.format(Date(resendTimer))
                            }.getOrElse {
                                return@getOrElse ""
                            }
                        }
                    ),
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Clickable only while isCanResend is true; otherwise the label is drawn at 38% alpha
            // to look disabled.
            Text(
                modifier = Modifier
                    .padding(16.dp)
                    .clickableIf(isCanResend) {
                        // Analytics is optional, so tracking is skipped when none was passed; the
                        // new send response then clears the code and restarts the timer.
                        analytics?.trackResendOtp()
                        onSendOtpAction()
                    },
                text = stringResource(R.string.button_resend),
                color = when {
                    isCanResend -> MaterialTheme.colorScheme.primary
                    else -> MaterialTheme.colorScheme.onBackground.copy(alpha = 0.38f)
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                text = stringResource(R.string.powered_by_simplefi),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Continue button, active only once the full 5-digit code is entered
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(
                    if (otp.length == 5) MaterialTheme.colorScheme.primary else DisabledButtonColor
                )
                .clickableIf(otp.length == 5) {
                    // Sends the typed code for validation; the resulting validate and confirm
                    // responses drive the effects above.
                    onValidateOtpAction(otp)
                }
        ) {
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 16.dp
                    )
                    .fillMaxWidth(),
                text = stringResource(R.string.button_continue),
                color = ButtonTextColor,
                textAlign = TextAlign.Center
            )
        }
    }
}
