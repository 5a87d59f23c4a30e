/*
 * Hands Dagger a CoroutineDispatcher by asking the DispatchersModule singleton on every call; the
 * class keeps no state, so both entry points return whatever the module gives at that moment.
 */
package app.di13;

import dispatchers.DispatchersModule;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory whose get() always returns the IO dispatcher that DispatchersModule provides.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DependencyFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.providesIoDispatcher());
  }

  /**
   * The static path reads the same module singleton as get(), and a null from the module throws
   * here instead of being returned.
   */
  public static CoroutineDispatcher provideDependency(DispatchersModule instance) {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.providesIoDispatcher());
  }
}
