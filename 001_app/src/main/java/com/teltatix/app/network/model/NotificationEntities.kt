/*
 * Parcelable notification record holding id, title, message text, url and creation time as a
 * String, all mutable.
 */
package com.teltatix.app.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationEntities(
    var id: Long = 0,
    var title: String? = null,
    var messages: String? = null,
    var url: String? = null,
    var timeCreated: String? = null
): Parcelable
