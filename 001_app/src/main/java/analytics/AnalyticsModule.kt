/*
 * Declares an empty Hilt module that is installed in the singleton component.
 */
package analytics

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule
