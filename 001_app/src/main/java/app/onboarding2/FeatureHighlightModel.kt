/*
 * Holds one highlight's image id, optional content description, title and description.
 */
package app.onboarding2

data class FeatureHighlightModel @JvmOverloads constructor(
    val image: Int,
    val contentDescription: String = "",
    val title: String,
    val description: String,
)
