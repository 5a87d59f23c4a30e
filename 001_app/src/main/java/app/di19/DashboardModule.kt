/*
 * Declares an empty Hilt module installed in the singleton component.
 */
package app.di19

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DashboardModule
