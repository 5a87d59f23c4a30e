/*
 * Declares a Hilt module in the singleton component that holds no bindings of its own.
 */
package prefs

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PreferencesModule
