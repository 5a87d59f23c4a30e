/*
 * Empty Hilt module in the singleton component that provides no bindings.
 */
package app.di15

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class AppModule
