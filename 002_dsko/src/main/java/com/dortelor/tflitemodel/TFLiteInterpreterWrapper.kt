package com.dortelor.tflitemodel

/**
 * A model handed to Inference.loadModels, known by its [modelInfo].
 */
abstract class TFLiteInterpreterWrapper(val modelInfo: ModelInfo)
