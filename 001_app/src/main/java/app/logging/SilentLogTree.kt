/*
 * A log tree that discards every message passed to its log method.
 */
package app.logging

import logging.AppLog

class SilentLogTree : AppLog.Tree() {
    override fun log(message: String) { /* no-op */
    }
}
