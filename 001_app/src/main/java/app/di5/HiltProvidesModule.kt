/*
 * Empty Hilt module for the singleton component; it provides no dependencies.
 */
package app.di5

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class HiltProvidesModule {
}
