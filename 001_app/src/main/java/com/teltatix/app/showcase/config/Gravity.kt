package com.teltatix.app.showcase.config

/**
 * Constant names are also what name() and valueOf() return.
 */
enum class Gravity {
    /**
     * The showcase card will be auto-positioned.
     */
    auto,

    /**
     * The showcase card will be positioned in the center.
     */
    center
}
