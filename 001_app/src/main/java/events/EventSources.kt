/*
 * Maps one source string onto the matching constant of eight separate Source enums, one property
 * per event type, so each caller reads only the enum its event needs. The constructor argument is
 * not stored as a field; each lazy initializer captures it. A property does its lookup, and any
 * error log, on first read and caches the result, including null. A match needs exact,
 * case-sensitive equality with a constant's value, and the first match in declaration order wins.
 */
package events

import logging.Loggers
import model.FifthEvent
import model.FirstEvent
import model.FourthEvent
import model.SecondEvent
import model.ThirdEvent
import schema.EighthEvent
import schema.SeventhEvent
import schema.SixthEvent
import java.util.Locale

/**
 * Resolves the given source string against each event type's source enum.
 * Unknown values are logged and resolve to null.
 */
class EventSources(source: String) {
  /**
   * Default lazy is synchronized, so concurrent first reads still run this lookup once.
   */
  val firstEventSource by lazy {
    try {
      // first throws NoSuchElementException when no constant's value equals source, which sends
      // control to the catch.
      FirstEvent.Source.values().first { it.value == source }
    } catch (e: NoSuchElementException) {
      // An unknown source such as "x" is logged once per property read, so up to eight times
      // across all properties.
      Loggers.defaultLogger.logError(
        String.format(Locale.US, "You are using an unknown source %s for your events", source), e
      )
      // Null is cached like any value, so later reads return null without logging again.
      null
    }

  }

  val secondEventSource by lazy {
    try {
      SecondEvent.Source.values().first { it.value == source }
    } catch (e: NoSuchElementException) {
      Loggers.defaultLogger.logError(
        String.format(Locale.US, "You are using an unknown source %s for your events", source), e
      )
      null
    }

  }

  val thirdEventSource by lazy {
    try {
      ThirdEvent.Source.values().first { it.value == source }
    } catch (e: NoSuchElementException) {
      Loggers.defaultLogger.logError(
        String.format(Locale.US, "You are using an unknown source %s for your events", source), e
      )
      null
    }

  }

  val fourthEventSource by lazy {
    try {
      FourthEvent.Source.values().first { it.value == source }
    } catch (e: NoSuchElementException) {
      Loggers.defaultLogger.logError(
        String.format(Locale.US, "You are using an unknown source %s for your events", source), e
      )
      null
    }

  }

  val fifthEventSource by lazy {
    try {
      FifthEvent.Source.values().first { it.value == source }
    } catch (e: NoSuchElementException) {
      Loggers.defaultLogger.logError(
        String.format(Locale.US, "You are using an unknown source %s for your events", source), e
      )
      null
    }

  }

  /**
   * Same lookup as firstEventSource, but against an enum from the schema package instead of model.
   */
  val sixthEventSource by lazy {
    try {
      SixthEvent.Source.values().first { it.value == source }
    } catch (e: NoSuchElementException) {
      Loggers.defaultLogger.logError(
        String.format(Locale.US, "You are using an unknown source %s for your events", source), e
      )
      null
    }

  }

  val seventhEventSource by lazy {
    try {
      SeventhEvent.Source.values().first { it.value == source }
    } catch (e: NoSuchElementException) {
      Loggers.defaultLogger.logError(
        String.format(Locale.US, "You are using an unknown source %s for your events", source), e
      )
      null
    }

  }

  val eighthEventSource by lazy {
    try {
      EighthEvent.Source.values().first { it.value == source }
    } catch (e: NoSuchElementException) {
      Loggers.defaultLogger.logError(
        String.format(Locale.US, "You are using an unknown source %s for your events", source), e
      )
      null
    }

  }
}
