package com.dortelor.tflitemodel

import kotlinx.serialization.Serializable

/**
 * Identifies a model; Inference accepts a model only when its info equals the required one, so a
 * different version is refused.
 */
@Serializable
data class ModelInfo(val name: String, val version: String)
