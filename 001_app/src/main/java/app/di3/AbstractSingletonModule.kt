/*
 * Declares an empty abstract Hilt module installed in the singleton component.
 */
package app.di3

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class AbstractSingletonModule {
}
