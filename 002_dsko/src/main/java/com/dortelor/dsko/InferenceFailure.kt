/*
 * Failed inference output that pairs the inherited message with an InferenceError describing the
 * cause.
 */
package com.dortelor.dsko

interface InferenceFailure : InferenceOutput {
    val error: InferenceError
}
