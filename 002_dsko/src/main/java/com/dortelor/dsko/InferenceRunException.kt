package com.dortelor.dsko

import kotlinx.serialization.Serializable

/**
 * Has no fields, so the thrown exception's details are not serialized with it.
 */
@Serializable
class InferenceRunException : InferenceError() {
    // Inference error for exceptions during an inference run
}
