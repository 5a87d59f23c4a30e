package app.mvi.effect

import model.Effect

/** Factory for dispatchers */
interface DispatcherFactory {

  /** Create an instance of [EffectDispatcher] with the provided [host] and [effect] */
  fun create(host: EffectHost, effect: Effect): EffectDispatcher

  companion object {
    /**
     * JvmField exposes this as a plain static field for Java callers, with no getter.
     */
    @JvmField
    val DEFAULT_FACTORY: EffectDispatcher.EffectDispatcherFactory = EffectDispatcher.EffectDispatcherFactory()
  }
}
