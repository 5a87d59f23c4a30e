package com.dortelor.dsko.modules

import kotlinx.serialization.Serializable

@Serializable
data class OsmTag(val key: String, val value: String)
