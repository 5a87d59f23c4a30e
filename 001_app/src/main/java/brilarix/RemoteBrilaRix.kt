package brilarix

import app.completion.ConfigBoolSource

/**
 * Declares no overrides, so every BrilaRix member keeps the interface's behaviour.
 */
class RemoteBrilaRix internal constructor(
    internal val remoteConfig: ConfigBoolSource
) : BrilaRix
