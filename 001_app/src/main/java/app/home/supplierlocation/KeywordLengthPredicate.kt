/*
 * Accepts a keyword only when it has four or more characters after trimming.
 */
package app.home.supplierlocation

object KeywordLengthPredicate : Function1<String, Boolean> {

  override fun invoke(keyword: String) = keyword.trim().length > 3
}
