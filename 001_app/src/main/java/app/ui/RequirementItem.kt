package app.ui

/**
 * One line of the KYC requirements list: its number (0 for an indented line without one), the
 * text, and the character range of the text shown in bold.
 */
data class RequirementItem(
    val number: Int = 0,
    val text: String,
    val highlightStart: Int = 0,
    val highlightEnd: Int = 0
)
