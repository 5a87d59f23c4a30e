/*
 * Models the outcome of an inference step as a closed set of two cases, so callers can branch
 * exhaustively. A success holds the resulting view, a float state vector, a message defaulting to
 * "Success." and a string payload map that starts empty. A failure holds an error value and a
 * message.
 */
package com.dortelor.visitessentials

import app.cart.quantity.ChooseUnitVariantViewModel
import com.dortelor.dsko.InferenceOutput
import kotlinx.serialization.a_2
import model.KycMerchantModuleView
import java.util.LinkedHashMap

sealed class VisitEssentialsInferenceOutput : InferenceOutput() {
    data class Success(
        val output: KycMerchantModuleView,
        val state: FloatArray,
        val message: String = "Success.",
        val payload: Map<String, String> = LinkedHashMap()
    ) : VisitEssentialsInferenceOutput() {
        /**
         * contentToString prints the array's elements; a plain array in a string template would
         * print only its identity.
         */
        override fun toString(): String =
            "VisitEssentialsSuccess(output=$output, state=${state.contentToString()}, message=$message, payload=$payload)"
    }

    data class Failure(
        val error: ChooseUnitVariantViewModel,
        val message: String
    ) : VisitEssentialsInferenceOutput() {
        override fun toString(): String = "VisitEssentialsFailure(error=$error, message=$message)"
    }

    /**
     * With PUBLICATION mode, racing first calls may each build a serializer, but only the first
     * one stored is kept and returned.
     */
    companion object {
        // Serializer for the whole hierarchy, built on first use.
        private val cachedSerializer by lazy(LazyThreadSafetyMode.PUBLICATION) {
            a_2(VisitEssentialsInferenceOutput::class, emptyArray(), emptyArray(), emptyArray<Annotation>())
        }
    }
}
