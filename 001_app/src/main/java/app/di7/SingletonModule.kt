/*
 * Declares an empty concrete Hilt module in the singleton component, providing nothing.
 */
package app.di7

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SingletonModule
