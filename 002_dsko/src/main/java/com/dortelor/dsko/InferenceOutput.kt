/*
 * Common contract for inference results, each of which exposes a human-readable message string.
 */
package com.dortelor.dsko

interface InferenceOutput {
    val message: String
}
