/*
 * Empty Hilt module in the singleton component; it declares no bindings.
 */
package app.di.modules

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AppModuleA {

}
