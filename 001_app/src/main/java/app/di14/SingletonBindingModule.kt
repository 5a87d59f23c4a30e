/*
 * Declares an empty Hilt module installed in SingletonComponent, so it contributes no bindings.
 */
package app.di14

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SingletonBindingModule {
}
