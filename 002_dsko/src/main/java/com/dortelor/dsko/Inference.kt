/*
 * Base class for an inference pipeline that checks supplied TFLite model wrappers against the
 * models a subclass declares, then gates every inference run on that check. loadModels fills the
 * model map with placeholders built from requiredModels and swaps in each supplied wrapper whose
 * ModelInfo matches. It calls initModels only when every required name was matched. runInference
 * then calls the subclass's run and wraps its output, or a failure, in an InferencePipelineResult.
 * loadModels must succeed before runInference gives real output.
 */
package com.dortelor.dsko

import com.dortelor.dsko.utils.DSKOLogger
import com.dortelor.tflitemodel.DummyTestModel
import com.dortelor.tflitemodel.ModelInfo
import com.dortelor.tflitemodel.TFLiteInterpreterWrapper
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 *  The backbone of the inference pipeline
 */
abstract class Inference<INPUT : InferenceInput, OUTPUT : InferenceOutput>(
    private val logger: DSKOLogger? = null
) {

    /**
     * Set only by loadModels, so it stays false until validation succeeds and goes back to false
     * after a later failed call.
     */
    private var modelLoadCalled = false

    // Models that were correctly loaded and will be used for inference
    private val models = mutableMapOf<String, TFLiteInterpreterWrapper>()
    /**
     * These names form the validation set, and ModelInfo equality decides whether a supplied
     * wrapper matches one of them.
     */
    abstract val requiredModels: List<ModelInfo>

    //  Load and validate the models required for the inference
    fun loadModels(listOfModels: List<TFLiteInterpreterWrapper>): Boolean {
        // Placeholder entries for every required model, replaced by the validated ones
        this.models.putAll(requiredModels.map { it.name to DummyTestModel(it) })


        // Validation compares against the placeholder keys and modelInfo inserted just above, so
        // that insertion must come first.
        modelLoadCalled = if (!validateRequirements(listOfModels)) {
            logger?.error("Required models are not available")
            false
        } else {
            true
        }

        // initModels runs only after models holds the validated wrappers in place of the
        // placeholders.
        if (modelLoadCalled) {
            logger?.debug("Call to initModels(). Initializing models.")
            initModels()
        }

        return modelLoadCalled
    }

    protected abstract fun initModels()

    /**
     * Returns the same map instance, which after a failed load can still hold placeholders for
     * required names that were not matched.
     */
    fun getValidatedModels(): Map<String, TFLiteInterpreterWrapper> {
        return models
    }

    /**
     *  Validate if the given [listOfModels] contain the required models
     */
    private fun validateRequirements(listOfModels: List<TFLiteInterpreterWrapper>): Boolean {
        var validationFlag: Boolean
        val validatedModelNames = mutableSetOf<String>()
        for (model in listOfModels) {
            // Supplied wrappers whose name is not required are ignored, and a second matching
            // wrapper with the same name overwrites the first.
            if (models.containsKey(model.modelInfo.name)) {
                if (model.modelInfo == models[model.modelInfo.name]?.modelInfo) {
                    logger?.debug("Model validation successful for model `${model.modelInfo.name}`.")
                    models[model.modelInfo.name] = model
                    validatedModelNames.add(model.modelInfo.name)

                } else {
                    logger?.error("Model validation failed. Expected `${models[model.modelInfo.name]?.modelInfo}` != Actual `${model.modelInfo}`.")
                }
            }
        }

        // Set equality: with required {a, b} and only a matched, {a} != {a, b}, so validation
        // fails even though a was already swapped in.
        validationFlag = models.keys == validatedModelNames
        if (!validationFlag) logger?.error("Model validation failed. Expected Models ${models.keys} ~ Received Models $validatedModelNames.")
        return validationFlag
    }

    /**
     *  Implementation for running the inference
     */
    protected abstract fun run(inferenceInput: INPUT): OUTPUT

    /**
     *  Run the inference with the given [inferenceInput]
     */
    fun runInference(inferenceInput: INPUT): InferencePipelineResult {
        val result: InferencePipelineResult
        // Without a successful load, run is never called, and the failure carries the full
        // requiredModels list.
        if (!modelLoadCalled) {
            val errMsg = "Model is not loaded! or was not loaded correctly!"
            logger?.warn(errMsg)
            result = InferencePipelineResult(ModelLoadingFailed(error = ModelLoadingFailedError(requiredModels)))
        } else {
            // Only Exception subclasses are caught here, and the caught exception is kept in the
            // result along with the prefixed message.
            result = try {
                InferencePipelineResult(run(inferenceInput))
            } catch (e: Exception) {
                val errMsg = "run() failed with exception: ${e.message}. "
                logger?.error(errMsg)
                InferencePipelineResult(InferenceRuntimeException(e, message = "[ERROR] $errMsg", error = InferenceRunException()))
            }
        }
        return result
    }

    @Serializable
    class ModelLoadingFailed(
        override val message: String = "[Error] Required Models not loaded. Check if models are loaded properly or expected model versions are provided.",
        override val error: InferenceError
    ) : InferenceFailure


    @Serializable
    class InferenceRuntimeException(
        @Contextual val exception: Exception,
        override val message: String = "[Error] Inference Pipeline Exception. with Exception: ${exception.message}",
        override val error: InferenceError
    ) : InferenceFailure
}
