package com.teltatix.app.showcase.config

/**
 * Constant names are lowercase, so name() and valueOf() use exactly these spellings; renaming
 * changes those strings.
 */
enum class DismissType {
    /**
     * If you dismiss when clicking outside of the view
     */
    outside,
    /**
     * If you dismiss when clicking anywhere
     */
    anywhere,
    /**
     * If you dismiss when clicking precisely at the target view
     */
    targetView,
    /**
     * If you dismiss when you tap on the showcase card itself
     */
    selfView,
    /**
     * If you dismiss when you tap on a custom button.
     */
    button
}
