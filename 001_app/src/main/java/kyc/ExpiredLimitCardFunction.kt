/*
 * Keeps the arguments of one card call so Compose can run that call again through invoke with a
 * new composer.
 */
package kyc

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import common.ComposeKeysHelper
import kotlin.jvm.internal.Lambda

// Recomposition callback that calls KycRejectedContent again with the captured arguments.
class ExpiredLimitCardFunction(
    val changedFlags: Int,
    val defaultFlags: Int,
    val modifier: Modifier,
    val kycTitle: String,
    val kycActiveLimit: String,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is always set on the stored changed flags before they are passed on with the
        // default flags, composer and captured values.
        ComposeKeysHelper.KycRejectedContent(
            changedFlags or 1,
            defaultFlags,
            composer,
            modifier,
            kycTitle,
            kycActiveLimit
        )
    }
}
