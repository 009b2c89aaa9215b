/*
 * Value object for a line between two cluster indices, carrying a list of speeds to the next
 * point; equality, hash and string form all use the three fields.
 */
package unnamed;

import java.util.List;

public final class LineSegment {
    public final int cluster1;
    public final int cluster2;
    public final List speedToNext;

    public LineSegment(int cluster1, int cluster2, List speedToNext) {
        this.cluster1 = cluster1;
        this.cluster2 = cluster2;
        this.speedToNext = speedToNext;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineSegment)) {
            return false;
        }
        LineSegment lineSegment = (LineSegment) obj;
        // Two segments are equal only when both cluster indices match and the speed lists are
        // equal element by element.
        return this.cluster1 == lineSegment.cluster1 && this.cluster2 == lineSegment.cluster2 && this.speedToNext.equals(lineSegment.speedToNext);
    }

    public final int hashCode() {
        // Passes cluster1's hash times 31 and cluster2 to the helper, then adds the list's hash,
        // so equal segments hash alike.
        return this.speedToNext.hashCode() + ErrorLogger.combine(this.cluster2, Integer.hashCode(this.cluster1) * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = StringBuilderHelper.concat("Line(cluster1=", this.cluster1, ", cluster2=", this.cluster2, ", speedToNext=");
        builder.append(this.speedToNext);
        builder.append(")");
        return builder.toString();
    }
}
