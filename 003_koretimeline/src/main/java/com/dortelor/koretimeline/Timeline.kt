/*
 * Holds a time-ordered array of events and moves it to and from JSON, measures its span and closes
 * its last open event. The constructor sorts the array. fromJson decodes through EventSerializer,
 * which picks each event's concrete type from the keys present, and toJson writes the array back
 * through the same serializer and the shared jsonBuilder settings. The companion also builds test
 * timelines: generateRandomTimeline chains seeded random stationary and transport events up to an
 * end instant. The fixed-schedule generators hand weekday and weekend blueprints to
 * eventGenerator, which turns each (name, minutes) pair into an event through newStationary or
 * newTransport and leaves the last event's end null, the case ensureEndTime fills in.
 */
package com.dortelor.koretimeline

import com.dortelor.koretimeline.util.parseTimeZone
import com.dortelor.koretimeline.util.parseTimestamp
import kotlin.random.Random
import kotlin.time.ExperimentalTime
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.until
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Most members read timelines.first() or timelines.last(), so they need at least one event; on an
 * empty array those calls throw NoSuchElementException.
 */
@Serializable
data class Timeline(
    var timelines: Array<Event>
) {
    init {
        // Sorts in place by Event's own ordering, so fromJson and the generators yield the same
        // order whatever order the events arrived in; the sort runs only at construction, not when
        // the var is reassigned later.
        timelines.sort()
    }

    /**
     * Content-based, so encoded events carry no type field; toJson output decodes back to the
     * right classes only as long as Transport output includes mode and Stationary output includes
     * location.
     */
    object EventSerializer : JsonContentPolymorphicSerializer<Event>(Event::class) {
        /**
         * Keys are checked in this order: an object with both "mode" and "location" decodes as
         * Transport, and one with neither, an empty object included, becomes OffTheGrid.
         */
        override fun selectDeserializer(element: JsonElement) = when {
            "mode" in element.jsonObject -> Transport.serializer()
            "location" in element.jsonObject -> Stationary.serializer()
            else -> OffTheGrid.serializer()
        }
    }


    @ExperimentalTime
    fun getTimelineLengthInDays(providedEndTime: Instant? = null): Int {
        // Returns 0 when the first or last start is null or empty; the check runs before parsing,
        // so parseTimestamp never sees that text.
        if (timelines.first().start.isNullOrEmpty() || timelines.last().start.isNullOrEmpty()) {
            return 0
        }

        // The end defaults to the last event's start, not its end, so the final event's own
        // duration is not counted.
        val endDate = providedEndTime ?: parseTimestamp(timelines.last().start.toString())
        val startDate = parseTimestamp(timelines.first().start.toString())

        // Counts whole days in the first event's time zone and adds 1 so both end days count:
        // start Monday 08:00 and end Tuesday 07:00 is 0 whole days, giving 1; end Tuesday 09:00
        // gives 2.
        return startDate.daysUntil(endDate, parseTimeZone(timelines.first().start.toString())) + 1
    }

    @ExperimentalTime
    fun getTimelineLengthInMinutes(providedEndTime: Instant? = null): Int {
        if (timelines.first().start.isNullOrEmpty() || timelines.last().start.isNullOrEmpty()) {
            return 0
        }

        // Same missing-start rule and end default as getTimelineLengthInDays.
        val endDate = providedEndTime ?: parseTimestamp(timelines.last().start.toString())
        val startDate = parseTimestamp(timelines.first().start.toString())

        // Counts whole minutes, dropping any partial minute, then narrows the Long to Int: 08:00
        // to 09:30:59 gives 90, and an end before the start gives a negative count.
        return startDate.until(endDate, DateTimeUnit.MINUTE, parseTimeZone(timelines.first().start.toString())).toInt()
    }

    fun getNDays(N: Int) {
        if (N >= 0) {
            timelines.first().start
        } else {
            timelines.last().start?.let { parseTimestamp(it) }
        }
        timelines.first()
        timelines.last()
    }

    /**
     * Writes the events in current array order as a pretty-printed JSON array, with default-valued
     * fields included because of encodeDefaults.
     */
    fun toJson(): String {
        return jsonBuilder.encodeToString(
            ListSerializer(EventSerializer),
            timelines.toList()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Timeline

        // Compares element by element through each Event's equals; a data class would otherwise
        // compare array references, so two timelines decoded from the same JSON would not be
        // equal.
        if (!timelines.contentEquals(other.timelines)) return false

        return true
    }

    override fun hashCode(): Int {
        // Content-based to match equals, so equal timelines hash alike.
        return timelines.contentHashCode()
    }

    // Helper to make sure and check that an end time is always present
    fun ensureEndTime(createdAt: String) {
        // Acts only when the last event in sort order has no end; an event that already has an end
        // is left as it is.
        if (timelines.last().end.isNullOrEmpty()) {
            try {
                // parseTimestamp never throws: text it cannot read gives year 0, so a bad createdAt
                // closes the event at the current time and a bad start closes it at createdAt.
                val triggerBasedEndTime = parseTimestamp(createdAt)
                // Set before the end is chosen and whichever branch is taken, so every event
                // closed here is marked ongoing.
                timelines.last().isOngoing = true
                // Close the last event at createdAt if it started before it,
                // otherwise use now() to close it off
                timelines.last().end =
                    if (timelines.last().start?.let { parseTimestamp(it).compareTo(triggerBasedEndTime) < 0 } == true)
                        // Kept as the caller's text, so its format is whatever createdAt used,
                        // while the now() branch writes Instant text ending in Z rather than the
                        // +00:00 form of makeGqlDTString. Example: start 10:00 and createdAt 12:00
                        // gives createdAt; a start at 12:00 or later, or a null start, gives the
                        // current time.
                        createdAt
                    else
                        Clock.System.now().toString()
            } catch (e: Exception) {
                // Nothing here throws, as parseTimestamp does not, so end is always set.
                ;
            }
        }
    }

    fun getLastKnownTimeZone(): String? {
        // Zone is taken from the last event's start text; returns null when that start is null.
        return timelines.last().start?.let { parseTimeZone(it).id}
    }

    companion object Static {
        /**
         * Shared by toJson and fromJson. ignoreUnknownKeys lets input carry fields the event
         * classes lack, and coerceInputValues swaps a null for a non-null property, or an unknown
         * enum name, for the property's default where one exists.
         */
        val jsonBuilder = Json {
            prettyPrint = true
            ignoreUnknownKeys = true
            allowSpecialFloatingPointValues = true
            encodeDefaults = true
            coerceInputValues = true
        }

        /**
         * Builds a Stationary spanning minutes from startCap, so minutes 30 puts the end 1,800,000
         * ms after the start. Shop types get a fixed named Place and tag list, home and work get a
         * Significance plus an Address carrying cityType, and any other type becomes an unnamed
         * Place tagged with the type itself, so cityType affects only home and work.
         */
        fun newStationary(startCap: Long, eType: String, minutes: Int, cityType: CityType = CityType.UNKNOWN) : Stationary {
            val startMS = startCap
            val addToStartMS = minuteToMs(minutes)

            val endMS = startMS + addToStartMS

            val start = makeGqlDTString(startMS)
            val end = makeGqlDTString(endMS)
            return when (eType) {
                "restaurant" -> {
                    val place = Place("starbucks", listOf("drinks", "day"))
                    val location = Location(place = place)
                    // event_id comes from the unseeded default Random, so ids differ between runs
                    // even for a fixed schedule.
                    Stationary(start=start, end=end, event_id=Random.nextLong().toString(), location = location)
                }
                "minimart" -> {
                    val place = Place("mini1", listOf("shop", "food", "grocery", "minimarket"))
                    val location = Location(place = place)
                    Stationary(start=start, end=end, event_id=Random.nextLong().toString(), location = location)
                }
                "supermarket" -> {
                    val place = Place("super1", listOf("shop", "food", "grocery", "supermarket"))
                    val location = Location(place = place)
                    Stationary(start=start, end=end, event_id=Random.nextLong().toString(), location = location)
                }
                "mall" -> {
                    val place = Place("mall1", listOf("shop", "general", "mall"))
                    val location = Location(place = place)
                    Stationary(start=start, end=end, event_id=Random.nextLong().toString(), location = location)
                }
                "home", "work" -> {
                    // Significance constants have lowercase names, as Significance.home in
                    // getRandomStationary shows, so eType maps to them by name.
                    val location = Location(significance = Significance.valueOf(eType))
                    val address = Address(cityType = cityType)
                    Stationary(start=start, end=end, event_id=Random.nextLong().toString(), location = location, address = address)
                }
                else -> {
                    val place = Place(null, listOf(eType))
                    val location = Location(place = place)
                    Stationary(start=start, end=end, event_id=Random.nextLong().toString(), location = location)
                }
            }
        }

        /**
         * Builds a Transport spanning minutes from startCap, with a fixed distance per mode: 500
         * for biking, 1000 for car, 200 for walking and 100 for any other. Every branch, the else
         * included, passes eType to TransportMode.valueOf, which throws IllegalArgumentException
         * when no constant has that exact name.
         */
        fun newTransport(startCap: Long, eType: String, minutes: Int) : Transport {
            val startMS = startCap
            val addToStartMS = minuteToMs(minutes)

            val endMS = startMS + addToStartMS

            val start = makeGqlDTString(startMS)
            val end = makeGqlDTString(endMS)
            return when(eType) {
                "biking" -> {
                    Transport(start=start, end=end, event_id=Random.nextLong().toString(), mode=TransportMode.valueOf(eType), distance = 500)
                }
                "car" -> {
                    Transport(start=start, end=end, event_id=Random.nextLong().toString(), mode=TransportMode.valueOf(eType), distance = 1000)
                }
                "walking" -> {
                    Transport(start=start, end=end, event_id=Random.nextLong().toString(), mode=TransportMode.valueOf(eType), distance = 200)
                }
                else -> Transport(start=start, end=end, event_id=Random.nextLong().toString(), mode=TransportMode.valueOf(eType), distance = 100)
            }
        }

        fun fromJson(json: String): Timeline {
            // Goes through the constructor, so the decoded events come back sorted whatever their
            // order in the JSON text.
            return Timeline(
                jsonBuilder.decodeFromString(ListSerializer(EventSerializer), json).toTypedArray()
            )
        }

        fun minuteToMs(minutes: Int) : Long {
            // minutes * 60 is computed in Int and only then widened by 1000L: 15 gives 900,000,
            // and results are exact while minutes * 60 stays within Int range.
            return minutes * 60 * 1000L
        }

        /**
         * Picks a stationary event starting at startMS from rand.nextInt(10): 4 in 10 home for 0
         * to 599 minutes, 3 in 10 work for 0 to 479, 2 in 10 a shop-tagged place for 0 to 59, and
         * 1 in 10 a sports-tagged place for 0 to 119. Returns the event with its end in ms so the
         * caller can start the next event there; the duration can be zero.
         */
        fun getRandomStationary(startMS: Long, rand: Random): Pair<Stationary, Long> {
            // startTimeMS starts at startMS and is moved forward to become the end, while the
            // start text still uses the untouched startMS.
            var location: Location; var startTimeMS: Long = startMS

            when(rand.nextInt(10)) {
                0,1,2,3 -> run {
                    location = Location(significance = Significance.home)
                    startTimeMS += minuteToMs(rand.nextInt(600))
                }
                4,5,6 -> run {
                    location = Location(significance = Significance.work)
                    startTimeMS += minuteToMs(rand.nextInt(480))
                }
                7,8 -> run {
                    location = Location(place = Place(null, listOf("shop")))
                    startTimeMS += minuteToMs(rand.nextInt(60))
                }
                else -> run {
                    location = Location(place = Place(null, listOf("sports")))
                    startTimeMS += minuteToMs(rand.nextInt(120))
                }
            }
            val endMS = startTimeMS

            val start = this.makeGqlDTString(startMS)
            val end = this.makeGqlDTString(startTimeMS)
            // The id is drawn from rand last, so the draw order is kind, duration, id; a given
            // seed's output depends on that order.
            val event = Stationary(start=start, end=end, event_id= rand.nextLong().toString(), location = location)

            return Pair(event, endMS)
        }

        /**
         * Same pattern as getRandomStationary: 6 in 10 walking for 0 to 39 minutes, 3 in 10 car
         * for 0 to 119, and 1 in 10 biking for 0 to 59, with a distance of 1 to 999 that does not
         * depend on mode or duration.
         */
        fun getRandomTransport(startMS: Long, rand: Random): Pair<Transport, Long> {
            var transportMode: TransportMode
            var startTimeMS: Long = startMS
            when(rand.nextInt(10)) {
                0,1,2,3,4,5 -> run {
                    transportMode = TransportMode.walking
                    startTimeMS += minuteToMs(rand.nextInt(40))
                }
                6,7,8 -> run {
                    transportMode = TransportMode.car
                    startTimeMS += minuteToMs(rand.nextInt(120))
                }
                else -> run {
                    transportMode = TransportMode.biking
                    startTimeMS += minuteToMs(rand.nextInt(60))
                }
            }
            val endMS = startTimeMS
            val distance = rand.nextLong(1, 1000)
            val start = this.makeGqlDTString(startMS)
            val end = this.makeGqlDTString(endMS)

            // rand is drawn in the order kind, duration, distance, id; reordering those draws
            // changes every timeline a given seed produces.
            val event = Transport(start=start, end=end, event_id= rand.nextLong().toString(), mode = transportMode, distance = distance)
            return Pair(event, endMS)
        }

        /**
         * A stationary event is always followed by transport. After transport, draws 0 and 1 of
         * five repeat transport and the other three switch to stationary. A null or any other
         * event type, such as OffTheGrid, yields transport, so random timelines start with
         * transport and never hold two stationary events in a row.
         */
        fun getNextEvent(currentEvent: Event?, startMS: Long, rand: Random): Pair<Event, Long> {
            return when(currentEvent)  {
                is Stationary -> {
                    getRandomTransport(startMS, rand)
                }
                is Transport -> {
                    when(rand.nextInt(5)) {
                        0,1 -> getRandomTransport(startMS, rand)
                        else -> getRandomStationary(startMS, rand)
                    }
                }
                else -> getRandomTransport(startMS, rand)
            }
        }

        fun makeGqlDTString(epochMs: Long) : String {
            // Instant text is in UTC with a Z suffix, which becomes +00:00; a non-zero millisecond
            // part appears as a fraction before the offset.
            return Instant.fromEpochMilliseconds(epochMs).toString().replace("Z", "+00:00")
        }

        /**
         * The same seed and epochTime give the same timeline, since every draw, ids included,
         * comes from Random(seed). Without epochTime, the window ends at epoch millisecond -1.
         */
        fun generateRandomTimeline(seed: Int = 0, days: Int = 8, epochTime: Long? = null) : Timeline {
            val rand = Random(seed)

            val arrayOfEvent = mutableListOf<Event>()

            val endTime = epochTime ?: -1L

            // The window starts `days` calendar days before the end, counted in UTC: days 8 with
            // epochTime 691,200,000 gives 0.
            val startTime = kotlinx.datetime.Instant.fromEpochMilliseconds(endTime).minus(
                DateTimePeriod(days = days), TimeZone.UTC).toEpochMilliseconds()

            var currentEvent: Event? = null
            var startCap: Long = startTime

            // Each event starts where the previous one ended, and the loop stops once an end
            // reaches endTime, so the last event can run past it. With days at 0 or below the loop
            // never runs and the timeline is empty.
            while (startCap < endTime) {
                val (newEvent, newEndMS) = this.getNextEvent(currentEvent, startCap, rand)
                currentEvent = newEvent
                startCap = newEndMS

                arrayOfEvent.add(currentEvent)
            }

            return Timeline(arrayOfEvent.toTypedArray())
        }

        fun generateNormieTimeline(days: Int = 8) : Timeline {
            // The start is fixed in UTC, so the timestamps are the same on every run and only the
            // event ids change.
            val startTime = LocalDateTime(2021,3,22,0, 0, 0,0)
                .toInstant(TimeZone.UTC).toEpochMilliseconds()

            /*
                home 8 hrs
                car 1 hr
                work 4 hrs
                walk 15 min
                restaurant 0.5 hr
                walk 0.25 hr
                work 4 hrs
                car 0.5 hr
                sport 4hr
                car 0.5 hr
                home 1 hr
            */

            /*
                home 10 hrs
                bike 1 hr
                shop 4 hr
                bike 1 hr
                sport 4 hr
                bike 1hr
                home 3hr
            */

            val normieWeekday = listOf<Pair<String, Int>>(
                /*
                home 8 hrs
                car 1 hr
                work 4 hrs
                walk 15 min
                restaurant 0.5 hr
                walk 0.25 hr
                work 4 hrs
                car 0.5 hr
                sport 4hr
                car 0.5 hr
                home 1 hr
                 */
                Pair("home", 480),
                Pair("car", 60),
                Pair("work", 240),
                Pair("walking", 15),
                Pair("restaurant", 30),
                Pair("walking", 15),
                Pair("work", 240),
                Pair("car", 30),
                Pair("sport", 240),
                Pair("car", 30),
                Pair("home", 60),
            )

            // Both blueprints here sum to 1440 minutes (weekday
            // 480+60+240+15+30+15+240+30+240+30+60, weekend 600+60+240+60+240+60+180), so each day
            // starts exactly 24 hours after the previous one; changing a duration shifts all later
            // days.
            val normieWeekend = listOf<Pair<String, Int>>(
                /*
                home 10 hrs
                bike 1 hr
                shop 4 hr
                bike 1 hr
                sport 4 hr
                bike 1hr
                home 3hr
                // follow same weekly pattern every week
                 */
                Pair("home", 600),
                Pair("biking", 60),
                Pair("shop", 240),
                Pair("biking", 60),
                Pair("sport", 240),
                Pair("biking", 60),
                Pair("home", 180),
            )


            // 5 - saturday, 6 - sunday
            return Timeline(eventGenerator(normieWeekday, normieWeekend, startTime, days).toTypedArray())
        }

        /**
         * Same schedule as generateNormieTimeline; cityType reaches only home and work events,
         * through the Address that newStationary attaches to them.
         */
        fun generateNormieTimelineWithCityType(days: Int = 8, cityType: CityType = CityType.UNKNOWN) : Timeline {
            val startTime = LocalDateTime(2021,3,22,0, 0, 0,0)
                .toInstant(TimeZone.UTC).toEpochMilliseconds()

            val normieWeekday = listOf<Pair<String, Int>>(
                /*
                home 8 hrs
                car 1 hr
                work 4 hrs
                walk 15 min
                restaurant 0.5 hr
                walk 0.25 hr
                work 4 hrs
                car 0.5 hr
                sport 4hr
                car 0.5 hr
                home 1 hr
                 */
                Pair("home", 480),
                Pair("car", 60),
                Pair("work", 240),
                Pair("walking", 15),
                Pair("restaurant", 30),
                Pair("walking", 15),
                Pair("work", 240),
                Pair("car", 30),
                Pair("sport", 240),
                Pair("car", 30),
                Pair("home", 60),
            )

            val normieWeekend = listOf<Pair<String, Int>>(
                /*
                home 10 hrs
                bike 1 hr
                shop 4 hr
                bike 1 hr
                sport 4 hrs
                bike 1hr
                home 3hr
                 */
                Pair("home", 600),
                Pair("biking", 60),
                Pair("shop", 240),
                Pair("biking", 60),
                Pair("sport", 240),
                Pair("biking", 60),
                Pair("home", 180),
            )

            // 5 - saturday, 6 - sunday
            return Timeline(eventGenerator(normieWeekday, normieWeekend, startTime, days, cityType).toTypedArray())
        }

        /**
         * Same weekday shape as generateNormieTimeline but with a supermarket visit in the evening
         * and a weekend of minimart stops; both lists still sum to 1440 minutes.
         */
        fun generateMarketGoerTimeline(days: Int = 8) : Timeline {
            val startTime = LocalDateTime(2021,3,22,0, 0, 0,0)
                .toInstant(TimeZone.UTC).toEpochMilliseconds()

            /*
                home 8 hrs
                car 1 hr
                work 4 hrs
                walk 15 min
                restaurant 0.5 hr
                walk 0.25 hr
                work 4 hrs
                car 0.5 hr
                supermarket 4hr
                car 0.5 hr
                home 1 hr
            */

            /*
                home 10 hrs
                mini 1 hr
                shop 4 hr
                mini 1 hr
                sport 4 hr
                mini 1hr
                home 3hr
            */

            val weekday = listOf<Pair<String, Int>>(
                /*
                home 8 hrs
                car 1 hr
                work 4 hrs
                walk 15 min
                restaurant 0.5 hr
                walk 0.25 hr
                work 4 hrs
                car 0.5 hr
                supermarket 4hr
                car 0.5 hr
                home 1 hr
                 */
                Pair("home", 480),
                Pair("car", 60),
                Pair("work", 240),
                Pair("walking", 15),
                Pair("restaurant", 30),
                Pair("walking", 15),
                Pair("work", 240),
                Pair("car", 30),
                Pair("supermarket", 240),
                Pair("car", 30),
                Pair("home", 60),
            )

            // minimart is in eventGenerator's stationary list, so these entries become Stationary
            // events, not transport.
            val weekend = listOf<Pair<String, Int>>(
                /*
                home 10 hrs
                minimart 1 hr
                shop 4 hr
                minimart 1 hr
                sport 4 hrs
                minimart 1hr
                home 3hr
                 */
                Pair("home", 600),
                Pair("minimart", 60),
                Pair("shop", 240),
                Pair("minimart", 60),
                Pair("sport", 240),
                Pair("minimart", 60),
                Pair("home", 180),
            )

            return Timeline(eventGenerator(weekday, weekend, startTime, days).toTypedArray())
        }

        /**
         * Like generateMarketGoerTimeline, but the evening stop is a mall; the weekend uses the
         * same minimart schedule.
         */
        fun generateMallGoerTimeline(days: Int = 8) : Timeline {
            val startTime = LocalDateTime(2021,3,22,0, 0, 0,0)
                .toInstant(TimeZone.UTC).toEpochMilliseconds()

            /*
                home 8 hrs
                car 1 hr
                work 4 hrs
                walk 15 min
                restaurant 0.5 hr
                walk 0.25 hr
                work 4 hrs
                car 0.5 hr
                mall 4hr
                car 0.5 hr
                home 1 hr
            */

            /*
                home 10 hrs
                mini 1 hr
                shop 4 hr
                mini 1 hr
                sport 4 hr
                mini 1hr
                home 3hr
            */

            val weekday = listOf<Pair<String, Int>>(
                /*
                home 8 hrs
                car 1 hr
                work 4 hrs
                walk 15 min
                restaurant 0.5 hr
                walk 0.25 hr
                work 4 hrs
                car 0.5 hr
                mall 4hr
                car 0.5 hr
                home 1 hr
                 */
                Pair("home", 480),
                Pair("car", 60),
                Pair("work", 240),
                Pair("walking", 15),
                Pair("restaurant", 30),
                Pair("walking", 15),
                Pair("work", 240),
                Pair("car", 30),
                Pair("mall", 240),
                Pair("car", 30),
                Pair("home", 60),
            )

            val weekend = listOf<Pair<String, Int>>(
                /*
                home 10 hrs
                minimart 1 hr
                shop 4 hr
                minimart 1 hr
                sport 4 hrs
                minimart 1hr
                home 3hr
                 */
                Pair("home", 600),
                Pair("minimart", 60),
                Pair("shop", 240),
                Pair("minimart", 60),
                Pair("sport", 240),
                Pair("minimart", 60),
                Pair("home", 180),
            )

            return Timeline(eventGenerator(weekday, weekend, startTime, days).toTypedArray())
        }

        /**
         * Fewer events per day: weekday 480+60+540+60+300 and weekend 660+15+30+15+720 both total
         * 1440 minutes.
         */
        fun generateInactiveUserTimeline(days: Int = 8) : Timeline {
            val startTime = LocalDateTime(2021,3,22,0, 0, 0,0)
                .toInstant(TimeZone.UTC).toEpochMilliseconds()

            /*
                home 8 hrs
                car 1 hr
                work 9 hrs
                car 1 hr
                home 5 hr
            */

            /*
                home 11 hrs
                walk 0.25 hr
                shop 0.5 hr
                walk 0.25 hr
                home 12hr
            */

            val inactiveUserWeekday = listOf<Pair<String, Int>>(
                Pair("home", 480),
                Pair("car", 60),
                Pair("work", 540),
                Pair("car", 60),
                Pair("home", 300),
            )

            val inactiveUserWeekend = listOf<Pair<String, Int>>(
                Pair("home", 660),
                Pair("walking", 15),
                Pair("shop", 30),
                Pair("walking", 15),
                Pair("home", 720),
            )

            return Timeline(eventGenerator(inactiveUserWeekday, inactiveUserWeekend, startTime, days).toTypedArray())
        }

        /**
         * Expands the blueprints into back-to-back events, one day after another, with a single
         * running start so each event begins where the previous one ends. A name in the stationary
         * list goes to newStationary and any other name to newTransport, so a transport name must
         * match a TransportMode constant.
         */
        fun eventGenerator(
            timelineWeekday: List<Pair<String, Int>>,
            timelineWeekend: List<Pair<String, Int>>,
            startCap: Long = LocalDateTime(2021,3,22,0, 0, 0,0)
                .toInstant(TimeZone.UTC).toEpochMilliseconds(),
            dayLength: Int,
            cityType: CityType = CityType.UNKNOWN,
        ): List<Event> {
            val arrayOfEvent = mutableListOf<Event>()
            var start = startCap
            val days: MutableList<String> = mutableListOf()

            for (i in 0 until dayLength) {
                // Indices 5 and 6 of each 7 use the weekend blueprint: dayLength 8 gives d d d d d
                // e e d.
                days.add(if (i % 7 !=5 && i % 7 !=6) "d" else "e")
            }

            var newEvent: Event
            for (d in days) {
                var timelineBlueprint = if (d == "d") timelineWeekday else timelineWeekend

                for (e in timelineBlueprint) {
                    newEvent =
                        when (e.first) {
                            "restaurant", "minimart", "supermarket", "home", "mall", "shop", "work", "sport" -> this.newStationary(start, e.first, e.second, cityType)
                            else -> this.newTransport(start, e.first, e.second)
                        }
                    arrayOfEvent.add(newEvent)
                    // Advances by the listed minutes, the same amount newStationary or
                    // newTransport added to get this event's end.
                    start += minuteToMs(e.second)
                }
            }

            // Leaves the final event open. This needs at least one event, since last() throws
            // NoSuchElementException on an empty list, as when dayLength is 0.
            arrayOfEvent.last().end = null
            return arrayOfEvent
        }

    }
}
