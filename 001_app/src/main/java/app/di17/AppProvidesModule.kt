/*
 * A Hilt module for the singleton component that declares no provider methods.
 */
package app.di17

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class AppProvidesModule {
}
