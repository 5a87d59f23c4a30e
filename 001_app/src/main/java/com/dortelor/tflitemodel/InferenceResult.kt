package com.dortelor.tflitemodel

/**
 * The different possible inference result types.
 */
sealed class InferenceResult {

  /**
   * The inference result is successfully produced.
   *
   * @param outputs The Tflite model inference result for each output.
   */
  data class Success(val outputs: List<FloatArray>) : InferenceResult()

  /**
   *  An error occurred while producing an inference result.
   *
   *  @param error The error propagated while getting the inference result.
   */
  data class Failure(val error: InferenceError) : InferenceResult() {
    /**
     * GENERIC is the only value, so every Failure reports the same error kind and a when over it
     * needs one branch.
     */
    enum class InferenceError {
      GENERIC,
    }
  }
}
