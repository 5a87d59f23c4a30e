package com.dortelor.dsko

import com.dortelor.tflitemodel.ModelInfo
import kotlinx.serialization.Serializable

/**
 * ModelInfo must itself be serializable, or this class's serializer cannot be generated.
 */
@Serializable
class ModelLoadingFailedError(val requiredModels: List<ModelInfo>) : InferenceError() {
    // Class for errors associated with model loading
}
