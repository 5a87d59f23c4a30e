/*
 * Serializable place record; name may be omitted, while the category list is nullable but has no
 * default.
 */
package com.dortelor.koretimeline

import kotlinx.serialization.Serializable

@Serializable
data class Place(
    val name: String? = null,
    val category_hierarchy: List<String>?
)
