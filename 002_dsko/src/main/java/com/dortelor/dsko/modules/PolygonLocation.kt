package com.dortelor.dsko.modules

/**
 * An outer ring and its holes, each a polyline made by [makePolyLine].
 */
data class PolygonLocation(
    val outer: List<LineSegment>,
    val holes: List<List<LineSegment>>
)
