/*
 * An empty Hilt module installed in the application-wide singleton component.
 */
package app.di17

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class AppBindingModule {
}
