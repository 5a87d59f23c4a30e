/*
 * Abstract logger tagged with a class name; subclasses implement each level's output.
 */
package com.dortelor.dsko.utils

import kotlin.reflect.KClass

abstract class DSKOLogger(val className: String) {

    /**
     * Uses "???" when the class has no simple name, as for anonymous objects.
     */
    constructor(className: KClass<out Any>) : this(className.simpleName ?: "???")

    abstract fun debug(msg: String)

    abstract fun info(msg: String)

    abstract fun warn(msg: String)

    abstract fun error(msg: String)
}
