/*
 * Hilt module for the singleton component that declares no provider methods.
 */
package app.di13

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule
