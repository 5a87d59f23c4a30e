/*
 * Routes one effect to its host. dispatch calls onLoadStarted with the payload for an
 * EffectWithPayload, and onLoadFailed with result() for an EffectWithResult; any other effect does
 * nothing. Instances come only from EffectDispatcherFactory, whose instances all compare equal.
 */
package app.mvi.effect

import model.Effect
import model.EffectWithPayload
import model.EffectWithResult

/** Dispatcher for effects */
class EffectDispatcher private constructor(
    private val host: EffectHost,
    private val effect: Effect
) {

  fun dispatch() {
    when (effect) {
      is EffectWithPayload -> {
        host.onLoadStarted(effect.payload)
      }
      is EffectWithResult -> {
        host.onLoadFailed(effect.result())
      }
    }
  }

  class EffectDispatcherFactory internal constructor() : DispatcherFactory {

    override fun create(host: EffectHost, effect: Effect): EffectDispatcher {
      return EffectDispatcher(host, effect)
    }

    override fun equals(other: Any?): Boolean {
      return other is EffectDispatcherFactory
    }

    override fun hashCode(): Int {
      return this::class.java.hashCode()
    }
  }
}
