/*
 * Library version string, declared as a compile-time constant so it can be used in annotations and
 * other constants.
 */
package com.dortelor.dsko

const val DSKO_VERSION = "1.0.1"
