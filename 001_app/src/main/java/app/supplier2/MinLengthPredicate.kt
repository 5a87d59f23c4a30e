package app.supplier2

object MinLengthPredicate : (String) -> Boolean {
    override fun invoke(s: String): Boolean {
        // True from four trimmed characters: " abc " fails, "abcd" passes.
        return s.trim().length > 3
    }
}
