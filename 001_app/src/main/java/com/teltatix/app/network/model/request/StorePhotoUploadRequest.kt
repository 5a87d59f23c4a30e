/*
 * Wraps one nullable photo, passed as a string, for upload.
 */
package com.teltatix.app.network.model.request

data class StorePhotoUploadRequest(
        var photo: String? = null
)
