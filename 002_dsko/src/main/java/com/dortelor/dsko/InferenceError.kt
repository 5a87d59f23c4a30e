package com.dortelor.dsko

import kotlinx.serialization.Serializable

@Serializable
open class InferenceError {
    // Empty base class for inference errors
}
