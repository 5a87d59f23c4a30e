package com.dortelor.dsko.models

import kotlinx.serialization.Serializable

/**
 * An Overpass element; the JSON "type" key ("node", "way", "relation") picks the subclass.
 */
@Serializable
sealed class Element
