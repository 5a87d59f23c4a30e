/*
 * Mutable latitude/longitude rectangle. fromPoints builds one by scanning [lat, lon] pairs and
 * keeping running minima and maxima. The class also nests a four-way direction enum and a plain
 * three-double holder.
 */
package com.dortelor.sdk.eventtimeline.tile;

public final class BoundingBox {
    public double minLat;
    public double maxLat;
    public double minLon;
    public double maxLon;

    public BoundingBox(double minLat, double maxLat, double minLon, double maxLon) {
        this.minLat = minLat;
        this.maxLat = maxLat;
        this.minLon = minLon;
        this.maxLon = maxLon;
    }

    /**
     * Needs at least one point, each with at least two entries; an empty array throws
     * ArrayIndexOutOfBoundsException. Example: {{1,5},{3,2}} gives minLat 1, maxLat 3, minLon 2,
     * maxLon 5.
     */
    public static BoundingBox fromPoints(double[][] points) {
        double[] firstPoint = points[0];
        double minLat = firstPoint[0];
        double minLon = firstPoint[1];
        double maxLat = minLat;
        double maxLon = minLon;

        // Starts at index 1 because the first point already seeded all four bounds.
        for (int i = 1; i < points.length; i++) {
            double[] point = points[i];
            double lat = point[0];
            if (lat < minLat) minLat = lat;
            double lon = point[1];
            if (lon < minLon) minLon = lon;

            if (lat > maxLat) maxLat = lat;
            if (lon > maxLon) maxLon = lon;
        }

        return new BoundingBox(minLat, maxLat, minLon, maxLon);
    }

    @Override
    public final String toString() {
        return "BoundingBox{" +
                "minLat=" + minLat +
                ", maxLat=" + maxLat +
                ", minLon=" + minLon +
                ", maxLon=" + maxLon +
                '}';
    }

    public enum Direction {
        SOUTH,
        NORTH,
        WEST,
        EAST
    }

    public static final class Vector3 {
        public double first;
        public double second;
        public double third;
    }

}
