/*
 * Empty Dagger module, declaring no bindings, installed in Hilt's SingletonComponent.
 */
package app.di9

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class HiltModule
