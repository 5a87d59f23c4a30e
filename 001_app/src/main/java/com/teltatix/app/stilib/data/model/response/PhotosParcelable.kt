/*
 * Wraps an array of photo strings so they can be passed as a Parcelable.
 */
package com.teltatix.app.stilib.data.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotosParcelable(
    val photos: Array<String>
) : Parcelable
