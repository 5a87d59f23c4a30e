package com.dortelor.tflitemodel

/**
 * A model that holds only its [ModelInfo]; Inference keeps one per required model until a real
 * one replaces it.
 */
class DummyTestModel(modelInfo: ModelInfo) : TFLiteInterpreterWrapper(modelInfo)
