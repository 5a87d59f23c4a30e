package com.dortelor.koretimeline

// Version of the KoreTimeline SDK.
const val KORETIMELINE_VERSION = "1.0.1"
