/*
 * Adds a click modifier that shrinks the element to 85% while a pointer is down and animates it
 * back to full size on release, with no ripple shown. One remembered state value links the steps:
 * the pointer handler writes it, and the animated scale reads it. The graphicsLayer then applies
 * that scale to both axes.
 */
package com.teltatix.app.core.ui.utils.extension

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.bounceClick(
    enabled: Boolean,
    onClickLabel: String?,
    action: () -> Unit
): Modifier = composed {
    // Survives recomposition and is the key of pointerInput below, so each change both retargets
    // the animation and restarts the gesture handler.
    var buttonState by remember { mutableStateOf(ButtonState.Idle) }

    val scale by animateFloatAsState(
        targetValue = if (buttonState == ButtonState.Pressed) 0.85f else 1f,
    )

    // A dedicated source with a null indication suppresses clickable's default visual feedback,
    // leaving the scale as the only cue.
    val interactionSource = remember { MutableInteractionSource() }
    graphicsLayer {
        scaleX = scale
        scaleY = scale
    }
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = null,
            onClick = action
        )
        .pointerInput(buttonState) {
            // Pressed waits for the release, Idle waits for the next press
            awaitPointerEventScope {
                // Because the block restarts on every state change, each run waits for exactly one
                // transition and then ends.
                if (buttonState == ButtonState.Pressed) {
                    waitForUpOrCancellation(PointerEventPass.Main)
                    // Runs after a release or a cancellation alike, since the return value is
                    // ignored, so dragging off the element also restores full size.
                    buttonState = ButtonState.Idle
                } else {
                    awaitFirstDown()
                    buttonState = ButtonState.Pressed
                }
            }
        }
}
