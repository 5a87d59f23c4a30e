package patterns

/**
 * Patterns that input fields are checked against; callers compile [regex] themselves.
 */
enum class RegexPatterns(val regex: String) {
    // Any HTML tag, for example "<b>" or "</script>", also one that spans lines (with DOTALL).
    HTML_TAG_ANY("<.+?>")
}
