/*
 * Holds a rationale message, a cancellable flag and a randomly drawn request code.
 */
package app.base

import kotlin.random.Random

data class SettingsDialogParams(
    var message: String? = null,
    var cancellable: Boolean = false,
    var requestCode: Int = Random.nextInt()
)
