package com.dortelor.dsko.utils

/**
 * The user can select what parts of the rule evaluation summary to log.
 *
 * These flags give the caller the ability to control the amount of debugging information returned
 */
data class ActionResultOutputConfig(
    val includeRuleEvaluationSummary: Boolean = true,
    val enableActionContext: Boolean = true,
    val includeAttributes: Boolean = true,
    val includeAttributeThresholds: Boolean = true,
    val includeUserAttributes: Boolean = true,
    val includeConditionEvaluation: Boolean = false,
    val includeFailedActions: Boolean = false
)
