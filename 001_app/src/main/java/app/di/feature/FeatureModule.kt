/*
 * Hilt module installed in the singleton component that provides no bindings.
 */
package app.di.feature

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class FeatureModule
