package com.teltatix.app.common

/**
 * Only the RECENT and SEARCH types exist.
 */
enum class NotesAdapterType {
    RECENT, SEARCH
}
