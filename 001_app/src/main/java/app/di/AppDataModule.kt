/*
 * Hilt module for the singleton component; it declares no bindings.
 */
package app.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class AppDataModule {
}
