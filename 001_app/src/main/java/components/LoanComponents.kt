package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.teltatix.app.R

/** The LiveData's current value as Compose state, observed while this is in the composition. */
@Composable
fun <T> LiveData<T>.rememberLiveDataValue(): State<T?> {
    val state = remember(this) { mutableStateOf(value) }
    val owner = LocalLifecycleOwner.current
    DisposableEffect(this, owner) {
        val observer = Observer<T> { state.value = it }
        observe(owner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}

/** A spinner over the screen that blocks it while something loads. */
@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    Dialog(onDismissRequest = {}) {
        Surface(modifier = modifier) {
            CircularProgressIndicator(modifier = Modifier.padding(24.dp))
        }
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) = LoadingView(modifier)

/** A message with one button that closes it. */
@Composable
fun MessageDialog(modifier: Modifier = Modifier, message: String, onDismiss: () -> Unit) {
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onDismiss,
        text = { Text(text = message) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.ok)) } }
    )
}

/** The screen's title bar, with a back button. */
@Composable
fun ShowTitledContent(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = stringResource(R.string.back))
        }
        Text(text = title, style = MaterialTheme.typography.titleMedium)
    }
}

/** A thin line between sections. */
@Composable
fun VerticalSpacer(modifier: Modifier = Modifier, thickness: Dp = 1.dp) {
    HorizontalDivider(modifier = modifier, thickness = thickness)
}

@Composable
fun HorizontalLine(modifier: Modifier = Modifier, color: Color = MaterialTheme.colorScheme.surfaceVariant) {
    HorizontalDivider(modifier = modifier, color = color)
}

@Composable
fun IconWithText(modifier: Modifier = Modifier, @DrawableRes iconRes: Int, contentDescription: String?, text: String) {
    Row(modifier = modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(iconRes), contentDescription = contentDescription)
        Text(text = text, modifier = Modifier.padding(start = 8.dp), style = MaterialTheme.typography.titleSmall)
    }
}

/** The row of actions at the bottom of a screen. */
@Composable
fun BottomButtonContainer(content: @Composable ColumnScope.() -> Unit) {
    Surface(shadowElevation = 4.dp) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), content = content)
    }
}

@Composable
fun SubmitButton(enabled: Boolean, onClick: () -> Unit) {
    Button(modifier = Modifier.fillMaxWidth(), enabled = enabled, onClick = onClick) {
        Text(text = stringResource(R.string.button_continue))
    }
}

/**
 * [content] with a sheet that asks whether to cancel the order: [onDismiss] cancels it, [onClose]
 * keeps it. The sheet shows when [sheetState] is shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetContainer(
    sheetState: ModalBottomSheetState,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
    content: @Composable () -> Unit
) {
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetContent = {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(
                    text = stringResource(R.string.cancel_order_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = stringResource(R.string.cancel_order_message),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
                Button(modifier = Modifier.fillMaxWidth(), onClick = onDismiss) {
                    Text(text = stringResource(R.string.cancel_order_confirm))
                }
                OutlinedButton(modifier = Modifier.fillMaxWidth(), onClick = onClose) {
                    Text(text = stringResource(R.string.cancel_order_keep))
                }
            }
        },
        content = { Box { content() } }
    )
}
