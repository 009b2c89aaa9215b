/*
 * Immutable value for one timeline entry: point and cluster indices, type, time range, optional
 * duration, coordinates and optional place names. equals, hashCode and toString use all ten
 * fields. fromTime and toTime are dereferenced directly in equals and hashCode, so they must be
 * non-null, while type, duration, safeZoneName and geocodedAddress may be null.
 */
package unnamed;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineItem {
    public final int pointIndex;

    public final int clusterIndex;

    public final TimelineType type;

    public final Date fromTime;

    public final Date toTime;

    /**
     * Boxed so it can be null; equals compares it with Intrinsics.areEqual, which treats two nulls
     * as equal.
     */
    public final Integer duration;

    public final double latitude;

    public final double longitude;

    public final String safeZoneName;

    public final String geocodedAddress;
    
    public TimelineItem(
        int pointIndex, int clusterIndex, TimelineType type, Date fromTime, Date toTime,
        Integer duration, double latitude, double longitude, String safeZoneName,
        String geocodedAddress
    ) {
        super();

        this.pointIndex = pointIndex;
        this.clusterIndex = clusterIndex;
        this.type = type;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.duration = duration;
        this.latitude = latitude;
        this.longitude = longitude;
        this.safeZoneName = safeZoneName;
        this.geocodedAddress = geocodedAddress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TimelineItem) {
                TimelineItem item = (TimelineItem) other;
                // Coordinates use Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
                // unlike ==; type is compared by reference and the dates by their millisecond
                // values.
                if (this.pointIndex == item.pointIndex && this.clusterIndex == item.clusterIndex && this.type == item.type && this.fromTime.equals(item.fromTime) && this.toTime.equals(item.toTime) && Intrinsics.areEqual(this.duration, item.duration) && Double.compare(this.latitude, item.latitude) == 0 && Double.compare(this.longitude, item.longitude) == 0 && Intrinsics.areEqual(this.safeZoneName, item.safeZoneName) && Intrinsics.areEqual(this.geocodedAddress, item.geocodedAddress)) {
                    return true;
                }
            }
            
            return false;
        } else {
            return true;
        }
    }
    
    @Override
    public final int hashCode() {
        // Each field's hash is added and the sum multiplied by 31; pointIndex 1 and clusterIndex 2
        // give 1 * 31 = 31, then (31 + 2) * 31 = 1023 before type is added.
        int result = Integer.hashCode(this.pointIndex) * 31;
        result = (result + Integer.hashCode(this.clusterIndex)) * 31;
        TimelineType type = this.type;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        result = (this.fromTime.hashCode() + result) * 31;
        result = (this.toTime.hashCode() + result) * 31;
        Integer duration = this.duration;
        result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
        result = (Double.hashCode(this.latitude) + result) * 31;
        result = (Double.hashCode(this.longitude) + result) * 31;
        String safeZoneName = this.safeZoneName;
        result = (result + (safeZoneName == null ? 0 : safeZoneName.hashCode())) * 31;
        String geocodedAddress = this.geocodedAddress;
        // Null fields add 0, and the last field is added without a final multiply by 31.
        return result + (geocodedAddress != null ? geocodedAddress.hashCode() : 0);
    }
    
    @Override
    public final String toString() {
        // Prints every field in declaration order, for example TimelineItem(pointIndex=1,
        // clusterIndex=2, ...), with null fields shown as null.
        return new StringBuilder("TimelineItem(pointIndex=").append(this.pointIndex).append(", clusterIndex=").append(this.clusterIndex).append(", type=").append(this.type)
                .append(", fromTime=").append(this.fromTime).append(", toTime=").append(this.toTime).append(", duration=").append(this.duration)
                .append(", latitude=").append(this.latitude).append(", longitude=").append(this.longitude).append(", safeZoneName=").append(this.safeZoneName)
                .append(", geocodedAddress=").append(this.geocodedAddress).append(")").toString();
    }
}
