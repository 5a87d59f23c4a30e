package com.teltatix.app.auth.register.navigation

import com.teltatix.app.core.ui.presentation.navigation.Route

/**
 * Destinations of the register graph; none takes arguments or has a deep link.
 */
enum class RegisterRoute(override val basePath: String) : Route {
    REGISTER("register");

    override val arguments: Array<Pair<String, Boolean>> get() = emptyArray()
    override val argNames: Array<String> get() = emptyArray()
}
