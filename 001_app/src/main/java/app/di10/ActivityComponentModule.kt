package app.di10

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Hilt module installed in [ActivityComponent]. It declares no bindings.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class ActivityComponentModule
