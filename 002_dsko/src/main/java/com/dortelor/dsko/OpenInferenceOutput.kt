package com.dortelor.dsko

/**
 * Abstract base class for [InferenceOutput] implementations.
 */
abstract class OpenInferenceOutput : InferenceOutput
