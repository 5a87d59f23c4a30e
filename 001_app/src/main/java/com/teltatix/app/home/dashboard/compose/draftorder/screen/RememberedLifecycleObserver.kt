/*
 * Copies each lifecycle event the owner reports into a Compose MutableState, so composables that
 * read it recompose on each transition.
 */
package com.teltatix.app.home.dashboard.compose.draftorder.screen

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class RememberedLifecycleObserver(private val state: MutableState<Lifecycle.Event>) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        state.value = event
    }
}
