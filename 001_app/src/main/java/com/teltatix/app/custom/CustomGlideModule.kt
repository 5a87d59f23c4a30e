/*
 * Glide module from Datadog's Glide integration, given storage.googleapis.com as its host list.
 */
package com.teltatix.app.custom

import com.datadog.android.glide.DatadogGlideModule

class CustomGlideModule: DatadogGlideModule(
    listOf("storage.googleapis.com")
)
