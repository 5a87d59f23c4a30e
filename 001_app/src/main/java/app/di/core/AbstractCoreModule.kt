/*
 * Abstract Hilt module for the singleton component that declares no bindings.
 */
package app.di.core

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AbstractCoreModule {

}
