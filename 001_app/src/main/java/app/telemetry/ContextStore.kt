/*
 * Keeps the current telemetry context in an atomic reference and replaces it only when a
 * caller-supplied predicate accepts the current value. After a replacement, the new context's RUM
 * mode, store id and operation count are packed into a provider. The listener lists of the logs,
 * trace, crash and web-view features are then notified, in that order.
 */
package app.telemetry

import androidx.compose.ui.platform.j2_2
import context.TelemetryContext
import crash.CrashFeature
import logs.LogsFeature
import app.datadog.RumContextListener
import store.RumContextProvider
import store.RumContextSnapshot
import trace.TraceFeature
import webview.WebViewFeature
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object ContextStore {
    val listeners = ConcurrentHashMap<Any, Any>()
    val initialized = AtomicBoolean(false)
    var logger: TelemetryLogger = j2_2()
    var activeContext = AtomicReference(TelemetryContext())

    fun getActiveContext(): TelemetryContext = activeContext.get()

    // The provider is not handed to the listeners; each one only gets notified.
    fun notifyListeners(provider: RumContextProvider, subscribers: ArrayList<RumContextListener>) {
        for (listener in subscribers) {
            listener.onContextChanged()
        }
    }

    fun updateContextIf(
        newContext: TelemetryContext,
        applyOnlyIf: (TelemetryContext) -> Boolean
    ) {
        val current = activeContext.get()
        if (applyOnlyIf.invoke(current)) {
            activeContext.set(newContext)
            val provider = RumContextProvider(
                RumContextSnapshot(newContext.rumMode, newContext.opaqueStoreId, newContext.operationCount)
            )
            // The new context is set before any listener runs, so a listener that calls
            // getActiveContext sees newContext. Listeners run one after another on the calling
            // thread.
            notifyListeners(provider, LogsFeature.instance.contextListeners)
            notifyListeners(provider, TraceFeature.instance.contextListeners)
            notifyListeners(provider, CrashFeature.instance.contextListeners)
            notifyListeners(provider, WebViewFeature.instance.contextListeners)
        }
    }
}
