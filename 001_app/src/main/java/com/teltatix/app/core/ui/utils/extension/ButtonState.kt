/*
 * Two press states that bounceClick switches between to drive its scale.
 */
package com.teltatix.app.core.ui.utils.extension

enum class ButtonState { Pressed, Idle }
