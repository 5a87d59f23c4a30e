/*
 * A keyframes configuration whose only effect is to set the animation's total length to 600
 * milliseconds.
 */
package app.ui

import androidx.compose.animation.core.KeyframesSpec

object KeyframesDurationSpec : (KeyframesSpec.KeyframesSpecConfig<Any?>) -> Unit {

    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Any?>) {
        config.durationMillis = 600
    }
}
