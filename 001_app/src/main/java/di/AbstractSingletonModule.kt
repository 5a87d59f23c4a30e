/*
 * Abstract Dagger module installed in the Hilt singleton component; it declares no bindings.
 */
package di

import dagger.hilt.components.SingletonComponent

@dagger.Module
@dagger.hilt.InstallIn(SingletonComponent::class)
internal abstract class AbstractSingletonModule
