package com.dortelor.dsko

import com.dortelor.tflitemodel.ModelInfo
import com.dortelor.tflitemodel.TFLiteInterpreterWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class InferenceTest {

    private class VenueInference(private val failWith: Exception? = null) : Inference<InferenceInput, InferenceOutput>() {
        override val requiredModels = listOf(ModelInfo("venue", "2"))
        var initialised = false

        override fun initModels() {
            initialised = true
        }

        override fun run(inferenceInput: InferenceInput): InferenceOutput {
            failWith?.let { throw it }
            return object : InferenceSuccess {
                override val message = "ok"
                override val payload = mapOf("venue" to "cafe")
            }
        }
    }

    private fun model(version: String) = object : TFLiteInterpreterWrapper(ModelInfo("venue", version)) {}

    @Test
    fun loadsValidatedModelsAndRunsInference() {
        val inference = VenueInference()
        val model = model("2")
        assertTrue(inference.loadModels(listOf(model, model("other"))))
        assertTrue(inference.initialised)
        assertSame(model, inference.getValidatedModels()["venue"])
        val output = inference.runInference(InferenceInput()).output as InferenceSuccess
        assertEquals(mapOf("venue" to "cafe"), output.payload)
    }

    @Test
    fun versionMismatchRefusesToRun() {
        val inference = VenueInference()
        assertFalse(inference.loadModels(listOf(model("1"))))
        assertFalse(inference.initialised)
        val failure = inference.runInference(InferenceInput()).output as Inference.ModelLoadingFailed
        assertEquals(listOf(ModelInfo("venue", "2")), (failure.error as ModelLoadingFailedError).requiredModels)
    }

    @Test
    fun runExceptionBecomesFailureResult() {
        val inference = VenueInference(IllegalStateException("boom"))
        inference.loadModels(listOf(model("2")))
        val failure = inference.runInference(InferenceInput()).output as Inference.InferenceRuntimeException
        assertEquals("boom", failure.exception.message)
        assertTrue(failure.error is InferenceRunException)
        assertEquals("[ERROR] run() failed with exception: boom. ", failure.message)
    }
}
