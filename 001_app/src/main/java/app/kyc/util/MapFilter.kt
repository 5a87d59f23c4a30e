/*
 * Declares filtering of string-keyed maps, optionally by prefix, suffix or included keys,
 * conversion to LinkedHashMap, and filtering of key lists.
 */
package app.kyc.util

interface MapFilter {
    fun filterEntries(
        map: Map<String, Any?>,
        prefix: String? = null,
        suffix: String? = null,
        includeKeys: Set<String> = emptySet()
    ): LinkedHashMap<String, Any?>

    fun toLinkedMap(
        map: Map<String, Any?>
    ): LinkedHashMap<String, Any?>


    fun filterKeys(
        keys: List<String>
    ): List<String>
}
