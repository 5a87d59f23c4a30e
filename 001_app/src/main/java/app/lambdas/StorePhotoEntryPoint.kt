package app.lambdas

import featureflag.FeatureFlagConfig
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Lets code outside Hilt injection fetch the singleton FeatureFlagConfig binding.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface StorePhotoEntryPoint {
    fun getFeatureFlagConfig(): FeatureFlagConfig
}
