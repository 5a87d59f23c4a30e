/*
 * Dagger module installed in the Hilt singleton component; it declares no provider methods.
 */
package di

import dagger.hilt.components.SingletonComponent

@dagger.Module
@dagger.hilt.InstallIn(SingletonComponent::class)
internal class SingletonModule
