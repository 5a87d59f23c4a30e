/*
 * Builds RUM action events from a caller-supplied frame time and context, taking the SDK version
 * and the source from its constructor dependencies. Session, view and target are attached only
 * when their values exist. createEvent reads none of the factory's mutable fields. setEnabled only
 * empties the set of seen session ids, whatever its arguments.
 */
package app.rum

class RumEventFactory(
    private val sdkVersion: String,
    private val eventWriter: events.EventSources,
    private val timeProvider: time.TimeProvider,
    configProvider: config.DefaultConfigProvider
) : app.telemetry.FeatureToggle {

    /**
     * Held as the ConfigProvider interface rather than as the concrete type it was given.
     */
    private val configProvider: config.ConfigProvider = configProvider

    private val seenSessionIds = java.util.LinkedHashSet<String>()

    private val maxBatchSize = 100

    private var sessionActive = false

    override fun setEnabled(
        sessionId: String,
        enabled: kotlin.Boolean
    ) {
        seenSessionIds.clear()
    }

    fun createEvent(
        frameTime: Long,
        rumContext: context.RumContext,
        type: String,
        name: String?,
        url: String?
    ): model.RumEvent {
        val rumEventBuilder = model.RumEvent.Builder()

        // Falls back to ANDROID when the writer's source holds no value.
        val source = eventWriter.source.value ?: model.RumEvent.Source.ANDROID

        val application = model.RumEvent.Application(id = rumContext.applicationId)
        val user = model.RumEvent.User(id = rumContext.userId)
        // Session and view stay null when the context lacks those ids, rather than wrapping a null
        // id.
        val session = rumContext.sessionId?.let {
            model.RumEvent.Session(
                id = it
            )
        }

        val view = rumContext.viewId?.let {
            model.RumEvent.ViewInfo(
                id = it
            )
        }

        // A target exists when either name or url is given, so name "buy" with a null url still
        // yields a target whose url is null.
        val target = if (name != null || url != null) {
            model.RumEvent.Target(
                name = name,
                url = url
            )
        } else null

        val action = model.RumEvent.Action(
            type = type,
            target = target
        )
        return model.RumEvent(
            builder = rumEventBuilder,
            timestamp = frameTime,
            type = "dd-sdk-android",
            source = source,
            version = sdkVersion,
            application = application,
            user = user,
            session = session,
            view = view,
            container = null,
            action = action
        )
    }
}
