// Stand-in for the Parse Android SDK (not served here): ParseGeoPoint, a latitude and longitude.
package com.parse;

public class ParseGeoPoint {
    private final double latitude;
    private final double longitude;

    /**
     * Unlike the SDK, accepts latitude beyond ±90 and longitude beyond ±180.
     */
    public ParseGeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParseGeoPoint && ((ParseGeoPoint) o).latitude == latitude && ((ParseGeoPoint) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }
}
