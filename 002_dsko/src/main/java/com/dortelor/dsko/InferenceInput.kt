package com.dortelor.dsko

import kotlinx.serialization.Serializable

/**
 * Open so concrete inputs can subclass it and add their own serializable fields.
 */
@Serializable
open class InferenceInput {
    // Empty base class for inference input
}
