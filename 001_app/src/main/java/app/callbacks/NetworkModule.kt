/*
 * Hilt module installed in the singleton component. As shown, it declares no bindings.
 */
package app.callbacks

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule
