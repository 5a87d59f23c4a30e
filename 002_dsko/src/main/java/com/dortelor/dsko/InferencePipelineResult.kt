/*
 * Holds a single InferenceOutput, fixed at construction, as the result of a pipeline run.
 */
package com.dortelor.dsko

class InferencePipelineResult(val output: InferenceOutput)
