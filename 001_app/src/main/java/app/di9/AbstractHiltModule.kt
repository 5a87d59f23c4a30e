/*
 * Empty abstract Dagger module installed in the singleton Hilt component.
 */
package app.di9

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
public abstract class AbstractHiltModule
