package app.lambdas

import analytics.AppAnalytics
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Lets code outside Hilt injection fetch the singleton AppAnalytics binding.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface StorePhotoEntryPoint {
    fun getPhotoRepository(): AppAnalytics
}
