package app.compose.viewmodel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.teltatix.app.R
import e2.z_2
import l0.n3_2

// ── Send Button ─────────────────────────────────────────────────────────────────

val sendButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.send),
        style = n3_2.a_5.current.k,
        fontWeight = z_2.z,
    )
}
