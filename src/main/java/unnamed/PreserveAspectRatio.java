/*
 * Immutable pair of an alignment and a scale code with value equality, plus two shared constants.
 */
package unnamed;

public final class PreserveAspectRatio {
    public static final PreserveAspectRatio NONE = new PreserveAspectRatio(AspectAlign.none, 0);
    public static final PreserveAspectRatio X_MID_Y_MID = new PreserveAspectRatio(AspectAlign.xMidYMid, 1);

    public final AspectAlign align;
    public final int scale;

    public PreserveAspectRatio(AspectAlign align, int scale) {
        this.align = align;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null && getClass() == obj.getClass()) {
            PreserveAspectRatio that = (PreserveAspectRatio) obj;
            if (this.align == that.align && this.scale == that.scale) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because the same alignment and scale give the same hash; a null
        // alignment counts as 0.
        return 31 * (this.align == null ? 0 : this.align.hashCode()) + this.scale;
    }

    @Override
    public final String toString() {
        // Scale 1 prints meet, 2 prints slice, and any other value, such as NONE's 0, prints null.
        return this.align + " " + (this.scale != 1 ? this.scale != 2 ? "null" : "slice" : "meet");
    }
}
