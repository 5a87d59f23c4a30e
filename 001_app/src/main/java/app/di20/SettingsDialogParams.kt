/*
 * Settings dialog options for one permission key; by default each instance draws a random request
 * code.
 */
package app.di20

import kotlin.random.Random

data class SettingsDialogParams(
    var message: String? = null,
    var cancellable: Boolean = false,
    var requestCode: Int = Random.nextInt()
)
