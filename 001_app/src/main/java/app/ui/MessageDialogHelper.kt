/*
 * Offers a composable message dialog and a check for whether the current thread is the main
 * thread, all from one singleton object.
 */
package app.ui

import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import ip.vb_2
import app.lifecycle.monitor.k_2
import up.g0_2

object MessageDialogHelper : k_2, g0_2 {

    @Composable
    fun showMessageDialog(message: String, modifier: Modifier = Modifier, onNeutralClick: () -> Unit) {
        // Dismiss requests go to ResetAction.Instance, so onNeutralClick is handed only to the
        // dialog content.
        Dialog(
            onDismissRequest = ResetAction.Instance,
            properties = n2.q(4),
            content = SurfaceContentLambda(modifier, message, onNeutralClick)
        )
    }

    fun isMainThread(): Boolean {
        // A thread with no Looper gets null from myLooper, so the check returns false there.
        return Looper.myLooper() == Looper.getMainLooper()
    }

    override fun zza(): Any {
        // The list is read but not used.
        up.i0_2.a
        return vb_2.x.zza().zze()
    }
}
