/*
 * Sealed base for inference modules, each carrying a string id such as "GIS".
 */
package com.dortelor.dsko.modules

sealed class InferenceMods(val id: String) {
}
