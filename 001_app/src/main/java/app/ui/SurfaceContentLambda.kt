/*
 * A composable body that emits a Surface with the captured modifier and fixed styling arguments.
 * Its content is a SurfaceBodyLambda that receives the captured flags, text and click handler.
 */
package app.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

/**
 * 用 Surface 包裹内部内容，文本与点击回调交给内部内容
 */
class SurfaceContentLambda(
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val text: String,
    private val onClick: () -> Unit
) : Lambda<Unit>(2), kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // If the changed mask masked with 11 equals 2 and the composer is skipping, the whole
        // group is skipped and nothing is emitted.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The captured changedFlags also feed the flag argument passed to Surface.
            Surface(
                modifier,
                null,
                0L,
                Color.Black,
                0f,
                0f,
                null,
                composableLambda(composer, 1394638661, true, SurfaceBodyLambda(changedFlags, text, onClick)),
                composer,
                changedFlags shr 3 and 14 or 12585984,
                118
            )
        }
    }
}
