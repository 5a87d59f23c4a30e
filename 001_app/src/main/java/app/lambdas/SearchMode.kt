/*
 * Lists the two search modes, RECENT and SEARCH.
 */
package app.lambdas

enum class SearchMode {
    RECENT,
    SEARCH
}
