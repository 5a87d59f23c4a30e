/*
 * Declares a source of Boolean flows looked up by key.
 */
package app.completion

internal interface ConfigBoolSource {
    fun observeBool(key: String): ConfigBoolFlow
}
