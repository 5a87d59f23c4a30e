/*
 * Hilt module installed in SingletonComponent that declares no bindings.
 */
package di2

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SingletonModule {

}
