/*
 * Empty Hilt module installed in the singleton component that declares no bindings.
 */
package app.di13

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AnalyticsBindingModule
