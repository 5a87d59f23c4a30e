package com.dortelor.semantic_time

/**
 * This is a static documentation of all possible stationary labels.
 */
enum class StationaryLabel {
  /**
   * Represents a place where the user works.
   */
  WORK,

  /**
   * Represents a place where the user lives.
   */
  HOME,

  /**
   * Represents all other stationary locations that do not fall into the above categories.
   */
  OTHER;

  /**
   * This empty companion object lets extension functions be declared on StationaryLabel.Companion.
   */
  companion object
}
