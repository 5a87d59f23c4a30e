/*
 * Describes a URL by its path and query parameter names, and builds a placeholder URL from them.
 */
package app.network.url

import java.io.Serializable

interface UrlTemplate : Serializable {
    val path: String
    val paramNames: Array<String>

    object UrlTemplates {
        fun buildUrl(template: UrlTemplate): String {
            var url = template.path
            for ((i, paramName) in template.paramNames.withIndex()) {
                val prefix = if (i == 0) "?" else "&"
                // For path "/a" and params x, y this yields "/a?x={x}&y={y}"; with no params the
                // path is returned unchanged.
                url = "$url$prefix$paramName={$paramName}"
            }
            return url
        }
    }
}
