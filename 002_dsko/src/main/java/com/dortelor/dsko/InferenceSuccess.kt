/*
 * Successful inference output whose results are carried as a map from string keys to string
 * values.
 */
package com.dortelor.dsko

interface InferenceSuccess : InferenceOutput {
    val payload: Map<String, String>
}
