/*
 * Product image entry; @Parcelize generates the Parcelable code so instances can travel inside a
 * Bundle.
 */
package com.teltatix.app.stilib.data.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkuImage(
    val productType: String? = null,
    val productDescription: String? = null,
    val gcsUrl: String? = null
) : Parcelable
