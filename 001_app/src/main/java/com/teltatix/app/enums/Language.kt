/*
 * Declares one language case whose value is fixed at "in".
 */
package com.teltatix.app.enums

enum class Language() {
    INDONESIA;

    var value = "in"
        private set

}
